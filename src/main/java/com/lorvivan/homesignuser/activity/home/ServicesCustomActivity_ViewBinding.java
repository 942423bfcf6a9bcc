/*
 * Binds a ServicesCustomActivity to its layout. Seven views are looked up and stored in the
 * activity's fields. The edit text view is both stored and made clickable, and it sends clicks to
 * the activity's onClick, as does the title-bar right button. unbind clears the fields and the
 * listeners, and may run only once.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class ServicesCustomActivity_ViewBinding implements Unbinder {
  private ServicesCustomActivity target;

  private View viewEdit;

  private View viewTitlebarRight;

  public ServicesCustomActivity_ViewBinding(ServicesCustomActivity target) {
    // Views are searched from the window's decor view, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServicesCustomActivity_ViewBinding(final ServicesCustomActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once, naming the quoted field, if its id is missing or the
    // view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mLlAddedSmall = Utils.findRequiredViewAsType(source, R.id.ll_small_contain, "field 'mLlAddedSmall'", LinearLayout.class);
    target.mRlAllService = Utils.findRequiredViewAsType(source, R.id.rl_all_service, "field 'mRlAllService'", RelativeLayout.class);
    target.mRvAdded = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvAdded'", RecyclerView.class);
    target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvAll'", RecyclerView.class);
    target.mTvDragTip = Utils.findRequiredViewAsType(source, R.id.tv_drag_tip, "field 'mTvDragTip'", TextView.class);
    // tv_edit is looked up once and used twice: it is cast to TextView for mTvEdit and also given
    // the click listener. The description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ctv_titlebar_right is searched from the same root, so it must be part of the inflated
    // layout, for example inside the title bar.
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
    ServicesCustomActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlAddedSmall = null;
    target.mRlAllService = null;
    target.mRvAdded = null;
    target.mRvAll = null;
    target.mTvDragTip = null;
    target.mTvEdit = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
  }
}
