/*
 * Runs the app's launch screen: it hides the system bars, then either shows the privacy dialog
 * first or goes straight into startup. Startup fires a login call and an async ad request whose
 * callback fills adBean, and it starts a 2-second wait. When the wait ends, adBean and the
 * "SP_SPLASH_SCANED" flag decide whether to show the ad image with a skip countdown or to move on
 * at once. The ad request and the wait are not joined: a response arriving after 2 seconds leaves
 * adBean null at decision time, so no ad shows. stepNext is the single exit, choosing
 * SplashActivity or MainActivity from the same flag.
 */
package com.torlerio.convenie;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.AdBean;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.router.navigation.NavigatorImpl;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.PrivacyPolicyDialog;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Launch 播放页 展示后自动或手动跳到 mainActivity
 */

public class LaunchActivity extends BaseActivity {
    /**
     * Shows an optional launch ad before moving on to SplashActivity or MainActivity. The 2-second
     * timer started in showAdOrStepNext is stored here, so onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the 2-second decision wait from showAdOrStepNext. It gives getAdBean's response time
     * to set adBean, and onDestroy cancels it.
     */
    private CountDownTimer mWaitTimer;
    /**
     * Bound by LaunchActivity_ViewBinding. It shows the seconds left, and tapping it ends the ad
     * early.
     */
    @BindView(R.id.splash_count)
    Button mCount;
    @BindView(R.id.splash_img)
    ImageView mSplashImg;
    /**
     * Stays null until the ad request returns "000000". The wait timer and the ad-click handler
     * both read it.
     */
    AdBean adBean;
    @Override
    protected int initStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist while BaseActivity's
        // onCreate runs.
        setContentView(R.layout.activity_launch);
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
    }

    /**
     * Below API 19 only a single value is applied to the decor view. From 19 up, the navigation
     * and status bars are hidden in sticky immersive mode, so a swipe shows them briefly and they
     * hide again.
     */
    private void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    @Override
    public void doInitView() {
        // Agreeing in showUserProtocol continues the startup path; declining closes the app, so the
        // next launch asks again.
        if(PaymentPrefs.isShowUserProtocol()){//未弹出过隐私政策弹框
            showUserProtocol();
        }else {//已经弹出过隐私政策
            afterAgreeUserProtocol();
        }
    }
    /**
     * The ad request is async and the wait timer starts straight after it, so the timer never
     * waits on the request.
     */
    private void afterAgreeUserProtocol() {
        login();
        getAdBean();//通过接口获取启动页
        showAdOrStepNext();
    }
    private void showAdOrStepNext() {
        // The total is 2000 ms with 1000 ms ticks. onTick does nothing, so only onFinish matters.
        mWaitTimer = new CountDownTimer(2000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                if(adBean == null||StringUtils2.isEmpty(adBean.getId())){
                    stepNext();
                }else{
                    // The flag defaults to true, so an ad only shows when it is stored as false.
                    // Because stepNext reads the same flag, a shown ad always leads to
                    // MainActivity.
                    boolean hasScan = PaymentPrefs.getValue("SP_SPLASH_SCANED", true);
                    if(!hasScan){
                        // This is how many times this ad id has already been shown.
                        int cnt = PaymentPrefs.getLaunchAddTimes(adBean.getId());
                        int showCnt = 0;
                        int delayTime = 3000;
                        // Example: showCnt "3" and showTimes "5" allow three launches with a 5000
                        // ms countdown. If showCnt fails to parse it stays 0, and cnt>=0 then
                        // always skips the ad. If only showTimes fails, the delay stays 3000.
                        try{
                            showCnt = Integer.parseInt(adBean.getShowCnt());
                            delayTime = Integer.parseInt(adBean.getShowTimes())*1000;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if(cnt>=showCnt){
                            stepNext();
                            return;
                        }
                        // The showing is counted before the image loads, so a launch counts even
                        // if the user leaves at once.
                        PaymentPrefs.addLaunchTimes(adBean.getId());
                        ImageLoaderHelper.displayImageWithResId(mSplashImg, adBean.getImgUrl(), false, R.drawable.white);
                        mSplashImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap moves on first. When the user is logged out and urlType is
                                // "5", it then opens login carrying the ad. Otherwise the ad
                                // target opens 200 ms later, after stepNext has started the next
                                // screen.
                                stepNext();
                                if(!UserSession.getInstance().isLoggedIn() && !StringUtils2.isEmpty(adBean.getUrlType()) && TextUtils.equals(adBean.getUrlType(), "5")) {
                                    startActivity(LoginActivity.getIntent(LaunchActivity.this, adBean));
                                }else {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, String> extra = new HashMap<>();
                                            extra.put("type", adBean.getUrlType());
                                            extra.put("url", adBean.getUrl());
                                            NavigatorImpl.openFromMap(LaunchActivity.this, extra);
                                        }
                                    }, 200);
                                }
                            }
                        });
                        showCountDown(delayTime);
                    }else{
                        stepNext();
                    }
                }
            }
        }.start();
    }
    /**
     * This returns without starting a countdown when the button wasn't bound.
     */
    public void showCountDown(long delayTime){
        if(mCount==null){
            return;
        }
        mCount.setVisibility(View.VISIBLE);
        mCountDownTimer = new CountDownTimer(delayTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are ignored once the activity is finishing.
                if(!isFinishing()){
                    // The seconds are whole, from integer division. For example, 1800 ms left
                    // gives 1, which calls onFinish at once instead of waiting for the timer to
                    // reach zero.
                    int seconds = (int) (millisUntilFinished / 1000);
                    mCount.setText(seconds+getResources().getString(R.string.skip_after_seconds));
                    if(seconds<=1){
                        onFinish();
                    }
                }
            }

            @Override
            public void onFinish() {
                stepNext();
            }
        }.start();
        mCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip button calls onFinish directly. The timer itself keeps running until
                // onDestroy cancels it.
                mCountDownTimer.onFinish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops a pending onFinish from calling stepNext on a destroyed
        // activity.
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if(mWaitTimer!=null){
            mWaitTimer.cancel();
            mWaitTimer = null;
        }
    }
    @Override
    public void doRefresh() {
    }
    @Override
    public void doDestory() {
    }
    public void login(){
        LoginManager.login(null);
    }
    /**
     * Only the MainActivity branch calls finish() here. The SplashActivity branch leaves closing
     * to ActivityNavigator.open, if it does so at all.
     */
    private void stepNext() {
        if(PaymentPrefs.getValue("SP_SPLASH_SCANED", true)){
               ActivityNavigator.open(LaunchActivity.this,SplashActivity.class);
        }else{
            ActivityNavigator.startActivity(LaunchActivity.this,MainActivity.class,false);
            finish();
        }
    }

    /**
     * Holds the activity through a SoftReference. Any message calls stepNext unless the activity
     * is gone or finishing; msg itself is not read.
     */
    private static class LaunchHandler extends Handler {
        private SoftReference<LaunchActivity> activityRef;
        public LaunchHandler(LaunchActivity activity){
            activityRef = new SoftReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            LaunchActivity activity = activityRef.get();
            if(activity==null||activity.isFinishing()){
                return;
            }
            activity.stepNext();
        }
    }
    /**
     * This sends the app version and Build.VERSION.SDK along with a fixed channel and resolution.
     * An error only prints, leaving adBean null, so the wait timer moves straight on.
     */
    public void getAdBean(){
        HashMap<String,String> params = new HashMap<>();
        params.put("appVersion", DeviceUtils.getVersionName(this));
        params.put("channel", "android");
        params.put("resolution", "720*1080");
        params.put("sysVersion", Build.VERSION.SDK);
        RequestHelper.post("app.findAppGuidePage", params, false, new ResponseCallback(RequestContext.create()) {
            @Override
            public void onResponse(Object response, int id) {
                handleAdResponse((XBaseResponse) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            public void handleAdResponse(XBaseResponse response, int id) {
                // Only respCode "000000" sets adBean; any other reply leaves the earlier value.
                if (response != null && ("000000").equals(response.getRespCode())) {
                    adBean = ResponseParser.parse(response, AdBean.class);
                }
            }
        });
    }
    public void showUserProtocol(){
        PrivacyPolicyDialog.showPrivacyDialog(LaunchActivity.this, (dialog) -> {
            afterAgreeUserProtocol();
        }, (dialog) -> {
            dialog.dismiss();
            finish();
        });

    }
}
