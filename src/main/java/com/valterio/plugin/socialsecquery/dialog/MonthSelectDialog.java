/*
 * Bottom dialog for choosing a month range with a DateSelect widget and returning it on submit.
 * Each selection callback from the widget overwrites the two YearMonth fields and rewrites the
 * start and end labels. Submit hands the last stored pair to the listener, then dismisses. Closing
 * dismisses without notifying anyone.
 */
package com.valterio.plugin.socialsecquery.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.calendar.DateSelect;
import com.valterio.plugin.socialsecquery.calendar.YearMonth;

public class MonthSelectDialog extends BaseDialogFragment {

    /**
     * Both stay null until the widget first reports a selection, and the widget may also report
     * null for either one, so the listener must accept null bounds.
     */
    YearMonth startDate, endDate;

    private OnConfirmListener listener;

    @Override
    protected void onInitialization(android.view.View view, Bundle savedInstanceState) {
        final TextView startView = (TextView) view.findViewById(R.id.tv_start);
        final TextView endView = (TextView) view.findViewById(R.id.tv_end);
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);
        Button submitView = (Button) view.findViewById(R.id.btn_submit);

        DateSelect dateSelect = (DateSelect) view.findViewById(R.id.dsl_dataselect);
        dateSelect.setOnSelectListener(new DateSelect.OnDateSelectListener() {
            @Override
            public void onSelect(YearMonth start, YearMonth end) {
                startDate = start;
                endDate = end;
                // A null bound shows the bare label; otherwise the year and month are appended, so
                // year 2021 and month 3 give "开始 2021年3月".
                if (startView != null) {
                    if (start != null) {
                        startView.setText("开始 " + start.getYear() + "年" + start.getMonth() + "月");
                    } else {
                        startView.setText("开始");
                    }
                }
                if (endView != null) {
                    if (end != null) {
                        endView.setText("结束 " + end.getYear() + "年" + end.getMonth() + "月");
                    } else {
                        endView.setText("结束");
                    }
                }
            }
        });

        closeView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        submitView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Submitting before any selection passes two nulls; with no listener set, submit
                // acts like close.
                if (listener != null) {
                    listener.onConfirm(startDate, endDate);
                }
                dismiss();
            }
        });
    }

    @Override
    protected BaseDialogFragment.DialogBuilder build(BaseDialogFragment.DialogBuilder builder) {
        // Cancelable, also by touches outside; full width, 80% of the height, anchored at the
        // bottom.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setLayoutRes(R.layout.social_dialog_month_select)
                .setWidthScale(1f)
                .setHeightScale(0.8f)
                .setGravity(Gravity.BOTTOM);
        return builder;
    }

    /**
     * Returns this for chaining; the field is read at click time, so it only has to be set before
     * the user submits.
     */
    public MonthSelectDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(YearMonth startDate, YearMonth endDate);
    }
}
