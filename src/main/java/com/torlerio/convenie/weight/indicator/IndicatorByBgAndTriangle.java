/*
 * Lays out one tab per title, each a FrameLayout wrapping a padded TextView, across a strip forced
 * to the full screen width, and draws a small upward-pointing filled triangle at its bottom edge.
 * Once setupWithViewPager has run, the pager's scroll callbacks slide the triangle and scroll the
 * strip through updateIndicatorPosition. Its selection callbacks restyle every tab and then
 * highlight the selected one, and each event is then forwarded to the optional PageChangeListener.
 * Tab widths, the triangle's start offset and its movement all derive from visibleTabCount, so it
 * has to be positive when tabs are built or the view is sized. Tab clicks read the viewPager field
 * only when they fire, so titles can be set before binding.
 */
package com.torlerio.convenie.weight.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.List;

/**
 * 背景高亮的ViewPager指示条
 */

public class IndicatorByBgAndTriangle extends LinearLayout {

    private static final int DEFAULT_TAB_COUNT = 4; //默认每页Tab数量
    private static final float TAB_WIDTH_RATIO = 0.16666667F;
    private final int initialTabWidth; //tab初始宽度

    /**
     * Divides widths in createTab, onSizeChanged, onFinishInflate and updateIndicatorPosition;
     * integer division by zero throws ArithmeticException.
     */
    private int visibleTabCount; //每页tab数量（可显示的tab数量）
    private List<String> tabTitles; //tab标题集合
    /**
     * Pixel distance the triangle has moved right of offsetX; set only by updateIndicatorPosition
     * and read in dispatchDraw.
     */
    private float scrollOffset; //指示条当前偏移量
    private int triangleWidth; //三角形的宽
    private int triangleHalfHeight; //三角形的高
    /**
     * Left edge of the triangle when the first tab is current, chosen so its apex sits over that
     * tab's middle.
     */
    private int offsetX; //三角形初始位移X轴距离

    private Paint paint;
    private int selectedTextColor; //选中的文本颜色
    private int normalTextColor; //未选中的文本颜色
    private Path trianglePath; //绘制三角形
    private PageChangeListener pageChangeListener; //回调接口，返回滑动事件信息给用户
    public ViewPager viewPager; //viewPager

    public IndicatorByBgAndTriangle(Context context) {
        this(context, null);
    }

    public IndicatorByBgAndTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unselected text uses this fixed colour and the selected colour comes from the theme
        // colour resource; neither is read from XML attributes.
        normalTextColor = Color.parseColor("#5087ff");
        selectedTextColor = context.getResources().getColor(R.color.theme);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        // 可显示的tab数量
        visibleTabCount = typedArray.getInt(1, DEFAULT_TAB_COUNT);
        // A negative count falls back to 4, but zero is kept as given.
        if (visibleTabCount < 0)
            visibleTabCount = DEFAULT_TAB_COUNT;
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getContext().getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        // Rounds the triangle's corners with a 3 pixel radius; the fill colour is the white colour
        // resource.
        paint.setPathEffect(new CornerPathEffect(3));
        initialTabWidth = (int) (getContentWidth() / 3 * TAB_WIDTH_RATIO);
    }


    /**
     * Null until getRect first builds it.
     */
    Rect rect;

    /**
     * Lazily builds a rect 80dp wide whose bottom is 10dp above its top, so its height is
     * negative; later calls return the same instance.
     */
    public Rect getRect() {
        if (rect == null) {
            int height = DensityUtils.dpToPx(getContext(), 10) * -1;
            int width = DensityUtils.dpToPx(getContext(), 80);
            rect = new Rect(0, 0, width, height);
        }

        return rect;
    }


    /**
     * 绘制三角条
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The triangle is drawn before the children, so tabs paint over any part they cover. The
        // canvas already carries the view's scroll, so the triangle moves with the tabs when
        // updateIndicatorPosition calls scrollTo; getHeight() + 1 puts the base one pixel below
        // the bottom edge with the apex rising into the strip.
        canvas.save();
        canvas.translate(offsetX + scrollOffset, getHeight() + 1);
        canvas.drawPath(trianglePath, paint);
        // Restoring before super.dispatchDraw keeps the translation off the children.
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The triangle width is fixed at 18dp and the path is rebuilt on every size change;
        // dispatchDraw reads trianglePath, which is first built here.
        triangleWidth = DensityUtils.dpToPx(getContext(), 18);//三角形的宽
        initTrianglePath();
        // getWidth() already equals w here; e.g. w = 1080, 4 tabs and an 18dp triangle that comes
        // to 54 px give 1080 / 4 / 2 - 54 / 2 = 135 - 27 = 108.
        offsetX = getWidth() / visibleTabCount / 2 - triangleWidth / 2;
    }


    /**
     * 设置可显示tab数量
     *
     * @param num 可显示数量
     */
    public void setVisibleTabCount(int num) {
        // Only stores the count: existing tab widths and offsetX keep their old values until
        // createTab or onSizeChanged runs again.
        this.visibleTabCount = num;
    }

    /**
     * 设置tab项标题集合
     *
     * @param tabTitles 标题集合
     */
    public void setTabItemTitles(List<String> tabTitles) {
        // A null or empty list returns before anything changes, leaving the current tabs and their
        // click listeners in place.
        if (tabTitles == null || tabTitles.size() <= 0)
            return;

        // Old tabs go first so child indices match positions in the new list, which bindTabClicks
        // and highlightTab rely on.
        removeAllViews();
        this.tabTitles = tabTitles;
        for (String title : tabTitles) {
            addView(createTab(title));
        }
        bindTabClicks();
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
        // setOnPageChangeListener holds a single listener on the ViewPager, so binding another
        // indicator to the same pager replaces this one.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The triangle moves first, then the user's listener gets the pager's position,
                // offset and pixels unchanged.
                updateIndicatorPosition(position, positionOffset);
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrolled2(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Resetting every tab before highlighting leaves at most one tab highlighted.
                resetTabStyles();
                highlightTab(position);
                if (pageChangeListener != null)
                    pageChangeListener.onPageSelected2(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrollStateChanged2(state);
            }
        });
        // The explicit reset and highlight cover the case where initCurrentItem is already
        // current, for which ViewPager fires no onPageSelected.
        viewPager.setCurrentItem(initCurrentItem);
        resetTabStyles();
        highlightTab(initCurrentItem);
    }

    /**
     * 高亮
     *
     * @param position 高亮的项
     */
    protected void highlightTab(int position) {
        // A position with no child yields null, which fails instanceof, so out-of-range positions
        // change nothing; children not shaped as FrameLayout over TextView are skipped the same
        // way.
        if (getChildAt(position) instanceof FrameLayout) {
            FrameLayout childAt = (FrameLayout) getChildAt(position);
            if (childAt.getChildAt(0) instanceof TextView) {
                TextView textView = (TextView) childAt.getChildAt(0);
                textView.setTextColor(selectedTextColor);
                // Selected tabs get this drawable with selectedTextColor; resetTabStyles swaps in
                // the _half drawable with normalTextColor.
                childAt.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_radius_15));
            }
        }

    }

    /**
     * 迅速再次设置未高亮的tab项样式
     */
    private void resetTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FrameLayout) {
                FrameLayout childAt = (FrameLayout) getChildAt(i);
                if (childAt.getChildAt(0) instanceof TextView) {
                    TextView textView = (TextView) childAt.getChildAt(0);
                    textView.setTextColor(normalTextColor);
                    childAt.getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_radius_15_half));
                }

            }
        }
    }

    /**
     * 给每个tab添加onClickListener
     * 点击事件中实现ViewPager的setCurrentItem
     */
    public void bindTabClicks() {
        int itemCount = getChildCount();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            // Copying the loop index into a final local gives each listener its own position, so a
            // click on child i shows page i.
            final int position = itemIndex;
            getChildAt(itemIndex).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
    }

    /**
     * 根据标题生成我们的TextView
     *
     * @param text 标题内容
     * @return FrameLayout
     */
    private FrameLayout createTab(String text) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each tab takes a fixed slice of the screen width, e.g. 1080 / 4 = 270 px; any remainder
        // of the integer division is left unused, e.g. 1080 / 7 = 154 leaves 2 px.
        layoutParams.width = getContentWidth() / visibleTabCount;//每个Tab所占宽度=索引条可用宽度/Tab可显示的项数
        frameLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 14);
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 8);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(normalTextColor);
        // With 22dp side padding and 4dp top and bottom around 13dip text, and the TextView
        // wrapped and centred in its frame, the background drawable covers the text area rather
        // than the whole slot.
        textView.setPadding(DensityUtils.dpToPx(getContext(), 22), DensityUtils.dpToPx(getContext(), 4), DensityUtils.dpToPx(getContext(), 22), DensityUtils.dpToPx(getContext(), 4));
        textView.setText(text);
        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_radius_15));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setLayoutParams(textParams);
        frameLayout.addView(textView);
        return frameLayout;
    }

    /**
     * 初始化三角形path
     */
    private void initTrianglePath() {
        // The base runs from (0, 0) to (triangleWidth, 0) and the apex sits half the width above
        // it at negative y: a 54 px width gives an apex at (27, -27).
        trianglePath = new Path();
        triangleHalfHeight = triangleWidth / 2;
        trianglePath.moveTo(0, 0);
        trianglePath.lineTo(triangleWidth, 0);
        trianglePath.lineTo(triangleWidth / 2, -triangleHalfHeight);
        trianglePath.close();
    }

    /**
     * 根据索引、页面滑动偏移百分比更新指示条位置
     *
     * @param index  索引
     * @param offset 页面滑动偏移百分比
     */
    public void updateIndicatorPosition(int index, float offset) {
        //通过页面位置索引和滑动偏移百分比，计算当前三角指示条的正确位置偏移--offset从0~1
        scrollOffset = (getWidth() / visibleTabCount) * (offset + index);
        // scrollOffset above divides the view width by the tab count before multiplying, e.g. 1080
        // / 4 = 270 and 270 × (2 + 0.5) = 675; scrollWidth uses the screen width, which onMeasure
        // makes the same value.
        int scrollWidth = getContentWidth() / visibleTabCount;
        // Scrolls only mid-swipe (offset above zero), from page visibleTabCount - 2 on, and only
        // when there are more tabs than fit. With 4 visible and 6 tabs, index 3 at offset 0.5
        // scrolls to (3 - 2) × 270 + 135 = 405; at offset 0 the current tab sits in slot 2 counted
        // from zero.
        if (offset > 0 && index >= visibleTabCount - 2 && getChildCount() > visibleTabCount) {
            if (visibleTabCount != 1) {
                this.scrollTo((index - (visibleTabCount - 2)) * scrollWidth + (int) (scrollWidth * offset), 0);
            } else {
                // With one visible tab, visibleTabCount - 2 is -1 so every page qualifies, and the
                // scroll puts the current tab at the left edge plus the swipe fraction.
                this.scrollTo(index * scrollWidth + (int) (scrollWidth * offset), 0);
            }
        }
        // Redraws the triangle at its new scrollOffset even when the strip does not scroll.
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        Log.e("TAG", "onFinishInflate");
        super.onFinishInflate();

        final int cCount = getChildCount();

        if (cCount == 0)
            return;
        // Children declared in XML get the same fixed width as generated tabs and lose any layout
        // weight, so XML weights cannot stretch them.
        int defaultWidth = getContentWidth() / visibleTabCount;
        for (int i = 0; i < cCount; i++) {
            final View view = getChildAt(i);
            // The cast holds because children inflated into a LinearLayout carry
            // LinearLayout.LayoutParams.
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.weight = 0;
            lp.width = defaultWidth;
            view.setLayoutParams(lp);
        }

        // XML tabs get click listeners here; a later setTabItemTitles removes them and binds its
        // own.
        bindTabClicks();
    }


    /**
     * 指定宽度为屏幕宽度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever the parent offers, the width is forced to exactly the screen width; only the
        // height spec passes through.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(getContentWidth(), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    /**
     * 获取手机屏幕可用宽度
     */
    public int getContentWidth() {
        // Reads the default display's full width in pixels on every call, independent of this
        // view's own size or padding.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * ViewPager对应PageChangeListener
     */
    public interface PageChangeListener {
        /**
         * The first two callbacks fire after the indicator has moved or restyled itself;
         * onPageScrollStateChanged2 is passed straight through.
         */
        void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected2(int position);

        void onPageScrollStateChanged2(int state);
    }
}
