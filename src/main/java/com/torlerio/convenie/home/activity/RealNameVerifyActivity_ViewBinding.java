/*
 * Binds each annotated view field of RealNameVerifyActivity by finding its view by ID under a root
 * view and casting it to the field's type. unbind later nulls those fields and the stored target.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class RealNameVerifyActivity_ViewBinding implements Unbinder {

    private RealNameVerifyActivity target;

    /**
     * Uses the window's decor view as the search root, so all views in the activity's window can
     * be found.
     */
    public RealNameVerifyActivity_ViewBinding(RealNameVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameVerifyActivity_ViewBinding(RealNameVerifyActivity target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws at bind time; the quoted text names the field in
        // that error.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mLevelImg = Utils.findRequiredViewAsType(source, R.id.iv_permission_level, "field 'mLevelImg'", ImageView.class);
        target.mLevelText = Utils.findRequiredViewAsType(source, R.id.tv_permission_level, "field 'mLevelText'", TextView.class);
        target.mRcPrimary = Utils.findRequiredViewAsType(source, R.id.rc_interests, "field 'mRcPrimary'", RecyclerView.class);
        target.mPgradeLayout = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'mPgradeLayout'", RelativeLayout.class);
        target.mUpgrade = Utils.findRequiredViewAsType(source, R.id.bt_upgrade, "field 'mUpgrade'", Button.class);
        target.ivHalo = Utils.findRequiredViewAsType(source, R.id.iv_halo, "field 'ivHalo'", ImageView.class);
    }

    @Override
    public void unbind() {
        RealNameVerifyActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding holds no reference to the
        // activity afterwards.
        this.target = null;

        target.mBack = null;
        target.mLevelImg = null;
        target.mLevelText = null;
        target.mRcPrimary = null;
        target.mPgradeLayout = null;
        target.mUpgrade = null;
        target.ivHalo = null;
    }
}
