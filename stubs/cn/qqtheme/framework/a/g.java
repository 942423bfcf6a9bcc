/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): OptionPicker (ProGuard name g), one
 * wheel of options with a label; b(String) = setSelectedItem, a(a_2) = setOnOptionPickListener.
 */
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g extends j {

    /** OnOptionPickListener: a(String) = onOptionPicked. */
    public static abstract class a_2 {
        public abstract void a(String option);
    }

    protected List<String> options = new ArrayList<>();
    protected String selectedOption = "";
    protected String label = "";
    private a_2 listener;

    public g(Activity activity, String[] options) {
        this(activity, Arrays.asList(options));
    }

    public g(Activity activity, List<String> options) {
        super(activity);
        this.options = new ArrayList<>(options);
    }

    public void b(String option) {
        this.selectedOption = option;
    }

    public void a(a_2 listener) {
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
        wheel.a(options, options.contains(selectedOption) ? selectedOption : (options.isEmpty() ? "" : options.get(0)));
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
        if (listener != null) listener.a(selectedOption);
    }
}
