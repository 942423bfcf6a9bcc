/*
 * Edit text with a right-side clear icon that shows only while the field has focus and holds text;
 * releasing a touch near the icon empties the field. In init the control registers itself as its
 * own focus and text watcher, so icon visibility follows every edit and focus change. It forwards
 * the three text callbacks to one optional outside listener. It also installs input filters that
 * keep any existing maximum length and offers a shake animation.
 */
package com.valterio.plugin.medicineRemind.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.valterio.plugin.medicineRemind.R;

import java.lang.reflect.Field;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private TextChangedListener textChangedListener;
    /**
     * This is kept while hidden, because hiding removes it from the compound drawables and showing
     * puts the same object back.
     */
    private Drawable clearIconDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right compound drawable, so a right drawable given in the layout replaces
        // the default icon.
        clearIconDrawable = getCompoundDrawables()[2];
        if (clearIconDrawable == null) {
            clearIconDrawable = getContext().getResources().getDrawable(R.drawable.medicine_login_icon_close_gray);
        }
        // Bounds must be set, because setCompoundDrawables draws with the drawable's own bounds
        // rather than its intrinsic size.
        clearIconDrawable.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setPadding(getPaddingLeft(), getPaddingTop(), DensityUtil.dp2px(10), getPaddingBottom());
        // getMaxLength runs before this call, so it reads the layout's length filter, or
        // Integer.MAX_VALUE if there is none. These two filters then replace all earlier ones.
        setFilters(new InputFilter[]{new InputContentFilter(), new InputFilter.LengthFilter(getMaxLength())});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This reacts only while the icon is shown, and the hit area reaches 20dp past each side
        // of it. At density 3, with width 300, right padding 30 and icon width 45, an ACTION_UP
        // with x between 165 and 330 clears the text.
        if (getCompoundDrawables()[2] != null) {
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > getWidth()
                    - getPaddingRight()
                    - clearIconDrawable.getIntrinsicWidth() - DensityUtil.dp2px(20)
                    && event.getX() < getWidth() - getPaddingRight() + DensityUtil.dp2px(20);
            if (touchable) {
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIconDrawable : null;
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textChangedListener != null) {
            textChangedListener.onTextChanged3(s, start, before, count);
        }
        // This runs after the outside listener on every change, including the setText("") from a
        // clear tap, which hides the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textChangedListener != null) {
            textChangedListener.onBeforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChangedListener != null) {
            textChangedListener.onAfterTextChanged(s);
        }
    }

    public void shake() {
        setAnimation(createShakeAnimation(5));
    }

    public static Animation createShakeAnimation(int loop) {
        // Moves 10px along x; CycleInterpolator(loop) turns this into loop sine cycles within
        // 1000ms, swinging both ways around the start position.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator interpolator = new CycleInterpolator(loop);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public int getMaxLength() {
        try {
            InputFilter[] inputFilters = getFilters();
            for (InputFilter filter : inputFilters) {
                Class<?> c = filter.getClass();
                // Only the exact class name matches, so LengthFilter subclasses are not found. Its
                // private mMax is read by reflection, and reflection failures fall through to
                // Integer.MAX_VALUE.
                if (c.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] f = c.getDeclaredFields();
                    for (Field field : f) {
                        if ("mMax".equals(field.getName())) {
                            field.setAccessible(true);
                            return (Integer) field.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }

    public interface TextChangedListener {

        void onTextChanged3(CharSequence s, int start, int before, int count);

        void onBeforeTextChanged(CharSequence s, int start, int count, int after);

        void onAfterTextChanged(Editable s);
    }
}
