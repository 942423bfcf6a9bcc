/*
 * Static entry point that a host application calls into. init must come first with the Application
 * and a non-empty base URL. It configures the API client and web URLs, then realInit sets up
 * shared utilities and crash reporting. Speech setup and config loading run only when the current
 * process name equals the package name. toHomeSign logs a user in by binding a health card on the
 * IO scheduler, then saves the user, opens HomeSignMainActivity and reports through the given
 * callback. The isInLogin flag drops repeat calls while a request is pending. The class also
 * stores a status bar color and a chat callback for other code to read.
 */
package com.lorvivan.homesignuser.entrance;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.api.HomeSignApiClient;
import com.lorvivan.homesignuser.activity.base.CommonH5Activity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.common.WebUrls;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.lorvivan.homesignuser.listener.IChatCb;
import com.lorvivan.homesignuser.listener.IHomeSignCb;
import com.lorvivan.homesignuser.util.AppConfigManager;
import com.lorvivan.homesignuser.util.JsonUtil;
import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.library.retrofit.WebSuccessAction;
import com.fenbetor.library.util.CommonUtility;
import com.fenbetor.library.util.LogUtil;

import java.util.List;

/**
 * 对外提供的API接口
 */
public class HsuSdk {

    private static Application mApplication;
    /**
     * Set at the very start of init, before the base URL is checked.
     */
    private static boolean isInit;
    /**
     * Starts as the color resource R.color.hsu_bg_app until setStatusBarColor replaces it.
     */
    private static int mStatusBarColor = R.color.hsu_bg_app;
    private static IChatCb mChatCb;
    /**
     * True from the start of a toHomeSign request until its success or error handler ends, and
     * cleared on both paths.
     */
    private static boolean isInLogin = false;

    /**
     * 初始化
     */
    public static void init(Application application, String baseUrl) {
        isInit = true;
        mApplication = application;
        // A null or empty URL throws IllegalArgumentException before the API client or WebUrls are
        // configured.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("请传入服务接口地址！");
        }
        HomeSignApiClient.getInstance().initService(baseUrl);
        WebUrls.baseUrl = baseUrl;
        realInit();
    }

    public static void setStatusBarColor(int statusBarColor) {
        mStatusBarColor = statusBarColor;
    }

    public static int getStatusBarColor() {
        return mStatusBarColor;
    }

    public static boolean isInit() {
        return isInit;
    }

    public static Context getApp() {
        // realInit and every later lookup rely on this, so calling anything that needs the context
        // before init throws.
        if (mApplication == null) {
            throw new IllegalArgumentException("请先调用HsuSdk.init(context)");
        }
        return mApplication.getApplicationContext();
    }

    private static void realInit() {
        MultiDex.install(getApp());

        //公共工具类
        CommonUtility.setContext(getApp());
        AppContext.init(mApplication, true);
        // When the lookup returns null, the main-process-only setup below is skipped, but crash
        // reporting and logging still run.
        String processName = getProcessName(getApp(), android.os.Process.myPid());
        if (processName != null) {
            // Only the process named exactly like the package counts as default; any other process
            // name skips speech setup and AppConfigManager loading.
            boolean defaultProcess = processName.equals(getApp().getPackageName());
            if (defaultProcess) {
                //语言合成相关
                SpeechUtility.createUtility(getApp(), "appid=YOUR_IFLYTEK_APP_ID");
                Setting.setShowLog(true);
                Setting.setLocationEnable(false);
                AppConfigManager.getInstance().load();
            }
        }

        //Bugly崩溃日志
        CrashReport.initCrashReport(getApp(), "YOUR_BUGLY_APP_ID", true);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        LogUtil.init();

    }

    /**
     * Scans the running app processes for a matching pid; returns null when the system gives no
     * list or no entry has that pid.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 外部跳入到居家首页
     *
     * @param deviceId     手机设备id
     * @param iHomeSignCb      回调对象，获取接口是否成功
     */
    public static void toHomeSign(String deviceId, String patientName,
                                  String idCard, String phone,
                                  String cardNo, String openId,
                                  String monitorId, String sign,
                                  String deviceIds, IHomeSignCb iHomeSignCb) {
        // An empty deviceId is reported as "deviceId为空" through the callback, if there is one, and
        // no request is made.
        if (TextUtils.isEmpty(deviceId)) {
            if (iHomeSignCb != null) {
                iHomeSignCb.callback("deviceId为空");
            }
            return;
        }
        // While a request is pending, later calls return silently without calling their callback.
        if (isInLogin) {
            Log.e("test", "登录重复点击");
            return;
        }
        isInLogin = true;
        HomeSignApiClient.getInstance()
                .bindHealthCard(deviceId, patientName, idCard,
                        phone, cardNo, openId, monitorId, sign, deviceIds)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new WebSuccessAction<ResponseData>() {
                    @Override
                    public void onSuccess(final ResponseData data) {
                        Log.e("test", "登录成功");
                        // Round-trips the vo object through JSON to get a LoginUser; a null result
                        // becomes an empty LoginUser, so the user is still saved and the screen
                        // still opens.
                        String jsonStr = JsonUtil.toJson(data.getVo());
                        LoginUser loginUser = JsonUtil.fromJson(jsonStr, LoginUser.class);
                        if (loginUser == null) {
                            loginUser = new LoginUser();
                        }
                        // When present, the entity is stored as the open-health-record-check
                        // value.
                        if (data.getEntity() != null) {
                            loginUser.setOpenHealthRecordCheck((String) data.getEntity());
                        }
                        String ukey = data.getUkey();
                        HomeSignFacade.getInstance().saveLoginUser(loginUser, ukey,false);

                        Intent intent = new Intent(getApp(), HomeSignMainActivity.class);
                        // Starting an activity from the application context rather than from an
                        // activity requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApp().startActivity(intent);
                        if (iHomeSignCb != null) {
                            iHomeSignCb.callback("success");
                        }
                        isInLogin = false;
                    }
                }, throwable -> {
                    if (iHomeSignCb != null) {
                        iHomeSignCb.callback(throwable.getMessage());
                    }
                    Log.e("test", String.valueOf(throwable.getMessage()), throwable);
                    isInLogin = false;
                });

    }

    /**
     * Stored statically, so any later caller of getChatCb receives the last value set, or null if
     * it was never set.
     */
    public static void setChatCb(IChatCb mChatCb) {
        HsuSdk.mChatCb = mChatCb;
    }

    public static IChatCb getChatCb() {
        return HsuSdk.mChatCb;
    }

    /**
     * Opens CommonH5Activity in a new task with a fixed title and URL passed as intent extras.
     */
    public static void testToH5() {
        Intent intent = new Intent(getApp(), CommonH5Activity.class);
        intent.putExtra("intent_title_h5","测试图片上传");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_url_h5","https://h5.example/jtbc/pages/mobile/jtbcfw/index.html?openid=00000000-0000-0000-0000-000000000000&xm=%E5%BC%A0%E4%B8%89&sfz=110101199001010000&ryt=13800000000&Jzkh=A00000000");
        getApp().startActivity(intent);
    }
}
