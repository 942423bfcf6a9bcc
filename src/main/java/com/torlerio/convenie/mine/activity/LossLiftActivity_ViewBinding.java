/*
 * Binds the loss-lifting screen's views into LossLiftActivity's fields, including the outer block
 * and the input form that only this screen toggles. Every lookup is required, so a missing id or a
 * mismatched view type throws and names the field. No listeners are attached here: the button's
 * click and the text watchers are set up in doInitView, so unbind has nothing to detach and only
 * nulls the fields. A second unbind throws.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class LossLiftActivity_ViewBinding implements Unbinder {
  private LossLiftActivity target;

  public LossLiftActivity_ViewBinding(LossLiftActivity target) {
    // Uses the window's decor view so the lookups span the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public LossLiftActivity_ViewBinding(LossLiftActivity target, View source) {
    this.target = target;

    target.loss_main_ll = Utils.findRequiredViewAsType(source, R.id.loss_main_ll, "field 'loss_main_ll'", LinearLayout.class);
    target.loss_iv = Utils.findRequiredViewAsType(source, R.id.loss_iv, "field 'loss_iv'", ImageView.class);
    target.loss_blue_tv = Utils.findRequiredViewAsType(source, R.id.loss_blue_tv, "field 'loss_blue_tv'", TextView.class);
    target.loss_gray_tv = Utils.findRequiredViewAsType(source, R.id.loss_gray_tv, "field 'loss_gray_tv'", TextView.class);
    target.loss_gray_light_tv = Utils.findRequiredViewAsType(source, R.id.loss_gray_light_tv, "field 'loss_gray_light_tv'", TextView.class);
    target.loss_tip_tv = Utils.findRequiredViewAsType(source, R.id.loss_tip_tv, "field 'loss_tip_tv'", TextView.class);
    target.lossSetContent = Utils.findRequiredViewAsType(source, R.id.loss_set_content, "field 'lossSetContent'", LinearLayout.class);
    // Both inputs must be ClearEditText, because the activity adds its text watcher to these exact
    // views.
    target.mIdno = Utils.findRequiredViewAsType(source, R.id.loss_set_idno, "field 'mIdno'", ClearEditText.class);
    target.mSbCard = Utils.findRequiredViewAsType(source, R.id.loss_set_card, "field 'mSbCard'", ClearEditText.class);
    target.loss_bt = Utils.findRequiredViewAsType(source, R.id.loss_bt, "field 'loss_bt'", Button.class);
  }

  @Override
  public void unbind() {
    LossLiftActivity target = this.target;
    // Nulling target first makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loss_main_ll = null;
    target.loss_iv = null;
    target.loss_blue_tv = null;
    target.loss_gray_tv = null;
    target.loss_gray_light_tv = null;
    target.loss_tip_tv = null;
    target.lossSetContent = null;
    target.mIdno = null;
    target.mSbCard = null;
    target.loss_bt = null;
  }
}
