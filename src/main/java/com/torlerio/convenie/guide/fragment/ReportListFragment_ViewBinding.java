/*
 * Looks up report_list and page_state in the inflated view and stores them in ReportListFragment's
 * fields, failing through findRequiredViewAsType when either view is absent or of another type.
 */
package com.torlerio.convenie.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    target.mRecyclerViewWithRefresh = Utils.findRequiredViewAsType(source, R.id.report_list, "field 'mRecyclerViewWithRefresh'", RecyclerViewWithRefresh.class);
    target.mPageState = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'mPageState'", PageStateView.class);
  }

  /**
   * Clears both view fields so late request callbacks see null and skip view updates; calling it
   * twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewWithRefresh = null;
    target.mPageState = null;
  }
}
