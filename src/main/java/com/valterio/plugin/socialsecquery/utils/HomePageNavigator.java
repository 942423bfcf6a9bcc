/*
 * Opens HomePageActivity after copying app credentials from the host package's manifest meta-data
 * into AppConfig. Both start methods run initSocialConfig first, so the configuration is in place
 * before the activity launches. They differ only in extras: three separate identity strings, or
 * one opaque param string. readMetaData reads the package's own ApplicationInfo with GET_META_DATA
 * and returns an empty string when there is no meta-data bundle or the package lookup fails.
 */
package com.valterio.plugin.socialsecquery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorvivan.ehui.utils.AppConfig;
import com.valterio.plugin.socialsecquery.activity.HomePageActivity;

public class HomePageNavigator {

    /**
     * 跳转到社保首页
     */
    public static  void startHomePage(Activity activity, String name, String idCard, String cardNo){
        initSocialConfig(activity);
        Intent intent = new Intent(activity, HomePageActivity.class);

        intent.putExtra("idCard", idCard);
        intent.putExtra("name", name);
        intent.putExtra("cardNo", cardNo);
        activity.startActivity(intent);

    }

    public static  void startHomePageWithParam(Activity activity, String params){
        initSocialConfig(activity);
        Intent intent = new Intent(activity, HomePageActivity.class);
        intent.putExtra("param",params);

        activity.startActivity(intent);

    }

    private static void initSocialConfig(Context context){
        String _appid = readMetaData(context, "SOCIAL_APP_ID");
        // A missing or empty entry leaves the current AppConfig value in place rather than
        // clearing it.
        if (!StringUtils2.isEmpty(_appid)) {
            AppConfig.setAppId(_appid);
        }

        String _appSecret = readMetaData(context, "SOCIAL_APP_SECRET");
        if (!StringUtils2.isEmpty(_appSecret)) {
            AppConfig.setAppSecret(_appSecret);
        }
    }

    private static  String readMetaData(Context context, String metaKey) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData == null) {
                return "";
            }
            // Bundle.getString returns null when the key is absent or not stored as a string, so
            // the result can be null as well as empty.
            return applicationInfo.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
