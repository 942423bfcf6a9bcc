/*
 * Extends the AppCompat edit text with a clear button, drawn as the right compound drawable and
 * shown while the field has text. Focus changes and text changes both go through
 * setClearIconVisible, which swaps the right drawable in or out and keeps the other three. A tap
 * counts as a press on the button when its ACTION_UP x position falls near the right edge. The
 * setText("") that follows reaches onTextChanged, which hides the icon again. Text watcher
 * callbacks are passed to an optional TextChangeListener, and a static helper builds a horizontal
 * shake animation.
 */
package com.valterio.healthcard.cardlib.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvivan.ehui.utils.DensityUtils;
import com.valterio.healthcard.cardlib.R;

/**
 * 带删除内容按钮的EditText
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    //删除按钮的引用
    private Drawable clearIcon;
    /**
     * Optional. Each watcher callback checks it for null, so it can be set or replaced at any
     * time.
     */
    private TextChangeListener textChangedListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * All constructors end here, so initView runs once per instance. The two-argument form uses
     * the platform edit text style as the default style attribute.
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        // The icon is kept in a field because the right drawable slot is emptied whenever the icon
        // is hidden, and it must still be available to put back.
        if (clearIcon == null) {
            clearIcon = getContext().getResources().getDrawable(R.drawable.login_icon_close_gray);
        }
        // setCompoundDrawables draws with a drawable's own bounds, so the icon needs a 15dp square
        // here or it would not appear. The hit test in onTouchEvent uses the icon's intrinsic
        // width, not these bounds.
        clearIcon.setBounds(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(15));
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
        // Right padding is set to 10dp, replacing any value from XML or the style. The hit test in
        // onTouchEvent measures from this padding.
        setPadding(getPaddingLeft(), getPaddingTop(), DensityUtils.dp2px(10), getPaddingBottom());
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This reads the live right drawable, so taps do nothing while the icon is hidden.
        // clearIcon itself is set in initView and is not null after it.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The accepted band starts 20dp left of the icon's left edge and ends 20dp past
                // the padding edge. Example: with width 400, right padding 30, icon width 45 and
                // 20dp equal to 60px, any x with 265 < x < 430 clears the text.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth() - DensityUtils.dp2px(20)) && (event.getX() < ((getWidth() - getPaddingRight()) + DensityUtils.dp2px(20)));
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event is always passed to the superclass, so cursor placement and focus handling
        // still happen after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Only the right slot changes. The left, top and bottom drawables are read back and passed
        // through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence str, int start, int lengthBefore, int lengthAfter) {
        if (textChangedListener != null) {
            textChangedListener.onTextChanged2(str, start, lengthBefore, lengthAfter);
        }
        // Runs after the listener has been called, for every change: typing, a clear, or setText
        // from code. It does not check focus, so text set while the field is unfocused also shows
        // the icon.
        setClearIconVisible(str.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
        if (textChangedListener != null) {
            textChangedListener.beforeTextChanged2(p1, p2, p3, p4);
        }
    }

    @Override
    public void afterTextChanged(Editable p1) {
        if (textChangedListener != null) {
            textChangedListener.afterTextChanged2(p1);
        }
    }

    /**
     * 设置晃动动画
     */
    public void shake() {
        // Uses five shake cycles over one second.
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves between 0 and 10 pixels along x only. CycleInterpolator(counts) repeats that sine
        // cycle counts times within the 1000 ms duration, so shake's value of 5 gives five
        // back-and-forth moves.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public interface TextChangeListener {
        void beforeTextChanged2(CharSequence p1, int p2, int p3, int p4);

        void afterTextChanged2(Editable p1);

        void onTextChanged2(CharSequence p1, int p2, int p3, int p4);
    }

    public void setTextChangedListener(TextChangeListener listener) {
        this.textChangedListener = listener;
    }
}
