/*
 * Binds ChangeTranPwdActivity's four annotated view fields by id from a root view, and sets them
 * back to null on unbind.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class ChangeTranPwdActivity_ViewBinding implements Unbinder {
  private ChangeTranPwdActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public ChangeTranPwdActivity_ViewBinding(ChangeTranPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeTranPwdActivity_ViewBinding(ChangeTranPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mOPwdLayout = Utils.findRequiredViewAsType(source, R.id.change_tran_pwd_old_layout, "field 'mOPwdLayout'", LinearLayout.class);
    target.mOPwd = Utils.findRequiredViewAsType(source, R.id.change_tran_pwd_old, "field 'mOPwd'", ClearEditText.class);
    target.mNPwd = Utils.findRequiredViewAsType(source, R.id.change_tran_pwd_new, "field 'mNPwd'", ClearEditText.class);
    target.mCPwd = Utils.findRequiredViewAsType(source, R.id.change_tran_pwd_confirm, "field 'mCPwd'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangeTranPwdActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOPwdLayout = null;
    target.mOPwd = null;
    target.mNPwd = null;
    target.mCPwd = null;
  }
}
