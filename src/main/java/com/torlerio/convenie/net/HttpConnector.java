/*
 * Provides blocking HTTP helpers on HttpURLConnection. postJson serializes a string map with Gson
 * and posts it; getText and getBytes perform GETs; fetchCookie stores the first Set-Cookie pair in
 * the shared static cookie field. Each request uses a 10 s connect timeout and a 5 s read timeout,
 * and treats any status other than 200 as failure. Failures print the stack trace and return null
 * or false instead of throwing. Every call blocks until the response arrives, and Android rejects
 * network calls on the main thread.
 */
package com.torlerio.convenie.net;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpConnector {
    /**
     * This is shared by the whole process. It stays empty until fetchCookie succeeds and then
     * holds only the name=value pair. The methods here only write it and never send it.
     */
    public static String cookie = "";
    public static String postJson(String urlString, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            Gson gson = new Gson();
            // The map becomes a JSON object, for example {"a":"1"}. A null map serializes to the
            // text null.
            String json = gson.toJson(params);

            conn.setRequestProperty("Content-Type", "text/xml");

            OutputStream out = conn.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.flush();
            out.close();

            // getResponseCode sends the request and reads the status. Only 200 counts as success,
            // so a 201 or 204 reply also ends in null.
            int statusCode = conn.getResponseCode();
            if (statusCode != 200) {
                throw new NetworkErrorException("response status is " + statusCode);
            }
            InputStream is = conn.getInputStream();

            String text = readStream(is);
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs on every path, including after the catch has already chosen
            // null as the return value.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static String getText(String urlString) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);


            int statusCode = conn.getResponseCode();
            // The response message is read and then discarded.
            conn.getResponseMessage();
            if (statusCode != 200) {
                throw new NetworkErrorException("response status is " + statusCode);
            }
            InputStream is = conn.getInputStream();
            String text = readStream(is);
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static byte[] getBytes(String urlString) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);


            int statusCode = conn.getResponseCode();
            if (statusCode != 200) {
                throw new NetworkErrorException("response status is " + statusCode);
            }
            InputStream is = conn.getInputStream();
            // The whole body is buffered in memory before it is returned.
            byte[] data = StreamUtils.readBytes(is);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The stream is read to its end in 1 KB chunks, and all the bytes are decoded as UTF-8 in one
     * step. A multi-byte character split across two chunks therefore still decodes correctly.
     */
    private static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while((len = is.read(buffer)) != -1){
            baos.write(buffer, 0, len);
        }
        is.close();
        String text = baos.toString("UTF-8");
        baos.close();
        return text;
    }

    public static boolean fetchCookie(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);

            conn.setRequestProperty("Content-Type", "text/xml");
            // No request body is written. If the response has no Set-Cookie header, the split
            // below throws, the catch runs, and the method returns false.
            conn.connect();
            // keeps only the name=value part of the session cookie
            cookie = conn.getHeaderField("Set-Cookie").split(";")[0];
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
