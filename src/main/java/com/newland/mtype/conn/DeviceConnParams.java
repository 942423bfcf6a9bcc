package com.newland.mtype.conn;

/**
 * How to reach a terminal (its driver reads the kind it knows).
 */
public interface DeviceConnParams {

    /** The kind of link, e.g. "usb", "bluetooth", "local". */
    String getConnectType();
}
