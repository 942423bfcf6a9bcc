/*
 * Links each of the fragment's view fields to its view in the inflated layout, and clears them all
 * on unbind.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.edittext.PhoneNumEditText;

public class SigninPhoneNumFragment_ViewBinding implements Unbinder {
  private SigninPhoneNumFragment target;

  /**
   * Each lookup throws if the id is absent or the view has a different type; the quoted field text
   * is what appears in that error.
   */
  public SigninPhoneNumFragment_ViewBinding(SigninPhoneNumFragment target, View source) {
    this.target = target;

    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_input_phonenum, "field 'mPhoneNum'", PhoneNumEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    target.etGraphVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_graph_verify_code, "field 'etGraphVerifyCode'", ClearEditText.class);
    target.ivGraphVerifyCode = Utils.findRequiredViewAsType(source, R.id.iv_graph_verify_code, "field 'ivGraphVerifyCode'", ImageView.class);
    target.mRequestVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_request_verify_code, "field 'mRequestVerifyCode'", Button.class);
    target.tvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip, "field 'tvVerifyCodeTip'", TextView.class);
    target.tvVerifyCodeTipContent = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip_content, "field 'tvVerifyCodeTipContent'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  /**
   * Single use: the target is nulled first, so a second call throws IllegalStateException; every
   * bound field is then set to null so the fragment holds no view references.
   */
  @Override
  public void unbind() {
    SigninPhoneNumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNum = null;
    target.etVerifyCode = null;
    target.etGraphVerifyCode = null;
    target.ivGraphVerifyCode = null;
    target.mRequestVerifyCode = null;
    target.tvVerifyCodeTip = null;
    target.tvVerifyCodeTipContent = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.btnSubmit = null;
  }
}
