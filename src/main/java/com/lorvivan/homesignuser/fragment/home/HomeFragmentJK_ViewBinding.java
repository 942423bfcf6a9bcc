/*
 * Binds HomeFragmentJK's six view fields to views found in source by id, and sends clicks on
 * ctv_titlebar_right to target.onClick through a DebouncingOnClickListener. unbind nulls those
 * fields and removes that click listener.
 */
package com.lorvivan.homesignuser.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.library.widget.viewpager.ViewPagerWithIndicator;

public class HomeFragmentJK_ViewBinding implements Unbinder {
  private HomeFragmentJK target;

  /**
   * Kept so unbind can detach the click listener that the constructor set on this view.
   */
  private View viewTitlebarRight;

  public HomeFragmentJK_ViewBinding(final HomeFragmentJK target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", Titlebar.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivJk = Utils.findRequiredViewAsType(source, R.id.iv_jk, "field 'ivJk'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.ctv_titlebar_title, "field 'titleTv'", TextView.class);
    target.mVPIndicator = Utils.findRequiredViewAsType(source, R.id.recycler_view_with_indicator, "field 'mVPIndicator'", ViewPagerWithIndicator.class);
    // The click view is required like the fields above, so a layout without ctv_titlebar_right
    // fails here instead of leaving the click unbound.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentJK target = this.target;
    // target is set to null below, so a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.llParent = null;
    target.llInfo = null;
    target.ivJk = null;
    target.titleTv = null;
    target.mVPIndicator = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound fragment.
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
  }
}
