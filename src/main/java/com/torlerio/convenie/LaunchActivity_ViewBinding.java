/*
 * Connects LaunchActivity's mCount button and mSplashImg image to the layout by id. It searches
 * the given root, or the window's decor view by default. unbind nulls both fields and throws if
 * called again.
 */
package com.torlerio.convenie;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, ButterKnife throws and names the field.
    target.mCount = Utils.findRequiredViewAsType(source, R.id.splash_count, "field 'mCount'", Button.class);
    target.mSplashImg = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'mSplashImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCount = null;
    target.mSplashImg = null;
  }
}
