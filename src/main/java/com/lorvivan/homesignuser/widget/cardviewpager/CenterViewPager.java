/*
 * Makes a ViewPager act as a carousel: the centred page fills 80% of the width and its neighbours
 * show in the side padding. enableCenterLock does all of the setup, and the nested interfaces only
 * rename ViewPager's own.
 */
package com.lorvivan.homesignuser.widget.cardviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages are narrower than the pager, so the neighbours of the centred card peek
 * in at the sides (enableCenterLock); pages are transformed with a {@link PageTransformer}.
 */
public class CenterViewPager extends ViewPager {
    /** Share of the width the centred page takes once the centre lock is on. */
    private static final float CENTER_PAGE_WIDTH = 0.8f;

    public interface PageTransformer extends ViewPager.PageTransformer {
    }

    public interface OnCenterPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public CenterViewPager(Context context) {
        super(context);
    }

    public CenterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the pages centred with their neighbours peeking in. */
    public void enableCenterLock() {
        setClipToPadding(false);
        setClipChildren(false);
        // Keeps three pages on each side attached, so the neighbours drawn in the padding already
        // exist.
        setOffscreenPageLimit(3);
        // Posted so it runs after the pending layout pass, when getWidth is no longer 0.
        post(() -> {
            // Each side gets (1 - 0.8) / 2 of the width: about 108 px at a width of 1080 px,
            // leaving about 864 px for the page. The cast drops any fraction.
            int side = (int) (getWidth() * (1 - CENTER_PAGE_WIDTH) / 2);
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        });
    }
}
