/*
 * Binds the switch button of TcmRecordActivity and later clears it. The one-argument constructor
 * searches the window's decor view for the button. unbind nulls the field and throws
 * IllegalStateException if called a second time.
 */
package com.lorvivan.homesignuser.activity.home.tcm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.multibutton.SwitchMultiButton;

public class TcmRecordActivity_ViewBinding implements Unbinder {
  private TcmRecordActivity target;

  public TcmRecordActivity_ViewBinding(TcmRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TcmRecordActivity_ViewBinding(TcmRecordActivity target, View source) {
    this.target = target;

    // Throws if R.id.smb_button is missing or is not a SwitchMultiButton.
    target.mSmbButton = Utils.findRequiredViewAsType(source, R.id.smb_button, "field 'mSmbButton'", SwitchMultiButton.class);
  }

  @Override
  public void unbind() {
    TcmRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmbButton = null;
  }
}
