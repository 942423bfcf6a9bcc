/*
 * Passes straight through to AnimationUtils.loadAnimation, which inflates an animation resource
 * for the given context.
 */
package com.torlerio.convenie.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {
    public static Animation loadAnimation(Context context, int resId) {
        return AnimationUtils.loadAnimation(context, resId);
    }
}
