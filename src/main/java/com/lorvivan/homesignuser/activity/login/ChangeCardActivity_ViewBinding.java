/*
 * Wires ChangeCardActivity's views: four display fields found by id, and three clickable views
 * that are stored on the activity and send clicks to its onClick. Each clickable view is also held
 * here so unbind can detach its listener. unbind nulls all seven activity fields and removes the
 * three listeners. A second call throws IllegalStateException because target is cleared first.
 */
package com.lorvivan.homesignuser.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.edittext.ClearEditText;

public class ChangeCardActivity_ViewBinding implements Unbinder {
  private ChangeCardActivity target;

  private View viewValidate;

  private View viewChangeTel;

  private View viewCard;

  /**
   * Searches the window's decor view, so every id must be in the activity's content.
   */
  public ChangeCardActivity_ViewBinding(ChangeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCardActivity_ViewBinding(final ChangeCardActivity target, View source) {
    this.target = target;

    target.cardTv = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'cardTv'", TextView.class);
    target.mEdtValidate = Utils.findRequiredViewAsType(source, R.id.edt_validate, "field 'mEdtValidate'", ClearEditText.class);
    target.mEdtCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mEdtCard'", EditText.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    View view;
    // The view is found once and then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'mBtnValidate' and method 'onClick'");
    // castView throws if the view is not a Button.
    target.mBtnValidate = Utils.castView(view, R.id.btn_validate, "field 'mBtnValidate'", Button.class);
    viewValidate = view;
    // Debouncing suppresses repeat clicks, such as a double tap on the send-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id; onClick switches on the id btn_change_tel.
    view = Utils.findRequiredView(source, R.id.btn_change_tel, "field 'mBtnResetPwd' and method 'onClick'");
    target.mBtnResetPwd = Utils.castView(view, R.id.btn_change_tel, "field 'mBtnResetPwd'", Button.class);
    viewChangeTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row is bound as a RelativeLayout; initData may later turn off its clickable flag.
    view = Utils.findRequiredView(source, R.id.rlyt_card, "field 'cardRlyt' and method 'onClick'");
    target.cardRlyt = Utils.castView(view, R.id.rlyt_card, "field 'cardRlyt'", RelativeLayout.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCardActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTv = null;
    target.mEdtValidate = null;
    target.mEdtCard = null;
    target.arrowIv = null;
    target.mBtnValidate = null;
    target.mBtnResetPwd = null;
    target.cardRlyt = null;

    // Dropping the listeners stops the views from calling into the finished activity.
    viewValidate.setOnClickListener(null);
    viewValidate = null;
    viewChangeTel.setOnClickListener(null);
    viewChangeTel = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
  }
}
