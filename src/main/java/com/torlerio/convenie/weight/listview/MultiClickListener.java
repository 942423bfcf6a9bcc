/*
 * Subclasses put their action in onMultiClick; onClick is final and drops clicks that come within
 * 500 ms of the last accepted one.
 */
package com.torlerio.convenie.weight.listview;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click at most every 500 ms, so a double tap does not run
 * its action twice.
 */
public abstract class MultiClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long mLastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // With clicks at 1000, 1300 and 1600 ms, 1300 is dropped and 1600 passes, because a
        // dropped click doesn't update mLastClick.
        if (mLastClick != 0 && now - mLastClick < MIN_INTERVAL) {
            return;
        }
        mLastClick = now;
        onMultiClick(v);
    }

    public abstract void onMultiClick(View v);
}
