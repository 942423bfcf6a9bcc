/*
 * Finds the old, new and repeated password inputs of ChangeLoginPwdActivity in a root view and
 * assigns them. unbind clears the three fields and throws IllegalStateException if it is called
 * twice. The one-argument constructor binds against the window's decor view, so the content view
 * must already be set.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a ClearEditText.
    target.mOPwd = Utils.findRequiredViewAsType(source, R.id.change_login_pwd_old, "field 'mOPwd'", ClearEditText.class);
    target.mNPwd = Utils.findRequiredViewAsType(source, R.id.change_login_pwd_new, "field 'mNPwd'", ClearEditText.class);
    target.mCPwd = Utils.findRequiredViewAsType(source, R.id.change_login_pwd_confirm, "field 'mCPwd'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOPwd = null;
    target.mNPwd = null;
    target.mCPwd = null;
  }
}
