/*
 * Connects HealthFilePreCheckActivity to its layout: each view is looked up by id under a root
 * view and stored in the activity's field. The get-code, confirm and title-bar-left views get
 * click listeners that forward to the activity's onClick. unbind reverses this by clearing the
 * fields and listeners and dropping the reference to the activity. A binding can be unbound once;
 * a second call throws.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.edittext.ClearEditText;

public class HealthFilePreCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private HealthFilePreCheckActivity target;

    /**
     * Kept so that unbind can remove the listeners set on these views.
     */
    private View btnValidateView;
    private View btnSureView;
    private View titlebarLeftView;

    public HealthFilePreCheckActivity_ViewBinding(HealthFilePreCheckActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HealthFilePreCheckActivity_ViewBinding(final HealthFilePreCheckActivity target,
                                                  View source) {
        this.target = target;

        View view;
        target.mEtIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'mEtIdNo'",
                ClearEditText.class);
        target.mEtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEtTel'",
                ClearEditText.class);
        // findRequiredView throws if the id is not found; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_validate, "field 'mBtnValidate' and method 'onClick'");
        target.mBtnValidate = Utils.castView(view, R.id.btn_validate, "field 'mBtnValidate'",
                Button.class);
        btnValidateView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtValidate = Utils.findRequiredViewAsType(source, R.id.edt_validate, "field 'mEtValidate'",
                ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'",
                Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title-bar view has no field on the activity; it is kept here only so its listener
        // can be cleared later.
        view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
        titlebarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HealthFilePreCheckActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtIdNo = null;
        target.mEtTel = null;
        target.mBtnValidate = null;
        target.mEtValidate = null;
        target.mBtnSure = null;

        btnValidateView.setOnClickListener(null);
        btnValidateView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        titlebarLeftView.setOnClickListener(null);
        titlebarLeftView = null;
    }
}
