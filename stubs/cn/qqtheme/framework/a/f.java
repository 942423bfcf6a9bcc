/*
 * Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): NumberPicker (ProGuard name f), an
 * OptionPicker over a number range; a(int, int) = setRange, a(int) = setSelectedItem,
 * a(String) = setLabel.
 */
package cn.qqtheme.framework.a;

import android.app.Activity;

import java.util.ArrayList;

public class f extends g {

    public f(Activity activity) {
        super(activity, new ArrayList<String>());
    }

    public void a(int start, int end) {
        options.clear();
        for (int i = start; i <= end; i++) options.add(String.valueOf(i));
    }

    public void a(int selected) {
        b(String.valueOf(selected));
    }

    public void a(String label) {
        setLabel(label);
    }
}
