/*
 * Bottom dialog for choosing a year range with a YearSelectLayout and returning the two years on
 * submit. Each widget callback stores start and end in int fields and rewrites both labels. Submit
 * passes the stored pair to the listener, then dismisses; the close button only dismisses.
 */
package com.valterio.plugin.socialsecquery.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.calendar.YearSelectLayout;

public class TimeSelectDialog extends BaseDialogFragment {

    /**
     * Zero means no year is chosen. Both fields start at the int default of 0 and the labels treat
     * 0 as empty, so a submit before any selection reports 0 and 0.
     */
    int startYear, endYear;

    private OnTimeSelectedListener listener;

    @Override
    protected void onInitialization(android.view.View view, Bundle savedInstanceState) {
        final TextView startView = (TextView) view.findViewById(R.id.tv_start);
        final TextView endView = (TextView) view.findViewById(R.id.tv_end);
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);
        Button submitView = (Button) view.findViewById(R.id.btn_submit);

        YearSelectLayout dateSelect = (YearSelectLayout) view.findViewById(R.id.dsl_dataselect);
        dateSelect.setOnSelectListener(new YearSelectLayout.OnYearSelectListener() {
            @Override
            public void onYearSelected(int start, int end) {
                startYear = start;
                endYear = end;

                if (startView != null) {
                    // For example, start 2019 gives "开始 2019年", while 0 shows only "开始".
                    if (start != 0) {
                        startView.setText("开始 " + start + "年");
                    } else {
                        startView.setText("开始");
                    }
                }
                if (endView != null) {
                    if (end != 0) {
                        endView.setText("结束 " + end + "年");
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
                // The listener gets whatever was stored last, including 0 for an end the widget
                // has not set yet.
                if (listener != null) {
                    listener.onTimeSelected(startYear, endYear);
                }
                dismiss();
            }
        });
    }

    @Override
    protected BaseDialogFragment.DialogBuilder build(BaseDialogFragment.DialogBuilder builder) {
        // Cancelable, also by touches outside; full width, 80% of the height, docked at the
        // bottom, using the same layout as YearSelectDialog.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setLayoutRes(R.layout.social_dialog_year_select)
                .setWidthScale(1f)
                .setHeightScale(0.8f)
                .setGravity(Gravity.BOTTOM);
        return builder;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public TimeSelectDialog setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(int startYear, int endYear);
    }
}
