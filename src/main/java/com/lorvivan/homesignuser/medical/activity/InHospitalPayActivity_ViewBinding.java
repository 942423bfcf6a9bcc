/*
 * Binds the InHospitalPayActivity fields to views found by id and clears them again on unbind. The
 * two-argument constructor does every lookup against a root view, the one-argument form passes the
 * activity window's decor view as that root, and unbind may run once per binding.
 */
package com.lorvivan.homesignuser.medical.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.medical.widget.NewListView;
import com.fenbetor.library.widget.titlebar.Titlebar;

public class InHospitalPayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as cleared.
   */
  private InHospitalPayActivity target;

  public InHospitalPayActivity_ViewBinding(InHospitalPayActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public InHospitalPayActivity_ViewBinding(InHospitalPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.hosptial = Utils.findRequiredViewAsType(source, R.id.hosptial, "field 'hosptial'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.in_date = Utils.findRequiredViewAsType(source, R.id.in_date, "field 'in_date'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.depart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'depart'", TextView.class);
    target.jijin_pay = Utils.findRequiredViewAsType(source, R.id.jijin_pay, "field 'jijin_pay'", TextView.class);
    target.jijin_pay_title = Utils.findRequiredViewAsType(source, R.id.jijin_pay_title, "field 'jijin_pay_title'", TextView.class);
    target.zhanghao_pay = Utils.findRequiredViewAsType(source, R.id.zhanghao_pay, "field 'zhanghao_pay'", TextView.class);
    // The zhanghao_pay_title id is stored in the zhanghao_pay_tilte field, matching the activity's
    // declaration.
    target.zhanghao_pay_tilte = Utils.findRequiredViewAsType(source, R.id.zhanghao_pay_title, "field 'zhanghao_pay_tilte'", TextView.class);
    target.geren_pay = Utils.findRequiredViewAsType(source, R.id.geren_pay, "field 'geren_pay'", TextView.class);
    target.total_pay = Utils.findRequiredViewAsType(source, R.id.total_pay, "field 'total_pay'", TextView.class);
    target.total_recode = Utils.findRequiredViewAsType(source, R.id.total_recode, "field 'total_recode'", TextView.class);
    target.kongbaiye = Utils.findRequiredViewAsType(source, R.id.kongbaiye, "field 'kongbaiye'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NewListView.class);
  }

  @Override
  public void unbind() {
    InHospitalPayActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.titleBar = null;
    target.hosptial = null;
    target.level = null;
    target.in_date = null;
    target.name = null;
    target.depart = null;
    target.jijin_pay = null;
    target.jijin_pay_title = null;
    target.zhanghao_pay = null;
    target.zhanghao_pay_tilte = null;
    target.geren_pay = null;
    target.total_pay = null;
    target.total_recode = null;
    target.kongbaiye = null;
    target.sv = null;
    target.lv = null;
  }
}
