/* Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk, not served here; its identity check needs
 * the Alipay app): authV2 answers "cancelled by the user" (resultStatus 6001) unless a run has fed
 * it a result with setNextResult. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /** Feeds the result of the next authV2 call (a run's own input, used once). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        // authInfo and isShowLoading are ignored here; the SDK sends the request to Alipay and can
        // show a loading view.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
