/* Stand-in for the Newland terminal's system API android.newland (not served here, not in android-all;
 * part of the POS device stand-in): the firmware's version information, as a terminal with a rear scanner reports it. */
package android.newland.system;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static final class Version {
        private Version() {
        }

        public static final String FIRMWARE_VERSION = "V2.1.05";
        public static final String PLATFORM = "SA2";
        /** Characters 8-9 are the scanner's configuration: 01, a rear camera scanner. */
        public static final String HARDWARE_CONFIG = "N910SA2001";
    }
}
