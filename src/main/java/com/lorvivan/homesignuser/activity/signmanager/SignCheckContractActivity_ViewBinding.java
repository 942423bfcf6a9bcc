/*
 * Binds the agreement text view and check box into the activity's fields and routes title-bar
 * clicks to its onClick; unbind reverses this. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class SignCheckContractActivity_ViewBinding implements Unbinder {
    private SignCheckContractActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View titlebarRightView;

    public SignCheckContractActivity_ViewBinding(SignCheckContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignCheckContractActivity_ViewBinding(final SignCheckContractActivity target, View source) {
        this.target = target;

        View view;
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        target.mCbSelected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'mCbSelected'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
        titlebarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignCheckContractActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAgreement = null;
        target.mCbSelected = null;

        titlebarRightView.setOnClickListener(null);
        titlebarRightView = null;
    }
}
