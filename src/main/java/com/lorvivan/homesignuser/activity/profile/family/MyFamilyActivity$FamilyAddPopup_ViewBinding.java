/*
 * Connects the two option rows of the add-member popup to the popup's onClick. The constructor
 * finds each row in the popup's content view and attaches a debouncing click listener. unbind
 * detaches both listeners and drops the popup reference.
 */
package com.lorvivan.homesignuser.activity.profile.family;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class MyFamilyActivity$FamilyAddPopup_ViewBinding implements Unbinder {
  private MyFamilyActivity.FamilyAddPopup target;

  private View viewTvSystem;

  private View viewTvManual;

  public MyFamilyActivity$FamilyAddPopup_ViewBinding(MyFamilyActivity.FamilyAddPopup target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the popup layout must contain both tv_system
    // and tv_manual.
    view = Utils.findRequiredView(source, R.id.tv_system, "method 'onClick'");
    viewTvSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "method 'onClick'");
    viewTvManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFamilyActivity.FamilyAddPopup target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvSystem.setOnClickListener(null);
    viewTvSystem = null;
    viewTvManual.setOnClickListener(null);
    viewTvManual = null;
  }
}
