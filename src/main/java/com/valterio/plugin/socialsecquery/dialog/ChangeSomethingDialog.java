/*
 * Bottom-sheet picker that shows a list of strings on a non-cyclic wheel and reports the chosen
 * index. Callers set it up through the chained setters, which store the items, starting index and
 * listener in fields. onInitialization then pushes those fields into the wheel. The submit button
 * passes the wheel's current index to the listener and dismisses; the close button only dismisses.
 */
package com.valterio.plugin.socialsecquery.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.pl.wheelview.WheelView;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.socialsecquery.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeSomethingDialog extends BaseDialogFragment {

    /**
     * Owned copy of the entries: setItems replaces its contents, not the reference, so later
     * changes to the caller's list do not reach the wheel.
     */
    ArrayList<String> items = new ArrayList<>();

    /**
     * Read only in onInitialization, so it must be set before the view is built to take effect.
     */
    int selectedIndex;

    ChangeSomethingDialog.OnSelectedListener listener;

    private TextView submitView;
    private WheelView wheelView;

    @Override
    protected void onInitialization(android.view.View view, Bundle savedInstanceState) {
        submitView = (TextView) view.findViewById(R.id.btn_submit);
        wheelView = (WheelView) view.findViewById(R.id.change_something_wheel);
        wheelView.setData(items);
        wheelView.setDefault(selectedIndex);
        wheelView.setCyclic(false);

        submitView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onSelected(wheelView.getSelected());
                }
                dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
    }

    @Override
    protected BaseDialogFragment.DialogBuilder build(BaseDialogFragment.DialogBuilder builder) {
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setLayoutRes(R.layout.social_dialog_change_something)
                .setWidthScale(1f)
                .setHeightScale(0.8f)
                .setGravity(Gravity.BOTTOM);
        return builder;
    }

    public ChangeSomethingDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    /**
     * Before the view exists, wheelView is null and only the copy is updated; afterwards the wheel
     * is refreshed from the copy too. Passing a null list makes addAll throw NullPointerException.
     */
    public ChangeSomethingDialog setItems(List<String> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        if (this.wheelView != null) {
            this.wheelView.refreshData(this.items);
        }
        return this;
    }

    public ChangeSomethingDialog setOnSelectedListener(ChangeSomethingDialog.OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }

}
