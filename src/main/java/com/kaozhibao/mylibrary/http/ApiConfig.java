package com.kaozhibao.mylibrary.http;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Addresses of the app's servers. Every one of them comes from the setting {@link #URL_SETTING}
 * (a system property that the start and the tests point at the server); paths the code gives
 * are resolved against it.
 */
public class ApiConfig {
    public static final String URL_SETTING = "server.url";

    /** The main server; requests of the app are posted here. */
    public static String baseUrl = serverUrl();
    /** The unified api of the portal server. */
    public static String unifyApiUrl = baseUrl + "/portal-app/app/unifyapi";
    /** The ehui (portal) server. */
    public static String ehuiUrl = baseUrl;
    /** The host part of the server address. */
    public static String hosts = hostOf(baseUrl);
    /** Page opened when a menu gives no address. */
    public static String defaultUrl = baseUrl + "/dist/#/";

    /** The server address as the setting gives it, without a trailing '/' ("" when unset). */
    public static String serverUrl() {
        String url = System.getProperty(URL_SETTING, "");
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url;
    }

    /** Moves an absolute address onto the server of the setting (its path and query kept). */
    public static String rebase(String url) {
        String server = serverUrl();
        if (server.isEmpty() || url == null || !isAbsolute(url)) return url;
        try {
            URI uri = URI.create(url);
            String rest = url.substring(url.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
            return server + rest;
        } catch (Exception e) {
            return url;
        }
    }

    private static String hostOf(String url) {
        try {
            String host = URI.create(url).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isAbsolute(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    private static String base() {
        String base = baseUrl == null || baseUrl.isEmpty() ? serverUrl() : baseUrl;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base;
    }

    /** A path of the server made absolute; an absolute address stays as it is. */
    public static String resolveUrl(String path) {
        if (path == null || path.isEmpty()) return "";
        if (isAbsolute(path)) return path;
        return base() + (path.startsWith("/") ? path : "/" + path);
    }

    public static String getWebUrl(String path) {
        return resolveUrl(path);
    }

    public static String buildUrl(String path) {
        return resolveUrl(path);
    }

    public static String buildUrl(String url, Map<String, String> params) {
        return appendParams(resolveUrl(url), params);
    }

    public static String formatUrl(String url) {
        return resolveUrl(url);
    }

    public static String formatWebUrl(String url) {
        return resolveUrl(url);
    }

    public static String getFullUrl(String path) {
        return resolveUrl(path);
    }

    public static String getImageUrl(String path) {
        return resolveUrl(path);
    }

    public static String imageUrl(String path) {
        return resolveUrl(path);
    }

    public static String buildImageUrl(String path) {
        return resolveUrl(path);
    }

    /** Appends the parameters (URL-encoded) to the query of the address. */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        int hash = url.indexOf('#');
        boolean hasQuery = url.indexOf('?', hash < 0 ? 0 : hash) >= 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
