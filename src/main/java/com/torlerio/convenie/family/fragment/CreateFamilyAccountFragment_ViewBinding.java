/*
 * Butterknife binding for CreateFamilyAccountFragment. The constructor looks up each annotated
 * view by its id, casts it and stores it in the fragment's field, and unbind sets those fields
 * back to null.
 */
package com.torlerio.convenie.family.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class CreateFamilyAccountFragment_ViewBinding implements Unbinder {
  private CreateFamilyAccountFragment target;

  public CreateFamilyAccountFragment_ViewBinding(CreateFamilyAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or of another type, and its
    // message names the field.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mUserIcon'", ImageView.class);
    target.mRelateionName = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'mRelateionName'", TextView.class);
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.et_name_input, "field 'mNameInput'", ClearEditText.class);
    target.mIDInput = Utils.findRequiredViewAsType(source, R.id.et_id_input, "field 'mIDInput'", ClearEditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    CreateFamilyAccountFragment target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mRelateionName = null;
    target.mNameInput = null;
    target.mIDInput = null;
    target.mSubmit = null;
  }
}
