/*
 * Fills the activity's self-test list field with the recycler view found by id in a root view, and
 * nulls it on unbind. The one-argument constructor uses the window's decor view as that root. A
 * missing or mistyped view throws at bind time, and a second unbind throws too.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;

public class HealthSelfTestActivity_ViewBinding implements Unbinder {
  private HealthSelfTestActivity target;

  public HealthSelfTestActivity_ViewBinding(HealthSelfTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthSelfTestActivity_ViewBinding(HealthSelfTestActivity target, View source) {
    this.target = target;

    target.mSelfTestLv = Utils.findRequiredViewAsType(source, R.id.rv_self_test, "field 'mSelfTestLv'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthSelfTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelfTestLv = null;
  }
}
