/*
 * Shows two independent wheel columns of strings, each followed by a text label, and reports the
 * pair the user picked. Setters store the column data, labels and initial picks in fields.
 * makeCenterView reads those fields when it builds the wheels, so they take effect only if set
 * before that build. Each wheel's listener writes its chosen item back into mRowLeft or mRowRight,
 * and onSubmit hands those two fields to the OnPickListener.
 */
package com.fenbetor.library.widget.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;

import com.fenbetor.library.R;

import java.util.ArrayList;
import java.util.List;

public class DoubleRowPicker extends WheelPicker{
    /**
     * Current pick of the left column; it starts empty and is replaced by setSelectedItem or by
     * the left wheel's listener.
     */
    private String mRowLeft = "";
    private String mRowRight = "";
    private String mRowLeftLabel = "左";
    private String mRowRightLabel = "右";
    /**
     * Column data, preloaded by init with "0" to "19" until a setRang overload replaces it.
     */
    private List<String> mRangLefts = new ArrayList<>();
    private List<String> mRangRights = new ArrayList<>();
    private OnPickListener onPickListener;

    public interface OnPickListener {
        void onPicked(String selectedOption1, String selectedOption2);
    }

    public DoubleRowPicker(Activity activity ) {
        super(activity);
        init();
    }

    /**
     * Applies the lib_white text colors, the colorPrimary top bar and the bottom animation style
     * from library resources, then fills both columns with the default 20 items.
     */
    private void init(){
        setCancelTextColor(activity.getResources().getColor(R.color.lib_white));
        setSubmitTextColor(activity.getResources().getColor(R.color.lib_white));
        setTitleTextColor(activity.getResources().getColor(R.color.lib_white));
        setTopBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        setAnimationStyle(R.style.lib_AnimBottom);

        //默认初始化20项(0-19)
        for (int i=0;i<20;i++){
            mRangLefts.add(String.valueOf(i));
            mRangRights.add(String.valueOf(i));
        }
    }

    public void setRowLabel(String rowLeft,String rowRight){
        mRowLeftLabel = rowLeft;
        mRowRightLabel = rowRight;
    }

    public void setSelectedItem(String rowLeft,String rowRight){
        mRowLeft = rowLeft;
        mRowRight = rowRight;
    }

    /**
     * Keeps the caller's lists as given, without copying, so later changes to them are still seen
     * when the wheels are built.
     */
    public void setRang(List<String> rowLeftData,List<String> rowRightData){
        mRangLefts = rowLeftData;
        mRangRights = rowRightData;
    }

    //每列生成0到给定值(含)的数字项
    public void setRang(int rowLeftItemCount,int rowRightItemCount){
        // For a count n each column gets n + 1 items, so setRang(3, 5) gives "0" to "3" on the
        // left and "0" to "5" on the right.
        mRangLefts = convert(rowLeftItemCount);
        mRangRights = convert(rowRightItemCount);
    }

    /**
     * The loop bound is inclusive, so convert(0) returns the single item "0" and a negative length
     * returns an empty list.
     */
    private List<String> convert(int length){
        List<String> list = new ArrayList<>();
        for (int i=0;i<=length;i++){
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 设置监听(回调)
     *
     * @param onPickListener listener
     */
    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        // Views are added left to right: left wheel, left label, right wheel, right label.
        final cn.qqtheme.framework.widget.WheelView leftWheelView = new cn.qqtheme.framework.widget.WheelView(activity);
        leftWheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leftWheelView.setTextSize(textSize);
        leftWheelView.setTextColor(textColorNormal, textColorFocus);
        layout.addView(leftWheelView);

        TextView leftLabelView = new TextView(activity);
        leftLabelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        leftLabelView.setTextSize(textSize);
        leftLabelView.setTextColor(textColorFocus);
        // An empty or null label leaves the TextView blank, but it is still added, so the layout
        // always has four children.
        if (!TextUtils.isEmpty(mRowLeftLabel)) {
            leftLabelView.setText(mRowLeftLabel);
        }
        layout.addView(leftLabelView);

        final cn.qqtheme.framework.widget.WheelView rightWheelView = new cn.qqtheme.framework.widget.WheelView(activity);
        rightWheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightWheelView.setTextSize(textSize);
        rightWheelView.setTextColor(textColorNormal, textColorFocus);
        rightWheelView.setOffset(offset);
        layout.addView(rightWheelView);

        TextView rightLabelView = new TextView(activity);
        rightLabelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightLabelView.setTextSize(textSize);
        rightLabelView.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(mRowRightLabel)) {
            rightLabelView.setText(mRowRightLabel);
        }
        layout.addView(rightLabelView);

        //左右2列添加监听缺一不可
        leftWheelView.setItems(mRangLefts,mRowLeft);
        // setItems passes the current pick to preselect. The listener then keeps mRowLeft in step
        // with the wheel, so onSubmit reports what is shown; the right column repeats this with
        // mRowRight.
        leftWheelView.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener(){
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                mRowLeft = item;
            }
        });

        rightWheelView.setItems(mRangRights, mRowRight);
        rightWheelView.setOnWheelViewListener(new cn.qqtheme.framework.widget.WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                mRowRight = item;
            }
        });
        return layout;
    }

    /**
     * Runs the base submit first and then passes on the latest picks; with no listener set, the
     * picks are dropped.
     */
    @Override
    protected void onSubmit() {
        super.onSubmit();
        if (onPickListener != null){
            onPickListener.onPicked(mRowLeft,mRowRight);
        }
    }
}
