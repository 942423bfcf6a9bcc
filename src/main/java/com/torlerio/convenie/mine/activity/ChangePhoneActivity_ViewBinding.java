/*
 * Connects ChangePhoneActivity's three view fields to the views with the matching layout ids, and
 * clears them again in unbind. The one-argument constructor searches from the activity window's
 * decor view. The two-argument constructor can search from any root view.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.textview.IdentifyCode;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field name appears in that error.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'mCode'", EditText.class);
    target.mIdentify = Utils.findRequiredViewAsType(source, R.id.change_phone_identify, "field 'mIdentify'", IdentifyCode.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why its network callback checks
    // mIdentify before use.
    target.mPhone = null;
    target.mCode = null;
    target.mIdentify = null;
  }
}
