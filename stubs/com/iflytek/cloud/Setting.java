/* Stand-in for the iFlytek MSC speech SDK (not served; a native SDK): its global switches. */
package com.iflytek.cloud;

public class Setting {
    private static boolean showLog;
    private static boolean locationEnable = true;

    public static void setShowLog(boolean show) {
        // The value is only stored, where the SDK turns its log output on or off.
        showLog = show;
    }

    public static void setLocationEnable(boolean enable) {
        locationEnable = enable;
    }
}
