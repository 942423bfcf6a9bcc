/*
 * Connects HealthExaminationDetailActivity to its layout. It binds the tab layout, container,
 * pager and retry row into the activity's fields. It also routes clicks on the retry row and the
 * title-bar left button to the activity's onClick. Both clicked views are kept in fields so that
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.lorvivan.homesignuser.activity.home.healthfile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvivan.homesignuser.R;

public class HealthExaminationDetailActivity_ViewBinding implements Unbinder {
  private HealthExaminationDetailActivity target;

  /**
   * This view is kept only so that unbind can remove its listener.
   */
  private View viewLlReplay;

  private View viewCtvTitlebarLeft;

  public HealthExaminationDetailActivity_ViewBinding(HealthExaminationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthExaminationDetailActivity_ViewBinding(HealthExaminationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mScrollView'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The view is found as a plain View because it is both a field and a click target; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_replay, "field 'mLlReplay' and method 'onClick'");
    target.mLlReplay = Utils.castView(view, R.id.ll_replay, "field 'mLlReplay'", LinearLayout.class);
    viewLlReplay = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title-bar button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewCtvTitlebarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthExaminationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mScrollView = null;
    target.mViewPager = null;
    target.mLlReplay = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    viewLlReplay.setOnClickListener(null);
    viewLlReplay = null;
    viewCtvTitlebarLeft.setOnClickListener(null);
    viewCtvTitlebarLeft = null;
  }
}
