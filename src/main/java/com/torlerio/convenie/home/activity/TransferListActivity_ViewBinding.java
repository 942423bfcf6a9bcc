/*
 * Binds the five entry views of the transfer list screen to its fields and clears them on unbind.
 * The single-argument constructor searches the window's decor view, the two-argument one searches
 * any given view. Each lookup fails if its id is missing, so the layout must contain all five
 * views.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class TransferListActivity_ViewBinding implements Unbinder {
    private TransferListActivity target;

    public TransferListActivity_ViewBinding(TransferListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferListActivity_ViewBinding(TransferListActivity target, View source) {
        this.target = target;

        // Plain findRequiredView keeps each field as a View, and the activity only attaches click
        // listeners to them.
        target.mTransfer = Utils.findRequiredView(source, R.id.transfer_list_transfer, "field 'mTransfer'");
        target.mFamily = Utils.findRequiredView(source, R.id.transfer_list_family, "field 'mFamily'");
        target.mBankUp = Utils.findRequiredView(source, R.id.transfer_list_bankup, "field 'mBankUp'");
        target.mIncome = Utils.findRequiredView(source, R.id.transfer_list_income, "field 'mIncome'");
        target.mBalance = Utils.findRequiredView(source, R.id.transfer_balance, "field 'mBalance'");
    }

    @Override
    public void unbind() {
        TransferListActivity target = this.target;
        // Guards against a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references to the views once unbound.
        target.mTransfer = null;
        target.mFamily = null;
        target.mBankUp = null;
        target.mIncome = null;
        target.mBalance = null;
    }
}
