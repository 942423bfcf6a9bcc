/* Stand-in for the com.taltalio.paysdk payment SDK (not served here): no payment channel (Alipay,
 * WeChat, bank) can be reached from this host, so every payment answers "not paid" (6001) on the
 * main thread; only a test's own call to answerPaid(true) makes the next payments answer paid (9000). */
package com.taltalio.paysdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.taltalio.paysdk.result.PayResuleListener;
import com.taltalio.paysdk.result.RespBean;

public class TaltaLioTask {
    private static final int PAID = 9000;
    private static final int NOT_PAID = 6001;

    private static final TaltaLioTask INSTANCE = new TaltaLioTask();
    private static volatile boolean paid;
    private static volatile String lastOrder;

    public static TaltaLioTask getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether the next payments answer paid. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    /** The order text of the last payment asked for (what the app handed to the SDK). */
    public static String lastOrder() {
        return lastOrder;
    }

    public void payByChannel(Activity activity, String orderInfo, final PayResuleListener listener) {
        lastOrder = orderInfo;
        final RespBean resp = paid ? new RespBean(PAID, "支付成功") : new RespBean(NOT_PAID, "支付未完成");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.payResp(resp);
            }
        });
    }
}
