/*
 * Runs on every request of the shared client. It handles the baseUrl key first, then the three
 * header substitutions, then the final move onto the configured server. Key headers are never sent
 * as written: each is replaced by its resolved value or dropped.
 */
package com.lorvivan.ehui.http.interceptor;

import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.http.config.EhcHttpConfig;
import com.lorvivan.ehui.http.config.EhuiHttpConfig;
import com.lorvivan.ehui.utils.AppConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Resolves a service's key headers: "baseUrl: key" picks the module's server address (the path of
 * the call is kept), "appId: key" / "secret: key" the app's id and secret, "sessionId: key" the
 * module's token; a health-card key adds its token and userId. Then the request is moved onto the
 * server of the setting (ApiConfig), so no address written in the code is called.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Starts as the request's own address and is replaced only when a module base is found;
        // the rebase below moves it in either case.
        String url = request.url().toString();

        String key = request.header("baseUrl");
        if (key != null) {
            builder.removeHeader("baseUrl");
            String base = EhuiHttpConfig.getInstance().getBaseUrl(key);
            // An EhuiHttpConfig address wins; EhcHttpConfig's is tried only when that one is
            // missing or empty.
            if (base == null || base.isEmpty()) base = EhcHttpConfig.getInstance().getUrl(key);
            if (base != null && !base.isEmpty()) {
                HttpUrl baseUrl = HttpUrl.parse(base.endsWith("/") ? base : base + "/");
                if (baseUrl != null) {
                    // The leading slash is dropped because the base now ends in one. Example: a
                    // base whose path is /m becomes /m/, and a call path /user/info with query
                    // id=1 ends as /m/user/info?id=1 on that base's host.
                    String path = request.url().encodedPath().substring(1);
                    String query = request.url().encodedQuery();
                    url = baseUrl + path + (query == null ? "" : "?" + query);
                }
            }
            // Added whenever a baseUrl key is present, even if no address was found for it.
            String token = EhcHttpConfig.getInstance().getToken(key);
            if (token != null && !token.isEmpty()) builder.header("token", token);
            String userId = EhcHttpConfig.getInstance().getUserId(key);
            if (userId != null && !userId.isEmpty()) builder.header("userId", userId);
        }
        resolve(builder, request, "appId", AppConfig.getAppId());
        resolve(builder, request, "secret", AppConfig.getAppSecret());
        // The header's value is a key into EhuiHttpConfig's tokens, not the session itself.
        String sessionKey = request.header("sessionId");
        resolve(builder, request, "sessionId", sessionKey == null ? null : EhuiHttpConfig.getInstance().getToken(sessionKey));

        String server = ApiConfig.serverUrl();
        if (server.isEmpty()) {
            throw new IOException("no server address set (" + ApiConfig.URL_SETTING + ")");
        }
        // Runs after the headers so the rebuilt request keeps them; an IOException thrown here
        // fails the call before it reaches the network.
        HttpUrl target = HttpUrl.parse(ApiConfig.rebase(url));
        if (target == null) throw new IOException("bad address " + url);
        return chain.proceed(builder.url(target).build());
    }

    /**
     * A header the request does not carry is left absent; one carried with no value to give is
     * removed rather than sent as its key.
     */
    private static void resolve(Request.Builder builder, Request request, String name, String value) {
        if (request.header(name) == null) return;
        if (value == null || value.isEmpty()) {
            builder.removeHeader(name);
        } else {
            builder.header(name, value);
        }
    }
}
