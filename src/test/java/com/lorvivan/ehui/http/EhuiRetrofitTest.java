/*
 * A real Retrofit call is driven through BaseService to a local TestServer. The handler parses the
 * JSON envelope built by joinRequest, records the request path and two headers into seen, and
 * replies according to the envelope's service name. Three services are used: a plain echo of the
 * param count, the expired-login code, or an AES payload taken from secretData. call() subscribes
 * and pumps the main looper until a result or an error arrives. AppConfig's id and keys are saved
 * before the class and restored after it, and debug is reset after every test so the decryption
 * setting does not carry over.
 */
package com.lorvivan.ehui.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kaozhibao.mylibrary.http.TestServer;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;
import com.lorvivan.ehui.http.config.EhuiHttpConfig;
import com.lorvivan.ehui.utils.AppConfig;
import com.lorvivan.ehui.utils.CryptoUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** ehui's Retrofit path: joinRequest's envelope, the key headers, and the BaseEntity reply read by GsonConverterFactory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EhuiRetrofitTest {
    /**
     * The server thread writes this map and the test thread reads it, so both sides synchronize on
     * the map itself; it keeps only the latest request's path, appId and sessionId.
     */
    private static final Map<String, String> seen = new HashMap<>();
    /**
     * volatile because the test thread sets it just before the call and the server thread reads it
     * while building the reply.
     */
    private static volatile String secretData;
    private static TestServer server;
    /**
     * These three hold AppConfig's values from before the class ran, so stopServer can put them
     * back after tests overwrite them.
     */
    private static String appId;
    private static String encryptKey;
    private static String encryptIv;

    /**
     * The concrete subclass keeps the Map type argument visible at runtime for the Gson converter,
     * which a bare generic BaseEntity would lose.
     */
    public static class EchoEntity extends BaseEntity<Map<String, Object>> {
    }

    interface EchoService {
        /**
         * The tests expect the placeholder values to be replaced by the time they reach the
         * server: appId becomes AppConfig's id and sessionId the token saved under libstest.
         */
        @Headers({"baseUrl: libstest", "appId: libstest", "sessionId: libstest"})
        @POST("libs-test/ehui/unifyapi")
        Observable<EchoEntity> call(@Body Map body);
    }

    public static class EchoApi extends BaseService<EchoService> {
        Observable<EchoEntity> echo(Map params, String service) {
            // joinRequest must produce an object with service and param keys, because the handler
            // reads exactly those two from the body.
            return startScheduler(businessClient().call(joinRequest(params, service)));
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        appId = AppConfig.getAppId();
        encryptKey = AppConfig.getEncryptKey();
        encryptIv = AppConfig.getEncryptIv();
        server = new TestServer(request -> {
            // The handler fails on a body that is not a JSON object or has no service, and the
            // call then surfaces as an error in call().
            JsonObject envelope = JsonParser.parseString(request.body).getAsJsonObject();
            String service = envelope.get("service").getAsString();
            synchronized (seen) {
                seen.put("path", request.path);
                // Header names are looked up in lower case, so the server's header map is expected
                // to be keyed that way.
                seen.put("appId", request.headers.get("appid"));
                seen.put("sessionId", request.headers.get("sessionid"));
            }
            JsonObject reply = new JsonObject();
            // Success is the default; only test.expired overwrites both fields.
            reply.addProperty("respCode", "000000");
            reply.addProperty("respMsg", "ok");
            if ("test.expired".equals(service)) {
                reply.addProperty("respCode", "050073");
                reply.addProperty("respMsg", "登录已失效");
            } else if ("test.secret".equals(service)) {
                // This reply carries no param at all, so a filled param in the decryption test can
                // only come from decrypting encryptData.
                reply.addProperty("encryptType", "AES");
                reply.addProperty("encryptData", secretData);
            } else {
                JsonObject param = new JsonObject();
                param.addProperty("echo", service);
                // Copying count from the request proves the envelope's param survived the round
                // trip.
                param.add("count", envelope.getAsJsonObject("param").get("count"));
                reply.add("param", param);
            }
            return reply.toString();
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        AppConfig.setAppId(appId);
        AppConfig.setEncryptKey(encryptKey, encryptIv);
    }

    @After
    public void plain() {
        // Runs after every test so only the decryption test ever sees debug on.
        AppConfig.debug = false;
    }

    /**
     * The call sends a count of 3. The loop allows up to 500 rounds of idle plus a 10 ms sleep,
     * about five seconds, because delivery to the subscriber only happens when the main looper is
     * idled. An error is rethrown as an AssertionError with the cause kept.
     */
    private static EchoEntity call(String service) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("count", 3);
        AtomicReference<EchoEntity> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        new EchoApi().echo(params, service).subscribe(result::set, error::set);
        for (int i = 0; i < 500 && result.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error.get() != null) throw new AssertionError(error.get());
        assertNotNull("no reply", result.get());
        return result.get();
    }

    @Test
    public void joinRequestReachesTheServerOfTheSettingAndTheReplyIsParsed() throws Exception {
        // an address written in code is moved onto the server of the setting
        EhuiHttpConfig.getInstance().setBaseUrl("libstest", "http://vaccine-app.example:8090/");
        // The token saved under libstest is what the server is expected to see as sessionId.
        EhuiHttpConfig.getInstance().saveToken("libstest", "token-42");
        AppConfig.setAppId("app-7");

        EchoEntity entity = call("test.echo");

        assertEquals("000000", entity.getRespCode());
        assertEquals("test.echo", entity.getParam().get("echo"));
        // Gson reads untyped JSON numbers into a Map as Double, so the 3 sent returns as 3.0.
        assertEquals(3.0, ((Number) entity.getParam().get("count")).doubleValue(), 0);
        synchronized (seen) {
            assertEquals("/libs-test/ehui/unifyapi", seen.get("path"));
            assertEquals("app-7", seen.get("appId"));
            assertEquals("token-42", seen.get("sessionId"));
        }
    }

    @Test
    public void reloginCodeSignsTheUserOut() throws Exception {
        EhuiHttpConfig.getInstance().setBaseUrl("libstest", "http://vaccine-app.example:8090/");
        CommonUserInfos user = CommonUserInfos.getInstance();
        String userId = user.getUserId();
        String sessionId = user.getSessionId();
        user.setUserId("u-1");
        user.setSessionId("s-1");
        // The app context and router are set up before the expired reply is handled.
        com.lorvivan.ehui.utils.AppContext.init(org.robolectric.RuntimeEnvironment.getApplication(), false);
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());

        EchoEntity entity = call("test.expired");

        assertEquals("050073", entity.getRespCode());
        // The toast is posted to the main looper, so it is only visible after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录已失效", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the expired reply, both the user id and the session are expected to be cleared.
        assertNull(user.getUserId());
        assertNull(user.getSessionId());
        // The user's previous id and session are put back so later tests see the original login.
        user.setUserId(userId);
        user.setSessionId(sessionId);
    }

    @Test
    public void encryptedReplyIsDecryptedIntoParamWhenDebugIsOn() throws Exception {
        EhuiHttpConfig.getInstance().setBaseUrl("libstest", "http://vaccine-app.example:8090/");
        // A 16-character key and IV; the same values are used both to encrypt the reply below and,
        // through AppConfig, to decrypt it.
        AppConfig.setEncryptKey("0123456789abcdef", "fedcba9876543210");
        // Encrypting with CryptoUtil itself guarantees the server's payload matches whatever the
        // client decrypts with.
        secretData = CryptoUtil.encrypt(CryptoUtil.AES, "{\"echo\":\"hidden\"}");
        AppConfig.debug = true;

        EchoEntity entity = call("test.secret");

        assertTrue(entity.getParam() != null);
        assertEquals("hidden", entity.getParam().get("echo"));
    }
}
