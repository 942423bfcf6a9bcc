/*
 * Finds each of the six views by its id under the given root and assigns it to the matching
 * IdentifyCodeActivity field. unbind clears those fields again and may run only once.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.textview.IdentifyCode;

public class IdentifyCodeActivity_ViewBinding implements Unbinder {
  private IdentifyCodeActivity target;

  public IdentifyCodeActivity_ViewBinding(IdentifyCodeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyCodeActivity_ViewBinding(IdentifyCodeActivity target, View source) {
    this.target = target;

    target.mIdnoLayout = Utils.findRequiredViewAsType(source, R.id.identify_code_id_layout, "field 'mIdnoLayout'", LinearLayout.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.identify_code_question, "field 'mQuestion'", ImageView.class);
    target.mIdno = Utils.findRequiredViewAsType(source, R.id.identify_code_id, "field 'mIdno'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.identify_code_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.reset_password_code, "field 'mCode'", EditText.class);
    target.mIdentify = Utils.findRequiredViewAsType(source, R.id.identify_code_identify, "field 'mIdentify'", IdentifyCode.class);
  }

  @Override
  public void unbind() {
    IdentifyCodeActivity target = this.target;
    // A second unbind throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, network callbacks that finish later must check mIdentify and
    // mIdnoLayout for null, as IdentifyCodeActivity does.
    target.mIdnoLayout = null;
    target.mQuestion = null;
    target.mIdno = null;
    target.mPhone = null;
    target.mCode = null;
    target.mIdentify = null;
  }
}
