/*
 * Binds the three TextViews of ChooseHeadPopWindow from a source view by resource id, and clears
 * them again on unbind.
 */
package com.lorvivan.homesignuser.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

public class CompleteDataActivity$ChooseHeadPopWindow_ViewBinding implements Unbinder {
  private CompleteDataActivity.ChooseHeadPopWindow target;

  public CompleteDataActivity$ChooseHeadPopWindow_ViewBinding(CompleteDataActivity.ChooseHeadPopWindow target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView, so the popup
    // layout must contain all three ids.
    target.systemTv = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'systemTv'", TextView.class);
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'albumTv'", TextView.class);
    target.cancleTv = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'cancleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteDataActivity.ChooseHeadPopWindow target = this.target;
    // A second unbind call throws, because target is nulled on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemTv = null;
    target.albumTv = null;
    target.cancleTv = null;
  }
}
