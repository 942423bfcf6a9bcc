package com.newland.mtypex;

/**
 * The connection as the standard modules see it.
 */
public interface ModuleManager extends DeviceConnection {
}
