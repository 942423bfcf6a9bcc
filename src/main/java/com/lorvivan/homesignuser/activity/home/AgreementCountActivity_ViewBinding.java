/*
 * Connects AgreementCountActivity to its layout. The constructor finds the title bar, the recycler
 * view and the title bar's right button, and routes clicks on that button to the activity's
 * onClick; unbind undoes all of it.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class AgreementCountActivity_ViewBinding implements Unbinder {
  private AgreementCountActivity target;

  private View viewTitlebarRight;

  public AgreementCountActivity_ViewBinding(AgreementCountActivity target) {
    // Without a given root view, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementCountActivity_ViewBinding(final AgreementCountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementCountActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;

    // Removing the listener drops the listener's reference to the activity.
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
  }
}
