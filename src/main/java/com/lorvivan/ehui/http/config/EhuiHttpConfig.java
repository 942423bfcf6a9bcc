/*
 * Stores per-key strings in separate maps behind synchronized methods. HeaderInterceptor reads
 * getBaseUrl to pick a module's server and getToken to fill the sessionId header.
 */
package com.lorvivan.ehui.http.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-module settings, by key (the value of a service's "baseUrl/appId/secret/sessionId" headers):
 * the module's server address, its path and sub path, and the session token it got.
 */
public class EhuiHttpConfig {
    private static final EhuiHttpConfig INSTANCE = new EhuiHttpConfig();

    /**
     * setBaseUrl and setServiceUrl both write this map, so whichever runs last for a key wins.
     */
    private final Map<String, String> baseUrls = new HashMap<>();
    private final Map<String, String> paths = new HashMap<>();
    private final Map<String, String> subPaths = new HashMap<>();
    /**
     * Keyed by the sessionId header's value, which may differ from the baseUrl key of the same
     * request.
     */
    private final Map<String, String> tokens = new HashMap<>();

    public static EhuiHttpConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setBaseUrl(String key, String url) {
        baseUrls.put(key, url);
    }

    /** The module's service address (same as its base url). */
    public synchronized void setServiceUrl(String key, String url) {
        baseUrls.put(key, url);
    }

    /**
     * Returns null for a key never set.
     */
    public synchronized String getBaseUrl(String key) {
        return baseUrls.get(key);
    }

    public synchronized void setPath(String key, String path) {
        paths.put(key, path);
    }

    public synchronized void setSubPath(String key, String subPath) {
        subPaths.put(key, subPath);
    }

    public synchronized void saveToken(String key, String token) {
        tokens.put(key, token);
    }

    public synchronized String getToken(String key) {
        return tokens.get(key);
    }
}
