/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): NumberPicker, an OptionPicker over a
 * number range.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;

public class NumberPicker extends OptionPicker {

    public NumberPicker(Activity activity) {
        super(activity, new ArrayList<String>());
    }

    public void setRange(int start, int end) {
        options.clear();
        for (int i = start; i <= end; i++) options.add(String.valueOf(i));
    }

    public void setSelectedItem(int selected) {
        setSelectedItem(String.valueOf(selected));
    }
}
