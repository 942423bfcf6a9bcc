/*
 * Connects TcmAnswerRecordFragment to its inflated layout. The constructor looks up the
 * super_recycler_view view in source and stores it in mRvSuper, and unbind clears that field.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;

public class TcmAnswerRecordFragment_ViewBinding implements Unbinder {
    private TcmAnswerRecordFragment target;

    public TcmAnswerRecordFragment_ViewBinding(TcmAnswerRecordFragment target, View source) {
        this.target = target;


        target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.super_recycler_view, "field 'mRvSuper'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        TcmAnswerRecordFragment target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRvSuper = null;
    }
}
