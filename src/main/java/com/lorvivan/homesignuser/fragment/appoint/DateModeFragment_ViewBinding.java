/*
 * Looks up DateModeFragment's three bound views in the inflated layout and stores them in its
 * fields; unbind clears them and drops the fragment reference.
 */
package com.lorvivan.homesignuser.fragment.appoint;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.widget.HorizontalListView;

public class DateModeFragment_ViewBinding implements Unbinder {
  private DateModeFragment target;

  public DateModeFragment_ViewBinding(DateModeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.head_lv = Utils.findRequiredViewAsType(source, R.id.head_lv, "field 'head_lv'", HorizontalListView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    DateModeFragment target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_lv = null;
    target.lv = null;
    target.tv_hint = null;
  }
}
