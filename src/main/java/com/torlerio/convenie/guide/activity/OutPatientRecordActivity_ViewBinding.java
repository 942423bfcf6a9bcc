/*
 * Connects OutPatientRecordActivity to its layout through ButterKnife's Unbinder. The constructors
 * find the user row, the user name text, the refreshable list and the page-state view by id and
 * store them in the activity's fields. unbind sets those fields back to null. The one-argument
 * form searches from the window's decor view.
 */
package com.torlerio.convenie.guide.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class OutPatientRecordActivity_ViewBinding implements Unbinder {
    private OutPatientRecordActivity target;

    public OutPatientRecordActivity_ViewBinding(OutPatientRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutPatientRecordActivity_ViewBinding(OutPatientRecordActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from the layout or if its view has a
        // different type, so each binding here needs the matching view in the layout.
        target.mRecordUserName = Utils.findRequiredViewAsType(source, R.id.out_patient_record_username, "field 'mRecordUserName'", TextView.class);
        target.mRecordUser = Utils.findRequiredViewAsType(source, R.id.out_patient_record_user, "field 'mRecordUser'", LinearLayout.class);
        target.mRecyclerViewWithRefresh = Utils.findRequiredViewAsType(source, R.id.out_patient_record_list, "field 'mRecyclerViewWithRefresh'", RecyclerViewWithRefresh.class);
        target.mPageState = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'mPageState'", PageStateView.class);
    }

    @Override
    public void unbind() {
        OutPatientRecordActivity target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordUserName = null;
        target.mRecordUser = null;
        target.mRecyclerViewWithRefresh = null;
        target.mPageState = null;
    }
}
