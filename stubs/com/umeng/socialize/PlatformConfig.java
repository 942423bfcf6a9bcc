/* Stand-in for the Umeng share SDK (not served here; the target apps are not on this host): keeps the platform keys. */
package com.umeng.socialize;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlatformConfig {
    public static final Map<String, String[]> CONFIGS = new LinkedHashMap<>();

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        CONFIGS.put("weixin", new String[]{id, secret});
    }

    public static void setQQZone(String id, String key) {
        CONFIGS.put("qq", new String[]{id, key});
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        CONFIGS.put("sina", new String[]{key, secret, redirectUrl});
    }

    public static void setAlipay(String id) {
        CONFIGS.put("alipay", new String[]{id});
    }
}
