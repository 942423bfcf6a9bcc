/*
 * Looks up sixteen views of a BillDetailActivity by id inside a root view and stores each in the
 * matching activity field, then clears all of them again in unbind. The constructors do all the
 * lookups, and unbind is meant to run once after them.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings were
   * already cleared.
   */
  private BillDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place or the required lookups will fail.
   */
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butterknife throws if the id is missing from the root or the view
    // is not of the given class. The quoted field name is only used in that error message.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.bill_detail_amount, "field 'mAmount'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.bill_detail_state, "field 'mState'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.bill_detail_account, "field 'mAccount'", TextView.class);
    target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_account_layout, "field 'mAccountLayout'", LinearLayout.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.bill_detail_account_name, "field 'mAccountName'", TextView.class);
    target.mMyAccountLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_myaccount_layout, "field 'mMyAccountLayout'", LinearLayout.class);
    target.mMyAccount = Utils.findRequiredViewAsType(source, R.id.bill_detail_myaccount, "field 'mMyAccount'", TextView.class);
    target.mMyAccountName = Utils.findRequiredViewAsType(source, R.id.bill_detail_myaccount_name, "field 'mMyAccountName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.bill_detail_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.bill_detail_time, "field 'mTime'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.bill_detail_flow, "field 'mFlow'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.bill_detail_balance, "field 'mBalance'", TextView.class);
    target.mPlatformLayout = Utils.findRequiredViewAsType(source, R.id.bill_detail_platform_layout, "field 'mPlatformLayout'", LinearLayout.class);
    target.mPlatform = Utils.findRequiredViewAsType(source, R.id.bill_detail_platform, "field 'mPlatform'", TextView.class);
    // This id does not follow the bill_detail_ naming of the others, so renaming layout ids must
    // keep it in step with the layout file.
    target.mBalanceLayout = Utils.findRequiredViewAsType(source, R.id.ll_blance, "field 'mBalanceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // second unbind throws instead of running again.
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding view references after unbind. It must
    // cover the same fields the constructor set.
    target.ivState = null;
    target.mAmount = null;
    target.mState = null;
    target.mAccount = null;
    target.mAccountLayout = null;
    target.mAccountName = null;
    target.mMyAccountLayout = null;
    target.mMyAccount = null;
    target.mMyAccountName = null;
    target.mType = null;
    target.mTime = null;
    target.mFlow = null;
    target.mBalance = null;
    target.mPlatformLayout = null;
    target.mPlatform = null;
    target.mBalanceLayout = null;
  }
}
