/* Stand-in for the Newland terminal's system API android.newland (not served here, not in android-all;
 * part of the POS device stand-in): the scan engine. It reads the codes a run fed through ScanFeed. */
package android.newland.scan;

import android.content.Context;
import android.view.SurfaceView;

public class ScanEngine {
    private volatile boolean released;

    public ScanEngine(Context context) {
    }

    public ScanEngine(Context context, SurfaceView preview, int cameraId, boolean flash, int timeoutMillis, int mode) {
    }

    /** Starts the scan head; 1 when it started. */
    public int init(int mode, int timeoutMillis, int count, boolean beep) {
        released = false;
        return 1;
    }

    /** "S" + the code scanned, or null when nothing was scanned yet. */
    public Object readResult() {
        return released ? null : ScanFeed.next();
    }

    public void release() {
        released = true;
    }
}
