/* Stand-in for the Newland terminal's system API android.newland (not served here, not in android-all;
 * part of the POS device stand-in): what the scan head "sees". A run feeds the codes; the scan engines read them. */
package android.newland.scan;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ScanFeed {
    private static final LinkedBlockingQueue<String> CODES = new LinkedBlockingQueue<>();

    private ScanFeed() {
    }

    /** Codes put in front of the scanner, read in this order. */
    public static void feed(String... codes) {
        for (String code : codes) {
            CODES.add(code);
        }
    }

    /** The next code as the engine reports it ("S" + code), or null if none comes within 100 ms. */
    static Object next() {
        try {
            String code = CODES.poll(100, TimeUnit.MILLISECONDS);
            return code == null ? null : "S" + code;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
