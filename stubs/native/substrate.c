/* Stand-in for the native library substrate: an empty shared library, so that
 * System.loadLibrary("substrate") loads a real file. It is not the original, so
 * vs.checkIntegrity finds another MD5 for it. */
int substrate_stand_in;
