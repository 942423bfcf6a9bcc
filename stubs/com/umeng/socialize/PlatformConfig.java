/* Stand-in for the Umeng share SDK (not served here; the target apps are not on this host): the platform keys, which nothing uses here. */
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }

    public static void setAlipay(String id) {
    }
}
