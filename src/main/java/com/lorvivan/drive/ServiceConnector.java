/*
 * Holds the single binding to the remote device service. bindService sends an explicit bind
 * request, DriveServiceConnection fills in service and bound when the system connects or drops the
 * service, and unbindService undoes the binding.
 */
package com.lorvivan.drive;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.lorvivan.ylzdrive.service.AidlService;

public class ServiceConnector {
    private static volatile ServiceConnector instance;
    private Context context;
    private ServiceConnection connection;
    /**
     * Package-private so DriveServiceConnection can set them from its callbacks.
     */
    AidlService service;
    boolean bound;

    private ServiceConnector(Context context) {
        if(!(context instanceof Application)) throw new RuntimeException("请传入ApplicationContext~~~~");
        this.context = context;
    }

    public static ServiceConnector getInstance(Context context){
        if(instance == null){
            synchronized (ServiceConnector.class){
                if(instance == null){
                    instance = new ServiceConnector(context);
                }
            }
        }
        return instance;
    }
    /**
     * 绑定服务
     */
    public final void bindService(){
        Intent intent = new Intent();
        intent.setAction("com.fzx.ylzdriveservice.aidlservice.AidlService");
        // Setting the package makes the intent explicit, which Android requires when binding to a
        // service.
        intent.setPackage("com.fzx.ylzdriveservice");
        // Each call replaces the stored connection, so unbindService releases the one from the
        // latest bind.
        connection = new DriveServiceConnection(ServiceConnector.this);;
        // True once the system accepts the request, not when the service connects;
        // BIND_AUTO_CREATE starts the service if it is not running.
        bound = context.bindService(intent,connection,Context.BIND_AUTO_CREATE);
    }
    public final AidlService getService() {
        return service;
    }
    /**
     * 解除绑定服务
     */
    public final void unbindService(){
        if(connection != null && bound){
            context.unbindService(connection);
            bound = false;
        }
    }
    public final boolean isBound(){
        return bound;
    }
}
