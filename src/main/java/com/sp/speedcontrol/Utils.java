package com.sp.speedcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
	public static boolean debugEnabled = true;
	/**
	 * The assistant app, bundled as an APK in the assets.
	 */
	public static final String ASSISTANT_PACKAGE = "com.sp.assistant";
	public static final String ASSISTANT_APK = "assistant.apk";

	/**
	 * Unless the assistant is installed, copies its APK into vs.baseDir, keeps that path in
	 * vs.currentPath and opens the system installer on it.
	 */
	public static void prepare(Activity activity) {
		if (isPackageInstalled(ASSISTANT_PACKAGE, activity)) {
			return;
		}
		vs.currentPath = vs.baseDir + ASSISTANT_APK;
		copyAsset(activity, ASSISTANT_APK, vs.currentPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(vs.currentPath)),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/**
	 * Replaces dstPath with the asset's bytes. IO errors are only printed, and the result is true
	 * in every case.
	 */
	public static Boolean copyAsset(Context context, String srcPath,
			String dstPath) {
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			inputStream = context.getAssets().open(srcPath);
			File file = new File(dstPath);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream(file);
			int temp = 0;
			byte[] b = new byte[1024];
			// read returns -1 at end of stream, which ends the loop.
			while ((temp = inputStream.read(b)) > 0) {
				fos.write(b, 0, temp);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Prints only while debugEnabled is set.
	 */
	public static void logError(Throwable t) {
		if (debugEnabled) {
			t.printStackTrace();
		}
	}

	/**
	 * String.valueOf(null) gives "null", so null, "" and any object whose toString is "null" all
	 * count as empty.
	 */
	public static boolean isEmptyValue(Object object) {
		try {
			String str = String.valueOf(object);
			if (!str.equals("null") && !str.equals("")) {
				return false;
			}
		} catch (Exception e) {

			logError(e);
		}
		return true;
	}

	/**
	 * A name the package manager does not know gives false rather than an exception.
	 */
	public static boolean isPackageInstalled(String packagename, Context context) {
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

}
