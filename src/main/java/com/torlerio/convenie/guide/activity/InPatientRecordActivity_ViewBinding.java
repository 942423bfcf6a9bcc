/*
 * Binds the four views that InPatientRecordActivity declares with @BindView by looking them up by
 * id, and clears those fields again on unbind.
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

public class InPatientRecordActivity_ViewBinding implements Unbinder {
  private InPatientRecordActivity target;

  public InPatientRecordActivity_ViewBinding(InPatientRecordActivity target) {
    // The one-argument form searches the activity window's decor view, so it works once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public InPatientRecordActivity_ViewBinding(InPatientRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.mRecordUser = Utils.findRequiredViewAsType(source, R.id.in_patient_record_user, "field 'mRecordUser'", LinearLayout.class);
    target.mRecordUserName = Utils.findRequiredViewAsType(source, R.id.in_patient_record_user_name, "field 'mRecordUserName'", TextView.class);
    target.mRecyclerViewWithRefresh = Utils.findRequiredViewAsType(source, R.id.in_patient_record_list, "field 'mRecyclerViewWithRefresh'", RecyclerViewWithRefresh.class);
    target.mPageState = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'mPageState'", PageStateView.class);
  }

  @Override
  public void unbind() {
    InPatientRecordActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to these views.
    target.mRecordUser = null;
    target.mRecordUserName = null;
    target.mRecyclerViewWithRefresh = null;
    target.mPageState = null;
  }
}
