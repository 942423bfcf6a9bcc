/*
 * Treats the child views declared in XML as a row of selectable items: after inflation each is
 * dimmed to half opacity with its clicks routed here, and the first is shown at full opacity. A
 * filled triangle pointing up from the bottom edge is drawn centred on triangleCenterX. That
 * centre starts under the first child after layout and moves to whichever child is clicked, after
 * which the optional ItemClickListener is told. Touch downs that miss every child are consumed
 * here without being dispatched.
 */
package com.torlerio.convenie.weight.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.DensityUtils;

/**
 * 小三角标记的view
 */

public class TriangleIndicator extends LinearLayout implements View.OnClickListener {
    private Path path; //画一个三角形的图形
    private Paint paint;
    private int triangleColor; //三角形颜色（默认值：白色#FFFFFF）
    private int triangleHeight; //三角形高度，默认值：9dp
    private int triangleWidth; //三角形宽度，默认值：17dp
    /**
     * Zero means not yet placed; onLayout sets it only while it is still zero, and onClick moves
     * it afterwards.
     */
    private float triangleCenterX; //三角形中心位置（作为指示标示，根据item宽度来定位）

    private ItemClickListener itemClickListener; //item点击回调
    /**
     * The child at full opacity; clicks on it are ignored.
     */
    private View selectedView; //选择view

    public TriangleIndicator(Context context) {
        this(context, null);
    }

    public TriangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout without a background would otherwise skip onDraw, and so the triangle.
        setWillNotDraw(false);
        readAttributes(context, attrs);
    }

    private void readAttributes(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleIndicator);
        triangleColor = typedArray.getColor(0, Color.parseColor("#FFFFFF"));
        // getDimension returns pixels, truncated to int here; the defaults are 17dp wide and 9dp
        // high.
        triangleWidth = (int) typedArray.getDimension(2, DensityUtils.dpToPx(context, 17));
        triangleHeight = (int) typedArray.getDimension(1, DensityUtils.dpToPx(context, 9));
        typedArray.recycle();

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(triangleColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation are dimmed and wired to onClick; views added later
        // get neither.
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.setAlpha(0.5f);
                child.setOnClickListener(this);
            }
            // Starts with the first child selected, without calling itemClickListener.
            selectView(getChildAt(0));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layouts that leave this view's bounds unchanged skip the check.
        if (!changed)
            return;

        // Child positions are known only after super.onLayout, so the centre is taken here from
        // the first child, e.g. left 0 and width 200 give 100; later layouts keep the current
        // value.
        if (getChildCount() > 0 && triangleCenterX == 0) {
            View left = getChildAt(0);
            triangleCenterX = left.getLeft() + left.getMeasuredWidth() / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current centre: height 120, width 51 and
        // triangle height 27 at centre 100 give a base from 74.5 to 125.5 on y = 120 and an apex
        // at (100, 93).
        path.reset();
        // 画笔移动至三角形底边左坐标
        path.moveTo(triangleCenterX - triangleWidth / 2.0f, getHeight());
        // 画笔移动至三角形顶点坐标
        path.lineTo(triangleCenterX, getHeight() - triangleHeight);
        // 画笔移动至三角形底边右坐标
        path.lineTo(triangleCenterX + triangleWidth / 2.0f, getHeight());
        // 关闭图形，形成一个回路
        path.close();
        // Painted in onDraw, before the children are dispatched, so children reaching the bottom
        // edge cover it.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }


    @Override
    public void onClick(View v) {
        // A click on the selected item changes nothing and fires no callback.
        if (v == selectedView)
            return;

        // v is a direct child, so its left edge is in this layout's coordinates, the same space
        // onDraw uses.
        triangleCenterX = v.getLeft() + v.getMeasuredWidth() / 2;

        // Dimming every child and then selecting one leaves only the clicked child at full
        // opacity.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(0.5f);
        }
        selectView(v);
        invalidate();

        if (itemClickListener != null)
            itemClickListener.onItemClick(v);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw coordinates are screen coordinates, matching getLocationOnScreen in isPointInView. A
        // down that misses every child returns true without dispatching, so no child sees it; a
        // down on a child is dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            return !isPointInChildren(x, y) || super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * @param clickX 点击的x轴坐标
     * @param clickY 点击的y轴坐标
     * @return 当前目标view是否在被点击到
     */
    private boolean isPointInView(View target, int clickX, int clickY) {
        // Bounds are inclusive and use measured size: a child at (40, 300) measuring 200 by 100
        // accepts x 40 to 240 and y 300 to 400.
        if (target == null) return false;
        // 获取目标view所在屏幕的位置
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // 左边x轴的坐标
        int left = location[0];
        // 上边y轴的坐标
        int top = location[1];
        // 右边x轴的坐标（左边x轴的坐标加上宽度）
        int right = left + target.getMeasuredWidth();
        // 底边y轴的坐标（上边y轴的坐标再加上高度即可）
        int bottom = top + target.getMeasuredHeight();

        // 判断点击的x轴、y轴坐标值是否在上面的区域内
        return clickY >= top && clickY <= bottom && clickX >= left
                && clickX <= right;
    }

    /**
     * @param clickX 点击的x轴坐标
     * @param clickY 点击的y轴坐标
     * @return 是否有View已被点击
     */
    private boolean isPointInChildren(int clickX, int clickY) {
        // Stops at the first child containing the point; with no children it returns false.
        int childCount = getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (isPointInView(child, clickX, clickY))
                    return true;
            }
        }
        return false;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置选择的view
     *
     * @param target 选中的view
     */
    private void selectView(View target) {
        // Does not dim other children; onClick dims them all first.
        target.setAlpha(1f);
        selectedView = target;
    }

    public interface ItemClickListener {
        /**
         * Receives the clicked child view itself, not an index.
         */
        void onItemClick(View target);
    }
}
