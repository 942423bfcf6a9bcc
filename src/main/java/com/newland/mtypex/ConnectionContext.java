package com.newland.mtypex;

/**
 * The connection as the ME-series device modules see it.
 */
public interface ConnectionContext extends DeviceConnection {
}
