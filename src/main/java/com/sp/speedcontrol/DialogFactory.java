package com.sp.speedcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogFactory {

	public DialogFactory() {
	}

	/**
	 * Builds a full-screen, centred dialog. For a non-Activity context the window type is set, and
	 * the later setType value is the one that stays. When not cancelable, Back cancelling is
	 * turned off and key events pass through the listener.
	 */
	public static Dialog createDialog(Context dialogContext, View dialogView, boolean cancelable) {
		Dialog dialogWindow = new Dialog(dialogContext, ResourceUtil.getResId(dialogContext, "style", "speed_recommend_isntall_style"));
		dialogWindow.setContentView(dialogView);
		WindowManager.LayoutParams params = dialogWindow.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		Window window = dialogWindow.getWindow();
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);
		if (!(dialogContext instanceof Activity)) {
			window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG);
			window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}

		if (!cancelable) {
			dialogWindow.setCancelable(false);
			dialogWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					return keyCode == KeyEvent.KEYCODE_BACK;
				}
			});
		}

		return dialogWindow;
	}
}
