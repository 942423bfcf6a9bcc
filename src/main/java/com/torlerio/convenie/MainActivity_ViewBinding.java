/*
 * Connects MainActivity's home and mine tab views to its onClick method. Each view is found by id
 * in the given root, or in the window's decor view by default, and gets a ButterKnife
 * DebouncingOnClickListener that filters rapid repeat taps. The views are kept so that unbind can
 * remove both listeners; a second unbind throws.
 */
package com.torlerio.convenie;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeTabView;

  private View mineTabView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // If either tab id is missing from the layout, ButterKnife throws and names onClick as the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "method 'onClick'");
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "method 'onClick'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
