/*
 * Binds the login screen's views into LoginActivity's fields and connects a click on the register
 * area to the activity's register method. The one-argument constructor uses the window's decor
 * view as the root, so every lookup searches the whole window. Each lookup is required: a missing
 * id or a view of the wrong type throws at bind time, and the message names the field. unbind
 * reverses the work by nulling every field and detaching the click listener. It must run at most
 * once, because a second call throws.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.edittext.DropEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attaches to the
   * register view.
   */
  private View view7f090633;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the top of the window's view tree, so ids anywhere in the set content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If this id is absent, or the view is not an ImageView, findRequiredViewAsType throws and
    // names "field 'ivLogo'". This holds for every lookup below, so a layout change that drops one
    // of these ids breaks the screen when it opens.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", DropEditText.class);
    target.llytPasswordLogin = Utils.findRequiredViewAsType(source, R.id.llyt_password_login, "field 'llytPasswordLogin'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llytShowPwd = Utils.findRequiredViewAsType(source, R.id.llyt_show_pwd, "field 'llytShowPwd'", LinearLayout.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    target.tvVerifyCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_login, "field 'tvVerifyCodeLogin'", TextView.class);
    target.llytVerifyCodeLogin = Utils.findRequiredViewAsType(source, R.id.llyt_verify_code_login, "field 'llytVerifyCodeLogin'", LinearLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    target.tvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip, "field 'tvVerifyCodeTip'", TextView.class);
    target.tvVerifyCodeTipContent = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip_content, "field 'tvVerifyCodeTipContent'", TextView.class);
    target.btnRequestVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_request_verify_code, "field 'btnRequestVerifyCode'", Button.class);
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvRetrieveAccount = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_account, "field 'tvRetrieveAccount'", TextView.class);
    // The register area is bound to a method rather than a field, so only a local reference and
    // the saved copy on the next line keep hold of it.
    view = Utils.findRequiredView(source, R.id.llyt_register, "method 'register'");
    view7f090633 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // register twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first turns a second unbind into an explicit error instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etAddress = null;
    target.tvForgetPassword = null;
    target.btnSubmit = null;
    target.etUsername = null;
    target.llytPasswordLogin = null;
    target.etPassword = null;
    target.llytShowPwd = null;
    target.ivShowPwd = null;
    target.tvVerifyCodeLogin = null;
    target.llytVerifyCodeLogin = null;
    target.etVerifyCode = null;
    target.tvVerifyCodeTip = null;
    target.tvVerifyCodeTipContent = null;
    target.btnRequestVerifyCode = null;
    target.tvPasswordLogin = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvRetrieveAccount = null;

    // The anonymous listener captures target, so it is removed here to stop the view from keeping
    // the activity reachable after unbinding.
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
  }
}
