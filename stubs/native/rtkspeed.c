/* Stand-in for the native library rtkspeed, which reads the speed multiplier from
 * SpeedConfig.ini. It only exports the JNI method vs.nativeinit, which does nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_sp_speedcontrol_vs_nativeinit(JNIEnv *env, jclass cls, jobject context)
{
}
