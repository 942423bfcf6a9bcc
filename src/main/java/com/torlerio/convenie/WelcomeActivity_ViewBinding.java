/*
 * Connects WelcomeActivity's countdown field to the view with id splash_count, found in the source
 * view or, by default, the window's decor view. unbind clears the field and throws if called a
 * second time.
 */
package com.torlerio.convenie;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.weight.textview.CountDownProgressView;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.mCountView = Utils.findRequiredViewAsType(source, R.id.splash_count, "field 'mCountView'", CountDownProgressView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // target is set to null before the field is cleared, so a second call throws at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCountView = null;
    }
}
