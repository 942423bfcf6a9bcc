/*
 * Wires the views and click handlers of SignSelectDoctorActivity, then undoes that wiring on
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields. It sends the upload, previous and next clicks to the activity's single onClick, which
 * switches on the view id. It keeps those three clickable views so that unbind can detach their
 * listeners after nulling every field.
 */
package com.lorvivan.homesignuser.activity.signmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class SignSelectDoctorActivity_ViewBinding implements Unbinder {
  private SignSelectDoctorActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the two
   * fields below.
   */
  private View nextView;

  private View previousView;

  private View uploadPicView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set.
   */
  public SignSelectDoctorActivity_ViewBinding(SignSelectDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignSelectDoctorActivity_ViewBinding(final SignSelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mTvDoctorType'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvGoodat = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'mTvGoodat'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvConsultingCount = Utils.findRequiredViewAsType(source, R.id.tv_consulting_count, "field 'mTvConsultingCount'", TextView.class);
    target.mTvFollowupCount = Utils.findRequiredViewAsType(source, R.id.tv_followup_count, "field 'mTvFollowupCount'", TextView.class);
    target.mTvWaitAppointmentCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_appointment_count, "field 'mTvWaitAppointmentCount'", TextView.class);
    target.mTvHealthyEducationCount = Utils.findRequiredViewAsType(source, R.id.tv_healthy_education_count, "field 'mTvHealthyEducationCount'", TextView.class);
    target.mTvHealthyGuideCount = Utils.findRequiredViewAsType(source, R.id.tv_healthy_guide_count, "field 'mTvHealthyGuideCount'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    target.mTvServicePackage = Utils.findRequiredViewAsType(source, R.id.tv_service_package, "field 'mTvServicePackage'", TextView.class);
    // One lookup serves both the field and the click handler, because this view is bound both
    // ways.
    view = Utils.findRequiredView(source, R.id.tv_upload_pic, "field 'mTvUploadPic' and method 'onClick'");
    target.mTvUploadPic = Utils.castView(view, R.id.tv_upload_pic, "field 'mTvUploadPic'", TextView.class);
    uploadPicView = view;
    // The debouncing listener ignores a second click that arrives while one is already being
    // handled. All three bound clicks go to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvServerMeal = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvServerMeal'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onClick'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignSelectDoctorActivity target = this.target;
    // Unbinding twice is rejected, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvDoctorName = null;
    target.mTvDoctorType = null;
    target.mTvGroupName = null;
    target.mTvGoodat = null;
    target.mTvIntroduction = null;
    target.mTvConsultingCount = null;
    target.mTvFollowupCount = null;
    target.mTvWaitAppointmentCount = null;
    target.mTvHealthyEducationCount = null;
    target.mTvHealthyGuideCount = null;
    target.mTvUsername = null;
    target.mTvServicePackage = null;
    target.mTvUploadPic = null;
    target.mRvServerMeal = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer point back to it.
    uploadPicView.setOnClickListener(null);
    uploadPicView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
