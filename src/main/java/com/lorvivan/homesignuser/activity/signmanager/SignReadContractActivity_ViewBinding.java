/*
 * Injects the agreement TextView into SignReadContractActivity from the given source view and
 * nulls it on unbind, which throws if called twice. The one-argument constructor uses the activity
 * window's decor view as the source.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class SignReadContractActivity_ViewBinding implements Unbinder {
    private SignReadContractActivity target;

    public SignReadContractActivity_ViewBinding(SignReadContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignReadContractActivity_ViewBinding(SignReadContractActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no TextView with id tv_agreement.
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    }

    @Override
    public void unbind() {
        SignReadContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAgreement = null;
    }
}
