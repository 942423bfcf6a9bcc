/*
 * EditText that puts a clear icon in its right compound-drawable slot and empties the field when a
 * touch is lifted inside that icon's horizontal span. The icon appears whenever the text changes
 * to non-empty and disappears when the text becomes empty. It is also hidden on focus loss and
 * shown on focus gain only if there is text. initView registers the view as its own focus and text
 * listener. startShake attaches a short horizontal shake animation.
 */
package com.lorvivan.homesignuser.widget.ortlistview;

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
import android.widget.EditText;

import com.lorvivan.homesignuser.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    //Drawable对象，就是删除按钮的图标
    private Drawable clearIcon;
    public ClearEditText(Context context){
        this(context, null);
    }
    public ClearEditText(Context context, AttributeSet attrs){
        this(context, attrs, android.R.attr.editTextStyle);
    }
    public ClearEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Bounds come from the intrinsic size because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws with the drawable's own bounds. The icon then starts
     * hidden.
     */
    private void initView(){
        //拿到EditText组件右边的图标
        clearIcon = getCompoundDrawables()[2];
        //如果没有就采用自带的叉叉图标
        if(clearIcon == null){
            clearIcon = getResources().getDrawable(R.drawable.hsu_emotionstore_progresscancelbtn);
        }

        //设置Bounds
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为上面拿到了删除图标，我们就要来做出各种变化了
     * 我们是通过Touch的位置来判定是否清楚删除
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The tap test runs only while the icon is shown, since hiding it puts null in that slot.
        if((getCompoundDrawables()[2] != null)){
            if(event.getAction() == MotionEvent.ACTION_UP){
                // The hit span is the icon width just inside the right padding: with width 400,
                // padding 20 and icon 40, x must fall strictly between 340 and 380. y is not
                // checked.
                boolean istouch = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if(istouch){
                    // Clearing fires onTextChanged with empty text, and that hides the icon again.
                    this.setText("");
                }
            }
        }

        // super still gets every event, so cursor placement and focus keep working, including
        // after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，图标才会显示
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus){
        if(hasFocus){
            setClearIconVisible(getText().length() > 0);
        }else{
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible){
        Drawable right = visible ? clearIcon : null;
        // The other three slots are passed back unchanged, so only the right icon is swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入结束后判断是否显示右边清楚图标
     */
    public void onTextChanged(CharSequence s, int start, int count, int after){
        // This runs on every edit, regardless of focus: typing shows the icon and deleting the
        // last character hides it.
        setClearIconVisible(s.length() > 0);
    }

    public void beforeTextChanged(
            CharSequence s, int start, int count,
            int after){
    }

    @Override
    public void afterTextChanged(
            Editable s){
    }

    /**
     * 设置晃动动画
     */
    public void startShake(){
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * 晃动动画
     */
    public static Animation createShakeAnimation(int counts){
        // The view moves between 0 and 10 pixels on x. CycleInterpolator(counts) turns that into
        // counts swings either side within 1000 ms, five for startShake.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;     //左右，震动~
    }

}
