package com.torlerio.convenie;

/**
 * Build configuration constants.
 */
public final class AppConfig {

    public static final boolean DEBUG_MODE = false;

    /** Build Flavor. */
    public static final String BUILD_FLAVOR = "";

    /** Build Type. */
    public static final String BUILD_TYPE = "release";

    /** Build Version Code. */
    public static final int VERSION_CODE = 9937;

    /** Build Version Name. */
    public static final String VERSION_NAME = "4.0.4";

    /** Whether Log (Logger) is enabled or not. */
    public static final boolean LOG_ENABLED = true;

    /** Api Path. */
    public static final String API_PATH = "/convenie/";

    /** Api Prefix. */
    public static final String API_PREFIX = "";

    /** Partner id. */
    public static final String PARTNER_ID = "YOUR_PARTNER_ID";

    /** Payment Base Url. */
    public static final String PAY_BASE_URL = "https://www.portal.example:10012";

    /** Payment Path. */
    public static final String PAY_PATH = "";

    /** Wechat Base Url. */
    public static final String WX_BASE_URL = "http://wx.portal.example";

    /** Wechat Path. */
    public static final String WX_PATH = "";

    /** Extra key. */
    public static final String EXTRA_KEY = "";

    /** MERCHANT_ID */
    public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";

    /** EXTRA_TOKEN */
    public static final String EXTRA_TOKEN = "";

}
