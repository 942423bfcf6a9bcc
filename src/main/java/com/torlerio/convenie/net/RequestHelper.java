/*
 * Sends the app's network requests. post completes a parameter map for a named service, wraps it
 * in a RequestParam and sends it as a JSON string body to ApiConfig.baseUrl through the library
 * request builder, which reports back to a ResponseCallback. uploadFile posts one file as a
 * multipart form. downloadFtp and downloadHttp each start their own thread and pass the result to
 * a StreamCallback on that thread. Error reporting differs by stage: the early checks show a toast
 * and call onError, while exceptions while sending are only printed.
 */
package com.torlerio.convenie.net;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.utils.NetworkUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.RequestParam;
import com.kaozhibao.mylibrary.log.Logger;
import com.kaozhibao.mylibrary.network.NetworkConfig;
import com.kaozhibao.mylibrary.network.builder.RequestBuilder;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.kaozhibao.mylibrary.util.LibraryInitializer;
import com.lorvivan.ehui.utils.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;

/**
 * 获取网络请求配置及信息
 */

public class RequestHelper {

    /**
     * Read once when the class loads, so MyApplication.instance must already be set before this
     * class is first used.
     */
    public static final Context appContext = MyApplication.instance;

    /**
     * Delegates with cancel set to false.
     */
    public static void post(String service, Map map, ResponseCallback callback) {
        post(service, map, false, callback);
    }

    public static void post(String service, Map map, boolean cancel, ResponseCallback callback) {
        // With a proxy or VPN active, the method returns before any other work and calls neither
        // callback method. The caller gets no result at all.
        if (NetworkUtils.isProxySet() || NetworkUtils.isVpnActive()) {
            return;
        }
        // The request is sent to this copy of the base URL. The null check below tests the copy
        // that buildRequest stores in requestParam, which is read from the same field.
        String url = ApiConfig.baseUrl;
        AppConfig.prepare();
        AppConfig.refresh();

        // Callers may pass null. A map they pass in is changed in place by the put below.
        if (map == null) {
            map = new ArrayMap<>();
        }
        // A version the caller supplies is kept; the default is added only when the key is absent.
        if (!map.containsKey("version")) {
            map.put("version", "8723");
        }
        // The map returned by AppConfig.buildParams for this service replaces the local map, and
        // that result is what gets serialized and sent.
        map = AppConfig.buildParams(map, service);
        RequestParam requestParam = buildRequest(map);
        if (requestParam.getUrl() == null) {
            ToastUtils2.show(appContext, "连接地址错误");
            callback.onError(null, new Exception("连接地址错误"), 0);
            return;
        }
        if (!LibraryInitializer.getInstance().isNetworkAvailable()) {
            ToastUtils2.show(appContext, "网络无连接");
            callback.onError(null, new Exception("网络无连接"), 0);
            return;
        }
        String body = JSON.toJSONString(requestParam.getParams());
        try {
            RequestBuilder builder = NetworkConfig.postString()
                    .content(body)
                    .url(url)
                    .addHeader("Content-Type", "text/xml");
            // The tag joins the URL, the service name and the full body, for example url +
            // "--service:S--content:{...}". It is passed to execute together with the cancel flag.
            String tag = url + "--service:" + service + "--content:" + body;
            // All three timeouts are 60 * 1000 = 60000 ms, which is one minute each.
            builder.build()
                    .readTimeOut(60 * 1000)
                    .connTimeOut(60 * 1000)
                    .writeTimeOut(60 * 1000)
                    .execute(callback, appContext, tag, cancel);
        } catch (Exception e) {
            // Exceptions while building or sending are only printed, and the callback is not told.
            e.printStackTrace();
        }
    }

    public static RequestParam buildRequest(String url, Map<String, String> params) {
        RequestParam requestParam = new RequestParam();
        requestParam.setUrl(url);
        requestParam.setParams(params);
        return requestParam;
    }

    public static RequestParam buildRequest(Map<String, String> params) {
        return buildRequest(ApiConfig.baseUrl, params);
    }

    /**
     * Unlike the other methods this one is an instance method, so it needs a RequestHelper object.
     * It also takes its context as an argument instead of using appContext.
     */
    public void uploadFile(Context context, String baseUrl, String filePath, ResponseCallback callback) {
        String url = baseUrl;
        if (url == null) {
            ToastUtils2.show(context,"连接地址错误");
            callback.onError(null, new Exception("连接地址错误"), 0);
            return;
        }
        if (!LibraryInitializer.getInstance().isNetworkAvailable()) {
            ToastUtils2.show(context,"网络无连接");
            callback.onError(null, new Exception("网络无连接"), 0);
            return;
        }

        try {
            Logger.d("http", "====================http request start====================");
            Logger.d("http", "file upload:");
            Logger.d("http", "http url:" + baseUrl);
            Logger.d("http", "file path:" + filePath);
            File file;
            file = new File(filePath);
            // The file's name serves as both the form field name and the uploaded file name, and a
            // fixed type parameter is sent alongside. The tag is null and the cancel flag is
            // false.
            NetworkConfig.postFile()
                    .addFile(file.getName(),file.getName(),file)
                    .addParams("type", "D1")
                    .url(baseUrl)
                    .build()
                    .writeTimeOut(60 * 1000)
                    .readTimeOut(60 * 1000)
                    .connTimeOut(60 * 1000)
                    .execute(callback, context, null, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the FTP server of the given address and hands the last listed file as a stream to the callback.
     */
    public static void downloadFtp(Uri url, StreamCallback callback){
        // Each call starts a new thread. Both callback methods run on that thread, so UI work
        // inside them must be moved to the main thread.
        new Thread(new Runnable(){
            @Override
            public void run(){
                InputStream inputStream;
                FTPClient ftpClient = new FTPClient();
                try{
                    // getPort returns -1 when the URI names no port, and the client's default port
                    // is used in that case.
                    ftpClient.connect(url.getHost(),url.getPort() == -1 ? ftpClient.getDefaultPort() : url.getPort());
                    boolean result = ftpClient.login("<ftp-user>", "<ftp-password>");
                    if (!result) {
                        if(callback != null) {
                            callback.onError("加载失败");
                        }
                        return;
                    }
                    // The config is keyed by the first space-separated word of the system type.
                    FTPClientConfig conf = new FTPClientConfig(ftpClient.getSystemType().split(" ")[0]);
                    conf.setServerLanguageCode("zh");
                    ftpClient.configure(conf);
                    // Passive mode has the client open the data connection to the server, as
                    // needed for listFiles and retrieveFileStream.
                    ftpClient.enterLocalPassiveMode();
                    ftpClient.setFileType(2);
                    FTPFile[] fFile = ftpClient.listFiles();
                    // If the listing is empty, neither onResponse nor onError is called, and the
                    // caller hears nothing back.
                    if (fFile != null && fFile.length > 0) {
                        // The last entry follows the server's listing order, not sorting by name
                        // or date. The stream reads from the open data connection and is null if
                        // the server refuses the transfer; that null is passed to onResponse as
                        // is.
                        inputStream= ftpClient.retrieveFileStream(fFile[fFile.length-1].getName());
                        if(callback != null) {
                            callback.onResponse(inputStream);
                        }
                    }
                } catch(IOException e){
                    e.printStackTrace();
                    if(callback != null) {
                        callback.onError("文件加载失败");
                    }
                }
            }
        }).start();
    }

    public static void downloadHttp(Uri url, StreamCallback callback){
        new Thread(new Runnable(){
            @Override
            public void run() {
                try{
                    Request request = new Request.Builder()
                            .url(url.toString())
                            .build();
                    // Each call builds a new client. 100000 seconds is about 27.8 hours, so in
                    // practice these timeouts do not limit the request.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .readTimeout(100000, TimeUnit.SECONDS)
                            .writeTimeout(100000, TimeUnit.SECONDS)
                            .connectTimeout(100000, TimeUnit.SECONDS)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // The stream belongs to the response body, so the receiver must read it
                        // and close it to release the connection.
                        InputStream inputStream = response.body().byteStream();
                        if(callback != null) {
                            callback.onResponse(inputStream);
                        }
                    }else{
                        if(callback != null) {
                            callback.onError("加载失败");
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    if(callback != null) {
                        callback.onError("加载失败");
                    }
                }
            }
        }).start();
    }

    /**
     * Receives download results on the worker thread: a stream on success or a short message on
     * failure.
     */
    public interface StreamCallback{
        void onResponse(InputStream inputStream);
        void onError(String msg);
    }
}
