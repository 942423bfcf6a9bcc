/*
 * Binds ExpertsModeFragment's list and hint views from the inflated layout; unbind nulls both
 * fields and the target, and a repeat unbind throws IllegalStateException.
 */
package com.lorvivan.homesignuser.fragment.appoint;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class ExpertsModeFragment_ViewBinding implements Unbinder {
  private ExpertsModeFragment target;

  public ExpertsModeFragment_ViewBinding(ExpertsModeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view found there has a different type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertsModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tv_hint = null;
  }
}
