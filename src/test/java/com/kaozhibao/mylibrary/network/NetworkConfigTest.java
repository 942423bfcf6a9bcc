/*
 * Posts an envelope built by AppConfig.buildParams through NetworkConfig's string post to a
 * TestServer, and checks what the response callback receives. The server echoes the envelope's
 * service and the param's name, or throws for "test.boom" so that it answers 500. post points
 * ApiConfig.baseUrl at the server, sends the request, and then idles the main looper until onAfter
 * has run, since the callbacks arrive on it. stopServer puts the original baseUrl back.
 */
package com.kaozhibao.mylibrary.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.TestServer;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.utils.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** The main app's request path: an ehui envelope posted by kaozhibao to the server of the setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkConfigTest {
    /**
     * Written on the server's thread and read on the test thread. It holds the Content-Type of the
     * latest request.
     */
    private static volatile String contentType;

    private static TestServer server;
    private static String baseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Saved before the server changes anything, because post overwrites ApiConfig.baseUrl on
        // every call.
        baseUrl = ApiConfig.baseUrl;
        // a tiny backend: answers the envelope's service with what it was sent
        server = new TestServer(request -> {
            contentType = request.headers.get("content-type");
            JsonObject envelope = JsonParser.parseString(request.body).getAsJsonObject();
            String service = envelope.get("service").getAsString();
            // Throws before param is read, so the empty map sent for "test.boom" is never looked
            // at.
            if ("test.boom".equals(service)) throw new IllegalStateException("backend down");
            JsonObject param = new JsonObject();
            param.addProperty("echo", service);
            param.add("name", envelope.getAsJsonObject("param").get("name"));
            JsonObject reply = new JsonObject();
            reply.addProperty("respCode", "000000");
            reply.addProperty("respMsg", "ok");
            reply.add("param", param);
            return reply.toString();
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ApiConfig.baseUrl = baseUrl;
    }

    /**
     * Filled in by the callbacks. post treats after, set by onAfter, as the end of the request,
     * whether it succeeded or failed.
     */
    private static final class Outcome {
        XBaseResponse response;
        Exception error;
        boolean after;
    }

    private static Outcome post(String service, Map<String, String> params) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkConfig.init(app);
        // serverUrl reads the setting that TestServer pointed at its own port. The first test
        // checks for the loopback prefix.
        ApiConfig.baseUrl = ApiConfig.serverUrl();
        String body = JSON.toJSONString(AppConfig.buildParams(params, service));
        final Outcome outcome = new Outcome();
        NetworkConfig.postString()
                .content(body)
                .url(ApiConfig.baseUrl + "/libs-test/kaozhibao")
                .addHeader("Content-Type", "text/xml")
                .build()
                .readTimeOut(60 * 1000)
                .connTimeOut(60 * 1000)
                .writeTimeOut(60 * 1000)
                .execute(new ResponseCallback<XBaseResponse>(app) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        outcome.error = e;
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        outcome.response = response;
                    }

                    @Override
                    public void onAfter(int id) {
                        outcome.after = true;
                    }
                }, app, service, false);
        // Waits at most 500 rounds of idling the main looper and sleeping 10 ms, about five
        // seconds, for onAfter. The sleep gives the request thread time to finish.
        for (int i = 0; i < 500 && !outcome.after; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback not called", outcome.after);
        return outcome;
    }

    @Test
    public void postReachesTheServerAndTheCallbackGetsTheParsedReply() throws Exception {
        assertTrue(ApiConfig.serverUrl().startsWith("http://127.0.0.1:"));
        Map<String, String> params = new HashMap<>();
        params.put("name", "张三");
        Outcome outcome = post("test.echo", params);
        assertNull(outcome.error);
        assertEquals("000000", outcome.response.getRespCode());
        // The cast throws unless the callback has parsed param into a fastjson JSONObject.
        JSONObject param = (JSONObject) outcome.response.getParam();
        assertEquals("test.echo", param.getString("echo"));
        assertEquals("张三", param.getString("name"));
        assertTrue(contentType, contentType.startsWith("text/xml"));
    }

    @Test
    public void aFailedReplyGoesToOnError() throws Exception {
        Outcome outcome = post("test.boom", new HashMap<>());
        assertNull(outcome.response);
        assertNotNull(outcome.error);
        // The handler's exception makes TestServer answer 500, and the test expects that status
        // number in the message of the error given to onError.
        assertTrue(outcome.error.getMessage(), outcome.error.getMessage().contains("500"));
    }
}
