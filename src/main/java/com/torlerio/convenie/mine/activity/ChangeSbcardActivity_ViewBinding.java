/*
 * Connects ChangeSbcardActivity's five view fields to the views with the matching layout ids, and
 * sets them back to null in unbind. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor takes any root view.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class ChangeSbcardActivity_ViewBinding implements Unbinder {
  private ChangeSbcardActivity target;

  public ChangeSbcardActivity_ViewBinding(ChangeSbcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSbcardActivity_ViewBinding(ChangeSbcardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a layout lacks the id or the view has another type, so the
    // activity's layout must contain all five views.
    target.mAfcard = Utils.findRequiredViewAsType(source, R.id.change_sbcard_afcard, "field 'mAfcard'", EditText.class);
    target.mBfcard = Utils.findRequiredViewAsType(source, R.id.change_sbcard_bfcard, "field 'mBfcard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.siCardTip = Utils.findRequiredViewAsType(source, R.id.iv_input_si_card_tip, "field 'siCardTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeSbcardActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on. Code that runs later, such as network
    // callbacks, must not expect them.
    target.mAfcard = null;
    target.mBfcard = null;
    target.tvAddress = null;
    target.btnSubmit = null;
    target.siCardTip = null;
  }
}
