/*
 * Looks up the cash screen's twelve views by resource id and stores them in the matching
 * CashActivity fields, then releases them on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one takes any root view. unbind works once
 * per binding because it clears target before nulling the fields.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private CashActivity target;

  public CashActivity_ViewBinding(CashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(CashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.mCashBalance = Utils.findRequiredViewAsType(source, R.id.cash_balance, "field 'mCashBalance'", ClearEditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.mCashName = Utils.findRequiredViewAsType(source, R.id.cash_name, "field 'mCashName'", TextView.class);
    target.mCashDefault = Utils.findRequiredViewAsType(source, R.id.cash_card_default, "field 'mCashDefault'", TextView.class);
    target.mCashId = Utils.findRequiredViewAsType(source, R.id.cash_id, "field 'mCashId'", TextView.class);
    target.mCashCardName = Utils.findRequiredViewAsType(source, R.id.cash_card_name, "field 'mCashCardName'", TextView.class);
    target.mCashPhone = Utils.findRequiredViewAsType(source, R.id.cash_phone, "field 'mCashPhone'", TextView.class);
    target.mCashCard = Utils.findRequiredViewAsType(source, R.id.cash_card, "field 'mCashCard'", TextView.class);
    target.tvCashTip = Utils.findRequiredViewAsType(source, R.id.cash_tip, "field 'tvCashTip'", TextView.class);
    target.mBankNotice = Utils.findRequiredViewAsType(source, R.id.tv_bank_notice, "field 'mBankNotice'", TextView.class);
    target.mBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_cash_bank_logo, "field 'mBankLogo'", ImageView.class);
    target.mCashTip = Utils.findRequiredViewAsType(source, R.id.iv_cash_tip, "field 'mCashTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    // Nulling every view field drops the activity's references to the old view hierarchy.
    target.mCashBalance = null;
    target.tvAll = null;
    target.mCashName = null;
    target.mCashDefault = null;
    target.mCashId = null;
    target.mCashCardName = null;
    target.mCashPhone = null;
    target.mCashCard = null;
    target.tvCashTip = null;
    target.mBankNotice = null;
    target.mBankLogo = null;
    target.mCashTip = null;
  }
}
