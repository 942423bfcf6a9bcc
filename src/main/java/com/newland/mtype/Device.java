package com.newland.mtype;

/**
 * A connected terminal: its standard modules, and the end of the connection.
 */
public interface Device {

    /** The module of the given type, or null when the terminal has none. */
    DeviceModule getStandardModule(ModuleType type);

    /** Closes the connection; the driver's close event follows. */
    void destroy();
}
