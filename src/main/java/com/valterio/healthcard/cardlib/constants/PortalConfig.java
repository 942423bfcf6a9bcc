/*
 * Holds key names, a numeric code and two public mutable static strings that any code in the
 * process can read or replace.
 */
package com.valterio.healthcard.cardlib.constants;

/**
 * 初始化参数
 */

public class PortalConfig {
    public static final String PORTAL_PREFIX = "portal";
    public static final String CAN_INPUT_KEY = "canInput";
    public static final String STATUS_KEY = "status";

    public static String pendingValue = "";
    public static String encryptedValue = "SKnYwGwnwh3LI56mMwJgDw==";

    public static final int PORTAL_CODE = 110;
}
