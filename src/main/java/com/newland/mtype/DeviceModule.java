/*
 * Every member but getModuleType has a default, so a module need supply only that one; isSupported
 * and isEnabled follow isAvailable, so overriding isAvailable alone changes all three.
 */
package com.newland.mtype;

/**
 * A module of a device. The SDK's module generations answer different ones of these: each
 * module overrides those it has.
 */
public interface DeviceModule {

    ModuleType getModuleType();

    default String getDescription() {
        return null;
    }

    default boolean isAvailable() {
        return true;
    }

    default boolean isSupported() {
        return isAvailable();
    }

    default boolean isEnabled() {
        return isAvailable();
    }

    default String getVersion() {
        return null;
    }
}
