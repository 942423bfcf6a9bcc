/*
 * Lets the user pick an hour range on a MaterialRangeSlider and reports it as two clock-style
 * strings. initViews sets up a centered, transparent, dimmed window at 80% of the display width.
 * It also starts the slider at 0 to 24 and keeps the two labels in step with the slider. The
 * select button passes the label texts to OnTimeRangeSelectedListener and dismisses. The show and
 * dismiss helpers post their work to the main thread, and the back key goes to
 * OnBackPressedListener when one is set.
 */
package com.torlerio.convenie.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.exception.BaseException;

public class TimeRangeDialog extends BaseDialog {

    private OnTimeRangeSelectedListener rangeListener;
    private OnBackPressedListener backPressedListener;

    private TextView maxTimeText;
    private TextView minTimeText;
    private MaterialRangeSlider slider;

    public TimeRangeDialog(Context context) {
        this(context, 0);
    }

    public TimeRangeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public View createView() {
        return View.inflate(context, R.layout.dialog_time_range, null);
    }

    @Override
    public void initViews() {
        setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        getWindow().getAttributes().gravity = Gravity.CENTER;//居中
        // Outside touches and the normal cancel path do not close it; the back key is handled by
        // onBackPressed instead.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.parseColor("#00000000"));//设置对话框背景颜色为透明
        getWindow().setBackgroundDrawable(d);
        if (Build.VERSION.SDK_INT >= 14)
            getWindow().setDimAmount(0.5f);
        slider = (MaterialRangeSlider) findViewById(R.id.time_slider);
        minTimeText = (TextView) findViewById(R.id.min_time_txt);
        maxTimeText = (TextView) findViewById(R.id.max_time_txt);
        // Hours run from 0 to 24, and 24 is shown as 23:59.
        setRange(0, 24);
        slider.setRangeSliderListener(new MaterialRangeSlider.OnRangeChangeListener() {
            @Override
            public void onMaxChanged(int max) {
                // Formats an hour as HH:00: 7 gives 07:00, 15 gives 15:00, and 24 or more gives
                // 23:59.
                if (max >= 24) {
                    maxTimeText.setText("23:59");
                } else if (max < 10) {
                    maxTimeText.setText("0" + max + ":00");
                } else {
                    maxTimeText.setText(max + ":00");
                }
            }

            @Override
            public void onMinChanged(int min) {
                // Same formatting as onMaxChanged, applied to the lower end.
                if (min >= 24) {
                    minTimeText.setText("23:59");
                } else if (min < 10) {
                    minTimeText.setText("0" + min + ":00");
                } else {
                    minTimeText.setText(min + ":00");
                }
            }
        });
        findViewById(R.id.time_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rangeListener != null)
                    rangeListener.onTimeRangeSelected(minTimeText.getText().toString(), maxTimeText.getText().toString());
                dismiss();
            }
        });
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is taken from the default display; a 1080 px wide display gives 864 px.
        p.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Posts show to the main looper, so it can be called from a background thread; "Delayed" means
     * queued, not timed.
     */
    public void showDelayed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    show();
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both strings must be non-empty whole numbers of hours. An empty one keeps the current range.
     * A non-numeric one makes Integer.parseInt throw NumberFormatException before anything is
     * queued. The range is applied at once, while show is only queued.
     */
    public void setRangeAndShow(String min, String max) {
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            setRange(Integer.parseInt(min), Integer.parseInt(max));
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    show();
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void dismissDelayed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces Dialog's default handling. With a listener, the back key only notifies it and the
     * dialog stays open. Without one, the dialog is dismissed even though initViews called
     * setCancelable(false).
     */
    @Override
    public void onBackPressed() {
        if (backPressedListener != null) {
            backPressedListener.onBackAction();
        } else {
            dismiss();
        }
    }

    public void setBackPressedListener(OnBackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public void setRange(int min, int max) {
        // Does nothing until initViews has found the slider, so values set earlier are dropped.
        if (slider != null) slider.setValues(min, max);
    }

    public OnTimeRangeSelectedListener getRangeListener() {
        return rangeListener;
    }

    public void setRangeListener(OnTimeRangeSelectedListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(String minTime, String maxTime);
    }

    public interface OnBackPressedListener {
        void onBackAction();
    }
}
