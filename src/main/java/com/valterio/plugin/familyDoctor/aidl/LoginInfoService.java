/*
 * Bound service that returns one ILoginInfoImpl instance for every bind, so all clients talk to
 * the same binder object.
 */
package com.valterio.plugin.familyDoctor.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts ILoginInfoImpl: a plugin process binds with the action ILoginInfo.DESCRIPTOR and reads the
 * current login through ILoginInfo.Stub.asInterface(binder).getLoginInfo().
 */
public class LoginInfoService extends Service {
    private final ILoginInfoImpl binder = new ILoginInfoImpl();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
