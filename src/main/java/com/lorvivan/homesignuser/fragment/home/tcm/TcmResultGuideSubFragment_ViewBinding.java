/*
 * Binds the views of a TcmResultGuideSubFragment's layout into its fields and sends clicks on the
 * ll_title view to the fragment's onClick. The constructor does every lookup at once, so each
 * listed id must exist in the source view with the given type, or ButterKnife's required-view
 * lookup throws. unbind() undoes the binding by nulling each field and removing the click
 * listener. It may run only once per binding object.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class TcmResultGuideSubFragment_ViewBinding implements Unbinder {
  private TcmResultGuideSubFragment target;
  /**
   * Keeps the ll_title view so unbind() can remove its click listener later.
   */
  private View view;

  public TcmResultGuideSubFragment_ViewBinding(TcmResultGuideSubFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mTvEmotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_title, "field 'mTvEmotionTitle'", TextView.class);
    target.mTvEmotionContent = Utils.findRequiredViewAsType(source, R.id.tv_emotion_content, "field 'mTvEmotionContent'", TextView.class);
    target.mTvEatTitle = Utils.findRequiredViewAsType(source, R.id.tv_eat_title, "field 'mTvEatTitle'", TextView.class);
    target.mTvEatContent = Utils.findRequiredViewAsType(source, R.id.tv_eat_content, "field 'mTvEatContent'", TextView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
    target.mTvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'mTvLiveContent'", TextView.class);
    target.mTvExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercise_title, "field 'mTvExerciseTitle'", TextView.class);
    target.mTvExerciseContent = Utils.findRequiredViewAsType(source, R.id.tv_exercise_content, "field 'mTvExerciseContent'", TextView.class);
    target.mTvAcupointTitle = Utils.findRequiredViewAsType(source, R.id.tv_acupoint_title, "field 'mTvAcupointTitle'", TextView.class);
    target.mTvAcupointContent = Utils.findRequiredViewAsType(source, R.id.tv_acupoint_content, "field 'mTvAcupointContent'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The "method 'onClick'" text is only used to describe the binding in the error thrown when
    // ll_title is missing.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks, so onClick does not run several times
    // for one quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any work, so a second unbind()
    // call finds null and throws instead of clearing twice.
    TcmResultGuideSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlParent = null;
    target.mTvEmotionTitle = null;
    target.mTvEmotionContent = null;
    target.mTvEatTitle = null;
    target.mTvEatContent = null;
    target.mTvLiveTitle = null;
    target.mTvLiveContent = null;
    target.mTvExerciseTitle = null;
    target.mTvExerciseContent = null;
    target.mTvAcupointTitle = null;
    target.mTvAcupointContent = null;
    target.mScrollView = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener that refers to target.
    view.setOnClickListener(null);
    view = null;
  }
}
