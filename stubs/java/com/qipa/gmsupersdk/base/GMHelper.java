/*
 * Stand-in for the GM store SDK. The real one shows the store's pages; this one shows a dialog
 * titled with the store, with a top-up button when a listener is given.
 */
package com.qipa.gmsupersdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.qipa.gmsupersdk.constant.FunctionType;

public class GMHelper {
    private static GMHelper api;

    public static void init(Activity activity) {
        Log.i("GMSDK", "init " + activity);
        geApi();
    }

    public static GMHelper geApi() {
        if (api == null) {
            api = new GMHelper();
        }
        return api;
    }

    public void openGMStore(FunctionType type, Activity activity, final IGmTopupListen listen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(type.name());
        if (listen != null) {
            builder.setPositiveButton("Top up", (dialog, which) -> listen.onTopupClick());
        }
        builder.show();
    }
}
