/* Stand-in for the Umeng SDK (not served here; analytics, push and share need Umeng's servers and the target apps): registration answers with a device token made on this device (no push server here). */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private int displayNotificationNumber;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = token(true);
        // Answers at once on the caller's thread and never fails; the real agent answers later,
        // after its push server replies, and may call onFailure.
        if (callback != null) callback.onSuccess(token);
    }

    /** The device token after register, else "". */
    public String getRegistrationId() {
        return token(false);
    }

    private String token(boolean create) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("deviceToken", "");
        if (token.isEmpty() && create) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceToken", token).apply();
        }
        return token;
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }
}
