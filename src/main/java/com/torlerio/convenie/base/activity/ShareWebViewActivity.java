package com.torlerio.convenie.base.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.share.SharePopupWindow;
import com.torlerio.convenie.home.RechargeActivity;
import com.torlerio.convenie.home.activity.CheckoutActivity;
import com.torlerio.convenie.home.bean.JsBridgeBaseEntity;
import com.torlerio.convenie.home.bean.PayEntity;
import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.AppConfig;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.JsonUtils;
import com.torlerio.convenie.utils.WebViewHelper;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.map.MapNavigator;
import com.torlerio.convenie.weight.web.JsBridge;
import com.torlerio.convenie.weight.dialogFragment.WaitDialog2;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.lorvivan.ehui.ui.common.TitleBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * WebViewActivity
 *
 */
public class ShareWebViewActivity extends BaseActivity {
    private   TitleBar titleManager;
    private String mTitle;
    private String url;
    private WaitDialog2 waitDialog;
    private AgentWeb mAgentWeb;
    private BridgeWebView mBridgeWebView;

    protected SharePopupWindow shareBoard;
    private boolean isNeedGoBack = false;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (StringUtils2.isEmpty(title)
                    || Patterns.WEB_URL.matcher(title).matches()) {
                titleManager.getCustomView(TextView.class).setText(mTitle);
                return;
            }
            titleManager.getCustomView(TextView.class).setText(title);

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (url != null && request.getOrigin() != null
                        && TextUtils.equals(request.getOrigin().getHost(), Uri.parse(url).getHost()))
                    request.grant(request.getResources());
                else
                    request.deny();
            }
        }
    };
    public static Intent getIntent(Context context, String url) {
        Intent it = new Intent(context, ShareWebViewActivity.class);
        it.putExtra("url", url);
        return it;
    }

    @Override
    public void doInitView() {
        shareBoard = new SharePopupWindow(this);
        waitDialog = new WaitDialog2();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        boolean hidenContentView = intent.getBooleanExtra("hidenContentView", false);
        mTitle = intent.getStringExtra("title");
        if (mTitle == null) {
            mTitle = "";
        }
        titleManager = new TitleBar.Builder(getRootView())
                .setBackgroundRes(R.color.white)
                .setLeftIconRes(R.drawable.arrow_gray_back)
                .setCloseClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) { ActivityNavigator.finishActivity(ShareWebViewActivity.this);
                    }
                })
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doBack();
                    }
                })
                .setRightIconRes(R.drawable.nav_share)
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        onShare();
                    }
                })
                .setCustomView(TitleViewFactory.createTextView(mTitle, R.color.topbar_text_color_black))
                .build();

        if (hidenContentView) {
            titleManager.hideTitleBar();
        }
        titleManager.getCloseImage().setImageResource(R.drawable.arrow_gray_cancel);

        titleManager.getRightImage().setVisibility(View.GONE);
        mBridgeWebView = new BridgeWebView(this);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.llyt_container), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(getWebViewClient())
                .setWebView(mBridgeWebView)
                .setMainFrameErrorView(R.layout.view_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
        setWebSetting();
        mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        clearWebViewCache();
        mAgentWeb.getJsInterfaceHolder().addJavaObject("ConvenieAndroidApp", new JsBridge(mAgentWeb, this));
        mBridgeWebView.registerHandler("YHJavaScriptCallHandler", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                JsBridgeBaseEntity bridgeBaseEntity = JsonUtils.fromJson(s, JsBridgeBaseEntity.class);
                if (bridgeBaseEntity != null) {
                    if (TextUtils.equals(bridgeBaseEntity.getMethod(), "loginout")) {
                        UserSession.getInstance().logout();

                        startActivity(new Intent(ShareWebViewActivity.this,
                                LoginActivity.class));
                        ShareWebViewActivity.this.finish();

                    } else if (TextUtils.equals(bridgeBaseEntity.getMethod(), "gotoPay")) {
                        PayEntity payEntity = JsonUtils.fromJson(s, PayEntity.class);
                        startActivityForResult(CheckoutActivity.getIntent(ShareWebViewActivity.this, payEntity.getParam()), REQUEST_CODE_PAY);
                    } else if (TextUtils.equals(bridgeBaseEntity.getMethod(), "gotoCharge")) {
                        startActivity(new Intent(ShareWebViewActivity.this, RechargeActivity.class));
                    } else if (TextUtils.equals(bridgeBaseEntity.getMethod(), "close")) {
                        finish();
                    }
                }
            }
        });
    }

    public static final int REQUEST_CODE_PAY = 1001;
    private void deleteEmptyPage() {
        int count = 0;
        WebBackForwardList mWebBackForwardList = mAgentWeb.getWebCreator().getWebView().copyBackForwardList();
        for (int i = mWebBackForwardList.getSize() - 1; i >= 0; i--) {
            if (mWebBackForwardList.getItemAtIndex(i).getUrl()
                    .startsWith("yy:")) {
                count++;
            }
        }
        for (int i = 0; i < count; i++) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        }
    }
    private void setWebSetting() {
        WebViewHelper.initWebView(mAgentWeb.getWebCreator().getWebView());
        WebSettings settings = mAgentWeb.getAgentWebSettings().getWebSettings();
        String userAgent = settings.getUserAgentString();
        userAgent += ";COM_EXAMPLE(RYT)/" + GenderUtils.getVersionName(this);
        settings.setUserAgentString(userAgent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!AppConfig.isCanScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_webview_share);
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存应用是否能够截图的标志
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCanScreenshot", AppConfig.isCanScreenshot);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        AppConfig.isCanScreenshot = savedInstanceState.getBoolean("isCanScreenshot");
        if (!AppConfig.isCanScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        if (isNeedGoBack) {
            int count = 0;
            WebBackForwardList mWebBackForwardList = mAgentWeb.getWebCreator().getWebView().copyBackForwardList();
            for (int i = mWebBackForwardList.getCurrentIndex(); i >= 0; i--) {
                String url = mWebBackForwardList.getItemAtIndex(i).getUrl();
                if (url.startsWith("yy:")
                        || url.contains("extOnlinePay")) {
                    count++;
                } else {
                    break;
                }
            }
            for (int i = 0; i < count; i++) {
                mAgentWeb.getWebCreator().getWebView().goBack();
            }
        }
        isNeedGoBack = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mAgentWeb.getWebCreator().getWebView().canGoBack()){
            doGoBack();
            return true;}
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (ShareWebViewActivity.this.shouldOverrideUrlLoading(url))
                    return true;
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ShareWebViewActivity.this.shouldOverrideUrlLoading(url))
                    return true;
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mBridgeWebViewClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.canGoBack()) {
                    titleManager.getCloseImage().setVisibility(View.VISIBLE);
                } else {
                    titleManager.getCloseImage().setVisibility(View.GONE);
                }
                mBridgeWebViewClient.onPageFinished(view, url);
                if (shareBoard != null && !StringUtils2.isEmpty(url))
                    SharePopupWindow.setShareUrl(url);
                else
                    SharePopupWindow.setShareUrl("https://www.example:8443/portal-wx/downloadApp");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        };
    }

    private boolean shouldOverrideUrlLoading(String url) {
        if (TextUtils.equals(Uri.parse(url).getScheme(), "tel")
                || TextUtils.equals(Uri.parse(url).getScheme(), "market")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        } else if ("ryt://close".equals(url)) {
            finish();
            return true;
        }
        try {
            if (url.startsWith("sources:")) {
                String json = url.replace("sources:", "");
                if (json != null) {
                    SharePopupWindow.initDefaults();
                    Gson gson = new Gson();
                    HashMap<String, Object> maps = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
                    }.getType());

                    String des = (String)maps.get("des");
                    String title = (String)maps.get("title");
                    String shareurl = (String)maps.get("url");
                    String functions = (String)maps.get("functions");

                    String androidClass = (String)maps.get("androidClass");
                    String androidMethod = (String)maps.get("androidMethod");
                    String androidParam = (String)maps.get("androidParam");

                    try {
                        String descriptionText = "";
                        if (!TextUtils.isEmpty(des))
                            descriptionText = URLDecoder.decode(des,"UTF-8");
                        des = descriptionText;
                        descriptionText = "";
                        if (!TextUtils.isEmpty(title))
                            descriptionText = URLDecoder.decode(title,"UTF-8");
                        title = descriptionText;
                        descriptionText = "";
                        if (!TextUtils.isEmpty(shareurl))
                            descriptionText = URLDecoder.decode(shareurl,"UTF-8");
                        shareurl = descriptionText;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        SharePopupWindow.initDefaults();
                    }
                    String[] arrays = functions.split("_");
                    List<String> funcs = new ArrayList<>();
                    for (String func: arrays) {
                        funcs.add(func);
                    }
                    if (funcs.contains("shareItem")) {
                        if (!TextUtils.isEmpty(des))
                            SharePopupWindow.shareDescription = des;
                        if (!TextUtils.isEmpty(shareurl))
                            SharePopupWindow.shareUrl = shareurl;
                        if (!TextUtils.isEmpty(title))
                            SharePopupWindow.shareTitle = title;
                        if (shareBoard == null)
                            shareBoard = new SharePopupWindow(this);
                        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        SharePopupWindow.initDefaults();
                    }
                    if (funcs.contains("jumpWebView")) {
                        Intent intent = new Intent(this, ShareWebViewActivity.class);
                        intent.putExtra("url", shareurl);
                        startActivity(intent);
                    }
                    if (funcs.contains("share")) {
                        if (!TextUtils.isEmpty(des))
                            SharePopupWindow.shareDescription = des;
                        if (!TextUtils.isEmpty(shareurl))
                            SharePopupWindow.shareUrl = shareurl;
                        if (!TextUtils.isEmpty(title))
                            SharePopupWindow.shareTitle = title;
                    }
                    if (funcs.contains("run")
                            && TextUtils.isEmpty(androidMethod)
                            && String.valueOf(mAgentWeb.getWebCreator().getWebView().getUrl()).startsWith(ApiConfig.getWebUrl("/"))) {
                        Class<?> runClass = null;
                        if (!StringUtils2.isEmpty(androidClass)) {
                            try {
                                runClass = Class.forName(androidClass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ContentValues params = new ContentValues();
                            if (!TextUtils.isEmpty(androidParam)) {
                                HashMap<String, String> maps_param = gson.fromJson(androidParam, new TypeToken<HashMap<String, String>>() {
                                }.getType());
                                for (String key : maps_param.keySet()) {
                                    params.put(key, maps_param.get(key));
                                }
                            }
                            if (runClass != null)
                                ActivityNavigator.startActivity(this, runClass, true, params);
                        }
                    }

                    if (funcs.contains("GobackAndRefresh")) {
                        if (mAgentWeb.getWebCreator().getWebView() != null) {
                            if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                                mAgentWeb.getWebCreator().getWebView().goBack();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAgentWeb.getWebCreator().getWebView().reload();
                                    }
                                }, 500);
                            } else {

                                finish();
                            }
                        }
                    }
                    if (funcs.contains("openMap")) {
                        String address = (String) maps.get("address");
                        String latitude = (String) maps.get("latitude");
                        String longitude = (String) maps.get("longitude");
                        MapNavigator.openMap(this.getRootView(), this, latitude, longitude, address);
                        return true;
                    }
                }
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.endsWith("alipay_wap_dc.apk")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com")));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void doBack() {
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            doGoBack();
        } else {
            finish();
        }
    }


    @Override
    public void doRefresh() {

    }

    /**
     * 公用的header
     */
    public Map<String, String> commonHeader() {

        Map<String, String> map = new HashMap<String, String>();
        return map;
    }
    public void loadUrl(String url) {
        if (mAgentWeb.getWebCreator().getWebView() != null && url != null) {
            Map<String, String> map = commonHeader();
            mAgentWeb.getWebCreator().getWebView().loadUrl(url, map);
        }
    }

    public void doGoBack() {
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            WebBackForwardList mWebBackForwardList = mAgentWeb.getWebCreator().getWebView().copyBackForwardList();
            int ageCount = mWebBackForwardList.getCurrentIndex();
            if (ageCount >= 1) {
                int count = 0;
                for (int i = ageCount - 1; i >= 0; i--) {
                    String url = mWebBackForwardList.getItemAtIndex(i).getUrl();
                    if (url.contains("landing_unionlogin")
                            || url.startsWith("yy:")
                            || url.contains("extOnlinePay")) {
                        count++;
                    } else {
                        break;
                    }
                }
                if (ageCount == 1 && count >= 1) {
                    finish();
                } else {
                    for (int i = 0; i < count; i++) {
                        mAgentWeb.getWebCreator().getWebView().goBack();
                    }
                }
            }

            mAgentWeb.getWebCreator().getWebView().goBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PAY) {
                isNeedGoBack = false;
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String url = bundle.getString("url");
                    mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                }
            }
        }
    }

    public void onShare() {
        if (shareBoard == null)
            shareBoard = new SharePopupWindow(this);
        shareBoard.showAtBottom(this);
    }
    private void checkSDPermission() {
        /**
         * 6.0以下不用检查
         */
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, "使用分享需要开启相关权限，请前往授权。",
                        110, perms);
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void clearWebViewCache() {
        mAgentWeb.clearWebCache();
        AgentWebConfig.clearDiskCache(this);
    }

    @Override
    public void doDestory() {
        AppConfig.isCanScreenshot = true;
    }

    @Override
    public void showDialog() {
        if (waitDialog != null) {
            waitDialog.setStyle(WaitDialog2.STYLE_NO_TITLE, R.style.WaitDialog2);
            waitDialog.show(getSupportFragmentManager(),
                    ShareWebViewActivity.class.getSimpleName());
        }
    }

    @Override
    public void dismissDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
