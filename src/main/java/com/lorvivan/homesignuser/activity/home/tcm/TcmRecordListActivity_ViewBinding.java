/*
 * Binds the recycler view and the title-bar button of TcmRecordListActivity. The constructor finds
 * both views in the source and sends clicks on the button to the activity's onClick through a
 * debouncing listener. unbind clears the field, detaches that listener and drops the held view. It
 * throws if called twice.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class TcmRecordListActivity_ViewBinding implements Unbinder {
  private TcmRecordListActivity target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View viewTitlebarRight;

  public TcmRecordListActivity_ViewBinding(TcmRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TcmRecordListActivity_ViewBinding(final TcmRecordListActivity target, View source) {
    this.target = target;

    target.mSuperRv = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mSuperRv'", SuperRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TcmRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperRv = null;

    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
  }
}
