/* Stand-in for the Newland terminal's system API android.newland (not served here, not in android-all;
 * part of the POS device stand-in): the scan module's information, as a terminal with a rear scanner reports it. */
package android.newland.info;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static final class ScanModule {
        private ScanModule() {
        }

        public static String model = "SA2";
        public static String version = "V2.1.05";
        /** Characters 8-9 are the scanner's configuration: 01, a rear camera scanner. */
        public static String hardwareInfo = "N910SA2001";
    }
}
