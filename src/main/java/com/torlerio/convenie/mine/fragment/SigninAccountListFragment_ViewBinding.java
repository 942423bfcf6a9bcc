/*
 * Connects SigninAccountListFragment's two buttons and account list to their views by id in the
 * given root, and nulls them on unbind.
 */
package com.torlerio.convenie.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class SigninAccountListFragment_ViewBinding implements Unbinder {
  private SigninAccountListFragment target;

  public SigninAccountListFragment_ViewBinding(SigninAccountListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its view is missing or of another type, so a layout
    // lacking any of the three ids fails when binding.
    target.mAddAccount = Utils.findRequiredViewAsType(source, R.id.bt_add_account, "field 'mAddAccount'", Button.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv_account_list, "field 'mLv'", ListView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'mFinish'", Button.class);
  }

  @Override
  public void unbind() {
    SigninAccountListFragment target = this.target;
    // Because the target is cleared, a repeated unbind throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddAccount = null;
    target.mLv = null;
    target.mFinish = null;
  }
}
