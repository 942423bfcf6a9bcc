/*
 * Shows a wheel of five fixed time-period labels and, on submit, reports the selected position to
 * OnPeriodSelectedListener and closes. createView supplies the layout and initViews wires it up.
 * initViews also gives the window a transparent background with a 0.5 dim and stops outside
 * touches from closing it.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.exception.BaseException;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.pl.wheelview.WheelView;

import java.util.ArrayList;

public class PeriodSelectDialog extends BaseDialog {

    private TextView submitText;
    private WheelView wheelView;
    ArrayList<String> periods = new ArrayList<>();

    OnPeriodSelectedListener listener;

    public PeriodSelectDialog(Context context) {
        this(context, 0);
    }

    public PeriodSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.dialog_select_period, null);
    }

    @Override
    public void initViews() {
        submitText = (TextView) findViewById(R.id.change_user_submit);
        wheelView = (WheelView) findViewById(R.id.change_user_wheel);
        // prepareData runs before the list is cleared, so anything it adds to periods is dropped.
        // The wheel always gets exactly these five labels, at positions 0 to 4 in this order.
        prepareData();
        if (periods == null)
            periods = new ArrayList<>();
        periods.clear();
        periods.add("近一个月");
        periods.add("近三个月");
        periods.add("近半年");
        periods.add("近一年");
        periods.add("近三年");
        wheelView.setData(periods);
        submitText.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null)
                    listener.onSelece(wheelView.getSelected());
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.parseColor("#00000000"));//设置对话框背景颜色为透明
        getWindow().setBackgroundDrawable(d);
        if (Build.VERSION.SDK_INT >= 14)
            getWindow().setDimAmount(0.5f);
    }

    /**
     * Posts dismiss to the main thread's queue, so it can be called from any thread and runs after
     * the current main-thread work; a BaseException from dismiss is ignored.
     */
    public void dismissDelayed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (BaseException e) {}
            }
        });
    }

    public void setOnPeriodSelectedListener(OnPeriodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Empty hook, called from initViews before the labels are filled in.
     */
    public void prepareData() {
    }

    public interface OnPeriodSelectedListener {
        void onSelece(int position);
    }

}
