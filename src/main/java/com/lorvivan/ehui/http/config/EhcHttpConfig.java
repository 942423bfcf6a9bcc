/*
 * Keeps three independent maps keyed by app name. HeaderInterceptor reads the address when
 * EhuiHttpConfig has none for a key, and reads the token and user id to add headers.
 */
package com.lorvivan.ehui.http.config;

import java.util.HashMap;
import java.util.Map;

/** Settings of the health-card services, by app name: address, token and user id. */
public class EhcHttpConfig {
    private static final EhcHttpConfig INSTANCE = new EhcHttpConfig();

    /**
     * Each put replaces the earlier value for that key, and an unknown key reads as null. The
     * methods are synchronized on the instance, so request threads and the main thread see one
     * state.
     */
    private final Map<String, String> urls = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();

    public static EhcHttpConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String appName, String url) {
        urls.put(appName, url);
    }

    public synchronized String getUrl(String appName) {
        return urls.get(appName);
    }

    public synchronized void putToken(String appName, String token) {
        tokens.put(appName, token);
    }

    public synchronized String getToken(String appName) {
        return tokens.get(appName);
    }

    public synchronized void putUserId(String appName, String userId) {
        userIds.put(appName, userId);
    }

    public synchronized String getUserId(String appName) {
        return userIds.get(appName);
    }
}
