/*
 * Connects SigninIdNoFragment's name field, ID number field and submit button to their views by
 * id, and nulls them on unbind.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class SigninIdNoFragment_ViewBinding implements Unbinder {
  private SigninIdNoFragment target;

  public SigninIdNoFragment_ViewBinding(SigninIdNoFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the view is absent or of the wrong
    // type.
    target.mInputUserName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mInputUserName'", EditText.class);
    target.mInputIdNo = Utils.findRequiredViewAsType(source, R.id.et_input_id_no, "field 'mInputIdNo'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SigninIdNoFragment target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputUserName = null;
    target.mInputIdNo = null;
    target.btnSubmit = null;
  }
}
