/*
 * Fills the activity's new-password and confirm-password fields with views looked up by id in a
 * root view, and nulls both on unbind. The one-argument constructor uses the window's decor view
 * as that root. Unbind clears the stored target first, so a second call throws instead of running
 * again.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class ForgetLoginPwdActivity_ViewBinding implements Unbinder {
  private ForgetLoginPwdActivity target;

  public ForgetLoginPwdActivity_ViewBinding(ForgetLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetLoginPwdActivity_ViewBinding(ForgetLoginPwdActivity target, View source) {
    this.target = target;

    target.mNPwd = Utils.findRequiredViewAsType(source, R.id.forget_login_pwd_new, "field 'mNPwd'", ClearEditText.class);
    target.mCPwd = Utils.findRequiredViewAsType(source, R.id.forget_login_pwd_confirm, "field 'mCPwd'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ForgetLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNPwd = null;
    target.mCPwd = null;
  }
}
