package com.newland.mtypex;

/**
 * The connection as a module created by a module factory sees it.
 */
public interface ModuleContext extends DeviceConnection {
}
