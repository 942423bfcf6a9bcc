package com.torlerio.convenie.utils;

/**
 * Run-time switches shared between screens.
 */
public class AppConfig {
    /** Whether the web page may be captured (off: FLAG_SECURE). */
    public static boolean isCanScreenshot = true;
    /** Whether the web page shows its share title. */
    public static boolean showShareTitle = true;
    /** The token handed to the planned-immunity plugin as its base path. */
    public static String token = "";
    /** The planned-immunity token last fetched for a menu entry. */
    public static String plannedImmunityToken = "";
}
