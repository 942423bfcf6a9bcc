/*
 * App-wide fixed values: debug switch off, package name, release build type and base path.
 */
package com.taltalio.plannedimmunity;

/**
 * 常量相关
 *
 */
public final class AppConstants {

    public static final boolean DEBUG_ENABLED = false;
    public static final String PACKAGE_NAME = "com.taltalio.plannedimmunity";
    public static final String BUILD_TYPE = "release";

    public static final String BASE_PATH = "/PlannedImmunity/";
}
