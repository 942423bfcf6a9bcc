package com.newland.mtypex;

/**
 * The connection as the ME-series standard modules see it.
 */
public interface DeviceAdaptor extends ModuleManager {
}
