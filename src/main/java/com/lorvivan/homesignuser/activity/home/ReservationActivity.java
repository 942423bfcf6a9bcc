/*
 * Shows an appointment web page for the logged-in user inside a ProgressWebView. initData picks
 * the page and title from the "INTENT_MST_TYPE" extra, which defaults to 1. It then requires the
 * user's phone and card number, encodes the user's details into the page address and loads it.
 * Links are then kept inside the same view. The title-bar back button and the system back key
 * share one rule: step back through web history, and close the activity only when no history is
 * left.
 */
package com.lorvivan.homesignuser.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.entity.LoginUser;
import com.fenbetor.library.util.LogUtil;
import com.fenbetor.library.util.ToastUtil;
import com.fenbetor.library.util.aes.EncodeUtil;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.library.widget.webview.ProgressWebView;

import java.util.HashMap;

/**
 * 预约挂号
 */
public class ReservationActivity extends BaseActivity {
    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.title_bar)
    Titlebar mTittleBar;


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_common_webview;
    }

    @Override
    public void initData() {

        // This default page is used for type 1 and for any type other than 2 or 3. The %1$s slot
        // is the p query value; the template is handed to EncodeUtil.encodeParams together with
        // the parameter map.
        String url = "https://appointment.example:10005/appo/thAppointmentEntrance.html?p=%1$s";
        //参数类型
        int type = getIntent().getIntExtra("INTENT_MST_TYPE", 1);

        // Only types 1, 2 and 3 set a title. Any other value loads the default page and leaves
        // whatever title the title bar already has.
        switch (type){
            case 2:
                mTittleBar.setTitle("我的预约");
                url = "https://appointment.example:10005/appo/enterMyRegisterBythird.html?p=%1$s";
                break;
            case 3:
                mTittleBar.setTitle("医保查询");
                url = "https://appointment.example:10005/normal/thMedicalQuery.html?p=%1$s";
                break;
            case 1:
                mTittleBar.setTitle("预约挂号");
                break;
        }

        LoginUser loginUser = HomeSignFacade.getInstance().getLoginUser();

        // Phone and card number are checked in that order, and the activity closes with a toast on
        // the first one that is empty. The return stops the page from loading after finish. Name
        // and ID number go into the map unchecked.
        if(TextUtils.isEmpty(loginUser.getPatientTel())){
            ToastUtil.showLong("请到个人资料界面完善资料填写手机号");
            this.finish();
            return;
        }

        if(TextUtils.isEmpty(loginUser.getPatientCard())){
            ToastUtil.showLong("请到个人资料界面完善资料填写社保卡号");
            this.finish();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("pName",loginUser.getPatientName());
        params.put("pIdno",loginUser.getPatientIdno());
        params.put("pMobilePhone",loginUser.getPatientTel());
        params.put("pCardType","01");
        params.put("pCardno",loginUser.getPatientCard());
        params.put("cityCode","0592");

        //打印参数名
        LogUtil.w(params.keySet().toString());

        //生成带参数的地址
        String string = EncodeUtil.encodeParams(url,params);
        mWebView.loadUrl(string);

        // The client is installed right after loadUrl. Every followed link is loaded into this
        // same view, and returning true stops the system from handing the link to an outside
        // browser.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                return true;
            }
        });

    }

    @OnClick({R.id.ctv_titlebar_left, R.id.ctv_titlebar_left_second})
    public void onClick(View view) {
        switch (view.getId()) {
            // The left button steps back through page history before closing. The second left
            // button closes the screen at once, whatever the history.
            case R.id.ctv_titlebar_left://返回
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ctv_titlebar_left_second://关闭
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // This uses the same rule as the title-bar back button, so the system key does not leave
        // the screen while web history remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
