/*
 * Hosts an X5 WebView that loads the address passed in the "url" extra under a fixed title bar and
 * routes every navigation through its own client. Links with a "sources:" prefix carry a JSON
 * command that can open another copy of this screen or step back and reload. "tel:" links open the
 * dialer, and everything else is loaded here again through loadUrl, which attaches the header map.
 * A progress bar follows load progress, the title bar's close icon follows the page history, and
 * the hardware back key walks that history before the screen is left.
 */
package com.taltalio.plannedimmunity.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.util.TextViewFactory;
import com.taltalio.plannedimmunity.util.WebViewConfigurator;
import com.taltalio.plannedimmunity.widget.CustomX5WebView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe: 打开传参 url（网站）的 webView 页面
 */

public class WebActivity extends BaseActivity {
    /**
     * When true, a back press reloads the page it returns to (see webviewGoback); while false,
     * back only steps through the history.
     */
    private boolean mIsNowLogin = false;
    /**
     * Address taken from the "url" extra; a missing extra leaves it null, and loadUrl then loads
     * nothing.
     */
    private String url;
    private CustomX5WebView webView;
    private ProgressBar mProgressBar;
    /**
     * Set to the WebView's current address each time a page load starts.
     */
    String mBeforeGoUrl = "";

    /**
     * Built in onInitialization; its close image is shown or hidden after each page load and its
     * right image is hidden on a back press that leaves the WebView history.
     */
    protected TitleBar titleManager;


    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_web;
    }

    /**
     * The clients must be installed before the first loadUrl so that the initial page already
     * drives the progress bar and goes through the URL routing below.
     */
    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        intent.getStringExtra("title");


        titleManager = new TitleBar.Builder(this.getRootView())
                .setBackgroundRes(R.color.white)
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_user_guide), R.color.immunityColorFF000000)).build();

        // Both views come from immunity_activity_web, so the WebView and progress bar exist only
        // after the layout set by getLayoutResource is inflated.
        webView = (CustomX5WebView) findViewById(R.id.share_webview_webView);
        mProgressBar = (ProgressBar) findViewById(R.id.share_webview_progress);
        setWebViewDefaultSettings(webView);
        loadUrl(url);

    }

    /**
     * @descrption 设置webView常用属性
     * @param mWebView
     */
    public void setWebViewDefaultSettings(final CustomX5WebView mWebView) {
        WebViewConfigurator.applySettings(mWebView);

        //加载进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            // The bar is made visible when progress reports 0 and hidden at 100, so a page that
            // never reaches 100 keeps the bar shown.
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (mProgressBar != null) {
                    if (i == 0) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(i);
                    if (i == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
            }

            // The close image is visible only while the WebView has a page to go back to,
            // re-evaluated after every finished load.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (view.canGoBack()) {
                    titleManager.getCloseImage().setVisibility(View.VISIBLE);
                } else {
                    titleManager.getCloseImage().setVisibility(View.GONE);
                }
            }

            // The recorded address is read from the WebView itself, not from the started URL
            // passed in.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mBeforeGoUrl = mWebView.getUrl();

            }

            // Every navigation returns true, so the WebView never follows a link on its own: each
            // branch either acts natively or reloads the address through loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("malus", url);
                try {
                    // A command payload looks like
                    // sources:{"functions":"jumpWebView_GobackAndRefresh","url":"..."}; the prefix
                    // is stripped and the rest is parsed as a JSON object into a map.
                    if (url.startsWith("sources:")) {
                        String jsonStr = url.replace("sources:", "");
                        if (jsonStr != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<HashMap<String, Object>>() {
                            }.getType();
                            HashMap<String, Object> sourcesMap = gson.fromJson(jsonStr, type);

                            String des = (String) sourcesMap.get("des");
                            String s_title = (String) sourcesMap.get("title");
                            String s_url1 = (String) sourcesMap.get("url");
                            String functions = (String) sourcesMap.get("functions");
                            String androidClass = (String) sourcesMap.get("androidClass");
                            String androidMethod = (String) sourcesMap.get("androidMethod");
                            String androidParam = (String) sourcesMap.get("androidParam");

                            // Only non-empty des, title and url values are URL-decoded as UTF-8;
                            // if decoding throws, values not yet reached keep their raw form.
                            try {
                                if (!TextUtils.isEmpty(des)) {
                                    des = URLDecoder.decode(des, "UTF-8");
                                }

                                if (!TextUtils.isEmpty(s_title)) {
                                    s_title = URLDecoder.decode(s_title, "UTF-8");
                                }

                                if (!TextUtils.isEmpty(s_url1)) {
                                    s_url1 = URLDecoder.decode(s_url1, "UTF-8");
                                }
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                unsupportedEncodingException.printStackTrace();
                            }
                            // The functions value is split on "_" into action names, so
                            // "jumpWebView_GobackAndRefresh" yields both actions and both run, in
                            // that order.
                            String[] split = functions.split("_");
                            List<String> stringList = new ArrayList<>();
                            for (String splitStr : split) {
                                stringList.add(splitStr);
                            }

                            // Opens a new instance of this screen on the decoded url, stacking it
                            // above the current one.
                            if (stringList.contains("jumpWebView")) {
                                Intent intent = new Intent(WebActivity.this, WebActivity.class);
                                intent.putExtra("url", s_url1);
                                startActivity(intent);
                            }


                            if (stringList.contains("GobackAndRefresh")) {
                                if (null != mWebView) {
                                    if (mWebView.canGoBack()) {
                                        // The reload is delayed 500 ms after goBack on a Handler
                                        // bound to the calling thread's looper; with no history
                                        // the screen is closed instead.
                                        mWebView.goBack();

                                        //返回上一页面后延时刷新
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                mWebView.reload();
                                            }
                                        }, 500);
                                    } else {
                                        finish();
                                    }

                                }
                            }
                        }

                        return true;
                    } else if (url.startsWith("tel:")) {
                        // ACTION_DIAL only fills the number into the dialer; the call itself is
                        // not placed from here.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.endsWith("alipay_wap_dc.apk")) {
                        // A download link ending in this file name is not loaded; a browser-style
                        // view intent for the Alipay address is started instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://d.alipay.com"));
                        startActivity(intent);
                        return  true;
                    } else {
                        // Ordinary links go back through loadUrl so each navigation carries the
                        // commonHeader map.
                        loadUrl(url);

                        return true;
                    }
                } catch (Exception e) {
                    // Any failure while routing, such as a payload that is not valid JSON or has
                    // no functions key, is printed and the navigation still counts as handled, so
                    // nothing loads.
                    e.printStackTrace();
                    return true;
                }
            }
        });
    }

    // 设置在按返回键的时候
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise the right image is hidden
        // and the default handling runs, which leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webviewGoback();
            return true;
        } else {
            titleManager.getRightImage().setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     *
     * 获取公共头header
     */
    public Map<String, String> commonHeader() {
        // A new, empty map is built for every load, so no headers are added until entries are put
        // here.
        Map<String, String> map = new HashMap<String, String>();

        return map;
    }

    /**
     * loadUrl获取公共头header
     *
     * @param requestUrl
     */
    public void loadUrl(String requestUrl) {
        // Guards against calls made before onInitialization has found the WebView, and against a
        // null address.
        if (null != webView) {
            if (requestUrl != null) {
                webView.loadUrl(requestUrl, commonHeader());
            }
        }
    }


    /**
     * 请便在登录以后，每次返回前都刷新一下页面
     */
    private void webviewGoback() {
        if (null != webView) {
            // Timer runs its task on a background thread, so the reload is posted back with
            // runOnUiThread; the 500 ms delay lets goBack settle before the WebView's current URL
            // is reloaded.
            if (mIsNowLogin) {
                webView.goBack();

                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() //run on ui thread
                        {
                            public void run() {
                                loadUrl(webView.getUrl());
                            }
                        });
                    }
                }, 500);

            } else {
                doGoBack();
            }

        }
    }

    /**
     * 返回前一页面
     */
    public void doGoBack() {
        // Does nothing when there is no history, so calling it on the first page has no effect.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 根据一个网址获取他的域名
     *
     * @param url
     */
    private static String getDomainName(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            uri = null;
        }
        String domain = uri.getHost();
        return domain.startsWith("www.") ? domain.substring(4) : domain;

    }
}
