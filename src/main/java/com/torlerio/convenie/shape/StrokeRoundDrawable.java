/*
 * A white GradientDrawable with a thin gray outline, styled once in the constructor from the
 * fields' starting values; the context is used only to convert the corner radius from dp to
 * pixels.
 */
package com.torlerio.convenie.shape;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.torlerio.convenie.utils.DensityUtils;

public class StrokeRoundDrawable extends GradientDrawable {

    /**
     * Passed straight to setStroke, which takes pixels, so the outline is one physical pixel wide
     * at any density.
     */
    int strokeWidth = 1;
    int cornerRadiusDp = 0;
    int strokeColor = Color.parseColor("#b9b9b9");
    /**
     * Field initializers run before the constructor body, so the defaults above are already set
     * when it reads them; changing any of these later does not restyle the drawable.
     */
    int fillColor;

    public StrokeRoundDrawable(Context context) {
        fillColor = Color.parseColor("#ffffff");
        setColor(fillColor);
        applyCornerRadii(DensityUtils.dp2px(context, cornerRadiusDp), DensityUtils.dp2px(context, cornerRadiusDp), DensityUtils.dp2px(context, cornerRadiusDp), DensityUtils.dp2px(context, cornerRadiusDp));
        setStroke(strokeWidth, strokeColor);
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
