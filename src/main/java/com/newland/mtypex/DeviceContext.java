package com.newland.mtypex;

/**
 * The connection as the device-side modules (scanner) see it.
 */
public interface DeviceContext extends DeviceConnection {
}
