package com.lorvivan.ehui.http;

import okhttp3.HttpUrl;

/**
 * url重定向监听
 */
public interface UrlRedirectListener {
    /**
     * @param oldHttpUrl 旧地址
     * @param domain     新地址头
     */
    void redirect(HttpUrl oldHttpUrl, String domain);

    /**
     * @param oldHttpUrl   旧地址
     * @param newHttpUrl   新地址
     */
    void redirectTo(HttpUrl oldHttpUrl, HttpUrl newHttpUrl);

}
