/*
 * Shows page titles as TextView tabs in a horizontally scrolling row, with a 1dp divider after
 * each tab, and paints a short filled bar near the bottom under the current tab. Because every tab
 * is followed by its divider, tab i is child 2i of tabContainer, and highlightTab, resetTextStyles
 * and bindTabClicks all use that mapping. With a bound ViewPager, its scroll callbacks move the
 * bar and animate the row through updateIndicatorPosition, and its selection callback restyles
 * tabs and notifies both listeners. Without a pager, tab clicks do the restyling, bar move and
 * notification themselves. visibleTabCount divides every width, so it must be positive.
 */
package com.torlerio.convenie.weight.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlerio.convenie.R;

import java.util.List;

/**
 * 简单的ViewPager指示条
 */

public class SimpleIndicator extends HorizontalScrollView {

    /**
     * 默认的每个页面可显示的tab数量
     */
    private static final int DEFAULT_VISIBLE_COUNT = 4;

    /**
     * 可见tab数量
     */
    private int visibleTabCount;

    /**
     * 指示条颜色
     */
    private int indicatorColor;

    /**
     * tab分隔线颜色
     */
    private int dividerColor;

    /**
     * 普通状态下字体颜色
     */
    private int normalTextColor;

    /**
     * 选中时的字体颜色
     */
    private int selectedTextColor;

    /**
     * normal字体size sp
     */
    private int normalTextSize;

    /**
     * 选中时的字体size
     */
    private int selectedTextSize;

    /**
     * 指示条宽度
     */
    private int indicatorWidth;

    /**
     * 指示条的绘制区域
     */
    private Rect indicatorRect;

    /**
     * tab\文字容器
     */
    private LinearLayout tabContainer;

    /**
     * tab标题
     */
    private List<String> tabTitles;

    /**
     * 指示条初始偏移量
     */
    private int indicatorOffsetX;

    /**
     * Pixel distance the bar has moved from indicatorOffsetX; it is in the scrolled content's
     * coordinates, so the bar travels with the tabs.
     */
    private float scrollOffset;

    private Path path;

    private Paint paint;

    /**
     * 回调接口，返回滑动事件信息给用户
     */
    private PageChangeListener pageChangeListener;

    /**
     * Told the page index whenever a bound pager selects a page, or on each tab click when no
     * pager is bound.
     */
    private TabClickListener tabClickListener;

    /**
     * 绑定的viewPager
     */
    public ViewPager viewPager;

    //弹指滚动动画
    private ValueAnimator scrollAnimator;

    public SimpleIndicator(Context context) {
        this(context, null);
    }

    public SimpleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setHorizontalScrollBarEnabled(false);
        // readAttributes has to come before initPaint, which copies indicatorColor into the paint.
        readAttributes(context, attrs);
        initPaint();
        initTabContainer(context);
    }

    /**
     * 读取属性
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        // 可显示的tab数量
        visibleTabCount = typedArray.getInt(1, DEFAULT_VISIBLE_COUNT);
        // 指示条和分割线颜色
        indicatorColor = typedArray.getColor(0, 0xFFC30D23);
        // The divider default 0x000000 has a zero alpha byte, so dividers are transparent unless
        // the attribute sets a colour.
        dividerColor = typedArray.getColor(2, 0x000000);
        // 字体颜色和选中时的字体颜色以及字体大小
        normalTextColor = typedArray.getColor(5, 0xFF333333);
        selectedTextColor = typedArray.getColor(3, 0xFFEE8600);

        // Sizes are read as plain integers and later applied in sp, 18 by default for both states.
        normalTextSize = typedArray.getInt(6, 18);
        selectedTextSize = typedArray.getInt(4, 18);
        // A negative count falls back to 4, but zero is kept.
        if (visibleTabCount < 0)
            visibleTabCount = DEFAULT_VISIBLE_COUNT;
        typedArray.recycle();
    }

    /**
     * 初始化画笔属性
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(3));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initTabContainer(Context context) {
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        // HorizontalScrollView measures its child's width without limit, so the row is as wide as
        // all tabs and dividers together, which is what lets it scroll.
        tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabContainer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. w = 1080, 4 tabs and density 3: dpToPx(25) = 75 and 1080 / 4 / 2 - 75 / 2 = 135 -
        // 37 = 98, centring the bar under the first tab. Only recomputed on size changes, so a
        // later setVisibleTabCount waits for the next one.
        indicatorWidth = dpToPx(25);
        indicatorOffsetX = w / visibleTabCount / 2 - indicatorWidth / 2;
        // 移动到Tab宽度中间
    }

    /**
     * 绘制指示条
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The bar sits 3dp above the bottom edge and is drawn before the children so tabs paint
        // over it; its height of 10 is in pixels, not dp.
        canvas.translate(indicatorOffsetX + scrollOffset, getHeight() - dpToPx(3));
        indicatorRect = new Rect(0, 0, indicatorWidth, 10);
        canvas.drawRect(indicatorRect, paint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    /**
     * 设置可显示tab数量
     *
     * @param num 可显示数量
     */
    public void setVisibleTabCount(int num) {
        this.visibleTabCount = num;
    }

    /**
     * 设置tab项标题集合
     *
     * @param tabTitles 标题集合
     */
    public void setTabItemTitles(List<String> tabTitles) {
        // A null or empty list leaves the tabs unchanged but still runs highlightTab(0) below.
        if (tabTitles != null && tabTitles.size() > 0) {
            tabContainer.removeAllViews();
            this.tabTitles = tabTitles;
            // Each tab is followed by a divider, so n titles give 2n children with a divider last.
            for (String tip : tabTitles) {
                tabContainer.addView(createTab(tip));
                tabContainer.addView(createDivider());
            }
            bindTabClicks();
        }
        // After a new title list child 0 is the first tab, so it starts styled as selected; no
        // other tab is reset here.
        highlightTab(0);
    }

    /**
     * Tab页面改变的时候的回调接口
     *
     * @param changeListener 接口
     */
    public void setOnPageChangeListener(PageChangeListener changeListener) {
        this.pageChangeListener = changeListener;
    }

    /**
     * 绑定viewPager
     *
     * @param viewPager       绑定的viewPager
     * @param initCurrentItem 初始显示的项
     */
    public void setupWithViewPager(ViewPager viewPager, int initCurrentItem) {
        this.viewPager = viewPager;
        // addOnPageChangeListener adds rather than replaces, so each call to setupWithViewPager
        // registers one more listener on the pager.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the row is still unscrolled and the pager reports a page beyond
                // visibleTabCount, it is treated as the previous page fully scrolled: 7 becomes 6
                // with offset 1. The bar lands in the same place, since 6 + 1 equals 7 + 0, but
                // with 8 tabs index 6 passes the index <= tabs - 2 check, so the row scrolls. The
                // adjusted values also reach pageChangeListener.
                if (getScrollX() == 0 && position > visibleTabCount) {
                    position--;
                    positionOffset = 1;
                }
                updateIndicatorPosition(position, positionOffset);
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrolled3(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                resetTextStyles();
                // Doubling turns the page index into the tab's child index, skipping dividers.
                highlightTab(position * 2);
                // tabClickListener hears about swipes as well as clicks here, since both end in
                // onPageSelected.
                if (tabClickListener != null)
                    tabClickListener.onTabClick(position);
                if (pageChangeListener != null)
                    pageChangeListener.onPageSelected3(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrollStateChanged3(state);
            }
        });
        viewPager.setCurrentItem(initCurrentItem);
    }

    /**
     * 高亮
     *
     * @param position 高亮的项
     */
    protected void highlightTab(int position) {
        // Takes a child index, not a page index; an index that lands on a divider or past the end
        // is not a TextView and changes nothing. Other tabs are left as they are, so callers reset
        // first.
        View view = tabContainer.getChildAt(position);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
            textView.setTextColor(selectedTextColor);
        }
    }

    /**
     * 迅速再次设置未高亮的tab项样式
     */
    private void resetTextStyles() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            // i runs to the child count but reads index 2i, so every tab is visited and indices
            // past the end return null and are skipped: 4 tabs give 8 children, and of indices 0
            // to 14 only 0, 2, 4 and 6 are tabs.
            View view = tabContainer.getChildAt(i * 2);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                textView.setTextColor(normalTextColor);
            }
        }
    }

    /**
     * 给item布局中的textView添加onClickListener
     * 点击事件中实现ViewPager的setCurrentItem
     */
    public void bindTabClicks() {
        // Halving the child count gives the tab count, since every tab has exactly one divider
        // after it.
        int count = tabContainer.getChildCount() / 2;
        for (int i = 0; i < count; i++) {
            final int position = i;
            tabContainer.getChildAt(i * 2).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        // Tapping the current page does nothing and fires no callback. Otherwise
                        // onPageSelected tells the click listener.
                        if (position == viewPager.getCurrentItem()) return;
                        viewPager.setCurrentItem(position, true);
                    } else {
                        // With no pager, the click restyles the tabs, snaps the bar to the tab at
                        // offset 0 and notifies tabClickListener itself.
                        resetTextStyles();
                        highlightTab(position * 2);
                        updateIndicatorPosition(position, 0);
                        if (tabClickListener != null)
                            tabClickListener.onTabClick(position);
                    }
                }
            });
        }
    }

    public void setClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * 根据标题生成我们的TextView
     *
     * @param text 标题内容
     * @return TextView
     */
    private TextView createTab(String text) {
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 每个Tab所占宽度=索引条可用宽度/Tab可显示的项数; the screen's width stands in until the
        // indicator is laid out.
        layoutParams.width = (getWidth() > 0 ? getWidth() : getScreenWidth()) / visibleTabCount - dpToPx(1);

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(normalTextColor);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        // The width keeps 1dp free for the following divider: at density 3, 1080 / 4 - 3 = 267,
        // and 267 + 3 = 270 per slot.
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 每个TextView之间的分割线
     */
    private View createDivider() {
        View divider = new View(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // One dp wide and full height, matching the 1dp taken off each tab's width.
        layoutParams.width = dpToPx(1);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(dividerColor);
        return divider;
    }

    /**
     * 根据索引、页面滑动偏移百分比更新指示条位置
     *
     * @param index  索引
     * @param offset 页面滑动偏移百分比
     */
    public void updateIndicatorPosition(int index, float offset) {
        //通过页面位置索引和滑动偏移百分比，计算当前指示条的正确位置偏移--offset从0~1
        scrollOffset = (getWidth() / visibleTabCount) * (offset + index);
        // Both values divide the view width before multiplying, e.g. 1080 / 4 = 270; before layout
        // getWidth() is 0, so the bar stays at indicatorOffsetX and nothing scrolls.
        int scrollWidth = getWidth() / visibleTabCount;
        // Scrolls only from page visibleTabCount - 2, only when there are more tabs than fit, and
        // only up to the second-to-last tab. With 4 visible and 8 tabs, indices 2 to 6 qualify;
        // index 3 at offset 0.5 targets (3 - 2) × 270 + 135 = 405, and at offset 0 the current tab
        // sits in slot 2 counted from zero.
        if (offset >= 0 && index >= visibleTabCount - 2 && tabContainer.getChildCount() / 2 > visibleTabCount && index <= tabContainer.getChildCount() / 2 - 2) {
            if (visibleTabCount != 1) {
                smoothScrollTo(index, offset, scrollWidth);
            } else {
                // A single visible tab jumps straight to index × scrollWidth plus the swipe
                // fraction, with no animation; HorizontalScrollView clamps the value to the
                // scrollable range.
                this.scrollTo(index * scrollWidth + (int) (scrollWidth * offset), 0);
            }
        }
        invalidate();
    }

    /**
     * Starts a new animation from the current scrollX on every call, cancelling the previous one.
     */
    private void smoothScrollTo(final int index, float offset, int scrollWidth) {
        // onPageScrolled fires many times during a swipe, so restarting toward the newest target
        // each time makes the row trail the finger instead of jumping; the animator runs for
        // ValueAnimator's default duration.
        if (scrollAnimator != null) scrollAnimator.cancel();
        scrollAnimator = ValueAnimator.ofInt(getScrollX(), (index - (visibleTabCount - 2)) * scrollWidth + (int) (scrollWidth * offset));
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame scrolls the row to the animated value, which HorizontalScrollView
                // keeps within range.
                SimpleIndicator.this.scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        scrollAnimator.start();
    }

    /**
     * ViewPager对应PageChangeListener
     */
    public interface PageChangeListener {
        /**
         * onPageScrolled3 gets the position and offset after the adjustment in setupWithViewPager,
         * not always the pager's raw values; the other two pass through unchanged.
         */
        void onPageScrolled3(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected3(int position);

        void onPageScrollStateChanged3(int state);
    }

    /**
     * tab点击回调接口
     */
    public interface TabClickListener {
        /**
         * position is a page index, the same value a bound ViewPager is set to.
         */
        void onTabClick(int position);
    }

    /**
     * 获取手机屏幕可用宽度
     */
    public int getScreenWidth() {
        // Full display width in pixels; used only as createTab's fallback while this view is still
        // 0 wide.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 将dp转为px
     *
     * @param dp 想要转换为px的dp值
     * @return px值
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 2.75 gives
        // 68.75 + 0.5 = 69.25, so 69.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }
}
