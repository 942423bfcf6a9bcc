/*
 * Connects TcmResultGuideFragment to its inflated layout. The constructor finds the
 * center_view_pager and ll_empty views in source and stores them in mVpCenter and mLlEmpty, and
 * unbind clears both fields so the fragment no longer holds the views.
 */
package com.lorvivan.homesignuser.fragment.home.tcm;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.widget.cardviewpager.CenterViewPager;

public class TcmResultGuideFragment_ViewBinding implements Unbinder {
    private TcmResultGuideFragment target;

    public TcmResultGuideFragment_ViewBinding(TcmResultGuideFragment target, View source) {
        this.target = target;


        target.mVpCenter = Utils.findRequiredViewAsType(source, R.id.center_view_pager, "field 'mVpCenter'", CenterViewPager.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TcmResultGuideFragment target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mVpCenter = null;
        target.mLlEmpty = null;
    }
}
