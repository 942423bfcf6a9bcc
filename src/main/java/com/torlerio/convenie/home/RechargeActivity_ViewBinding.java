/*
 * Fills RechargeActivity's annotated view fields by looking up each id in a source view and
 * casting it, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source, so it only finds views once the activity's layout is in place. unbind
 * works once; a second call throws because target has already been cleared.
 */
package com.torlerio.convenie.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;

public class RechargeActivity_ViewBinding implements Unbinder {

  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if an id is missing or has another
    // widget type. Every id here must therefore exist in the layout with the matching class.
    target.mBankIcon = Utils.findRequiredViewAsType(source, R.id.recharge_bank_icon, "field 'mBankIcon'", ImageView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.recharge_bank_name, "field 'mBankName'", TextView.class);
    target.mBankCode = Utils.findRequiredViewAsType(source, R.id.recharge_bank_code, "field 'mBankCode'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'mAmount'", ClearEditText.class);
    target.mFastMoney = Utils.findRequiredViewAsType(source, R.id.recharge_fast_money, "field 'mFastMoney'", GridView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.recharge_submit, "field 'mSubmit'", Button.class);
    target.mService = Utils.findRequiredViewAsType(source, R.id.recharge_service, "field 'mService'", TextView.class);
    target.mBankSelect = Utils.findRequiredViewAsType(source, R.id.recharge_bank_select, "field 'mBankSelect'", FrameLayout.class);
    target.mBankAdd = Utils.findRequiredViewAsType(source, R.id.recharge_bank_add, "field 'mBankAdd'", TextView.class);
    target.mBankChange = Utils.findRequiredViewAsType(source, R.id.recharge_bank_change, "field 'mBankChange'", LinearLayout.class);
    target.mChannels = Utils.findRequiredViewAsType(source,R.id.channel_list,"field 'mChannels'", MaxRecyclerView.class);
    target.mOBankOrder = Utils.findRequiredViewAsType(source,R.id.iv_obank_banner,"field 'mOBankOrder'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above. Nulling each field then
    // drops the activity's references to the views.
    this.target = null;

    target.mBankIcon = null;
    target.mBankName = null;
    target.mBankCode = null;
    target.mAmount = null;
    target.mFastMoney = null;
    target.mSubmit = null;
    target.mService = null;
    target.mBankSelect = null;
    target.mBankAdd = null;
    target.mBankChange = null;
    target.mChannels = null;
    target.mOBankOrder = null;
  }
}
