/*
 * ButterKnife binding for SelecteDateActivity2 that finds six views, the TimeBar and five header
 * views, under a root view and writes them into the activity's fields; unbind sets those fields
 * back to null.
 */
package com.lorvivan.homesignuser.activity.home.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.widget.TimeBar;

public class SelecteDateActivity2_ViewBinding implements Unbinder {
  private SelecteDateActivity2 target;

  public SelecteDateActivity2_ViewBinding(SelecteDateActivity2 target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelecteDateActivity2_ViewBinding(SelecteDateActivity2 target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, with the quoted
    // field name in the message.
    target.timeBar = Utils.findRequiredViewAsType(source, R.id.time_bar, "field 'timeBar'", TimeBar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'duty'", TextView.class);
    target.hosp = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hosp'", TextView.class);
    target.depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'depart'", TextView.class);
  }

  @Override
  public void unbind() {
    SelecteDateActivity2 target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeBar = null;
    target.head = null;
    target.name = null;
    target.duty = null;
    target.hosp = null;
    target.depart = null;
  }
}
