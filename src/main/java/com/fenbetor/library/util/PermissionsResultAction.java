/*
 * Is the callback pair for PermissionsManager; subclasses must implement both methods.
 */
package com.fenbetor.library.util;

/** The answer to a permissions request: all granted, or the first one denied. */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
