/*
 * Connects AddMyFamilyActivity's annotated fields and click handler to the views of its layout,
 * following the ButterKnife binding pattern. The one-argument constructor binds against the
 * activity's window decor view. The two-argument one finds each required view by id, casts it to
 * the field's type, and sends clicks on the confirm button and the scan link to the activity's
 * onClick. unbind undoes this and may be called only once.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.edittext.ClearEditText;

public class AddMyFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null; a second unbind then throws.
   */
  private AddMyFamilyActivity target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View btnSureView;

  private View startScanView;

  public AddMyFamilyActivity_ViewBinding(AddMyFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMyFamilyActivity_ViewBinding(final AddMyFamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", ClearEditText.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", ClearEditText.class);
    target.mEdtCardId = Utils.findRequiredViewAsType(source, R.id.edt_card_id, "field 'mEdtCardId'", ClearEditText.class);
    target.mEdtVaccineCardId = Utils.findRequiredViewAsType(source, R.id.edt_vaccine_card_id, "field 'mEdtVaccineCardId'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRelative = Utils.findRequiredViewAsType(source, R.id.tv_relative, "field 'mTvRelative'", TextView.class);
    // Bound without a cast because the field is typed as a plain View.
    target.mLineVaccine = Utils.findRequiredView(source, R.id.line_vaccine, "field 'mLineVaccine'");
    target.mLlVaccine = Utils.findRequiredViewAsType(source, R.id.ll_vaccine, "field 'mLlVaccine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_scan, "field 'mTvStartScan' and method 'onClick'");
    target.mTvStartScan = Utils.castView(view, R.id.tv_start_scan, "field 'mTvStartScan'", TextView.class);
    startScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMyFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mEdtName = null;
    target.mEdtIdCard = null;
    target.mEdtCardId = null;
    target.mEdtVaccineCardId = null;
    target.mBtnSure = null;
    target.mTvRelative = null;
    target.mLineVaccine = null;
    target.mLlVaccine = null;
    target.mTvStartScan = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // handlers.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    startScanView.setOnClickListener(null);
    startScanView = null;
  }
}
