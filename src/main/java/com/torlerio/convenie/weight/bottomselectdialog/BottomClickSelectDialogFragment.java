/*
 * Shows a bottom sheet list from which the user picks one item. newInstance packs the title, item
 * list and preselected index into the arguments Bundle, and onCreateDialog reads them back.
 * onCreateDialog then checks the preselected item, inflates the layout if it is not already
 * inflated, binds rows through a quick adapter and wires row clicks. A click moves the check mark,
 * hides the sheet and reports the index to the listener. The listener must be set with
 * setOnItemSelectListener before any click, because it is called without a null check.
 */
package com.torlerio.convenie.weight.bottomselectdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlerio.convenie.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomClickSelectDialogFragment<T extends SelectableItem> extends BottomSheetDialogFragment {

    public static final String DIALOG_TITLE_KEY = "DIALOG_TITLE_KEY";
    public static final String SELECTION_LIST_KEY = "SELECTION_LIST_KEY";
    public static final String SELECTED_POSITION_KEY = "SELECTED_POSITION_KEY";

    protected Context context;
    protected View rootView;
    private BottomSheetDialog dialog;
    private BottomSheetBehavior behavior;
    private String title;
    private List<T> items = new ArrayList<>();
    /**
     * Index of the checked row. It starts from the argument, is replaced on each click that
     * changes the selection, and tells the click handler which row to uncheck.
     */
    private int selectedPosition = 0;
    private TextView titleView;
    private ImageView closeButton;
    private RecyclerView listView;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    private BottomClickSelectDialogFragment.OnItemSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * The cast needs list to implement Serializable, as ArrayList does; any other list type throws
     * ClassCastException here.
     */
    public static BottomClickSelectDialogFragment newInstance(String title,List list,int position){
        BottomClickSelectDialogFragment fragment = new BottomClickSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_TITLE_KEY, title);
        bundle.putSerializable(SELECTION_LIST_KEY, (Serializable) list);
        bundle.putInt(SELECTED_POSITION_KEY, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on arguments set by newInstance; a fragment built any other way has a null bundle
        // and fails on the next line.
        Bundle bundle = getArguments();
        title = bundle.getString(DIALOG_TITLE_KEY);
        items = (List<T>) bundle.getSerializable(SELECTION_LIST_KEY);
        selectedPosition = bundle.getInt(SELECTED_POSITION_KEY);

        if (items == null) {
            items = new ArrayList<>();
        }
        // Positions outside the list, such as -1 or 3 for a 3-item list, check nothing. Flags
        // already true in the passed items are not cleared.
        if (selectedPosition < items.size() && selectedPosition >= 0) {
            items.get(selectedPosition).setChecked(true);
        }

        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The layout is inflated only the first time and reused on later calls; onDestroy detaches
        // it so it can be given to a new dialog.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.dialog_bottom_click_select, null);
        }
        titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText(title);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides by moving the sheet to STATE_HIDDEN rather than calling dismiss directly.
                hide();
            }
        });
        listView = rootView.findViewById(R.id.rv_list);
        listView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getActivity())
                .colorResId(R.color.color_f5f5f5)
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_24, R.dimen.dp_0)
                .build());
        // Checked rows get the blue title colour and a visible tick; unchecked rows get grey text
        // and the tick removed (GONE), so recycled holders never keep a stale tick.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_selection_list) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                bindItem(holder,item);
            }

            protected void bindItem(BaseViewHolder holder, T item) {
                holder.setText(R.id.tv_item_title,item.getItemTitle());
                if (item.isChecked()) {
                    holder.setTextColor(R.id.tv_item_title,mContext.getResources().getColor(R.color.color_FF1967E4));
                    holder.getView(R.id.iv_item_checked).setVisibility(View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.tv_item_title,mContext.getResources().getColor(R.color.color_FF666666));
                    holder.getView(R.id.iv_item_checked).setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already checked skips the swap but still hides the sheet
                // and reports. For example, with selectedPosition 2 and a tap on 4: row 2 is
                // unchecked, row 4 is checked, both are refreshed and selectedPosition becomes 4.
                if (!BottomClickSelectDialogFragment.this.adapter.getData().get(position).isChecked()) {
                    // -1 or any position outside the list means no previous selection, so there is
                    // no row to uncheck.
                    if (selectedPosition >= 0 && selectedPosition < BottomClickSelectDialogFragment.this.adapter.getData().size()) {
                        BottomClickSelectDialogFragment.this.adapter.getData().get(selectedPosition).setChecked(false);
                    }
                    BottomClickSelectDialogFragment.this.adapter.getData().get(position).setChecked(true);
                    if (selectedPosition >= 0 && selectedPosition < BottomClickSelectDialogFragment.this.adapter.getData().size()) {
                        // A non-null payload lets RecyclerView's default item animator rebind the
                        // same holder instead of cross-fading two copies.
                        BottomClickSelectDialogFragment.this.adapter.notifyItemChanged(selectedPosition, new Object());
                    }
                    BottomClickSelectDialogFragment.this.adapter.notifyItemChanged(position, new Object());
                    selectedPosition = position;
                }
                hide();
                listener.onItemSelect(selectedPosition);
            }
        });
        // The adapter holds the same list as items, so the checked flags set above are the ones
        // the rows show.
        adapter.setNewData(items);
        listView.setAdapter(adapter);
        dialog.setContentView(rootView);
        // 设置弹窗是否可以被拖动隐藏
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setHideable(true);
        ((View) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Detaches the reused rootView from the old dialog's container; without this, attaching it to
     * a later dialog would fail because the view already has a parent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    public void hide() {
        // behavior is null until onCreateDialog has run, so calling hide earlier does nothing.
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Always uses the tag "dialog" for the fragment transaction.
     */
    public void showDialog(FragmentManager manager){
        show(manager, "dialog");
    }

    public interface OnItemSelectListener {
        public void onItemSelect(int position);
    }

}
