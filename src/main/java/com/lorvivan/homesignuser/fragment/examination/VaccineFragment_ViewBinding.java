/*
 * Binds VaccineFragment's RecyclerView and empty-state image from the inflated layout, and clears
 * both in unbind.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * FileName: VaccineFragment_ViewBinding
 */
public class VaccineFragment_ViewBinding implements Unbinder {
    private VaccineFragment target;

    public VaccineFragment_ViewBinding(VaccineFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or the view has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_in_vaccine, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvEmpty =  Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'mIvEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        VaccineFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvEmpty = null;
    }
}
