/*
 * Connects TransferFamilyActivity's six view fields to their views in the layout, and sets them
 * back to null on unbind. After unbind, an instance cannot be used again.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class TransferFamilyActivity_ViewBinding implements Unbinder {
  private TransferFamilyActivity target;

  public TransferFamilyActivity_ViewBinding(TransferFamilyActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TransferFamilyActivity_ViewBinding(TransferFamilyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws rather than leaving
    // the field null.
    target.mFamilyIcon = Utils.findRequiredViewAsType(source, R.id.transfer_family_icon, "field 'mFamilyIcon'", ImageView.class);
    target.mFamilyAccount = Utils.findRequiredViewAsType(source, R.id.transfer_family_account, "field 'mFamilyAccount'", TextView.class);
    target.mFamilyRemark = Utils.findRequiredViewAsType(source, R.id.transfer_family_remark, "field 'mFamilyRemark'", EditText.class);
    target.mFastMoney = Utils.findRequiredViewAsType(source, R.id.transfer_family_fast_money, "field 'mFastMoney'", GridView.class);
    target.mFamilyAmount = Utils.findRequiredViewAsType(source, R.id.transfer_family_amount, "field 'mFamilyAmount'", ClearEditText.class);
    target.mFamilyBalance = Utils.findRequiredViewAsType(source, R.id.transfer_family_balance, "field 'mFamilyBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferFamilyActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.mFamilyIcon = null;
    target.mFamilyAccount = null;
    target.mFamilyRemark = null;
    target.mFastMoney = null;
    target.mFamilyAmount = null;
    target.mFamilyBalance = null;
  }
}
