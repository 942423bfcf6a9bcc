/*
 * Binds the views of a BloodPressureAddActivity layout to the activity's fields and routes their
 * clicks to the activity. Ten image views go to OnImageViewClick, and four other views go to
 * onClick, each through a DebouncingOnClickListener. The constructor looks up every view by id
 * under a root view and fails at once if one is missing or has the wrong type. It keeps each
 * clickable view so that unbind can later detach its listener. unbind clears the activity's fields
 * and these references, and it may run only once: a second call throws IllegalStateException.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.ruler.RulerView;

public class BloodPressureAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the binding has
   * already been released.
   */
  private BloodPressureAddActivity activity;
  
  /**
   * This and the following View fields hold only the views that get click listeners, so that
   * unbind can reach them again to remove those listeners.
   */
  private View complaintNoView;
  
  private View complaintToutongView;
  
  private View complaintExinotouView;
  
  private View complaintYanhuaemingView;
  
  private View complaintBreathView;
  
  private View complaintXinjixiongmenView;
  
  private View complaintBinvchuxueView;
  
  private View complaintSizhishuizhongView;
  
  private View complaintShoujiaofamaView;
  
  private View complaintPifawuliView;
  
  private View bprecordTimeView;
  
  private View bprecordHeartrateView;
  
  private View titlebarLeftView;
  
  private View titlebarRightView;
  
  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window. The
   * activity's content must already be in place, or the first required lookup throws.
   */
  public BloodPressureAddActivity_ViewBinding(BloodPressureAddActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  /**
   * Each lookup happens in the order written, and the first missing or mistyped view throws, so
   * the fields before it stay assigned and those after it stay unset. The activity parameter is
   * final because every anonymous listener below captures it.
   */
  public BloodPressureAddActivity_ViewBinding(final BloodPressureAddActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView. The quoted text only names the field in that error message.
    activity.mTvRecordSbp = Utils.findRequiredViewAsType(source, R.id.tv_record_sbp, "field 'mTvRecordSbp'", TextView.class);
    activity.mTvRecordDbp = Utils.findRequiredViewAsType(source, R.id.tv_record_dbp, "field 'mTvRecordDbp'", TextView.class);
    activity.tvSpStatus = Utils.findRequiredViewAsType(source, R.id.tv_sp_status, "field 'tvSpStatus'", TextView.class);
    activity.tvDpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dp_status, "field 'tvDpStatus'", TextView.class);
    activity.mTvBprecordDate = Utils.findRequiredViewAsType(source, R.id.tv_bprecord_date, "field 'mTvBprecordDate'", TextView.class);
    activity.mTvBprecordTime = Utils.findRequiredViewAsType(source, R.id.tv_bprecord_time, "field 'mTvBprecordTime'", TextView.class);
    activity.mTvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'mTvHeartRate'", TextView.class);
    // The two RulerView fields are bound like the text views and get no listener here.
    activity.mRulerViewSbp = Utils.findRequiredViewAsType(source, R.id.ruler_view_sbp, "field 'mRulerViewSbp'", RulerView.class);
    activity.mRulerViewDbp = Utils.findRequiredViewAsType(source, R.id.ruler_view_dbp, "field 'mRulerViewDbp'", RulerView.class);
    // The lookup and the cast are split because the same View is both stored in the activity field
    // and given a listener. The description names both the field and the handler method for the
    // error message.
    View view = Utils.findRequiredView(source, R.id.iv_complaint_no, "field 'mIvComplaintNo' and method 'OnImageViewClick'");
    activity.mIvComplaintNo = Utils.castView(view, R.id.iv_complaint_no, "field 'mIvComplaintNo'", ImageView.class);
    // Kept so that unbind can remove this view's listener.
    this.complaintNoView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished dispatching on the main thread. Two quick taps, even on different bound
    // views, therefore run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // The clicked view is passed on, so OnImageViewClick has to tell the ten image views
            // apart by the view it receives.
            activity.OnImageViewClick(v);
          }
        });
    // Same three-step pattern as above: look up, cast into the activity field, remember the view,
    // then attach a listener that forwards to OnImageViewClick.
    view = Utils.findRequiredView(source, R.id.iv_complaint_toutong, "field 'mIvComplaintToutong' and method 'OnImageViewClick'");
    activity.mIvComplaintToutong = Utils.castView(view, R.id.iv_complaint_toutong, "field 'mIvComplaintToutong'", ImageView.class);
    this.complaintToutongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_exinotou, "field 'mIvComplaintExinotou' and method 'OnImageViewClick'");
    activity.mIvComplaintExinotou = Utils.castView(view, R.id.iv_complaint_exinotou, "field 'mIvComplaintExinotou'", ImageView.class);
    this.complaintExinotouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_yanhuaeming, "field 'mIvComplaintYanhuaeming' and method 'OnImageViewClick'");
    activity.mIvComplaintYanhuaeming = Utils.castView(view, R.id.iv_complaint_yanhuaeming, "field 'mIvComplaintYanhuaeming'", ImageView.class);
    this.complaintYanhuaemingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_breath, "field 'mIvComplaintBreath' and method 'OnImageViewClick'");
    activity.mIvComplaintBreath = Utils.castView(view, R.id.iv_complaint_breath, "field 'mIvComplaintBreath'", ImageView.class);
    this.complaintBreathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_xinjixiongmen, "field 'mIvComplaintXinjixiongmen' and method 'OnImageViewClick'");
    activity.mIvComplaintXinjixiongmen = Utils.castView(view, R.id.iv_complaint_xinjixiongmen, "field 'mIvComplaintXinjixiongmen'", ImageView.class);
    this.complaintXinjixiongmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_binvchuxue, "field 'mIvComplaintBinvchuxue' and method 'OnImageViewClick'");
    activity.mIvComplaintBinvchuxue = Utils.castView(view, R.id.iv_complaint_binvchuxue, "field 'mIvComplaintBinvchuxue'", ImageView.class);
    this.complaintBinvchuxueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_sizhishuizhong, "field 'mIvComplaintSizhishuizhong' and method 'OnImageViewClick'");
    activity.mIvComplaintSizhishuizhong = Utils.castView(view, R.id.iv_complaint_sizhishuizhong, "field 'mIvComplaintSizhishuizhong'", ImageView.class);
    this.complaintSizhishuizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_shoujiaofama, "field 'mIvComplaintShoujiaofama' and method 'OnImageViewClick'");
    activity.mIvComplaintShoujiaofama = Utils.castView(view, R.id.iv_complaint_shoujiaofama, "field 'mIvComplaintShoujiaofama'", ImageView.class);
    this.complaintShoujiaofamaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_complaint_pifawuli, "field 'mIvComplaintPifawuli' and method 'OnImageViewClick'");
    activity.mIvComplaintPifawuli = Utils.castView(view, R.id.iv_complaint_pifawuli, "field 'mIvComplaintPifawuli'", ImageView.class);
    this.complaintPifawuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.OnImageViewClick(v);
          }
        });
    // The comment EditText is only bound to a field; the activity reads it itself and no listener
    // is attached here.
    activity.mEdtComment = Utils.findRequiredViewAsType(source, R.id.editTxt_bprecord_comment, "field 'mEdtComment'", EditText.class);
    // This view and the next three are not stored on the activity. They are kept only in this
    // binding, for unbind, and each forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.rv_bprecord_time, "method 'onClick'");
    this.bprecordTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // onClick is shared by the time row, the heart-rate row and both title bar views, so
            // the handler must branch on the clicked view.
            activity.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rv_bprecord_heartrate, "method 'onClick'");
    this.bprecordHeartrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    // The title bar views are searched under the same root as the rest. With the one-argument
    // constructor they can sit anywhere in the window.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    this.titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    this.titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
  }
  
  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing work on one value.
    BloodPressureAddActivity bloodPressureAddActivity = this.activity;
    if (bloodPressureAddActivity != null) {
      // Cleared before anything else, so any later call finds null and throws instead of clearing
      // twice.
      this.activity = null;
      // Nulling the activity's fields releases its references to the views. Any code in the
      // activity that runs after unbind will see null here.
      bloodPressureAddActivity.mTvRecordSbp = null;
      bloodPressureAddActivity.mTvRecordDbp = null;
      bloodPressureAddActivity.tvSpStatus = null;
      bloodPressureAddActivity.tvDpStatus = null;
      bloodPressureAddActivity.mTvBprecordDate = null;
      bloodPressureAddActivity.mTvBprecordTime = null;
      bloodPressureAddActivity.mTvHeartRate = null;
      bloodPressureAddActivity.mRulerViewSbp = null;
      bloodPressureAddActivity.mRulerViewDbp = null;
      bloodPressureAddActivity.mIvComplaintNo = null;
      bloodPressureAddActivity.mIvComplaintToutong = null;
      bloodPressureAddActivity.mIvComplaintExinotou = null;
      bloodPressureAddActivity.mIvComplaintYanhuaeming = null;
      bloodPressureAddActivity.mIvComplaintBreath = null;
      bloodPressureAddActivity.mIvComplaintXinjixiongmen = null;
      bloodPressureAddActivity.mIvComplaintBinvchuxue = null;
      bloodPressureAddActivity.mIvComplaintSizhishuizhong = null;
      bloodPressureAddActivity.mIvComplaintShoujiaofama = null;
      bloodPressureAddActivity.mIvComplaintPifawuli = null;
      bloodPressureAddActivity.mEdtComment = null;
      // The listener is removed before the reference is dropped. Each listener captures the
      // activity, so a view that outlives the activity would otherwise keep it reachable.
      this.complaintNoView.setOnClickListener(null);
      this.complaintNoView = null;
      this.complaintToutongView.setOnClickListener(null);
      this.complaintToutongView = null;
      this.complaintExinotouView.setOnClickListener(null);
      this.complaintExinotouView = null;
      this.complaintYanhuaemingView.setOnClickListener(null);
      this.complaintYanhuaemingView = null;
      this.complaintBreathView.setOnClickListener(null);
      this.complaintBreathView = null;
      this.complaintXinjixiongmenView.setOnClickListener(null);
      this.complaintXinjixiongmenView = null;
      this.complaintBinvchuxueView.setOnClickListener(null);
      this.complaintBinvchuxueView = null;
      this.complaintSizhishuizhongView.setOnClickListener(null);
      this.complaintSizhishuizhongView = null;
      this.complaintShoujiaofamaView.setOnClickListener(null);
      this.complaintShoujiaofamaView = null;
      this.complaintPifawuliView.setOnClickListener(null);
      this.complaintPifawuliView = null;
      // The four onClick views are released the same way as the image views: detach the listener,
      // then drop the reference.
      this.bprecordTimeView.setOnClickListener(null);
      this.bprecordTimeView = null;
      this.bprecordHeartrateView.setOnClickListener(null);
      this.bprecordHeartrateView = null;
      this.titlebarLeftView.setOnClickListener(null);
      this.titlebarLeftView = null;
      this.titlebarRightView.setOnClickListener(null);
      this.titlebarRightView = null;
      // Returning here skips the throw below, which only a repeated call reaches.
      return;
    } 
    // Reached only when activity is already null, which happens after an earlier unbind has run.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
