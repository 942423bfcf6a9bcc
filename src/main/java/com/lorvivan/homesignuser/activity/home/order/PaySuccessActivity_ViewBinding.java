/*
 * Binds the four TextViews of PaySuccessActivity to its fields by id and sets them back to null on
 * unbind. The one-argument constructor searches under the activity window's decor view. A missing
 * view or a wrong type throws from Utils at bind time, naming the field.
 */
package com.lorvivan.homesignuser.activity.home.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.tvQyrq = Utils.findRequiredViewAsType(source, R.id.tv_qyrq, "field 'tvQyrq'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against a second unbind, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQyrq = null;
    target.tvPayMoney = null;
    target.tvPayType = null;
    target.tvOrderNo = null;
  }
}
