/*
 * Binds MedicalBuildingActivity's three @BindView fields (the building list, floor list and search
 * box) by id, and nulls them again on unbind.
 */
package com.torlerio.convenie.guide.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class MedicalBuildingActivity_ViewBinding implements Unbinder {
  private MedicalBuildingActivity target;

  public MedicalBuildingActivity_ViewBinding(MedicalBuildingActivity target) {
    // The lookup root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalBuildingActivity_ViewBinding(MedicalBuildingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected type.
    target.mBuildList = Utils.findRequiredViewAsType(source, R.id.medical_building_build, "field 'mBuildList'", ListView.class);
    target.mFloorList = Utils.findRequiredViewAsType(source, R.id.medical_building_floor, "field 'mFloorList'", ListView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.medical_building_search, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MedicalBuildingActivity target = this.target;
    // A second unbind throws, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuildList = null;
    target.mFloorList = null;
    target.mSearch = null;
  }
}
