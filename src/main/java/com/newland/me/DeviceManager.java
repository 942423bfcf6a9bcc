/*
 * Sets out the lifecycle of one device connection: init with a driver and connection parameters,
 * then connect, disconnect and destroy. getDeviceConnState reports which stage has been reached,
 * and getDevice returns the connected device. The two init overloads differ only in taking the
 * driver as an object or by class name. Both take a listener for connection-close events.
 */
package com.newland.me;

import android.content.Context;

import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceDriver;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.ResultCallback;

/**
 * 设备管理：初始化驱动与连接参数，连接、断开、销毁
 */
public interface DeviceManager {

    enum DeviceConnState {
        NOT_INIT, DISCONNCECTED, CONNECTING, CONNECTED, DISCONNECTING
    }

    void init(Context context, DeviceDriver driver, DeviceConnParams connParams, ResultCallback<ConnectionCloseEvent> eventListener);

    /** driver: the driver's class name */
    void init(Context context, String driver, DeviceConnParams connParams, ResultCallback<ConnectionCloseEvent> eventListener);

    /**
     * Declared to throw Exception, so every caller has to handle a failed connection attempt.
     */
    void connect() throws Exception;

    void disconnect();

    void destroy();

    Device getDevice();

    DeviceConnState getDeviceConnState();

    /**
     * Together with getDriverMinorVersion, gives the driver version as two separate ints.
     */
    int getDriverMajorVersion();

    int getDriverMinorVersion();
}
