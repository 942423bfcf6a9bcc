/*
 * Wires seven views of a card-entry screen into SigninSiCardFragment: an input field, a list
 * container and its ListView, an address text, a submit button, a tip icon and a second container.
 * Each view is looked up by id in source and cast to the field's type, failing at construction if
 * any is absent. unbind drops the fragment reference so it can run only once, then nulls every
 * bound field.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class SigninSiCardFragment_ViewBinding implements Unbinder {
  private SigninSiCardFragment target;

  public SigninSiCardFragment_ViewBinding(SigninSiCardFragment target, View source) {
    this.target = target;

    target.mInputSiCard = Utils.findRequiredViewAsType(source, R.id.et_input_si_card, "field 'mInputSiCard'", EditText.class);
    target.mSiCardView = Utils.findRequiredViewAsType(source, R.id.ll_si_card_list, "field 'mSiCardView'", LinearLayout.class);
    // The list container and the ListView are bound separately, so the fragment can show or hide
    // the container without touching the list itself.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_si_card_list, "field 'mLv'", ListView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.siCardTip = Utils.findRequiredViewAsType(source, R.id.iv_input_si_card_tip, "field 'siCardTip'", ImageView.class);
    target.llytEnterMainView = Utils.findRequiredViewAsType(source, R.id.llyt_enter_main_view, "field 'llytEnterMainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SigninSiCardFragment target = this.target;
    // Clearing the stored reference before the fields are nulled makes any later unbind throw at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the views, so the old layout can be collected
    // once the fragment's view is destroyed.
    target.mInputSiCard = null;
    target.mSiCardView = null;
    target.mLv = null;
    target.tvAddress = null;
    target.btnSubmit = null;
    target.siCardTip = null;
    target.llytEnterMainView = null;
  }
}
