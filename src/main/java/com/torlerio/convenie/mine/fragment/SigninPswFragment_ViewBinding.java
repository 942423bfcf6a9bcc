/*
 * Wires five views of a password form into SigninPswFragment: two password inputs, the visibility
 * icon beside each, and a submit button. The constructor looks up each view by id in source, and
 * ButterKnife throws if a view is missing or has the wrong type. unbind clears the stored fragment
 * reference first, then nulls each field, so the fragment stops holding the views.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class SigninPswFragment_ViewBinding implements Unbinder {
  private SigninPswFragment target;

  /**
   * Every assignment writes straight into a fragment field, so those fields must be non-private
   * members of the same package.
   */
  public SigninPswFragment_ViewBinding(SigninPswFragment target, View source) {
    this.target = target;

    target.mPswInput = Utils.findRequiredViewAsType(source, R.id.et_input_psw, "field 'mPswInput'", EditText.class);
    target.ivPasswordVisibility = Utils.findRequiredViewAsType(source, R.id.iv_password_visibility, "field 'ivPasswordVisibility'", ImageView.class);
    target.mConfirmPswInput = Utils.findRequiredViewAsType(source, R.id.et_input_confirm_psw, "field 'mConfirmPswInput'", EditText.class);
    target.ivConfirmPasswordVisibility = Utils.findRequiredViewAsType(source, R.id.iv_confirm_password_visibility, "field 'ivConfirmPasswordVisibility'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SigninPswFragment target = this.target;
    // A second unbind finds the reference already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null again after this point, so fragment code that runs after unbind must
    // not touch them.
    target.mPswInput = null;
    target.ivPasswordVisibility = null;
    target.mConfirmPswInput = null;
    target.ivConfirmPasswordVisibility = null;
    target.btnSubmit = null;
  }
}
