/*
 * Binds TcmNewActivity's view fields from its layout and routes clicks on the start button and the
 * left title-bar view to the activity's onClick, and unbind reverses both.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.TitlebarCheck;

public class TcmNewActivity_ViewBinding implements Unbinder {
  private TcmNewActivity target;

  private View viewStart;

  private View viewTitlebarLeft;

  public TcmNewActivity_ViewBinding(TcmNewActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TcmNewActivity_ViewBinding(final TcmNewActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    // The start button is looked up once and serves both as the btnStart field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    viewStart = view;
    // Both click sources share one onClick, which tells them apart by view id after ButterKnife's
    // debouncing listener passes the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitlebarCheck.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_left, "method 'onClick'");
    viewTitlebarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TcmNewActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCount = null;
    target.tvFind = null;
    target.btnStart = null;
    target.mTitlebar = null;

    // The listeners capture target, so they are removed from the saved views as well; clearing the
    // fields alone would leave the activity reachable through those views.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewTitlebarLeft.setOnClickListener(null);
    viewTitlebarLeft = null;
  }
}
