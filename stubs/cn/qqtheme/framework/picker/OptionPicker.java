/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): OptionPicker, one wheel of options
 * with a label.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker extends WheelPicker {

    public static abstract class OnOptionPickListener {
        public abstract void onOptionPicked(String option);
    }

    protected List<String> options = new ArrayList<>();
    private String selectedOption = "";
    protected String label = "";
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        this(activity, Arrays.asList(options));
    }

    public OptionPicker(Activity activity, List<String> options) {
        super(activity);
        this.options = new ArrayList<>(options);
    }

    public void setSelectedItem(String option) {
        this.selectedOption = option;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView wheel = new WheelView(activity);
        wheel.setOnWheelViewListener((user, index, item) -> selectedOption = item);
        // The wheel made here never receives the inherited text size, normal and focus text
        // colours or offset, which the library's OptionPicker passes to its wheel.
        wheel.setItems(options, options.contains(selectedOption) ? selectedOption : (options.isEmpty() ? "" : options.get(0)));
        layout.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(activity);
            tv.setText(label);
            layout.addView(tv);
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onOptionPicked(selectedOption);
    }
}
