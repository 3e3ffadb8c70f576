package com.cyvara.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.qipa.gmsupersdk.base.GMHelper;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.presenter.SuperHelper;
import com.unity3d.player.UnityPlayer;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Unity's calls and Android's lifecycle through the activity, behind the integrity check: the
 * activity comes from Robolectric, and its Unity player, SDK init and sign-out listener are set up
 * as onCreate does after the check.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    private UnityPlayerActivity activity;

    @Before
    public void setUpAsOnCreateDoesAfterTheCheck() throws Exception {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
        SuperHelper.geApi().activity_destroy();
        activity.mUnityPlayer = new UnityPlayer(activity);
        activity.setContentView(activity.mUnityPlayer);
        GMHelper.init(activity);
        activity.SuperSDKInit("");
        // onCreate's own sign-out listener, the activity's first anonymous class
        SuperHelper.geApi().register_logoutListen((LogoutListen) Class.forName("com.cyvara.bt.UnityPlayerActivity$1")
                .getDeclaredConstructor(UnityPlayerActivity.class).newInstance(activity));
        ShadowLog.clear();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn() {
        activity.SuperSDKLogin("");
        ShadowLog.clear();
    }

    @Test
    public void initHandsActivityAndSavedStateToTheSdk() {
        Bundle state = new Bundle();
        state.putString("k", "v");
        activity.m_savedInstanceState = state;
        activity.SuperSDKInit("");
        assertEquals("activity_creat Bundle[{k=v}]", logs("SuperSDK").get(0));
        assertEquals(List.of("Main.ElfonInitSuccess()"), logs("Unity"));
    }

    @Test
    public void signInSendsTheSdkMessageOrFailsBeforeInit() {
        activity.SuperSDKLogin("");
        assertTrue(logs("Unity").get(0).matches("Main\\.ElfonLoginSuccess\\(\\{\"user_id\":\"guest-[0-9a-f-]+\"}\\)"));
        SuperHelper.geApi().activity_destroy();
        ShadowLog.clear();
        activity.SuperSDKLogin("");
        assertEquals(List.of("Main.ElfonLoginFailed()"), logs("Unity"));
    }

    @Test
    public void signOutIsSentByTheCallAndByTheListenerFromOnCreate() {
        signIn();
        activity.SuperSDKOutLogin("");
        assertEquals(List.of("Main.ElfonLogoutSuccess()", "Main.ElfonLogoutSuccess()"), logs("Unity"));
    }

    @Test
    public void serverCheckFillsNameAndIdAndSendsTheAnswer() {
        activity.GameCanEnter("S1", 7);
        assertEquals(List.of("Main.ElfEnterGameBack(false)"), logs("Unity"));
        signIn();
        activity.GameCanEnter("S1", 7);
        assertEquals(List.of("canEnter {service_name=S1, service_id=7}"), logs("SuperSDK"));
        assertEquals(List.of("Main.ElfEnterGameBack(true)"), logs("Unity"));
    }

    @Test
    public void roleReportReachesTheRightSettersAndLogsTheOutcome() {
        activity.SendRoleInfo("type", "sName", "sId", "rId", "rName", "rLv", "rMoney", "rVip", "rGroup", "rTime", "exp", "desc");
        assertEquals(List.of("setData {role_type=type, service_name=sName, service_id=sId, role_id=rId, role_name=rName, "
                + "role_level=rLv, describe=desc, money=rMoney, experience=exp, vip=rVip, partyName=rGroup, role_time=rTime}"),
                logs("SuperSDK"));
        assertTrue(logs("SdkLog").get(0).startsWith("角色上报失败"));
        signIn();
        activity.SendRoleInfo("type", "sName", "sId", "rId", "rName", "rLv", "rMoney", "rVip", "rGroup", "rTime", "exp", "desc");
        assertTrue(logs("SdkLog").get(0).startsWith("角色上报成功"));
    }

    @Test
    public void payReachesTheSdkAndIsUnpaidUnlessSetPaid() {
        activity.Play(2, "sn", "gId", "gName", 6.5f, "time", "remark", "rId", "rName", "rLv", "sId", "sName");
        assertEquals(List.of("pay {count=2, game_order_sn=sn, good_id=gId, good_name=gName, money=6.5, pay_time=time, "
                + "remark=remark, role_id=rId, role_name=rName, role_level=rLv, service_id=sId, service_name=sName}"),
                logs("SuperSDK"));
        assertEquals(List.of("支付上报失败unpaid"), logs("SdkLog"));
        SuperHelper.geApi().setPaid(true);
        try {
            activity.Play(2, "sn", "gId", "gName", 6.5f, "time", "remark", "rId", "rName", "rLv", "sId", "sName");
        } finally {
            SuperHelper.geApi().setPaid(false);
        }
        assertTrue(logs("SdkLog").get(1).startsWith("支付上报成功"));
    }

    @Test
    public void quitCancelKeepsTheActivityAndConfirmFinishesAndExits() {
        activity.SuperOutGame("");
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("我是游戏取消方法"), logs("SdkLog"));
        assertFalse(activity.isFinishing());

        activity.SuperOutGame("");
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, () -> click(AlertDialog.BUTTON_POSITIVE));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyOpensTheExitFlow() {
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gmStoreTopUpCallsBackAndResourcesStoreHasNoCallback() {
        activity.OpGM("");
        assertEquals("GMStore", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("Main.ElfOpenGmBack()"), logs("Unity"));

        activity.OpGM2("");
        AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ResourcesStore", shadowOf(store).getTitle());
        assertFalse(store.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
    }

    @Test
    public void lifecycleReachesTheSdkAndUnity() {
        Bundle state = new Bundle();
        Intent data = new Intent("result");
        activity.onStart();
        activity.onRestart();
        activity.onResume();
        activity.onPause();
        activity.onStop();
        activity.onSaveInstanceState(state);
        activity.onRestoreInstanceState(state);
        activity.onActivityResult(1, 2, data);
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        activity.onWindowFocusChanged(true);
        activity.onDestroy();
        assertEquals(List.of("activity_start", "activity_restart", "activity_resume", "activity_pause", "activity_stop",
                "activity_save_instance_state Bundle[{}]", "activity_restore_instance_state Bundle[{}]",
                "activity_Result 1 2 " + data, "activity_destroy"), logs("SuperSDK"));
        assertEquals(List.of("resume", "pause", "lowMemory", "lowMemory",
                "configurationChanged " + activity.getResources().getConfiguration().orientation,
                "windowFocusChanged true", "quit"), logs("Unity"));
    }

    @Test
    public void inputEventsReachUnityAndItsAnswerIsReturned() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        assertEquals(5, logs("Unity").stream().filter(m -> m.startsWith("injectEvent ")).count());
    }

    @Test
    public void newIntentBecomesTheActivityIntent() {
        Intent intent = new Intent("next");
        activity.onNewIntent(intent);
        assertSame(intent, activity.getIntent());
    }
}
