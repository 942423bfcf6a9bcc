/*
 * Connects RetrieveAccountActivity to its layout. The constructors look up each view by id under a
 * root view, cast it to the field's type and assign it to the activity. The four clickable views
 * forward their clicks to onViewClicked through DebouncingOnClickListener. unbind clears those
 * fields and listeners and may run only once.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class RetrieveAccountActivity_ViewBinding implements Unbinder {
  private RetrieveAccountActivity target;

  /**
   * The four view fields hold the clickable views so that unbind can detach their listeners later.
   */
  private View view2131296531;

  private View view2131297521;

  private View view2131299209;

  private View view2131296544;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public RetrieveAccountActivity_ViewBinding(RetrieveAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrieveAccountActivity_ViewBinding(final RetrieveAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.llytToolBarLeft = Utils.findRequiredViewAsType(source, R.id.llyt_tool_bar_left, "field 'llytToolBarLeft'", FrameLayout.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar_title, "field 'tvToolBarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", ClearEditText.class);
    target.etSiCard = Utils.findRequiredViewAsType(source, R.id.et_si_card, "field 'etSiCard'", ClearEditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_request_verify_code, "field 'btnRequestVerifyCode' and method 'onViewClicked'");
    target.btnRequestVerifyCode = Utils.castView(view, R.id.btn_request_verify_code, "field 'btnRequestVerifyCode'", Button.class);
    view2131296531 = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    view2131299209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RetrieveAccountActivity target = this.target;
    // A second call fails fast instead of clearing fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytToolBarLeft = null;
    target.tvToolBarTitle = null;
    target.etName = null;
    target.etIdNo = null;
    target.etSiCard = null;
    target.etBankCard = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnRequestVerifyCode = null;
    target.ivPhoto = null;
    target.tvTakePhoto = null;
    target.btnSubmit = null;

    // Detaching the listeners stops clicks from reaching the activity once its view fields are
    // null.
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131299209.setOnClickListener(null);
    view2131299209 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
