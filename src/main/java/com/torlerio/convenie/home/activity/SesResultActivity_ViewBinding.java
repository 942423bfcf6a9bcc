/*
 * Binds SesResultActivity's single result text view and clears it again on unbind.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class SesResultActivity_ViewBinding implements Unbinder {

    private SesResultActivity target;

    public SesResultActivity_ViewBinding(SesResultActivity target) {
        // Looks the view up under the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SesResultActivity_ViewBinding(SesResultActivity target, View source) {
        this.target = target;

        target.mSesContent = Utils.findRequiredViewAsType(source, R.id.ses_result_content, "field 'mSesContent'", TextView.class);


    }

    @Override
    public void unbind() {
        SesResultActivity target = this.target;
        // A second unbind throws instead of clearing the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mSesContent = null;
    }
}
