/*
 * Fills the activity's view fields by finding each id under a root view and casting it to the
 * field's type, then nulls them again on unbind. The single-argument constructor uses the window's
 * decor view as that root, so the content view must already be set when it runs.
 */
package com.torlerio.convenie.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.layout.PageStateView;
import com.torlerio.convenie.weight.viewpager.XViewPager;

public class AppoSourceActivity_ViewBinding implements Unbinder {
  private AppoSourceActivity target;

  public AppoSourceActivity_ViewBinding(AppoSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppoSourceActivity_ViewBinding(AppoSourceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, when the id is absent or the view
    // has another type. A layout missing any of these ids therefore cannot be bound.
    target.mCheckDoctor = Utils.findRequiredViewAsType(source, R.id.appo_source_check_doctor, "field 'mCheckDoctor'", LinearLayout.class);
    target.mSourceIcon = Utils.findRequiredViewAsType(source, R.id.appo_source_icon, "field 'mSourceIcon'", ImageView.class);
    target.mSourceName = Utils.findRequiredViewAsType(source, R.id.appo_source_name, "field 'mSourceName'", TextView.class);
    target.mSourceGrade = Utils.findRequiredViewAsType(source, R.id.appo_source_grade, "field 'mSourceGrade'", TextView.class);
    target.mSourceSkill = Utils.findRequiredViewAsType(source, R.id.appo_source_skill, "field 'mSourceSkill'", TextView.class);
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.rv_heads, "field 'mScheduleList'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.appo_source_pager, "field 'mViewPager'", XViewPager.class);
    target.mSourceMsg = Utils.findRequiredViewAsType(source, R.id.appo_source_msg, "field 'mSourceMsg'", TextView.class);
    target.mSourceSubmit = Utils.findRequiredViewAsType(source, R.id.appo_source_submit, "field 'mSourceSubmit'", TextView.class);
    target.mPagestate = Utils.findRequiredViewAsType(source, R.id.page_state, "field 'mPagestate'", PageStateView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    AppoSourceActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice. After unbind, every bound view field of the activity is null and must not be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckDoctor = null;
    target.mSourceIcon = null;
    target.mSourceName = null;
    target.mSourceGrade = null;
    target.mSourceSkill = null;
    target.mScheduleList = null;
    target.mViewPager = null;
    target.mSourceMsg = null;
    target.mSourceSubmit = null;
    target.mPagestate = null;
    target.mTvFollow = null;
  }
}
