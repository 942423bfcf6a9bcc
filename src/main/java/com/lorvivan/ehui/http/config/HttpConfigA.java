/*
 * Holds one process-wide address, empty until init sets it; each init call replaces the previous
 * value.
 */
package com.lorvivan.ehui.http.config;

/** The default server of the health-card services. */
public class HttpConfigA {
    private static final HttpConfigA INSTANCE = new HttpConfigA();
    private String baseUrl = "";

    public static HttpConfigA getInstance() {
        return INSTANCE;
    }

    public void init(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
