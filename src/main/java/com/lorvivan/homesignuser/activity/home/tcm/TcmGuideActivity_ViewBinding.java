/*
 * Wires TcmGuideActivity to its layout: it finds the center pager for mVpCenter and routes clicks
 * on the left title-bar view to onClick, and unbind undoes both.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.widget.cardviewpager.CenterViewPager;

public class TcmGuideActivity_ViewBinding implements Unbinder {
  private TcmGuideActivity target;

  private View viewTitlebarLeft;

  public TcmGuideActivity_ViewBinding(TcmGuideActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TcmGuideActivity_ViewBinding(final TcmGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mVpCenter = Utils.findRequiredViewAsType(source, R.id.center_view_pager, "field 'mVpCenter'", CenterViewPager.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewTitlebarLeft = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TcmGuideActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpCenter = null;

    // The listener captures target, so it is removed as well as the field cleared, which leaves no
    // reference to the activity.
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;
  }
}
