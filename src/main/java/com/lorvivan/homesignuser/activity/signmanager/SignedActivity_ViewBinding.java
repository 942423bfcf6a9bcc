/*
 * Connects SignedActivity's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each view by id, requiring it to exist and have the expected type, and
 * stores it in the activity's fields. It attaches debouncing listeners that route every click to
 * the single onClick method. unbind reverses this by nulling the activity fields, detaching the
 * listeners and dropping its own references; it may run only once.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class SignedActivity_ViewBinding implements Unbinder {
  private SignedActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewCancelSign;

  private View viewCheckContract;

  private View viewTitlebarRight;

  private View viewCheckRecord;

  public SignedActivity_ViewBinding(SignedActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SignedActivity_ViewBinding(final SignedActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'mTvSignState'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_sign, "field 'mTvCancelState' and method 'onClick'");
    target.mTvCancelState = Utils.castView(view, R.id.tv_cancel_sign, "field 'mTvCancelState'", TextView.class);
    viewCancelSign = view;
    // Routes repeated rapid taps into a single onClick call instead of one per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'mTvHospName'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvSuper'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_contract, "method 'onClick'");
    viewCheckContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_record, "method 'onClick'");
    viewCheckRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignedActivity target = this.target;
    // The target is cleared below, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSignState = null;
    target.mTvCancelState = null;
    target.mTvHospName = null;
    target.mTvGroupName = null;
    target.mTvDoctorName = null;
    target.mTvDate = null;
    target.mRvSuper = null;
    target.mScrollView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    viewCancelSign.setOnClickListener(null);
    viewCancelSign = null;
    viewCheckContract.setOnClickListener(null);
    viewCheckContract = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
    viewCheckRecord.setOnClickListener(null);
    viewCheckRecord = null;
  }
}
