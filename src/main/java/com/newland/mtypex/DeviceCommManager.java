package com.newland.mtypex;

/**
 * The connection as the older device modules see it.
 */
public interface DeviceCommManager extends ModuleManager {
}
