/*
 * A solid-colored GradientDrawable whose four corners share one radius. setCornerRadii takes an x
 * and a y radius for each corner, in top-left, top-right, bottom-right, bottom-left order, so a
 * radius of 8 yields eight 8s and circular corners.
 */
package com.torlerio.convenie.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class RoundCornerDrawable extends GradientDrawable {

    public RoundCornerDrawable(Context context, int radiusDp, int colorInt) {
        setColor(colorInt);
        applyCornerRadii(radiusDp, radiusDp, radiusDp, radiusDp);
    }


    private void applyCornerRadii(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        setCornerRadii(new float[]{
                leftTop, leftTop,
                rightTop, rightTop,
                rightBottom, rightBottom,
                leftBottom, leftBottom
        });
    }
}
