/*
 * Binds SuccessActivity's title, submit button, message list and bank notice onto its fields, and
 * nulls them again on unbind.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class SuccessActivity_ViewBinding implements Unbinder {

    private SuccessActivity target;

    public SuccessActivity_ViewBinding(SuccessActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    public SuccessActivity_ViewBinding(SuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class; the string names
        // the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'mTitle'", TextView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.success_submit, "field 'mSubmit'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.success_list, "field 'mListView'", ListView.class);
        target.mBankNotice  = Utils.findRequiredViewAsType(source, R.id.tv_bank_notice, "field 'mBankNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        SuccessActivity target = this.target;
        // Clearing is allowed once; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubmit = null;
        target.mListView = null;
        target.mBankNotice = null;
    }
}
