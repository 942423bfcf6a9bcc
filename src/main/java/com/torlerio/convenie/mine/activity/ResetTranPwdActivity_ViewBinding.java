/*
 * Connects ResetTranPwdActivity's six view fields to the views with matching ids and releases them
 * again. The constructors look the views up in a given root, and unbind sets every field back to
 * null so the activity no longer holds the views.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.textview.IdentifyCode;

public class ResetTranPwdActivity_ViewBinding implements Unbinder {
  private ResetTranPwdActivity target;

  public ResetTranPwdActivity_ViewBinding(ResetTranPwdActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResetTranPwdActivity_ViewBinding(ResetTranPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
    // type.
    target.mIdno = Utils.findRequiredViewAsType(source, R.id.reset_idno, "field 'mIdno'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'mPwd'", EditText.class);
    target.mCPwd = Utils.findRequiredViewAsType(source, R.id.reset_password_confirm, "field 'mCPwd'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.reset_password_code, "field 'mCode'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.reset_password_phone, "field 'mPhone'", TextView.class);
    target.mIdentify = Utils.findRequiredViewAsType(source, R.id.reset_password_identify, "field 'mIdentify'", IdentifyCode.class);
  }

  @Override
  public void unbind() {
    ResetTranPwdActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdno = null;
    target.mPwd = null;
    target.mCPwd = null;
    target.mCode = null;
    target.mPhone = null;
    target.mIdentify = null;
  }
}
