/*
 * Connects VerifyAccountActivity's annotated fields to views found under a root view and routes
 * clicks on the register row to target.register through a debouncing listener. Every field lookup
 * is required and checks the view's type, so a missing or wrong view throws during construction.
 * unbind reverses the work: it nulls every bound field and removes the register listener, and it
 * can succeed only once.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is what lets a second unbind be detected.
   */
  private VerifyAccountActivity target;

  /**
   * Holds the register row so that unbind can detach its click listener.
   */
  private View view7f090633;

  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyAccountActivity_ViewBinding(final VerifyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.llytToolBarLeft = Utils.findRequiredViewAsType(source, R.id.llyt_tool_bar_left, "field 'llytToolBarLeft'", FrameLayout.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar_title, "field 'tvToolBarTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.llytPasswordLogin = Utils.findRequiredViewAsType(source, R.id.llyt_password_login, "field 'llytPasswordLogin'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llytShowPwd = Utils.findRequiredViewAsType(source, R.id.llyt_show_pwd, "field 'llytShowPwd'", LinearLayout.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    target.tvVerifyCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_login, "field 'tvVerifyCodeLogin'", TextView.class);
    target.llytVerifyCodeLogin = Utils.findRequiredViewAsType(source, R.id.llyt_verify_code_login, "field 'llytVerifyCodeLogin'", LinearLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    target.btnRequestVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_request_verify_code, "field 'btnRequestVerifyCode'", Button.class);
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    // The register row is not stored in the activity; it is only looked up so it can receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llyt_register, "method 'register'");
    view7f090633 = view;
    // DebouncingOnClickListener passes on clicks that follow each other within its debounce window
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyAccountActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.btnSubmit = null;
    target.etUsername = null;
    target.llytPasswordLogin = null;
    target.etPassword = null;
    target.llytShowPwd = null;
    target.ivShowPwd = null;
    target.tvVerifyCodeLogin = null;
    target.llytVerifyCodeLogin = null;
    target.etVerifyCode = null;
    target.btnRequestVerifyCode = null;
    target.tvPasswordLogin = null;

    // Removing the listener drops its reference to the activity before the held view is released.
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
  }
}
