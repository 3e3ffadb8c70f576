package com.sp.speedcontrol;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Singleton that wires together the floating icon and the speed panel.
 */
public class SpeedController {

	public static SpeedController instance;
	public String checksum;
	private FloatWindow floatWindow;
	private SpeedPanel speedPanel;

	public static SpeedController getInstance() {

		if (Utils.isEmptyValue(instance)) {
			instance = new SpeedController();
		}
		return instance;
	}

	/**
	 * MD5 of a file as lowercase hex. Null when the path is not a regular file or reading fails.
	 * BigInteger drops leading zeros, so the text can be shorter than 32 characters.
	 */
	public static String computeMd5(File file) {
		String value = null;
		if (file.isFile()) {
			final int buffer_size = 1024;
			try {
				byte[] buffer = new byte[buffer_size];
				MessageDigest digest = MessageDigest.getInstance("MD5");
				InputStream inputStream = new FileInputStream(file);
				while (true) {
					int read = inputStream.read(buffer, 0, buffer_size);
					if (read != -1) {
						digest.update(buffer, 0, read);
					} else {
						break;
					}
				}
				inputStream.close();
				BigInteger bigInt = new BigInteger(1, digest.digest());
				value = bigInt.toString(16);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	public void start(Activity activity) {
		floatWindow = FloatWindow.getInstance();
		// The icon is attached before the panel exists. getSpeedPanel returns null until this
		// method finishes.
		floatWindow.attach(activity);
		floatWindow.show();
		speedPanel = new SpeedPanel(activity);
	}

	public SpeedPanel getSpeedPanel() {
		return speedPanel;
	}
}
