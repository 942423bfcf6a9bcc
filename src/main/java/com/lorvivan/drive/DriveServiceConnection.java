/*
 * Receives the binding callbacks for ServiceConnector and writes its package-private service and
 * bound fields directly, which is how the remote interface reaches getService.
 */
package com.lorvivan.drive;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.lorvivan.ylzdrive.service.AidlServiceStub;

 final class DriveServiceConnection implements ServiceConnection {
     private ServiceConnector owner;
     DriveServiceConnection(ServiceConnector serviceConnector) {
         this.owner = serviceConnector;
     }

     @Override
     public final void onServiceConnected(ComponentName name, IBinder service) {
         // A null binder leaves the previous state untouched.
         if(service != null){
             Log.i("ServiceManager","onServiceConnected: 服务绑定成功");
             owner.service = AidlServiceStub.asInterface(service);
             owner.bound = true;
         }
     }

     @Override
     public final void onServiceDisconnected(ComponentName name) {
         Log.i("ServiceManager","onServiceConnected: 服务绑定失败");
         // Clearing service makes every DriveController call fall back to its disconnected result.
         owner.service = null;
         owner.bound = false;
     }
 }
