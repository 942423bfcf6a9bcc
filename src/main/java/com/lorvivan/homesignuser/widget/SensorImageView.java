/*
 * Adds nothing to AppCompatImageView: both constructors pass straight through, so it measures,
 * draws and tints exactly like its parent class.
 */
package com.lorvivan.homesignuser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The doctor's photo on the booking screens. */
public class SensorImageView extends AppCompatImageView {

    public SensorImageView(Context context) {
        super(context);
    }

    public SensorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
