/*
 * Hosts a Unity player in an Android activity and ties it to the SuperHelper game SDK and the
 * GMHelper store. Public methods such as SuperSDKLogin, SendRoleInfo and Play fill SDK data
 * objects and hand them to SuperHelper.geApi(). Results go back to Unity through UnitySendMessage
 * on the object "Main", or are only logged under "SdkLog". Lifecycle callbacks are forwarded to
 * the UnityPlayer and the SDK, and input events are injected into the player. onCreate must run
 * first, because it stores the saved bundle that SuperSDKInit reads and it creates mUnityPlayer,
 * which most later methods use.
 */
package com.cyvara.bt;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.base.IGmTopupListen;
import com.qipa.gmsupersdk.constant.FunctionType;
import com.sp.speedcontrol.vs;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    /**
     * Set in onCreate. The lifecycle and input methods dereference it without a null check, so
     * they depend on onCreate having run.
     */
    protected UnityPlayer mUnityPlayer;

    /**
     * Holds the bundle passed to onCreate so SuperSDKInit can give it to activity_creat. It is
     * null on a fresh start.
     */
    Bundle m_savedInstanceState;

    @Override
    protected void onCreate(Bundle bundle) {

        vs speedActivity = new vs();
        speedActivity.initialize(this);
        // requestWindowFeature must be called before any content is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Stored before SuperSDKInit runs a few lines later, which reads this field.
        m_savedInstanceState = bundle;
        getWindow().setFormat(PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus on the player view lets key events reach it.
        mUnityPlayer.requestFocus();

        // GMHelper is initialised here so OpGM and OpGM2 can use geApi() later.
        GMHelper.init(this);
        SuperSDKInit("");

        // Sends the same ElfonLogoutSuccess message as SuperSDKOutLogin, so Unity gets one
        // callback for both logout paths. Both failure callbacks are ignored.
        SuperHelper.geApi().register_logoutListen(new LogoutListen() {
            @Override
            public void logout_success(String message) {
                UnityPlayer.UnitySendMessage("Main", "ElfonLogoutSuccess", "");
            }

            @Override
            public void logout_defeat(String message) {

            }

            @Override
            public void defeat(String message) {

            }
        });

    }

    /**
     * The message argument is unused. A top-up click inside the GM store is reported to Unity as
     * ElfOpenGmBack with an empty payload.
     */
    public void OpGM(String message){
        GMHelper.geApi().openGMStore(FunctionType.GMStore, this, new IGmTopupListen() {
            @Override
            public void onTopupClick() {
                UnityPlayer.UnitySendMessage("Main", "ElfOpenGmBack", "");
            }
        });
    }
    /**
     * Opens the resources store with a null listener, so nothing is reported back to Unity.
     */
    public void OpGM2(String message){
        GMHelper.geApi().openGMStore(FunctionType.ResourcesStore, this, null);
    }

    // SDK 初始化
    public void SuperSDKInit(String message) {
        /**
         * activity的相关操作
         */
        SuperHelper.geApi().activity_creat(this, m_savedInstanceState);

        if (SuperHelper.geApi() != null) {
            //已经完成初始化
            UnityPlayer.UnitySendMessage("Main", "ElfonInitSuccess", "");
        } else {
            UnityPlayer.UnitySendMessage("Main", "ElfonInitFailed", "");
        }
    }

    // SDK 通用登录
    public void SuperSDKLogin(String message) {
        // On success the SDK's message string is forwarded to Unity. Both failure callbacks send
        // the same ElfonLoginFailed with an empty payload, so Unity cannot tell them apart.
        SuperHelper.geApi().login(new LoginListen() {

            @Override
            public void login_success(String message) {
                UnityPlayer.UnitySendMessage("Main", "ElfonLoginSuccess", message);
            }

            @Override
            public void login_defeat(String s) {
                UnityPlayer.UnitySendMessage("Main", "ElfonLoginFailed", "");
            }

            @Override
            public void defeat(String s) {
                UnityPlayer.UnitySendMessage("Main", "ElfonLoginFailed", "");
            }
        });
    }

    // SDK 登出
    public void SuperSDKOutLogin(String message){
        SuperHelper.geApi().logout(new LogoutListen() {

            @Override
            public void logout_success(String message) {
                UnityPlayer.UnitySendMessage("Main", "ElfonLogoutSuccess","");
            }

            @Override
            public void logout_defeat(String message) {

            }

            @Override
            public void defeat(String message) {

            }
        });
    }

    // SDK 服信息获取
    public void GameCanEnter(String sName, int sId){

        // A fresh GameInfor that carries only the server name and id.
        GameInfor gameInfor = new GameInfor();
        // The server id is stored as text (7 becomes "7").
        gameInfor.setService_name(sName);
        gameInfor.setService_id(String.valueOf(sId));
        SuperHelper.geApi().canEnter(gameInfor, new CanEnterListen() {
            @Override
            public void canEnterListen(boolean b) {
                // UnitySendMessage takes a string, so the flag is sent as "true" or "false".
                UnityPlayer.UnitySendMessage("Main", "ElfEnterGameBack", b == true ? "true" : "false" );
            }
        });
    }

    // SDK 角色信息上报
    public void SendRoleInfo( String roleType, String sName, String sId, String rId, String rName, String rLv, String rMoney, String rVip, String rGroup, String rTime, String exp, String desc ){

        // All twelve arguments are passed through unchanged as strings. Unity gets no reply; the
        // result is only logged.
        GameInfor gameInfor = new GameInfor();
        gameInfor.setRole_type(roleType);//角色类型
        gameInfor.setService_name(sName);//服务器名称
        gameInfor.setService_id(sId);//服务器id
        gameInfor.setRole_id(rId);//角色id
        gameInfor.setRole_name(rName);//玩家名称
        gameInfor.setRole_level(rLv);//玩家等级
        gameInfor.setDescribe(desc);//描述
        gameInfor.setMoney(rMoney);//玩家余额
        gameInfor.setExperience(exp);//经验
        gameInfor.setVip(rVip);//vip等级
        gameInfor.setPartyName(rGroup);//所属公会
        gameInfor.setRole_time(rTime);//角色时间

        // defeat and game_info_defeat log the same text, so the log does not show which failure
        // path fired.
        SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
            @Override
            public void defeat(String s) {
                Log.e("SdkLog", "角色上报失败" + s);
            }

            @Override
            public void game_info_success(String s) {
                Log.e("SdkLog", "角色上报成功" + s);
            }

            @Override
            public void game_info_defeat(String s) {
                Log.e("SdkLog", "角色上报失败" + s);
            }
        });
    }

    // SDK 支付
    public void Play(int count , String sn, String gId , String gName , float money, String payTime, String remark, String rId, String rName, String rLv, String sId, String sName ){
        // count and money are stored as given, with no range check. Each outcome is only logged,
        // and Unity is not told whether payment succeeded.
        SupersdkPay supersdkPay = new SupersdkPay();
        supersdkPay.setCount(count);//购买数量
        supersdkPay.setGame_order_sn(sn);
        supersdkPay.setGood_id(gId);//商品id
        supersdkPay.setGood_name(gName);//商品名称
        supersdkPay.setMoney(money);//支付金额
        supersdkPay.setPay_time(payTime);//支付时间
        supersdkPay.setRemark(remark);//备注
        supersdkPay.setRole_id(rId);//角色id
        supersdkPay.setRole_name(rName);//角色名称
        supersdkPay.setRole_level(rLv);//角色等级
        supersdkPay.setService_id(sId);//服务器id
        supersdkPay.setService_name(sName);//服务器名称
        SuperHelper.geApi().pay(supersdkPay, new PayListen() {

            @Override
            public void pay_success(String s) {
                Log.e("SdkLog", "支付上报成功" + s);
            }

            @Override
            public void pay_defeat(String s) {
                Log.e("SdkLog", "支付上报失败" + s);
            }

            @Override
            public void defeat(String s) {
                Log.e("SdkLog", "支付上报失败" + s);
            }
        });
    }

    // SDK 游戏退出
    public void SuperOutGame(String message)
    {
        // confirm calls finish(), which only requests destruction, and then System.exit(0) ends
        // the process at once. Later lifecycle callbacks such as onDestroy may therefore not run.
        // cancel only logs, and the game keeps running.
        SuperHelper.geApi().EndGame(new LogoutGameListen() {

            @Override
            public void confirm() {
                Log.e("SdkLog", "我是游戏退出方法");
                System.out.println("我是游戏退出方法");
                finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
                Log.e("SdkLog", "我是游戏取消方法");
                System.out.println("我是游戏取消方法");
            }});
    }

    // mark -----------------------------------系统周期

    // 保存
    protected void onSaveInstanceState(Bundle outState) {
        // The SDK receives the outgoing bundle here, and the bundle comes back to the SDK in
        // onRestoreInstanceState.
        SuperHelper.geApi().activity_save_instance_state(outState);
    }

    // 恢复
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SuperHelper.geApi().activity_restore_instance_state(savedInstanceState);
    }

    // Activity 结果回调
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK sees the result before the base class does.
        SuperHelper.geApi().activity_Result(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 返回键
    @Override
    public void onBackPressed() {
         // The back key goes through the same EndGame flow as SuperOutGame. It never closes the
         // activity directly; only confirm ends the app. This copy writes to System.out only and
         // does not log.
         SuperHelper.geApi().EndGame(new LogoutGameListen() {

            @Override
            public void confirm() {
                System.out.println("我是游戏退出方法");
                finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
                System.out.println("我是游戏取消方法");
            }});
    }

    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so that later getIntent() calls return the newest one.
        setIntent(intent);
    }

    protected void onDestroy() {
        // Unity is shut down before the base class tears down, and the SDK is told last.
        mUnityPlayer.quit();
        super.onDestroy();
        SuperHelper.geApi().activity_destroy();
    }

    // 启动
    protected void onStart() {
        super.onStart();
        SuperHelper.geApi().activity_start();
    }

    protected void onPause() {
        super.onPause();
        // Order is base class, then player, then SDK, the same order onResume uses.
        mUnityPlayer.pause();
        SuperHelper.geApi().activity_pause();
    }

    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        SuperHelper.geApi().activity_resume();
    }

    public void onLowMemory() {
        super.onLowMemory();
        // Lets the Unity player react to system low-memory warnings.
        mUnityPlayer.lowMemory();
    }

    // 停止
    protected void onStop() {
        super.onStop();
        SuperHelper.geApi().activity_stop();
    }

    //重新开始
    protected void onRestart() {
        super.onRestart();
        SuperHelper.geApi().activity_restart();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level triggers lowMemory. Every other trim level is passed to
        // the base class alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events skip normal dispatch and go straight to Unity. Other key events
        // follow normal dispatch, which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Unity's return value decides whether the key counts as handled.
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touch and generic motion events are handed to Unity the same way, and Unity's return
        // value is used.
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

}
