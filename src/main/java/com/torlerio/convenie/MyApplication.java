/*
 * Sets up process-wide state when the app process starts: it stores itself in the static instance,
 * starts helper singletons, fills in server addresses, starts third-party SDKs, watches activity
 * lifecycles and hands some UI library setup to a background thread. The lifecycle callbacks share
 * activityCount and lastActiveTime to tell when the app comes back from the background. If the app
 * was away for at least 5 seconds, a lock pattern is saved and the user is logged in, it opens the
 * pattern confirmation screen. Order in onCreate matters: initNetworkConfig calls
 * PaymentPrefs.init, and initUtilities later reads PaymentPrefs.
 */
package com.torlerio.convenie;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.torlerio.convenie.base.activity.SampleConfirmPatternActivity;
import com.torlerio.convenie.customView.CustomHeadView;
import com.torlerio.convenie.exception.BaseException;
import com.torlerio.convenie.home.adapter.ActivityLifecycleAdapter;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.utils.ActivityStack;
import com.torlerio.convenie.utils.AppInitializer;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.AppHelper;
import com.torlerio.convenie.utils.ActivityTracker;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.jess.arms.base.BaseApplication;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.network.NetworkConfig;
import com.kaozhibao.mylibrary.util.LibraryInitializer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.lorvivan.ehui.utils.AppContext;
import com.lorvivan.ehui.utils.EhuiAppConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;

public class MyApplication extends BaseApplication {
    /**
     * Time in milliseconds when the last visible activity stopped. registerLifecycleCallbacks sets
     * it to the current time before any callback can read it, so the -2 start value is never
     * compared.
     */
    private long lastActiveTime = -2;
    /**
     * Number of activities that are started but not yet stopped. Zero or less means no activity is
     * visible.
     */
    private int activityCount = 0;
    public static String baseUrl;

    public static String channelName = "";
    /**
     * Assigned at the start of onCreate and stays null until then. initUtilities and
     * initInBackground pass it to other code.
     */
    public static MyApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes from the secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHelper.getInstance().init(this);
        Utils.init(instance);
        RequestContext.init(this);

        NetworkConfig.init(this);
        // Must run before initUtilities, because it calls PaymentPrefs.init and
        // startBackgroundSync reads isShowUserProtocol.
        initNetworkConfig();

        initUtilities();

        registerLifecycleCallbacks();
        initInBackground();
    }

    private void registerLifecycleCallbacks() {
        try {
            // Using the launch time here means the first activity to start on a cold launch sees a
            // gap under 5000 ms, so the lock screen is not shown.
            lastActiveTime = new Date().getTime();
            registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    ActivityTracker.getInstance(activity).onActive();
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    try {
                        // A count of zero or less here means the app is coming back from having no
                        // visible activity.
                        if (activityCount <= 0) {
                            long nowTime = new Date().getTime();
                            BigDecimal nowTimeBg = new BigDecimal(nowTime);
                            BigDecimal lastActiveTimeBg = new BigDecimal(lastActiveTime);
                            //后台前台值差超过5秒，开始需要跳转
                            if (nowTimeBg.subtract(lastActiveTimeBg).doubleValue() >= 5000) {
                                // Example: the last activity stopped at 10,000 ms and one starts
                                // at 16,000 ms, a gap of 6000 ms, so the lock check runs. At
                                // 13,000 ms the gap is 3000 ms and it is skipped.
                                if (!TextUtils.isEmpty(PaymentPrefs.getLockPatternPwd()) && UserSession.getInstance().isLoggedIn()) {
                                    Intent intent = new Intent(MyApplication.this, SampleConfirmPatternActivity.class);
                                    // The start comes from the Application context, not from an
                                    // Activity, so FLAG_ACTIVITY_NEW_TASK is needed.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }
                        // The count goes up after the check, so the check sees the count from
                        // before this activity started.
                        activityCount++;
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onActivityResumed(Activity activity) {
                    ActivityTracker.getInstance(activity).onActive();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    ActivityTracker.getInstance(activity).onInactive(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Each stop undoes one start. When the count falls to zero, the stop time is
                    // saved as the moment the app went to the background.
                    activityCount--;
                    if (activityCount <= 0) {
                        Date date = new Date();
                        lastActiveTime = date.getTime();
                    }
                }
            });
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    private void initUtilities() {
        AppInitializer.preInitSdks(instance);
        startBackgroundSync(instance);
    }

    private void startBackgroundSync(final Application applicationContext) {
        // No SDK starts until the user protocol is accepted, and only the main process does this
        // work.
        if (PaymentPrefs.isShowUserProtocol() || !AppInitializer.isMainProcess(applicationContext)) {
            return;
        }
        // Umeng setup runs on its own thread so onCreate does not wait for it. initSdks runs at
        // once on the calling thread and does not wait for that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppInitializer.initUmeng(applicationContext);
            }
        }).start();
        AppInitializer.initSdks();
    }

    private void initNetworkConfig() {
        PaymentPrefs.init(this);
        AppContext.init(this,false,false);
        // The protocol flag is the inverse of whether the protocol screen still has to be shown.
        AppContext.setProtocolAccepted(!PaymentPrefs.isShowUserProtocol());
        PaymentPrefs.loadDefaults();
        ApiConfig.baseUrl = ApiConfig.serverUrl();
        // Built from baseUrl, so it must be set after the line above.
        ApiConfig.unifyApiUrl = ApiConfig.baseUrl + "/portal-app/app/unifyapi";
        ApiConfig.ehuiUrl = "";
        EhuiAppConfig.setMerchantId("YOUR_APP_MERCHANT_ID");
        EhuiAppConfig.setFirmId("");
        //http
        com.lorvivan.ehui.http.config.BaseHttpConfig.getInstance().setBaseUrl(ApiConfig.baseUrl);
        // Each module key gets its own path, sub-path and base URL. The same key must be used in
        // every setter for that module.
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setPath("medicineRemind", "");
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setBaseUrl("medicineRemind", ApiConfig.rebase("http://203.0.113.10:1801/"));

        //医保
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setPath("socialsecquery", "ism_convenie");
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setSubPath("socialsecquery", "convenie");
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setBaseUrl("socialsecquery", ApiConfig.rebase("https://www.socialquery.example:8079/"));

        // PlannedImmunity gets only paths here. No base URL is set for it in this method.
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setPath("PlannedImmunity", "");
        com.lorvivan.ehui.http.config.EhuiHttpConfig.getInstance().setSubPath("PlannedImmunity", "");

    }

    /**
     * Sets process-wide default header and footer factories for SmartRefreshLayout. Each refresh
     * layout that uses the defaults gets a CustomHeadView header and a ClassicsFooter with a
     * 20-size drawable.
     */
    private void initRefreshStyles() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                CustomHeadView customHeadView = new CustomHeadView(context);
                return customHeadView;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * The work runs on an RxJava io thread, and onCreate returns without waiting. Code that runs
     * early in the first activity must not assume image loading, the library or ActivityStack are
     * set up yet. The emitter never emits, so the subscription only serves to run this block.
     */
    private void initInBackground() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                initRefreshStyles();
                ImageLoaderHelper.init(instance);
                LibraryInitializer.init(instance);
                ActivityStack.setApplication(instance);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

}
