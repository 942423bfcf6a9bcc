/*
 * Binds MedicineUsageFragment's RecyclerView and empty-state image from the inflated layout, and
 * clears both again in unbind.
 */
package com.lorvivan.homesignuser.fragment.examination;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.homesignuser.R;

/**
 * FileName: MedicineUsageFragment_ViewBinding
 */
public class MedicineUsageFragment_ViewBinding implements Unbinder {
    private MedicineUsageFragment target;

    public MedicineUsageFragment_ViewBinding(MedicineUsageFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is absent or the view is of another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_in_medicine_usage, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvEmpty =  Utils.findRequiredViewAsType(source, R.id.iv_empty_text, "field 'mIvEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MedicineUsageFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvEmpty = null;
    }
}
