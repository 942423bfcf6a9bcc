/*
 * Connects a HealthMonitorActivity to its layout. The constructor looks up the title bar and the
 * two title-bar buttons, and stores the bar in the activity's field. Both buttons send their
 * clicks to the activity's one onClick method. unbind undoes all of this and may be called only
 * once.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class HealthMonitorActivity_ViewBinding implements Unbinder {
  private HealthMonitorActivity target;

  private View viewTitlebarLeft;

  private View viewTitlebarRight;

  public HealthMonitorActivity_ViewBinding(HealthMonitorActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HealthMonitorActivity_ViewBinding(final HealthMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewTitlebarLeft = view;
    // The debouncing listener filters out rapid repeated clicks, so a fast double tap does not
    // call onClick twice.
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
  }

  @Override
  public void unbind() {
    HealthMonitorActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;

    // The anonymous listeners hold a reference to the activity, so removing them keeps the views
    // from holding on to it after unbind.
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
  }
}
