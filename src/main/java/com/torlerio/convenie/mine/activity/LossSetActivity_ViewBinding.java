/*
 * Binds the six views of the loss-reporting screen into LossSetActivity's fields from the window's
 * decor view. It skips the outer block and input form that the shared layout also holds. Every
 * lookup is required and throws with the field name if the id is missing or the type differs.
 * unbind nulls the fields, has no listeners to detach, and throws if called twice.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class LossSetActivity_ViewBinding implements Unbinder {
  private LossSetActivity target;

  public LossSetActivity_ViewBinding(LossSetActivity target) {
    // The decor view covers the whole window, so the lookups reach everything in the content view.
    this(target, target.getWindow().getDecorView());
  }

  public LossSetActivity_ViewBinding(LossSetActivity target, View source) {
    this.target = target;

    target.loss_iv = Utils.findRequiredViewAsType(source, R.id.loss_iv, "field 'loss_iv'", ImageView.class);
    target.loss_blue_tv = Utils.findRequiredViewAsType(source, R.id.loss_blue_tv, "field 'loss_blue_tv'", TextView.class);
    target.loss_gray_tv = Utils.findRequiredViewAsType(source, R.id.loss_gray_tv, "field 'loss_gray_tv'", TextView.class);
    target.loss_gray_light_tv = Utils.findRequiredViewAsType(source, R.id.loss_gray_light_tv, "field 'loss_gray_light_tv'", TextView.class);
    target.loss_tip_tv = Utils.findRequiredViewAsType(source, R.id.loss_tip_tv, "field 'loss_tip_tv'", TextView.class);
    target.loss_bt = Utils.findRequiredViewAsType(source, R.id.loss_bt, "field 'loss_bt'", Button.class);
  }

  @Override
  public void unbind() {
    LossSetActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loss_iv = null;
    target.loss_blue_tv = null;
    target.loss_gray_tv = null;
    target.loss_gray_light_tv = null;
    target.loss_tip_tv = null;
    target.loss_bt = null;
  }
}
