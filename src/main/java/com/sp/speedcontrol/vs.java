package com.sp.speedcontrol;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class vs extends Activity {

	public static String baseDir = Environment.getExternalStorageDirectory()
			.getPath() + "/Android/data/com.snjwzhbsbt.rzhuandaqian/";
	/**
	 * Holds one multiplier as Java's double text, such as "1.0" or "2.5".
	 */
	public static String configPath = baseDir + "SpeedConfig.ini";

	public static native void nativeinit(Context context);

	public void initialize(Activity activity) {
		// Both libraries must load before the native nativeinit call.
		System.loadLibrary("substrate");
		System.loadLibrary("rtkspeed");
		nativeinit(activity);
		// May end the process, in which case the controller never starts.
		this.checkIntegrity(activity);

		SpeedController.getInstance().start(activity);
	}

	public void checkIntegrity(Activity activity) {

		// 判断文件夹是否存在，若不存在则创建现有文件夹，创建子目录
		File baseDirFile = new File(baseDir);
		if (!baseDirFile.exists()) {
			File dataDir = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/Android/data");
			if (!dataDir.exists()) {
				// mkdir makes one level only, so Android/data is created before the app folder.
				dataDir.mkdir();
			}
			baseDirFile.mkdir();
		}
		// 输出初始的配置(速度为1)
		writeSpeed(configPath, 1.0);

		// Exit if the bundled substrate library does not match the expected hash
		final String checkValue = "D7975B3D811917336265BC7CBA8F890D";
		// Path of the app's own copy of the substrate library, under its private data directory.
		File file = new File("/data/data/" + activity.getPackageName()
				+ "/lib/libsubstrate.so");
		String md5 = SpeedController.computeMd5(file);
		if (!md5.equalsIgnoreCase(checkValue))
			android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Reads the whole file in one read sized by available(). A missing, unreadable or empty file
	 * reads as 1.0, the normal speed that checkIntegrity writes.
	 */
	public static double readSpeed(String configPath) {
		String res = "";
		try {
			FileInputStream fin = new FileInputStream(configPath);
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res.isEmpty() ? 1.0 : Double.valueOf(res);
	}

	/**
	 * Overwrites the file. Repeated 0.1 steps can store text like "0.30000000000000004", which
	 * readSpeed parses back.
	 */
	public static void writeSpeed(String configPath, double speed) {
		try {
			FileOutputStream fout = new FileOutputStream(configPath);
			byte[] bytes = String.valueOf(speed).getBytes("UTF-8");
			fout.write(bytes);
			fout.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String currentPath;
}
