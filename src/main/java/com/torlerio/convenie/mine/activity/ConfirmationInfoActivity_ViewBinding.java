/*
 * Binds ConfirmationInfoActivity's four annotated view fields by id from a root view, and sets
 * them back to null on unbind.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class ConfirmationInfoActivity_ViewBinding implements Unbinder {
  private ConfirmationInfoActivity target;

  public ConfirmationInfoActivity_ViewBinding(ConfirmationInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationInfoActivity_ViewBinding(ConfirmationInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested type.
    target.mInfoChannel = Utils.findRequiredViewAsType(source, R.id.tv_info_channel, "field 'mInfoChannel'", TextView.class);
    target.mInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'mInfoNum'", TextView.class);
    target.mDoModify = Utils.findRequiredViewAsType(source, R.id.bt_do_modify, "field 'mDoModify'", Button.class);
    target.mIntrodution = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mIntrodution'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmationInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoChannel = null;
    target.mInfoNum = null;
    target.mDoModify = null;
    target.mIntrodution = null;
  }
}
