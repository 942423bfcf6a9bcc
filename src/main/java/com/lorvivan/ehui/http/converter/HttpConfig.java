/*
 * Lets the app supply the settings for an OkHttp client: the logging switch and level, connect,
 * write and read timeouts in seconds, extra interceptors, HTTPS setup applied directly to the
 * builder, the handler for request results and the cookie jar.
 */
package com.lorvivan.ehui.http.converter;

import com.lorvivan.ehui.http.handler.ResultHandler;
import com.lorvivan.ehui.http.interceptor.HttpLoggingInterceptor;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface HttpConfig {
    /**
     * 设置日志输出等级
     */
    HttpLoggingInterceptor.Level configLogLevel();

    /**
     * 设置是否启用日志记录
     */
    boolean configLogEnable();

    /**
     * 设置连接超时时间
     */
    long configConnectTimeoutSecs();

    /**
     * 设置写数据超时时间
     */
    long configWriteTimeoutSecs();

    /**
     * 设置读取数据超时时间
     */
    long configReadTimeoutSecs();

    /**
     * 设置额外的拦截器数组
     */
    Interceptor[] configInterceptors();

    /**
     * 配置 HTTPS 证书相关
     */
    void configHttps(OkHttpClient.Builder builder);

    /**
     * 设置http/https请求返回结果的处理器
     */
    ResultHandler configHandler();

    /**
     * 配置Cookie
     */
    CookieJar configCookie();
}
