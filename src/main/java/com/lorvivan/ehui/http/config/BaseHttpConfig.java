/*
 * Holds one process-wide default address, empty until setBaseUrl is called; HttpClient reads it
 * only while building a service proxy, so a later change does not touch proxies already made.
 */
package com.lorvivan.ehui.http.config;

/** The default server of the Retrofit services (requests without a "baseUrl" header). */
public class BaseHttpConfig {
    private static final BaseHttpConfig INSTANCE = new BaseHttpConfig();
    private String baseUrl = "";

    public static BaseHttpConfig getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
