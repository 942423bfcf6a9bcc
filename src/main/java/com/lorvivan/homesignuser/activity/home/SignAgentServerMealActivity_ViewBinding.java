/*
 * Binds three views of SignAgentServerMealActivity (its title bar, its recycler view and its
 * empty-state layout) into the activity's fields, and clears them again on unbind. The
 * one-argument constructor looks them up under the window's decor view, and the two-argument one
 * under any given root. Each lookup is by id with a required type, so a missing or wrongly typed
 * view throws while the binding is built.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class SignAgentServerMealActivity_ViewBinding implements Unbinder {
  private SignAgentServerMealActivity target;

  public SignAgentServerMealActivity_ViewBinding(SignAgentServerMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignAgentServerMealActivity_ViewBinding(SignAgentServerMealActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", Titlebar.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvDetail'", RecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignAgentServerMealActivity target = this.target;
    // The target is cleared after the first unbind, so a second call throws here instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvDetail = null;
    target.mRlEmpty = null;
  }
}
