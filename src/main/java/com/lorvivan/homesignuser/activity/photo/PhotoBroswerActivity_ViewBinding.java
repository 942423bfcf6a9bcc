/*
 * Wires the gallery activity's pager field to the R.id.pager view found under a given root,
 * defaulting to the window's decor view, and clears it again on unbind.
 */
package com.lorvivan.homesignuser.activity.photo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class PhotoBroswerActivity_ViewBinding implements Unbinder {
  private PhotoBroswerActivity target;

  public PhotoBroswerActivity_ViewBinding(PhotoBroswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoBroswerActivity_ViewBinding(PhotoBroswerActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoBroswerActivity target = this.target;
    // A second unbind fails fast because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
