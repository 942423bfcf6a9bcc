/*
 * A pull-to-refresh header for SmartRefreshLayout that shows only a centered loading indicator.
 * Each constructor chains to the three-argument one, which builds the indicator. The refresh
 * layout then drives it through the RefreshHeader callbacks: onStartAnimator calls a() on the
 * indicator, and onFinish calls b() and returns a delay. The drag, release, move, state and color
 * callbacks are empty, so the header does not react to pull distance.
 */
package com.torlerio.convenie.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torlerio.convenie.weight.dialog.AVLoadingIndicatorView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomHeadView extends RelativeLayout implements RefreshHeader {
    private AVLoadingIndicatorView loadingView;

    public CustomHeadView(Context context) {
        this(context, null);
    }

    public CustomHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Gravity on the RelativeLayout centers the indicator horizontally, and the
        // CENTER_VERTICAL rule below handles the vertical axis.
        setGravity(Gravity.CENTER);
        loadingView = new AVLoadingIndicatorView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        loadingView.setLayoutParams(layoutParams);
        this.addView(loadingView);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down with the content as it is pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        loadingView.a();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(RefreshKernel refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        loadingView.b();
        // SmartRefreshLayout waits this many milliseconds after a finish before collapsing the
        // header, so the indicator stays visible for half a second.
        return 500;
    }

    @Override
    public View getView() {
        // The header is this layout itself, so the refresh layout adds this object directly to its
        // view tree.
        return this;
    }
}
