/*
 * Finds the new-number input and the old-number label of ChangeIdNoActivity in a root view and
 * assigns them. unbind clears both fields and throws if it is called a second time. The
 * one-argument constructor binds against the window's decor view.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class ChangeIdNoActivity_ViewBinding implements Unbinder {
  private ChangeIdNoActivity target;

  public ChangeIdNoActivity_ViewBinding(ChangeIdNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeIdNoActivity_ViewBinding(ChangeIdNoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ClearEditText.
    target.mIdNoInput = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'mIdNoInput'", ClearEditText.class);
    target.mOldIdNo = Utils.findRequiredViewAsType(source, R.id.tv_old_id_no, "field 'mOldIdNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeIdNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdNoInput = null;
    target.mOldIdNo = null;
  }
}
