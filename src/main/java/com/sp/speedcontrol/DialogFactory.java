package com.sp.speedcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogFactory {

	public DialogFactory() {
	}

	/**
	 * Builds a dialog sized -1 by -1 (MATCH_PARENT) and centred (17 is Gravity.CENTER). For a
	 * non-Activity context the window type is set, and the later setType value is the one that
	 * stays. When not cancelable, Back cancelling is turned off and key events pass through the
	 * listener.
	 */
	public static Dialog createDialog(Context dialogContext, View dialogView, boolean cancelable) {
		Dialog dialogWindow = new Dialog(dialogContext, ResourceUtil.getResId(dialogContext, "style", "speed_recommend_isntall_style"));
		dialogWindow.setContentView(dialogView);
		WindowManager.LayoutParams params = dialogWindow.getWindow().getAttributes();
		params.width = -1;
		params.height = -1;
		Window window = dialogWindow.getWindow();
		window.setAttributes(params);
		window.setGravity(17);
		if (!(dialogContext instanceof Activity)) {
			window.setType(2008);
			window.setType(2003);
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
