/*
 * Static merchant and firm ids, empty until set. AppConfig.buildParams sends both with every
 * request, and AppConfig.prepare uses the merchant id when no app id is set.
 */
package com.lorvivan.ehui.utils;

/** The merchant and firm the app's requests are made for. */
public class EhuiAppConfig {
    private static String merchantId = "";
    private static String firmId = "";

    public static void setMerchantId(String id) {
        merchantId = id;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static void setFirmId(String id) {
        firmId = id;
    }

    public static String getFirmId() {
        return firmId;
    }
}
