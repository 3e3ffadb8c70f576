/*
 * Stand-in for the sign-in/pay SDK's entry point. The real SDK talks to its sign-in and billing
 * servers; this one signs in a guest on this device, never takes money (pay answers unpaid unless
 * a test's own call sets it paid) and logs each call under the tag SuperSDK.
 */
package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.UUID;

public class SuperHelper {
    private static final String TAG = "SuperSDK";
    private static SuperHelper api;

    private Activity activity;
    private String userId;
    private boolean paid;
    private LogoutListen logoutListen;

    public static SuperHelper geApi() {
        if (api == null) {
            api = new SuperHelper();
        }
        return api;
    }

    /** Billing stand-in: only a test's own call may make pay answer paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        Log.i(TAG, "activity_creat " + savedInstanceState);
    }

    public void login(LoginListen listen) {
        if (activity == null) {
            listen.login_defeat("activity_creat has not run");
            return;
        }
        userId = "guest-" + UUID.randomUUID();
        listen.login_success("{\"user_id\":\"" + userId + "\"}");
    }

    public void register_logoutListen(LogoutListen listen) {
        logoutListen = listen;
    }

    public void logout(LogoutListen listen) {
        if (userId == null) {
            listen.logout_defeat("not signed in");
            return;
        }
        String message = "{\"user_id\":\"" + userId + "\"}";
        userId = null;
        listen.logout_success(message);
        if (logoutListen != null && logoutListen != listen) {
            logoutListen.logout_success(message);
        }
    }

    public void canEnter(GameInfor gameInfor, CanEnterListen listen) {
        Log.i(TAG, "canEnter " + gameInfor);
        listen.canEnterListen(userId != null && !TextUtils.isEmpty(gameInfor.getService_id()));
    }

    public void setData(GameInfor gameInfor, GameInforListen listen) {
        Log.i(TAG, "setData " + gameInfor);
        if (userId != null) {
            listen.game_info_success(userId);
        } else {
            listen.game_info_defeat("not signed in");
        }
    }

    public void pay(SupersdkPay supersdkPay, PayListen listen) {
        Log.i(TAG, "pay " + supersdkPay);
        if (paid) {
            listen.pay_success(supersdkPay.toString());
        } else {
            listen.pay_defeat("unpaid");
        }
    }

    /** Asks whether to leave the game; the two buttons answer confirm and cancel. */
    public void EndGame(final LogoutGameListen listen) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listen.confirm())
                .setNegativeButton("Cancel", (dialog, which) -> listen.cancel())
                .show();
    }

    public void activity_save_instance_state(Bundle outState) {
        Log.i(TAG, "activity_save_instance_state " + outState);
    }

    public void activity_restore_instance_state(Bundle savedInstanceState) {
        Log.i(TAG, "activity_restore_instance_state " + savedInstanceState);
    }

    public void activity_Result(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "activity_Result " + requestCode + " " + resultCode + " " + data);
    }

    /** The activity is gone, and its sign-in with it. */
    public void activity_destroy() {
        activity = null;
        userId = null;
        Log.i(TAG, "activity_destroy");
    }

    public void activity_start() {
        Log.i(TAG, "activity_start");
    }

    public void activity_pause() {
        Log.i(TAG, "activity_pause");
    }

    public void activity_resume() {
        Log.i(TAG, "activity_resume");
    }

    public void activity_stop() {
        Log.i(TAG, "activity_stop");
    }

    public void activity_restart() {
        Log.i(TAG, "activity_restart");
    }
}
