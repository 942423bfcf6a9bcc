/*
 * Binds the blood sugar entry screen's views into the activity's fields and wires their clicks
 * back to the activity, then undoes all of it in unbind. The constructor looks up each view by id
 * in one source tree and casts it to its declared type. Nine text views, the record time row and
 * both title bar buttons send clicks to target.onClick. The eleven complaint image views send
 * clicks to target.OnImageViewClick. Each clickable view is also kept in a private field here, so
 * that unbind can detach its listener after the activity's own fields have been cleared; unbind
 * works only once.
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
import com.fenbetor.library.widget.titlebar.Titlebar;

public class BloodSugarAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private BloodSugarAddActivity target;

  /**
   * Views from here down are kept only so unbind can remove their click listeners; the activity
   * keeps its own copies of most of them.
   */
  private View limosisView;

  private View afterBreakfastView;

  private View beforeLunchView;

  private View afterLunchView;

  private View beforeDinnerView;

  private View afterDinnerView;

  private View bedtimeView;

  private View daybreakView;

  private View randomView;

  /**
   * The eleven complaint image views, all routed to OnImageViewClick rather than onClick.
   */
  private View complaintNoView;

  private View complaintDuoyinView;

  private View complaintDuoshiView;

  private View complaintDuoniaoView;

  private View complaintShilimohuView;

  private View complaintGanranView;

  private View complaintShoujiaofamaView;

  private View complaintSizhishuizhongView;

  private View complaintTizhongxiajianngView;

  private View complaintFutongfuxieView;

  /**
   * This row gets a click handler but no field in the activity, so this reference is the only one
   * the binding holds.
   */
  private View bsRecordTimeView;

  /**
   * The two title bar buttons are also click-only, with no matching activity fields.
   */
  private View titlebarLeftView;

  private View titlebarRightView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the content
   * view must already be set, or every required lookup fails.
   */
  public BloodSugarAddActivity_ViewBinding(BloodSugarAddActivity target) {
    this(target, target.getWindow().getDecorView());

  }

  /**
   * The source may be any view tree that holds all the ids below; target is final because each
   * anonymous listener captures it.
   */
  public BloodSugarAddActivity_ViewBinding(final BloodSugarAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view has another type; the
    // quoted text only names the field in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", Titlebar.class);
    target.mtvBsRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_bsrecord_time, "field 'mtvBsRecordTime'", TextView.class);
    target.mTvBsRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_bsrecord_date, "field 'mTvBsRecordDate'", TextView.class);
    target.mTvRecordBloodsugar = Utils.findRequiredViewAsType(source, R.id.tv_record_bloodsugar, "field 'mTvRecordBloodsugar'", TextView.class);
    target.mTvBloodsugarOldunit = Utils.findRequiredViewAsType(source, R.id.tv_bloodsugar_oldunit, "field 'mTvBloodsugarOldunit'", TextView.class);
    target.tvBloodsugarStatus = Utils.findRequiredViewAsType(source, R.id.tv_bloodsugar_status, "field 'tvBloodsugarStatus'", TextView.class);
    target.mRulerViewBloodsugar = Utils.findRequiredViewAsType(source, R.id.ruler_view_bloodsugar, "field 'mRulerViewBloodsugar'", RulerView.class);
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.editTxt_bsrecord_comment, "field 'mEdtComment'", EditText.class);
    // Each clickable view is found once, cast into the activity field, kept here for unbind, and
    // then given its listener, all through the same local variable.
    view = Utils.findRequiredView(source, R.id.tv_limosis, "field 'mTvLimosis' and method 'onClick'");
    target.mTvLimosis = Utils.castView(view, R.id.tv_limosis, "field 'mTvLimosis'", TextView.class);
    limosisView = view;
    // Butter Knife's debouncing listener ignores a tap that arrives while an earlier one, on this
    // or any other debounced view, has not finished, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Nine meal-time views plus three more share onClick, so the activity has to branch on the
        // clicked view's id to know which one fired.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_breakfast, "field 'mTvAfterBreakfast' and method 'onClick'");
    target.mTvAfterBreakfast = Utils.castView(view, R.id.tv_after_breakfast, "field 'mTvAfterBreakfast'", TextView.class);
    afterBreakfastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_lunch, "field 'mTvBeforeLunch' and method 'onClick'");
    target.mTvBeforeLunch = Utils.castView(view, R.id.tv_before_lunch, "field 'mTvBeforeLunch'", TextView.class);
    beforeLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_lunch, "field 'mTvAfterLunch' and method 'onClick'");
    target.mTvAfterLunch = Utils.castView(view, R.id.tv_after_lunch, "field 'mTvAfterLunch'", TextView.class);
    afterLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before_dinner, "field 'mTvBeforeDinner' and method 'onClick'");
    target.mTvBeforeDinner = Utils.castView(view, R.id.tv_before_dinner, "field 'mTvBeforeDinner'", TextView.class);
    beforeDinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_dinner, "field 'mTvAfterDinner' and method 'onClick'");
    target.mTvAfterDinner = Utils.castView(view, R.id.tv_after_dinner, "field 'mTvAfterDinner'", TextView.class);
    afterDinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bedtime, "field 'mTvBedtime' and method 'onClick'");
    target.mTvBedtime = Utils.castView(view, R.id.tv_bedtime, "field 'mTvBedtime'", TextView.class);
    bedtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daybreak, "field 'mTvDaybreak' and method 'onClick'");
    target.mTvDaybreak = Utils.castView(view, R.id.tv_daybreak, "field 'mTvDaybreak'", TextView.class);
    daybreakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'mTvRandom' and method 'onClick'");
    target.mTvRandom = Utils.castView(view, R.id.tv_random, "field 'mTvRandom'", TextView.class);
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The complaint views use a separate handler; OnImageViewClick also gets the clicked view and
    // must tell the eleven apart by id.
    view = Utils.findRequiredView(source, R.id.iv_complaint_no, "field 'mIvComplaintNo' and method 'OnImageViewClick'");
    target.mIvComplaintNo = Utils.castView(view, R.id.iv_complaint_no, "field 'mIvComplaintNo'", ImageView.class);
    complaintNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_duoyin, "field 'mIvComplaintDuoyin' and method 'OnImageViewClick'");
    target.mIvComplaintDuoyin = Utils.castView(view, R.id.iv_complaint_duoyin, "field 'mIvComplaintDuoyin'", ImageView.class);
    complaintDuoyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_duoshi, "field 'mIvComplaintDuoshi' and method 'OnImageViewClick'");
    target.mIvComplaintDuoshi = Utils.castView(view, R.id.iv_complaint_duoshi, "field 'mIvComplaintDuoshi'", ImageView.class);
    complaintDuoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_duoniao, "field 'mIvComplaintDuoniao' and method 'OnImageViewClick'");
    target.mIvComplaintDuoniao = Utils.castView(view, R.id.iv_complaint_duoniao, "field 'mIvComplaintDuoniao'", ImageView.class);
    complaintDuoniaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_shilimohu, "field 'mIvComplaintShilimohu' and method 'OnImageViewClick'");
    target.mIvComplaintShilimohu = Utils.castView(view, R.id.iv_complaint_shilimohu, "field 'mIvComplaintShilimohu'", ImageView.class);
    complaintShilimohuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_ganran, "field 'mIvComplaintGanran' and method 'OnImageViewClick'");
    target.mIvComplaintGanran = Utils.castView(view, R.id.iv_complaint_ganran, "field 'mIvComplaintGanran'", ImageView.class);
    complaintGanranView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_shoujiaofama, "field 'mIvComplaintShoujiaofama' and method 'OnImageViewClick'");
    target.mIvComplaintShoujiaofama = Utils.castView(view, R.id.iv_complaint_shoujiaofama, "field 'mIvComplaintShoujiaofama'", ImageView.class);
    complaintShoujiaofamaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_sizhishuizhong, "field 'mIvComplaintSizhishuizhong' and method 'OnImageViewClick'");
    target.mIvComplaintSizhishuizhong = Utils.castView(view, R.id.iv_complaint_sizhishuizhong, "field 'mIvComplaintSizhishuizhong'", ImageView.class);
    complaintSizhishuizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_tizhongxiajianng, "field 'mIvComplaintTizhongxiajianng' and method 'OnImageViewClick'");
    target.mIvComplaintTizhongxiajianng = Utils.castView(view, R.id.iv_complaint_tizhongxiajianng, "field 'mIvComplaintTizhongxiajianng'", ImageView.class);
    complaintTizhongxiajianngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complaint_futongfuxie, "field 'mIvComplaintFutongfuxie' and method 'OnImageViewClick'");
    target.mIvComplaintFutongfuxie = Utils.castView(view, R.id.iv_complaint_futongfuxie, "field 'mIvComplaintFutongfuxie'", ImageView.class);
    complaintFutongfuxieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnImageViewClick(clickedView);
      }
    });
    // Only a required view, not a typed cast, because no field is assigned; the lookup still
    // throws if the row is missing.
    view = Utils.findRequiredView(source, R.id.rv_bsrecord_time, "method 'onClick'");
    bsRecordTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title bar buttons are looked up in the whole source tree rather than inside mTitlebar,
    // so their ids must be unique in that tree.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Copying target into a local and nulling the field first makes a second call throw
   * IllegalStateException instead of clearing everything twice.
   */
  @Override
  public void unbind() {
    BloodSugarAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned; the activity must not touch these views after
    // unbind.
    target.mTitlebar = null;
    target.mtvBsRecordTime = null;
    target.mTvBsRecordDate = null;
    target.mTvRecordBloodsugar = null;
    target.mTvBloodsugarOldunit = null;
    target.tvBloodsugarStatus = null;
    target.mRulerViewBloodsugar = null;
    target.mEdtComment = null;
    target.mTvLimosis = null;
    target.mTvAfterBreakfast = null;
    target.mTvBeforeLunch = null;
    target.mTvAfterLunch = null;
    target.mTvBeforeDinner = null;
    target.mTvAfterDinner = null;
    target.mTvBedtime = null;
    target.mTvDaybreak = null;
    target.mTvRandom = null;
    target.mIvComplaintNo = null;
    target.mIvComplaintDuoyin = null;
    target.mIvComplaintDuoshi = null;
    target.mIvComplaintDuoniao = null;
    target.mIvComplaintShilimohu = null;
    target.mIvComplaintGanran = null;
    target.mIvComplaintShoujiaofama = null;
    target.mIvComplaintSizhishuizhong = null;
    target.mIvComplaintTizhongxiajianng = null;
    target.mIvComplaintFutongfuxie = null;

    // Each listener holds a reference to the activity, so it is detached before the reference is
    // dropped; otherwise a view that outlives the binding would keep the activity reachable.
    limosisView.setOnClickListener(null);
    limosisView = null;
    afterBreakfastView.setOnClickListener(null);
    afterBreakfastView = null;
    beforeLunchView.setOnClickListener(null);
    beforeLunchView = null;
    afterLunchView.setOnClickListener(null);
    afterLunchView = null;
    beforeDinnerView.setOnClickListener(null);
    beforeDinnerView = null;
    afterDinnerView.setOnClickListener(null);
    afterDinnerView = null;
    bedtimeView.setOnClickListener(null);
    bedtimeView = null;
    daybreakView.setOnClickListener(null);
    daybreakView = null;
    randomView.setOnClickListener(null);
    randomView = null;
    complaintNoView.setOnClickListener(null);
    complaintNoView = null;
    complaintDuoyinView.setOnClickListener(null);
    complaintDuoyinView = null;
    complaintDuoshiView.setOnClickListener(null);
    complaintDuoshiView = null;
    complaintDuoniaoView.setOnClickListener(null);
    complaintDuoniaoView = null;
    complaintShilimohuView.setOnClickListener(null);
    complaintShilimohuView = null;
    complaintGanranView.setOnClickListener(null);
    complaintGanranView = null;
    complaintShoujiaofamaView.setOnClickListener(null);
    complaintShoujiaofamaView = null;
    complaintSizhishuizhongView.setOnClickListener(null);
    complaintSizhishuizhongView = null;
    complaintTizhongxiajianngView.setOnClickListener(null);
    complaintTizhongxiajianngView = null;
    complaintFutongfuxieView.setOnClickListener(null);
    complaintFutongfuxieView = null;
    bsRecordTimeView.setOnClickListener(null);
    bsRecordTimeView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
  }
}
