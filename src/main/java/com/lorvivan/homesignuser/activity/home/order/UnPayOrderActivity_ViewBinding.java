/*
 * Binds UnPayOrderActivity's views to its fields by id and wires the pay button to btnClick,
 * undoing both on unbind. The button view is kept in btnPayView so that unbind can remove its
 * click listener after the target's fields are cleared. The one-argument constructor searches
 * under the window's decor view.
 */
package com.lorvivan.homesignuser.activity.home.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class UnPayOrderActivity_ViewBinding implements Unbinder {
  private UnPayOrderActivity target;

  private View btnPayView;

  public UnPayOrderActivity_ViewBinding(UnPayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnPayOrderActivity_ViewBinding(final UnPayOrderActivity target, View source) {
    this.target = target;

    target.tvQyTeam = Utils.findRequiredViewAsType(source, R.id.tv_qy_team, "field 'tvQyTeam'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvQyYxq = Utils.findRequiredViewAsType(source, R.id.tv_qy_yxq, "field 'tvQyYxq'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    // Found as a plain View first, so the same reference serves both the field cast and the
    // listener registration.
    View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'btnClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    this.btnPayView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers
    // btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    UnPayOrderActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQyTeam = null;
    target.tvDate = null;
    target.tvQyYxq = null;
    target.tvTeam = null;
    target.tvDoctor = null;
    target.btnPay = null;
    target.tvEmpty = null;

    // Removing the listener stops the anonymous listener, which captures the activity, from
    // keeping it reachable through the button after unbind.
    this.btnPayView.setOnClickListener(null);
    this.btnPayView = null;
  }
}
