/*
 * Builds a bottom-sheet list from its arguments Bundle: one inflated TextView row per entry, with
 * the selected row in a different color. Tapping a row dismisses the sheet and then passes the
 * row's index to the listener. The list is read as BaseSelectionEntity, so any subclass with its
 * own CREATOR can be passed in.
 */
package com.taltalio.plannedimmunity.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.entity.BaseSelectionEntity;

import java.util.ArrayList;

/**
 * A bottom sheet that lists the titles of its SELECTION_LIST_KEY entries under DIALOG_TITLE_KEY,
 * marks the one at SELECTED_POSITION_KEY, and reports the tapped position.
 */
public class BottomSelectDialogFragment extends BottomSheetDialogFragment {
    /**
     * Kept as a plain field and checked for null only at tap time, so it can be set after the
     * sheet is shown as long as that happens before a tap.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.immunity_dialog_bottom_select, container, false);
        // Missing arguments fall back to an empty Bundle, which gives a null title and no rows
        // instead of a crash.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(args.getString("DIALOG_TITLE_KEY"));
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout llytItems = root.findViewById(R.id.llyt_items);
        ArrayList<BaseSelectionEntity> list = args.getParcelableArrayList("SELECTION_LIST_KEY");
        // The default -1 matches no index, so without a selection every row gets the plain color;
        // with a selection of 2, only the third row is highlighted.
        int selected = args.getInt("SELECTED_POSITION_KEY", -1);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TextView item = (TextView) inflater.inflate(R.layout.immunity_item_bottom_select, llytItems, false);
                item.setText(list.get(i).getTitle());
                item.setTextColor(ContextCompat.getColor(inflater.getContext(),
                        i == selected ? R.color.immunityColorFF3592F5 : R.color.immunityColorFF333333));
                // Copied to a final local so that each click listener keeps its own index rather
                // than the loop variable.
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every row tap dismisses the sheet first, even when no listener is set.
                        dismiss();
                        if (onItemSelectListener != null) {
                            onItemSelectListener.onItemSelect(position);
                        }
                    }
                });
                llytItems.addView(item);
            }
        }
        return root;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
