/*
 * Runs the main two-tab screen: a pager that can't be swiped holds home and mine fragments, kept
 * in step with a radio group. Tab clicks move the pager, and page changes check the matching tab.
 * Setup warns on rooted devices and opens pattern confirmation when a lock pattern is stored and
 * the user is logged in. It then sends the push token to the server and fetches the privacy-policy
 * version. A newer version is saved and sets the show-protocol flag that LaunchActivity checks at
 * startup. Exiting takes two back presses within 2 seconds.
 */
package com.torlerio.convenie;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.SampleConfirmPatternActivity;
import com.torlerio.convenie.home.bean.PrivacyPolicyVersion;
import com.torlerio.convenie.home.fragment.HomeFragment;
import com.torlerio.convenie.mine.MineFragment;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.ActivityResultHandler;
import com.torlerio.convenie.utils.ActivityStack;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.StatusBarUtil;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.weight.viewpager.XViewPager;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MainActivity extends BaseActivity {


    /**
     * Indexed by pager position: 0 is home, 1 is mine.
     */
    private BaseFragment[] fragments;
    /**
     * Time of the last back press, for the 2-second double-press exit.
     */
    private long mLastClickTime;
    /**
     * Keeps only a weak reference to this activity, so pending messages don't hold it in memory.
     */
    public MainHandler myHandler = new MainHandler(this);
    private XViewPager mPager;
    private RadioGroup mainRadioGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in LaunchActivity.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // Only on exactly API 26 is the orientation left unspecified; every other level is locked
        // to portrait.
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O){//VERSION_CODES.O
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    @Override
    public void doInitView() {
        //检测设备是否已root
        if(DeviceUtils.isRooted()){
            ToastUtil.showMessage("检测到本机已root，请注意数据安全");
        }
        // Any exception in the pattern check is printed and setup continues.
        try{
            if(!TextUtils.isEmpty(PaymentPrefs.getLockPatternPwd()) && UserSession.getInstance().isLoggedIn()){
                ActivityNavigator.startActivity(this, SampleConfirmPatternActivity.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mPager = (XViewPager) this.findViewById(R.id.main_pager);
        // With swiping off, only tab clicks change the page.
        mPager.setEnableScroll(false);//不允许左右滑动
        fragments = new BaseFragment[2];
        fragments[0] = new HomeFragment();
        fragments[1] = new MineFragment();
        // getItem returns the fragments built above, so each position always maps to the same
        // instance.
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        setStatusBarTextColor(false);
        mPager.setCurrentItem(0);
        mainRadioGroup = (RadioGroup) findViewById(R.id.main_radio_group);
        mainRadioGroup.check(R.id.main_tab_home);
        // Checks the tab that matches the selected page. Positions other than 0 and 1 change
        // nothing.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if(mainRadioGroup!=null){
                            mainRadioGroup.check(R.id.main_tab_home);
                        }
                        break;
                    case 1:

                        if(mainRadioGroup!=null){
                            mainRadioGroup.check(R.id.main_tab_mine);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Both requests run without waiting for a reply, so setup finishes before either returns.
        requestPrivacyPolicyVersion();
        updatePushMessage();
    }

    /**
     * Pages switch without animation, and both tabs set the status bar the same way.
     */
    @OnClick({R.id.main_tab_home, R.id.main_tab_mine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_home:
                setStatusBarTextColor(false);
                mPager.setCurrentItem(0, false);
                break;
            case R.id.main_tab_mine:
                setStatusBarTextColor(false);
                mPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 378 goes to ActivityResultHandler. Every other result goes to Umeng's share
        // SDK for its share and login callbacks.
        if (requestCode == 378) {
            ActivityResultHandler.handle(this);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode,resultCode, data);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mLastClickTime) > 2000) {
                mLastClickTime = System.currentTimeMillis();
                ToastUtils2.showBlue(MainActivity.this, "双击退出");
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // This uses the same 2-second window; the second press exits the whole app through
        // ActivityStack rather than just finishing.
        if ((System.currentTimeMillis() - mLastClickTime) > 2000) {
            mLastClickTime = System.currentTimeMillis();
            ToastUtils2.showBlue(MainActivity.this, "双击退出");
        } else {
            ActivityStack.exitApp();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    private static class MainHandler extends Handler {
        private final WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            // Messages are dropped once the activity is collected or finishing.
            if(activity==null||activity.isFinishing()){
                return;
            }
            Object result = msg.obj;
            switch (msg.what){

            }
        }
        /**
         * Shows a red toast only while the activity is still alive.
         */
        private void showToast(String text){
            MainActivity activity = activityRef.get();
            if(activity != null)
                ToastUtils2.showRed(activity, text);
        }
    }

    /**
     * Sends the device id and Umeng registration id. The reply handler does nothing, and the try
     * block keeps a failure here from breaking setup.
     */
    public void updatePushMessage() {
        try {
            String pushToken = PushAgent.getInstance(this).getRegistrationId();
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", DeviceUtils.getDeviceId((Context) this));
            params.put("deviceType", "ANDROID");
            params.put("deviceToken", pushToken);

            RequestHelper.post("portal.app.saveDeviceInfo",params,false, new ResponseCallback(RequestContext.create()) {
                @Override
                public void onResponse(Object response, int id) {
                    handleDeviceInfoResponse((XBaseResponse) response,id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                public void handleDeviceInfoResponse(XBaseResponse response, int id) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void requestPrivacyPolicyVersion() {
        // The reply is used only when respCode is "000000" and the privacy field is non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("type", "AGREEMENT_VERSION");
        RequestHelper.post("portal.app.getPubCode",params,false, new ResponseCallback(RequestContext.create()) {
            @Override
            public void onResponse(Object response, int id) {
                handlePrivacyPolicyResponse((XBaseResponse) response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            public void handlePrivacyPolicyResponse(XBaseResponse response, int id) {
                if (response != null && ("000000").equals(response.getRespCode())) {
                    PrivacyPolicyVersion privacyPolicyVersion = ResponseParser.parse(response, PrivacyPolicyVersion.class);
                    if(privacyPolicyVersion!=null && !StringUtils2.isEmpty(privacyPolicyVersion.getPrivacy())){
                        String currentPrivacyPolicyVersion = PaymentPrefs.getPrivacyPolicyVersion();
                        // Versions are compared part by part as numbers, e.g. stored "1.9" against server "1.10"
                        // counts as newer. A null stored version never triggers an update.
                        if (currentPrivacyPolicyVersion != null&&compareVersion(currentPrivacyPolicyVersion, privacyPolicyVersion.getPrivacy())<0) {
                            // The new version is saved before the flag is set, so a later run
                            // compares against it and doesn't flag the same version again.
                            PaymentPrefs.setPrivacyPolicyVersion(privacyPolicyVersion.getPrivacy());
                            PaymentPrefs.setShowUserProtocol(true);
                        }
                    }
                }
            }
        });
    }
    /**
     * Compares dotted version strings part by part, numerically where a part is a number.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // A missing part counts as "0", so "1.2" equals "1.2.0".
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                // If either part isn't a number, the parts are compared as text. For example, "2a"
                // against "10" is positive because '2' sorts after '1'. Only the sign of the
                // result is meaningful.
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        // Every part was equal.
        return 0;
    }
    /**
     * Works only on API 23 and up. It passes initStatusBarColor() and the inverse of isDarkText to
     * StatusBarUtil; every call in this class passes false.
     */
    public void setStatusBarTextColor(boolean isDarkText){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, initStatusBarColor(), !isDarkText);
        }
    }
    @Override
    public void doDestory() {
    }
    @Override
    public void doRefresh() {
    }
}
