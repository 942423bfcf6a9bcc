/*
 * Generated view binding: the constructor fills the six annotated view fields of the activity by
 * resource id, and unbind clears them again.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class TransferPersonActivity_ViewBinding implements Unbinder {
  private TransferPersonActivity target;

  /**
   * Uses the window's decor view as the root for finding views.
   */
  public TransferPersonActivity_ViewBinding(TransferPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferPersonActivity_ViewBinding(TransferPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails for a missing view or a view of the wrong type, naming the
    // quoted field in the message.
    target.mPersonAccount = Utils.findRequiredViewAsType(source, R.id.transfer_person_account, "field 'mPersonAccount'", EditText.class);
    target.mPersonRemark = Utils.findRequiredViewAsType(source, R.id.transfer_person_remark, "field 'mPersonRemark'", EditText.class);
    target.mFastMoney = Utils.findRequiredViewAsType(source, R.id.transfer_person_fast_money, "field 'mFastMoney'", GridView.class);
    target.mPersonAmount = Utils.findRequiredViewAsType(source, R.id.transfer_person_amount, "field 'mPersonAmount'", EditText.class);
    target.mPersonBalance = Utils.findRequiredViewAsType(source, R.id.transfer_person_balance, "field 'mPersonBalance'", TextView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.transfer_person_name, "field 'mPersonName'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferPersonActivity target = this.target;
    // Unbinding works once; a second call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonAccount = null;
    target.mPersonRemark = null;
    target.mFastMoney = null;
    target.mPersonAmount = null;
    target.mPersonBalance = null;
    target.mPersonName = null;
  }
}
