/*
 * Starts the third-party SDKs the app uses: crash reporting, analytics and push messaging, social
 * sharing, page routing and the X5 web engine. preInitSdks sets up the push client and the
 * analytics pre-initialisation. It calls initUmeng straight away only outside the main process.
 * initSdks starts the remaining SDKs against the Application from Utils.getApp and hands share
 * setup to a background thread. The channel given to the analytics SDK comes from the APK's Walle
 * channel, with UMENG_CHANNEL as the fallback.
 */
package com.torlerio.convenie.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.torlerio.convenie.exception.CrashHandler;
import com.meituan.android.walle.WalleChannelReader;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * 描述：AppInitializer
 */

public class AppInitializer {


    /**
     * 初始化SDK
     */
    public static void initSdks() {
        // Bugly's crash reporter is initialised first, with its debug flag off, so it is already
        // active while the later SDKs start.
        Application app = Utils.getApp();
        CrashReport.initCrashReport(app ,"YOUR_BUGLY_APP_ID", false);
        initCrashReport(app);
        initAsync(app);
        initRouter(app);
        initX5(app);
    }

    /**
     * Installs the app's own CrashHandler and also asks Umeng analytics to capture uncaught
     * exceptions.
     */
    private static void initCrashReport(Application app) {
       CrashHandler.getInstance().init(app);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }


    /**
     * Analytics and push settings that initUmeng applies just before it registers the push agent.
     */
    private static void configureUmengPush(Context app) {
        /**
         * 页面采集使用LEGACY_MANUAL模式，由开发者手动调用页面采集API
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        /**
         * 该setProcessEvent方法用于设置多进程采集。true为主进程和子进程都采集，false则反之。
         */
        UMConfigure.setProcessEvent(true);

        PushAgent.getInstance(app).setDisplayNotificationNumber(0);

    }

    /**
     * Runs initShare on an RxJava IO scheduler thread so initSdks does not wait for it. The
     * emitter never signals, and no result is observed.
     */
    private static void initAsync(final Application app) {
        /**
         * 异步初始化分享
         */
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Object> e) {
                initShare(app);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    /**
     * 初始化分享
     */
    private static void initShare(Application application) {
        // UMShareAPI.get is called before any platform keys are set; each sharing platform then
        // gets its own app id and key.
        UMShareAPI.get(application);
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博 appid appkey redirectURL
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY","YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");
        //支付宝
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
    }

    /**
     * 初始化SDK的路由
     */
    private static void initRouter(Application application) {
        ARouter.init(application);
    }

    /**
     * No callback is passed, so nothing is notified when the X5 environment finishes initialising.
     */
    private static void initX5(Application application) {
        QbSdk.initX5Environment(application, null);
    }

    /**
     * 初始化完成，可以做一些操作了。
     */
    private static void onPushReady(Context context) {
    }


    /**
     * Delegates to Umeng's UMUtils.isMainProgress; preInitSdks and initUmeng use it to branch on
     * the current process.
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * The channel written into the APK by Walle is used unless StringUtils2.isEmpty reports it
     * empty, in which case UMENG_CHANNEL is returned.
     */
    private static String getChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        return com.lorvivan.ehui.utils.StringUtils2.isEmpty((CharSequence) channel) ? UmengConfig.UMENG_CHANNEL : channel;
    }

    /**
     * 友盟预初始化，不包含任何业务逻辑；
     * 有预初始化的应用：直接调用预初始化接口；没有预初始化的应用：直接调用init接口，init接口内部包含预初始化；
     *
     * @param context 上下文
     */
    public static void preInitSdks(Context context) {
        //直接调用预初始化接口
        try {
            // Configures the ACCS push connection with the Umeng app key prefixed by umeng: and
            // the tag default, then registers the same tag with TaobaoRegister.
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + UmengConfig.UMENG_APP_KEY);
            builder.setAppSecret(UmengConfig.UMENG_APP_SECRET);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            // A failure in the push setup is only printed, so the analytics pre-initialisation
            // below still runs.
            e.printStackTrace();
        }
        UMConfigure.preInit(context, UmengConfig.UMENG_APP_KEY, getChannel(context));

        // Child processes are fully initialised right away; in the main process, initUmeng is not
        // called from here.
        if (!AppInitializer.isMainProcess(context)) {//非主进程时初始化友盟信息
            initUmeng(context);
        }
    }


    /**
     * Full Umeng start in a fixed order: init with app key, channel, phone device type and secret,
     * then configureUmengPush, then push registration, then onPushReady in the main process only.
     */
    public static void initUmeng(Context context) {
        /**
         * 调用init函数，初始化组件化基础库
         */
        UMConfigure.init(context, UmengConfig.UMENG_APP_KEY, getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE, UmengConfig.UMENG_APP_SECRET);
        // 参数:    上下文     appkey                  设备类型(普通手机)          推送密钥

        /**
         * 获取消息推送代理示例
         */
        PushAgent mPushAgent = PushAgent.getInstance(context);
        /**
         * 注册推送服务 ，每次调用register方法都会回调该接口
         */
        configureUmengPush(context);
        // The callback only logs: on success the device token, on failure the two code and
        // description strings.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtil2.e("UMPushAgent", "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil2.e("UMPushAgent", "register failure：--> code:" + s + ",desc:" + s1);
            }
        });

        if (isMainProcess(context)) {
            onPushReady(context);
        }

    }


}
