/*
 * Connects AppoSourcesFragment's two view fields to views found under a given root and clears them
 * again. The constructor fails if either view is missing or of the wrong type.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;

public class AppoSourcesFragment_ViewBinding implements Unbinder {
    private AppoSourcesFragment target;


    public AppoSourcesFragment_ViewBinding(AppoSourcesFragment target, View source) {
        this.target = target;
        target.pageStateView = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'pageStateView'", PageStateView.class);
        target.rcAppoInfos = Utils.findRequiredViewAsType(source, R.id.rc_appo_infos, "field 'rcAppoInfos'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppoSourcesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat unbind hit the check above and throw.
        this.target = null;

        target.pageStateView = null;
        target.rcAppoInfos = null;
    }
}
