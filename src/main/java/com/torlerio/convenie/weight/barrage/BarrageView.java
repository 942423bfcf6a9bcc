/*
 * Relative layout that floats text entries up its centre line, one entry each time the handler
 * ticks. A self-reposting message cycles through the barrage list and turns each entry into a bold
 * TextView. That view rises from bottomMargin above the bottom to bottomMargin above the top while
 * shrinking from 1.2 to 0.9 scale, and it is removed when its animation ends. When the child count
 * reaches maxCount and overflow is off, the tick stops until start or addBarrage runs again.
 */
package com.torlerio.convenie.weight.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BarrageView extends RelativeLayout {

    private List<Barrage> barrages;

    private int maxCount;
    private final int defaultMaxCount=10;
    private int textSize;
    private final int defaultTextSize=20;
    private int spacing;
    private final int defaultSpacing=14;
    private int verticalGap;
    private final int defaultVerticalGap= 24;
    private int color;
    private final int defaultColor= Color.BLACK;
    private boolean allowOverflow;
    private final boolean defaultAllowOverflow=false;

    private int refreshInterval=1500;

    private long duration;
    private final int defaultDuration=5000;
    private List<AnimatorSet> runningAnimators;

    private int currentIndex;
    private int startY;
    private int endY;
    private int bottomMargin;
    /**
     * Message 0 is the only tick; each time it is handled it schedules the next one, so the loop
     * runs until cancelTick removes the pending message.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            showNext();
            sendEmptyMessageDelayed(0,refreshInterval);
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }


    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        barrages=new ArrayList<>();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BarrageView, 0, 0);
        try {
            // indices into R.styleable.BarrageView
            maxCount=typedArray.getInt(6,defaultMaxCount);
            // Read as a plain int and later passed to TextView.setTextSize, which treats it as sp.
            textSize=typedArray.getInt(3,defaultTextSize);
            spacing=typedArray.getInt(4,defaultSpacing);
            verticalGap=typedArray.getDimensionPixelSize(2,
                    DensityUtils.dip2px(context, defaultVerticalGap));
            color=typedArray.getColor(1,defaultColor);
            allowOverflow=typedArray.getBoolean(0,defaultAllowOverflow);
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            typedArray.recycle();
        }
        initState(context);
    }


    private void initState(Context context) {
        runningAnimators=new ArrayList<>();
        bottomMargin= DensityUtils.dip2px(context,50);
        // A negative target carries each entry above the view's top edge by bottomMargin pixels
        // before it is removed.
        endY=-bottomMargin;
        duration=defaultDuration;
    }

    /*
    * 设置弹幕列表（空列表时不替换）
    * */
    public void setBarrages(List<Barrage> newList){
        // An empty list leaves the current entries untouched. Otherwise the elements are copied
        // into the internal list, so later changes to newList do not affect it.
        if (!newList.isEmpty()){
            barrages.clear();
            barrages.addAll(newList);
        }
    }
    /*
        * 添加一条弹幕
        * */
    public void addBarrage(Barrage barrage){
        // Barrage does not override equals, so this check skips only the very same instance.
        if (!barrages.contains(barrage)){
            barrages.add(barrage);
        }
        // The entry is shown at once, even when it was already in the list.
        displayBarrage(barrage);
        // The loop starts only when no tick is pending, so calling this repeatedly does not reset
        // the timer.
        if (!handler.hasMessages(0)){
            start();
        }
    }

    public void showNext(){
        if (barrages==null||barrages.size() == 0)
            return;
        // Resets an index left past the end after setBarrages replaced the list with a shorter
        // one.
        if (currentIndex > barrages.size() - 1)
            currentIndex = 0;
        Barrage next = barrages.get(currentIndex++);
        // Wraps right after the increment; with 3 entries and index 2, entry 2 is shown and the
        // index returns to 0.
        if (currentIndex > barrages.size() - 1)
            currentIndex = 0;

        displayBarrage(next);

    }

    private void displayBarrage(Barrage barrage) {
        // Hitting the limit stops the whole loop rather than skipping a single tick.
        if (getChildCount() >= maxCount&&!allowOverflow) {
            cancelTick();
            return;
        }

        // Computed lazily because the measured height is 0 before layout; while it stays 0 or
        // below, it is recomputed on the next display.
        if (startY<=0){
            startY=getMeasuredHeight()-bottomMargin;
        }

        TextView tv = new TextView(getContext());
        tv.setTextSize(textSize);
        tv.setText(barrage.getText());
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(getResources().getColor(barrage.getColorRes()));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(barrage.getBackgroundRes());
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        tv.setLayoutParams(params);
        // The end listener removes both the view and the set, so views and runningAnimators shrink
        // as entries finish.
        AnimatorSet animatorSet = BarrageAnimations.createMoveScaleAnimator(tv, duration,startY,endY);
        runningAnimators.add(animatorSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(tv);
                runningAnimators.remove(animatorSet);

            }

        });
        animatorSet.start();
        addView(tv);
    }

    public void clear(){
        cancelTick();
        if (getChildCount() > 0)
            removeAllViews();
        barrages.clear();
        runningAnimators.clear();

    }

    private void cancelTick() {
        if (handler.hasMessages(0))
        handler.removeMessages(0);
    }

    public void start(){
        cancelTick();
        // The first entry appears one refreshInterval (1500 ms) after start, not immediately.
        handler.sendEmptyMessageDelayed(0,refreshInterval);
    }

}
