/*
 * Holds the Umeng constants that AppInitializer reads: the app key and secret for init and the
 * ACCS push setup, and UMENG_CHANNEL as the fallback channel when the APK carries none.
 */
package com.torlerio.convenie.utils;

public class UmengConfig {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_APP_SECRET = "YOUR_UMENG_APP_SECRET";
    public static final String UMENG_CHANNEL = "Umeng";
    public static final String UMENG_EMPTY_1 = "";
    public static final String EMPTY_CONFIG_1 = "";
    public static final String EMPTY_CONFIG_2 = "";
    public static final String EMPTY_CONFIG_3 = "";
    public static final String EMPTY_CONFIG_4 = "";
}
