/*
 * Ties a ReservationActivity to its layout. The web view and title bar are found and stored in the
 * activity's fields. The two left title-bar buttons are wired to the activity's single onClick,
 * which tells them apart by view id. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.library.widget.webview.ProgressWebView;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  private View viewTitlebarLeft;

  private View viewTitlebarLeftSecond;

  public ReservationActivity_ViewBinding(ReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, naming the quoted field, if the id is missing from the
    // layout or the view has another type. A layout change that breaks this binding therefore
    // shows up when the screen opens.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
    target.mTittleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTittleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewTitlebarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left_second, "method 'onClick'");
    viewTitlebarLeftSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReservationActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTittleBar = null;

    // The click listeners hold the activity, so they are removed before the view references are
    // dropped.
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;
    viewTitlebarLeftSecond.setOnClickListener(null);
    viewTitlebarLeftSecond = null;
  }
}
