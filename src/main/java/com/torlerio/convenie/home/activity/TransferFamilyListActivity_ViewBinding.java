/*
 * Binds the family transfer list screen's refreshable list view to its field and clears it again
 * on unbind. The constructor looks the view up by id, and unbind releases the reference, so calls
 * must go construct first, then unbind once.
 */
package com.torlerio.convenie.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.RecyclerViewWithRefresh;

public class TransferFamilyListActivity_ViewBinding implements Unbinder {
    private TransferFamilyListActivity target;

    public TransferFamilyListActivity_ViewBinding(TransferFamilyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferFamilyListActivity_ViewBinding(TransferFamilyListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the source tree or the view is
        // not a RecyclerViewWithRefresh.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.transfer_family_list, "field 'mRecyclerView'", RecyclerViewWithRefresh.class);
    }

    @Override
    public void unbind() {
        TransferFamilyListActivity target = this.target;
        // A second unbind call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
