/*
 * Looks up the confirm button and the password field in IdentifyPwdActivity's layout and assigns
 * them to its fields. unbind clears both and may run only once.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class IdentifyPwdActivity_ViewBinding implements Unbinder {
  private IdentifyPwdActivity target;

  public IdentifyPwdActivity_ViewBinding(IdentifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyPwdActivity_ViewBinding(IdentifyPwdActivity target, View source) {
    this.target = target;

    target.mConfirmPsw = Utils.findRequiredViewAsType(source, R.id.bt_confirm_psw, "field 'mConfirmPsw'", Button.class);
    target.mPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mPsw'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    IdentifyPwdActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmPsw = null;
    target.mPsw = null;
  }
}
