/*
 * Connects the rating screen to its layout: the constructor looks up each required widget under a
 * root view, assigns it to the matching activity field, and routes title-bar button clicks to the
 * activity's onClick. unbind reverses this, nulling the fields and detaching the click listener.
 */
package com.lorvivan.homesignuser.activity.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class ScorePublishActivity_ViewBinding implements Unbinder {
  private ScorePublishActivity target;

  private View titleBarRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public ScorePublishActivity_ViewBinding(ScorePublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScorePublishActivity_ViewBinding(final ScorePublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mRbProfessionalScore = Utils.findRequiredViewAsType(source, R.id.rb_score_professional, "field 'mRbProfessionalScore'", RatingBar.class);
    target.mRbServiceScore = Utils.findRequiredViewAsType(source, R.id.rb_score_service, "field 'mRbServiceScore'", RatingBar.class);
    target.mRbSpeedScore = Utils.findRequiredViewAsType(source, R.id.rb_score_speed, "field 'mRbSpeedScore'", RatingBar.class);
    target.mTvProfessionalScore = Utils.findRequiredViewAsType(source, R.id.tv_score_professional, "field 'mTvProfessionalScore'", TextView.class);
    target.mTvServiceScore = Utils.findRequiredViewAsType(source, R.id.tv_score_service, "field 'mTvServiceScore'", TextView.class);
    target.mTvSpeedScore = Utils.findRequiredViewAsType(source, R.id.tv_score_speed, "field 'mTvSpeedScore'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mCbRealName = Utils.findRequiredViewAsType(source, R.id.cb_real_name, "field 'mCbRealName'", AppCompatCheckBox.class);
    // The button view is kept so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    titleBarRightView = view;
    // The debouncing wrapper drops a repeat tap until the main thread next runs, so a quick double
    // tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScorePublishActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbProfessionalScore = null;
    target.mRbServiceScore = null;
    target.mRbSpeedScore = null;
    target.mTvProfessionalScore = null;
    target.mTvServiceScore = null;
    target.mTvSpeedScore = null;
    target.mEtComment = null;
    target.mCbRealName = null;

    // Clearing the listener stops the button from referencing the activity through the anonymous
    // listener.
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
