/*
 * Adapts View.OnClickListener so that subclasses implement only onJourneyClick, which receives
 * every click together with the clicked view.
 */
package com.valterio.plugin.medicineRemind.listener;

import android.view.View;

/**
 * Click on one dose time of a drug's day strip.
 */
public abstract class OnJourneyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onJourneyClick(v);
    }

    public abstract void onJourneyClick(View clickedView);
}
