/*
 * Wires the @BindView fields of CardAddActivity to their views. The constructor looks up each id
 * under a root view and assigns the matching field, and unbind clears them all. It must run before
 * any listener that reads those fields.
 */
package com.torlerio.convenie.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.textview.IdentifyCode;

public class CardAddActivity_ViewBinding implements Unbinder {
  private CardAddActivity target;

  public CardAddActivity_ViewBinding(CardAddActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardAddActivity_ViewBinding(CardAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name identifies it in that error.
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.activity_card_add_no, "field 'mCardNo'", ClearEditText.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.activity_card_add_logo, "field 'mLogo'", ImageView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.activity_card_add_type, "field 'mCardType'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.activity_card_add_name, "field 'mName'", TextView.class);
    target.mIdNo = Utils.findRequiredViewAsType(source, R.id.activity_card_add_id, "field 'mIdNo'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.activity_card_add_phone, "field 'mPhone'", ClearEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.card_add_code, "field 'mCode'", ClearEditText.class);
    target.mCardAddLayout = Utils.findRequiredViewAsType(source, R.id.activity_card_add_layout, "field 'mCardAddLayout'", LinearLayout.class);
    // No type is given because the field is declared as a plain View.
    target.mCardAddLine = Utils.findRequiredView(source, R.id.card_add_type_line, "field 'mCardAddLine'");
    target.mIdentify = Utils.findRequiredViewAsType(source, R.id.card_add_identify, "field 'mIdentify'", IdentifyCode.class);
  }

  @Override
  public void unbind() {
    CardAddActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNo = null;
    target.mLogo = null;
    target.mCardType = null;
    target.mName = null;
    target.mIdNo = null;
    target.mPhone = null;
    target.mCode = null;
    target.mCardAddLayout = null;
    target.mCardAddLine = null;
    target.mIdentify = null;
  }
}
