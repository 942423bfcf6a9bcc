/*
 * Draws a row of equal-width tab labels with a filled bar under the selected tab, and keeps both
 * in step with a ViewPager. Tabs come either from XML children, which onFinishInflate resizes, or
 * from setTabItemTitles, which builds TextViews; each tab is the screen width divided by
 * visibleTabCount. bindViewPager installs a page listener that recolors labels when a page is
 * selected and, while paging, calls updateScrollPosition. That method moves the bar offset,
 * scrolls the row and invalidates, so dispatchDraw repaints the bar at indicatorStartX plus
 * indicatorOffset. onSizeChanged builds indicatorPath, so it must run before the first draw, and
 * every page event is also passed on to an optional PageChangeListener.
 */
package com.torlerio.convenie.weight.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    /**
     * Also used when the XML attribute is absent or negative.
     */
    private static final int DEFAULT_TAB_COUNT = 4; // 默认显示的标签数量
    private static final float TAB_WIDTH_RATIO = 2f / 3f; // 指示器宽度相对于标签宽度的比例

    private int indicatorHeight;
    private int indicatorWidth;
    /**
     * 指示器偏移量
     */
    private float indicatorOffset;
    /**
     * Left edge of the bar under the first tab, set in onSizeChanged; dispatchDraw adds
     * indicatorOffset to it.
     */
    private int indicatorStartX;
    /**
     * 最大指示器宽度
     */
    private final int maxIndicatorWidth = (int) ((getScreenWidth() / 3) * TAB_WIDTH_RATIO);

    /**
     * 画笔
     */
    private Paint indicatorPaint;
    /**
     * 通过该变量来绘制矩形指示器
     */
    private Path indicatorPath;

    /**
     * 控件的可见的Tab数量
     */
    private int visibleTabCount = DEFAULT_TAB_COUNT;

    /**
     * 标签项标题列表
     */
    private List<String> tabTitles;

    /**
     * 获得屏幕宽度
     */
    public int getScreenWidth() {
        // Reads the full pixel width of the default display, not this view's width; every tab
        // width and offset below derives from it.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Affects only tabs created or resized afterwards and later size and scroll calculations;
     * existing tab widths are not recomputed.
     */
    public void setVisibleTabCount(int visibleTabCount) {
        this.visibleTabCount = visibleTabCount;
    }

    public void setTabItemTitles(List<String> titles) {
        // A null or empty list leaves the current tabs untouched; otherwise all existing children
        // are replaced.
        if (titles != null && titles.size() > 0) {
            this.removeAllViews();
            tabTitles = titles;
            for (String title : tabTitles) {
                TextView tab = createTabView(title);
                addView(tab);
            }
            //设置item的click事件
            setTabClickListeners();
        }
    }

    /**
     * @param pos       设置初始化显示的位置
     */
    public void bindViewPager(ViewPager viewPager, int pos) {
        // Stored for the tab click handlers, which call setCurrentItem on it.
        this.viewPager = viewPager;
        // Replaces any single listener set on this pager with setOnPageChangeListener; each page
        // event is then passed on to pageChangeListener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetTabColors(); // 重置所有颜色
                highlightTab(position); // 高亮当前项
                // 回调
                if (pageChangeListener != null) {
                    pageChangeListener.onTabSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                updateScrollPosition(position, positionOffset); // 更新位置
                // 回调
                if (pageChangeListener != null) {
                    pageChangeListener.onTabScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 回调
                if (pageChangeListener != null) {
                    pageChangeListener.onTabScrollStateChanged(state);
                }
            }
        });
        //设置初始
        viewPager.setCurrentItem(pos);
        // Colors only the starting tab without clearing the others, since every tab starts in
        // normalTextColor.
        highlightTab(pos);
    }

    /**
     * Children that are not TextViews, such as custom views from XML, are left unchanged.
     */
    protected void highlightTab(int position) {
        View currentView = getChildAt(position);
        if (currentView instanceof TextView) {
            ((TextView) currentView).setTextColor(selectedTextColor);
        }
    }

    private void resetTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(normalTextColor);
            }
        }
    }

    /**
     * 添加点击事件
     */
    public void setTabClickListeners() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Copied to a final local so each anonymous listener keeps its own index.
            final int temp = i;
            View view = getChildAt(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(temp);
                }
            });
        }
    }

    /**
     * 创建Tab项
     */
    private TextView createTabView(String title) {
        TextView tabTv = new TextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Example: a 1080 px screen with 4 visible tabs gives 270 px per tab.
        lp.width = getScreenWidth() / visibleTabCount;//组件的宽度
        // Keeps the text clear of the bottom strip where dispatchDraw paints the bar.
        lp.bottomMargin = DensityUtils.dpToPx(getContext(), 4);
        tabTv.setGravity(Gravity.CENTER);
        tabTv.setTextColor(normalTextColor);
        tabTv.setText(title);
        tabTv.getPaint().setFakeBoldText(true);
        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tabTv.setLayoutParams(lp);
        return tabTv;
    }

    /**
     * indicator的初始化
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalTextColor = context.getResources().getColor(R.color.color_FF8693AB);
        selectedTextColor = context.getResources().getColor(R.color.color_FF2D343D);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);
        // 获取默认可见的TAB数量
        visibleTabCount = a.getInt(1, DEFAULT_TAB_COUNT);
        // Negative counts from XML fall back to DEFAULT_TAB_COUNT.
        if (visibleTabCount < 0) {
            visibleTabCount = DEFAULT_TAB_COUNT;
        }
        a.recycle();//避免资源消耗

        // 初始化画笔
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(getContext().getResources().getColor(R.color.theme));//定义画笔颜色
        indicatorPaint.setStyle(Paint.Style.FILL);//定义画笔样式

        // 设置CornerPathEffect来使线条更平滑
        indicatorPaint.setPathEffect(new CornerPathEffect(3));
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    Rect rect;

    /**
     * Built once and cached; its bottom is negative, so it extends upward from y 0 in the same way
     * as indicatorPath.
     */
    public Rect getRect() {
        if (rect == null) {
            int indicatorHeight = DensityUtils.dpToPx(getContext(), 3);
            int indicatorWidth = DensityUtils.dpToPx(getContext(), 25);
            rect = new Rect(0, 0, indicatorWidth, indicatorHeight * -1);
        }
        return rect;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path spans y 0 to -indicatorHeight, so translating to getHeight() + 1 places the bar
        // along the bottom edge. Because the bar is drawn before super.dispatchDraw, child views
        // paint over it where they overlap. Because scrollTo shifts the canvas, the x translation
        // is in content coordinates and the bar stays under its tab.
        canvas.save(); // 保存画布状态
        // 平移到下方，为指示器腾出空间
        canvas.translate(indicatorStartX + indicatorOffset, getHeight() + 1);
        // 绘制矩形指示器
        canvas.drawPath(indicatorPath, indicatorPaint);
        canvas.restore();
        super.dispatchDraw(canvas); // 继续绘制子视图
    }

    /**
     * 更新指示器路径形状
     */
    private void updateIndicatorPath() {
        // Rebuilt on each call and sets indicatorWidth to 25 dp, which is the value onSizeChanged
        // then uses for indicatorStartX.
        indicatorPath = new Path();
        indicatorHeight = DensityUtils.dpToPx(getContext(), 3);
        indicatorWidth = DensityUtils.dpToPx(getContext(), 25);
        // 绘制矩形指示器形状
        indicatorPath.moveTo(0, 0);
        indicatorPath.lineTo(indicatorWidth, 0);
        indicatorPath.lineTo(indicatorWidth, -indicatorHeight);
        indicatorPath.lineTo(0, -indicatorHeight);
        indicatorPath.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // w / visibleTabCount is an integer division done before the float multiply: w 1080 with 4
        // tabs gives 270 * 2/3 = 180. On a 1080 px screen maxIndicatorWidth is 360 * 2/3 = 240, so
        // the minimum is 180.
        int displayTabWidth = (int) (w / visibleTabCount * TAB_WIDTH_RATIO);
        indicatorWidth = displayTabWidth;
        indicatorWidth = Math.min(maxIndicatorWidth, displayTabWidth);
        // 更新矩形指示器形状
        updateIndicatorPath();
        // Centers the bar in the first tab: with 270 px tabs and a 60 px bar, 135 - 30 = 105.
        indicatorStartX = getScreenWidth() / visibleTabCount / 2 - indicatorWidth / 2;
    }

    private int normalTextColor;
    private int selectedTextColor;
    public ViewPager viewPager;

    /**
     * viewpeager滚动的时候跟着的偏移指示器
     */
    public void updateScrollPosition(int position, float offset) {
        int tabIndex = position;
        // Integer division happens first: a 1080 px screen with 4 tabs gives 270, and position 1
        // at offset 0.5 gives 270 * 1.5 = 405 px.
        indicatorOffset = getScreenWidth() / visibleTabCount * (tabIndex + offset);
        //scrollview的联动
        int width = getScreenWidth();
        int tabWidth = width / visibleTabCount;
        // 判断是否滚到当前全显示的的最后一项
        if (offset > 0 && position >= (visibleTabCount - 2) && getChildCount() > visibleTabCount) {
            if (visibleTabCount != 1) {
                //偏移量差
                this.scrollTo((position - (visibleTabCount - 2)) * tabWidth + (int) (tabWidth * offset),
                        0);
            } else {
                // With one visible tab, the row follows the page directly: position 3 at offset
                // 0.25 with 1080 px tabs scrolls to 3240 + 270 = 3510.
                this.scrollTo(position * tabWidth + (int) (tabWidth * offset), 0);
            }
        }
        // 重绘
        invalidate();
    }

    /**
     * 初始化view的长度
     */
    @Override
    protected void onFinishInflate() {
        Log.e("TAG", "onFinishInflate");
        super.onFinishInflate();
        int cCount = getChildCount();
        if (cCount == 0) {
            return;
        }
        // XML children get weight 0 and a fixed width, so every tab is the same size and the row
        // can extend past the screen edge for scrolling.
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.weight = 0;
            lp.width = getScreenWidth() / visibleTabCount;
            view.setLayoutParams(lp);
        }
        // These handlers use the viewPager field, which bindViewPager sets.
        setTabClickListeners();
    }

    /**
     * 监听方法
     */
    private PageChangeListener pageChangeListener;

    /**
     * Receives the same page events that the indicator gets from the bound ViewPager.
     */
    public interface PageChangeListener {
        // 详细的滚动位置回调
        void onTabScrolled(int position, float offset, int offsetPixels);

        // 页面被选中时回调
        void onTabSelected(int position);

        // 滚动状态改变回调
        void onTabScrollStateChanged(int state);
    }

    // 添加监听器设置方法
    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }
}
