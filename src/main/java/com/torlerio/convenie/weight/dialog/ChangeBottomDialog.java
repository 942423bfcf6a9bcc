/*
 * Bottom sheet with a wheel picker over a list of strings that reports the chosen index when the
 * submit button is pressed. Items, default index, title and listener are stored on the dialog by
 * chained setters and applied to the views in onInitialization. setItems and setTitle also update
 * views that already exist.
 */
package com.torlerio.convenie.weight.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.pl.wheelview.WheelView;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangeBottomDialog extends BaseDialogFragment {
    private WheelView wheelView;//选择框
    ArrayList<String> items = new ArrayList<>();
    String title;
    /**
     * Starts at 0, the first item, unless setDefaultIndex is called before the view is built.
     */
    int defaultIndex;
    private TextView titleView;
    ChangeBottomDialog.OnSelectListener listener;
    private TextView submitButton;

    @Override
    protected void onInitialization(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.title);
        if(!StringUtils2.isEmpty(title)){
            titleView.setText(title);
        }
        submitButton = view.findViewById(R.id.btn_submit);
        wheelView = view.findViewById(R.id.change_something_wheel);
        wheelView.setData(items);
        // defaultIndex is only read here, so calling setDefaultIndex after the view is built does
        // not move the wheel.
        wheelView.setDefault(defaultIndex);
        // Non-cyclic, so scrolling stops at the first and last item instead of wrapping round.
        wheelView.setCyclic(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null ){
                    // Passes the wheel's selected position, an index into items, not the string
                    // itself; the sheet closes whether or not a listener is set.
                    listener.onSelece(wheelView.getSelected());
                }
                dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setLayoutRes(R.layout.dialog_change_bottom)
                .setWidthRatio(1)
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM);
        return builder;
    }

    public ChangeBottomDialog setDefaultIndex(int index) {
        this.defaultIndex = index;
        return this;
    }

    public ChangeBottomDialog setTitle(String title) {
        this.title = title;
        if(title!=null&&titleView!=null) {
            titleView.setText(title);
        }
        return this;
    }

    public ChangeBottomDialog setItems(List<String> items) {
        // Copies into the dialog's own list rather than keeping the caller's list, so later
        // changes the caller makes do not reach the wheel.
        if(this.items!=null) {
            this.items.clear();
            this.items.addAll(items);
        }
        // The wheel only exists after onInitialization; before that, the copied items are picked
        // up there by setData.
        if(wheelView!=null){
            wheelView.refreshData(this.items);
        }
        return this;
    }

    public ChangeBottomDialog setOnSelectListener(OnSelectListener l){
        this.listener = l;
        return this;
    }

    public interface OnSelectListener{
        void onSelece(int index);
    }
}
