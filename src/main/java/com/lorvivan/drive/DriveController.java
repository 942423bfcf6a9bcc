/*
 * Gives the app one shared, process-wide handle on a device service bound over AIDL. Every device
 * call goes through the shared ServiceConnector. When no remote interface is connected, each call
 * returns a fixed fallback (-1, null, false, 0 or an empty string) or does nothing, instead of
 * failing. Binding is asynchronous, so callers must call bindService and wait for the connection
 * callback before getService is non-null. Failures inside the remote service reach the caller as
 * RemoteException.
 */
package com.lorvivan.drive;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.lorvivan.ylzdrive.service.card.BankCardInfo;
import com.lorvivan.ylzdrive.service.card.CardInfo;
import com.lorvivan.ylzdrive.service.finger.FingerBean;
import com.lorvivan.ylzdrive.service.print.PrinterOption;

public class DriveController {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile DriveController instance;
    private Context context;
    private ServiceConnector connector;

    private DriveController(Context context){
            // Only an Application context is accepted, so this process-wide object cannot hold on
            // to an Activity; a null context also fails this check and throws.
            if(!(context instanceof Application)) throw new RuntimeException("请传入ApplicationContext~~~~");
            this.context = context;
            this.connector = ServiceConnector.getInstance(context);
    }
    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static DriveController getInstance(Context context){
        if(instance == null){
            synchronized (DriveController.class){
                if(instance == null){
                    instance = new DriveController(context);
                }
            }
        }
        return instance;
    }
    /**
     * 打印，服务未连接时返回-1
     */
    public int printReceipt(PrinterOption param) throws RemoteException {
        return connector.getService() != null ? connector.getService().print(param) : -1;
    }

    /**
     * 读取卡证件
     * @throws RemoteException
     */
    public CardInfo getCardInfo(long timeOut) throws RemoteException {
        // Null is also what a disconnected service gives, so a null result does not by itself mean
        // no card was present.
        return connector.getService() != null ? connector.getService().readCardInfo(timeOut) : null;
    }
    /**
     * 读取指纹
     * @throws RemoteException
     */
    public FingerBean getFingerInfo(int timeOut) throws RemoteException {
        return connector.getService() != null ? connector.getService().getFingerprint(timeOut) : null;
    }
    /**
     * 绑定服务，已绑定时只记录日志
     */
    public void bindService(){
        if(context == null) throw new RuntimeException("Context为空");
        // The connector reports bound as soon as the system accepts the bind request, before the
        // connection callback runs. A second call in that window is therefore only logged, and
        // getService may still be null.
        if(!isBound()){
            connector.bindService();
            return;
        }
        Log.i("DriveController","bindService: 服务已绑定");
    }
    public boolean setConfig(int a,int b,int c) throws RemoteException {
        // The three values are passed through unchanged; false comes back both when the service is
        // absent and when it returns false.
        return connector.getService() != null ? connector.getService().setConfig(a,b,c) : false;
    }
    public CardInfo readCardInfo(long timeOut) throws RemoteException {
        return connector.getService() != null ? connector.getService().readCardByNo(timeOut) : null;

    }
    /**
     * 先解除绑定，再重新绑定服务
     */
    public void unbind(){
        if(connector != null){
            // Unlike bindService above, this path skips the isBound check, so after release it
            // always sends a new bind request with a new connection object.
            release();
            connector.bindService();
        }
    }
    public boolean hasFeature(int feat) throws RemoteException {
        return connector.getService() != null ? connector.getService().hasFeature(feat) : false;
    }
    public BankCardInfo readBankCard(long timeOut) throws RemoteException {
        return connector.getService() != null ? connector.getService().readBankCard(timeOut) : null;

    }
    public void release(){
        if(connector != null){
            // Unbinding clears only the bound flag; the stored remote interface is set to null
            // only by the disconnection callback.
            connector.unbindService();
        }
    }
    public boolean isBound(){
        // Reflects the bind request result or the last connection callback, not whether getService
        // is non-null.
        return connector != null && connector.isBound();
    }
    public boolean isServiceReady() throws RemoteException {
        return  connector.getService() != null ? connector.getService().isDeviceReady() : false;
    }
    public boolean checkStatus() throws RemoteException {
        // Returns the remote busy flag, so true means busy; with no service it reports false, the
        // same as an idle device.
        return connector.getService() != null ? connector.getService().isBusy() : false;

    }

    public String getVersion() throws RemoteException {
        return connector.getService() != null ? connector.getService().getVersion() : "";
    }
    public String getSerialNumber() throws RemoteException {
        return connector.getService() != null ? connector.getService().getSerialNumber() : "";
    }
    public CardInfo readCurrentCard() throws RemoteException {
        return connector.getService() != null ? connector.getService().getLastCard() : null;
    }
    public void startReading() throws RemoteException {
         if(connector.getService() != null)connector.getService().startReading();
    }
    public void stopReading() throws RemoteException {
        if(connector.getService() != null)connector.getService().stopReading();
    }
    public void resetDevice() throws RemoteException {
        if(connector.getService() != null)connector.getService().resetDevice();
    }
    public void ejectCard() throws RemoteException {
        if(connector.getService() != null)connector.getService().ejectCard();
    }
    public String getDeviceId() throws RemoteException {
        return connector.getService() != null ? connector.getService().getDeviceId() : "";
    }
    public void openDevice() throws RemoteException {
        if(connector.getService() != null)connector.getService().openDevice();
    }
    public boolean isCardInserted() throws RemoteException {
        return connector.getService() != null ? connector.getService().isCardInserted() : false;
    }
    public boolean isPinSet() throws RemoteException {
        return connector.getService() != null ? connector.getService().isPinSet() : false;
    }
    public int getStatusCode() throws RemoteException {
        // A disconnected service yields 0 here and in getBatteryLevel, which callers cannot tell
        // apart from a real value of 0.
        return connector.getService() != null ? connector.getService().getStatusCode() : 0;
    }
    public int getBatteryLevel() throws RemoteException {
        return connector.getService() != null ? connector.getService().getBatteryLevel() : 0;
    }
    public void calibrate() throws RemoteException {
        if(connector.getService() != null)connector.getService().calibrate();
    }
    public FingerBean readFingerprint() throws RemoteException {
        return connector.getService() != null ? connector.getService().readFingerprint() : null;
    }
    public void cancelOperation() throws RemoteException {
        if(connector.getService() != null)connector.getService().cancelOperation();
    }
    public FingerBean captureFingerprint() throws RemoteException {
        return connector.getService() != null ? connector.getService().captureFingerprint() : null;
    }
    public Bitmap captureImage() throws RemoteException {
        return connector.getService() != null ? connector.getService().captureImage() : null;
    }
    public boolean hasPaper() throws RemoteException {
        return connector.getService() != null ? connector.getService().hasPaper() : false;
    }
    public void beep() throws RemoteException {
        if(connector.getService() != null)connector.getService().beep();
    }
}
