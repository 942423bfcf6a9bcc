/*
 * Binds the service grid of a ServicesFacilitateActivity to its mRvAll field, searching from the
 * decor view by default, with no click wiring. unbind clears the field and throws if called a
 * second time.
 */
package com.lorvivan.homesignuser.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class ServicesFacilitateActivity_ViewBinding implements Unbinder {
  private ServicesFacilitateActivity target;

  public ServicesFacilitateActivity_ViewBinding(ServicesFacilitateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesFacilitateActivity_ViewBinding(ServicesFacilitateActivity target, View source) {
    this.target = target;

    target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesFacilitateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAll = null;
  }
}
