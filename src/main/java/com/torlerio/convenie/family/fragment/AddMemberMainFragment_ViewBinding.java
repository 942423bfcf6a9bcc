/*
 * Connects AddMemberMainFragment's fields to views in the inflated layout. The constructor looks
 * up the grid and the Next button by id and fails if either is missing or has another type; unbind
 * clears both fields.
 */
package com.torlerio.convenie.family.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;

public class AddMemberMainFragment_ViewBinding implements Unbinder {
    private AddMemberMainFragment fragment;

    public AddMemberMainFragment_ViewBinding(AddMemberMainFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mFamilyRelations = Utils.findRequiredViewAsType(source, R.id.gv_family_relations, "field 'mFamilyRelations'", GridView.class);
        fragment.mNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mNext'", Button.class);
    }

    @Override
    public void unbind() {
        AddMemberMainFragment fragment = this.fragment;
        // A second unbind finds the fragment reference already null and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;
        fragment.mFamilyRelations = null;
        fragment.mNext = null;
    }
}
