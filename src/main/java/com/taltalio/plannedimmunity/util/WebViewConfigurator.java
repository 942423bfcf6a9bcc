/*
 * Applies one fixed set of options to an X5-based web view: JavaScript, DOM and database storage,
 * file and content access, and a page fitted to the screen with zooming turned off. Zoom buttons
 * are hidden through a setting on API 11 and newer, and through reflection below that.
 */
package com.taltalio.plannedimmunity.util;

import android.os.Build;
import android.view.View;
import android.widget.ZoomButtonsController;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.taltalio.plannedimmunity.widget.CustomX5WebView;

import java.lang.reflect.Field;

public class WebViewConfigurator {

    public static void applySettings(CustomX5WebView web) {
        // A null view is ignored, so callers need not check before calling.
        if (web == null) return;

        WebSettings settings = web.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            hideZoomControls((View)web);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // From API 16 on, pages loaded from file URLs may not read other files or content from
            // other origins.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        web.setVerticalScrollBarEnabled(false);
        //设置文件编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        //设置默认缩放密度
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        // Built-in zoom and zoom support are both off, while the wide viewport with overview mode
        // scales the page to the screen width.
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        //设置是否打开图片加载
        settings.setBlockNetworkImage(false);
        //设置是否开启插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //开启DOM存储
        settings.setDomStorageEnabled(true);

        //开启自带数据库存储功能
        settings.setDatabaseEnabled(true);
        //设置是否打开文件访问
        settings.setAllowFileAccess(true);
        //设置默认文字尺寸
        settings.setDefaultFontSize(16);

        //允许弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //允许媒体加载不需提示
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // The check is API above 16, meaning 17 and newer, so media may start playing without
            // a user tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    private static void hideZoomControls(View web) {
        try {
            // Replaces the web view's private zoom controller with a new one whose controls are
            // hidden; the field is looked up by name on the X5 WebView class.
            Field mField = WebView.class.getDeclaredField("mZoomButtonsController");
            mField.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(web);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mField.set(web, mZoomButtonsController);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                // Failures are printed and ignored, which leaves the default zoom controls in
                // place.
                e.printStackTrace();
            }
        } catch (SecurityException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
