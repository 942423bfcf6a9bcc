/*
 * Adds nothing to its parent: both constructors pass straight through, so the medical screens get
 * the same measuring behaviour under their own package.
 */
package com.lorvivan.homesignuser.medical.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The medical screens' name for {@link com.lorvivan.homesignuser.widget.NewListView}: as tall as all its rows. */
public class NewListView extends com.lorvivan.homesignuser.widget.NewListView {

    public NewListView(Context context) {
        super(context);
    }

    public NewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
