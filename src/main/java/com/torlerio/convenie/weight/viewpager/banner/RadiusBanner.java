/*
 * Clips everything a Banner draws to a rounded rectangle with an 8dp radius. It does this by
 * wrapping dispatchDraw in a clip path rebuilt on every draw from the current size. hideTitleView
 * and isTitleHidden set and read a flag.
 */
package com.torlerio.convenie.weight.viewpager.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A Banner with rounded corners (8dp); it can hide its title line.
 */
public class RadiusBanner extends Banner {
    private final Path mClip = new Path();
    private final float mRadius;
    private boolean mTitleHidden;

    public RadiusBanner(Context context) {
        this(context, null);
    }

    public RadiusBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, used for both the x and y corner radius.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public RadiusBanner hideTitleView() {
        mTitleHidden = true;
        return this;
    }

    public boolean isTitleHidden() {
        return mTitleHidden;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is reset before each rebuild so old shapes don't add up, and building it from
        // getWidth and getHeight keeps the clip correct after a resize.
        mClip.reset();
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
        // save and restore limit the clip to the children's drawing.
        canvas.save();
        canvas.clipPath(mClip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
