/*
 * A horizontal row of tab TextViews with a filled bar drawn beneath them, which follows a bound
 * ViewPager. Tabs come either from setTabItemTitles, as equal-weight children, or from inflated
 * XML children, which get a fixed width. bindViewPager installs a page listener. Scroll events
 * move the bar by scrollOffset and, once past the last visible tabs, scroll the row itself.
 * Selection events recolour the tabs. All of these events are forwarded to an optional
 * IndicatorPageListener. getScreenWidth returns half the display width in pixels, and the
 * tab-width and cap calculations are based on it.
 */
package com.valterio.plugin.socialsecquery.widget;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.valterio.plugin.socialsecquery.R;

import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    private static final int DEFAULT_TAB_COUNT = 4;
    private static final float TAB_WIDTH_RATIO = 0.6666667f;
    /**
     * Upper limit on the bar width. Example: a 1080px display gives getScreenWidth 540, then 540 /
     * 3 = 180, then 180 × 2/3 = 120.
     */
    private final int maxIndicatorWidth = (int) (getScreenWidth() / 3 * TAB_WIDTH_RATIO);
    private float scrollOffset;
    private int indicatorHeight;
    private int indicatorWidth;
    private int indicatorLeft;
    private int visibleTabCount = DEFAULT_TAB_COUNT;
    private int unselectedColor = Color.parseColor("#99ffffff");
    private int selectedColor;
    public ViewPager viewPager;
    private List<String> tabTitles;
    private Paint paint;
    private Path indicatorPath;
    private IndicatorPageListener pageListener;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedColor = context.getResources().getColor(R.color.white);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        visibleTabCount = array.getInt(R.styleable.ViewPagerIndicator_item_count, DEFAULT_TAB_COUNT);
        // Negative item counts fall back to 4.
        if (visibleTabCount < 0) {
            visibleTabCount = DEFAULT_TAB_COUNT;
        }
        array.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getContext().getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(3));
    }

    Rect rect;

    /**
     * Creates the rectangle on the first call and returns the same cached object after that.
     */
    public Rect getRect() {
        if (rect == null) {
            int indicatorHeight = DensityUtil.dp2px(3);
            int width = DensityUtil.dp2px(80);

            rect = new Rect(0, 0, width, indicatorHeight * -1);
        }
        return rect;

    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The origin moves to one pixel below the bottom edge. The path extends upward from there
        // by the bar height, and the horizontal position combines the centring offset with the
        // current scroll offset.
        canvas.translate(indicatorLeft + scrollOffset, getHeight() + 1);
        canvas.drawPath(indicatorPath, paint);//这里是绘制路径
        canvas.restore();
        // The bar is drawn before the children, so the tab text draws on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w 1080 with 4 tabs gives 270 × 2/3 = 180, which the 120 cap above reduces to
        // 120. indicatorLeft then becomes 135 − 60 = 75, which centres the bar under the first
        // tab.
        indicatorWidth = (int) (w / visibleTabCount * TAB_WIDTH_RATIO);
        indicatorWidth = Math.min(maxIndicatorWidth, indicatorWidth);
        buildIndicatorPath();
        indicatorLeft = getWidth() / visibleTabCount / 2 - indicatorWidth / 2;
    }

    /**
     * The new count is only read at the next size change or scroll. The bar width and left
     * position are not recomputed here.
     */
    public void setVisibleTabCount(int count) {
        this.visibleTabCount = count;
    }

    public void setTabItemTitles(List<String> titles) {
        // A null or empty list leaves the existing tabs unchanged.
        if (titles == null || titles.size() <= 0) return;
        removeAllViews();
        this.tabTitles = titles;
        for (String title : titles) {
            addView(createTab(title));
        }
        bindTabClicks();
    }

    public void setOnPageChangeListener(IndicatorPageListener listener) {
        this.pageListener = listener;
    }

    public void bindViewPager(ViewPager viewPager, final int initPosition) {
        this.viewPager = viewPager;
        // Replaces any page-change listener already set on the pager. Forwarding to pageListener
        // happens after this view has handled each event.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetTabColors();
                highlightTab(position);
                if (pageListener != null) {
                    pageListener.onPageSelected4(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollIndicator(position, positionOffset);
                if (pageListener != null) {
                    pageListener.onPageScrolled4(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) {
                    pageListener.onPageScrollStateChanged4(state);
                }
            }
        });
        this.viewPager.setCurrentItem(initPosition);
        // The initial tab is coloured without resetting the other tabs first.
        highlightTab(initPosition);

    }

    protected void highlightTab(int i) {
        // getChildAt returns null for an index out of range, and only TextView children are
        // recoloured, so other indices do nothing.
        View tab = getChildAt(i);
        if (tab instanceof TextView) {
            TextView tabText = (TextView) tab;
            tabText.setTextColor(selectedColor);
        }
    }

    private void resetTabColors() {
        for (int i = 0; i < getChildCount(); ++i) {
            View tab = getChildAt(i);
            if (tab instanceof TextView) {
                TextView tabText = (TextView) tab;
                tabText.setTextColor(unselectedColor);
            }
        }
    }

    /**
     * Each click handler reads viewPager only when a tab is tapped, so bindViewPager must have run
     * before any tab is clicked.
     */
    public void bindTabClicks() {
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
    }

    private TextView createTab(String title) {
        TextView tab = new TextView(getContext());
        // Zero width with a weight of 1 shares the row width equally among the created tabs.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        layoutParams.bottomMargin = DensityUtil.dp2px(4);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(unselectedColor);
        tab.setText(title);
        tab.getPaint().setFakeBoldText(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setLayoutParams(layoutParams);
        return tab;
    }

    private void buildIndicatorPath() {
        indicatorPath = new Path();
        // The path is a rectangle indicatorWidth wide, running from y 0 up to minus 3dp, relative
        // to the translated origin in dispatchDraw.
        indicatorHeight = DensityUtil.dp2px(3);
        //path的相对路径
        indicatorPath.moveTo(0, 0);
        indicatorPath.lineTo(indicatorWidth, 0);
        indicatorPath.lineTo(indicatorWidth, -indicatorHeight);
        indicatorPath.lineTo(0, -indicatorHeight);
        indicatorPath.close();
    }

    public void scrollIndicator(int position, float positionOffset) {
        // Example: width 1080, 4 tabs, position 1 and offset 0.5 give 270 × 1.5 = 405px.
        scrollOffset = getWidth() / visibleTabCount * (position + positionOffset);
        int screenWidth = getScreenWidth();
        int tabWidth = screenWidth / visibleTabCount;
        //滚动到倒数第二个可见Tab之后时，Tab栏跟随滚动
        if (positionOffset > 0 && position >= visibleTabCount - 2 && getChildCount() > visibleTabCount) {
            if (visibleTabCount == 1) {
                scrollTo(position * tabWidth + (int) (tabWidth * positionOffset), 0);
            } else {
                scrollTo((position - (visibleTabCount - 2)) * tabWidth + (int) (tabWidth * positionOffset), 0);
            }
        }
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        Log.e("TAG", "onFinishInflate");
        super.onFinishInflate();
        // XML children get weight 0 and a fixed width of getScreenWidth() divided by
        // visibleTabCount. The constructor has already read visibleTabCount from the attributes by
        // this point.
        int tabCount = getChildCount();
        if (tabCount == 0) return;
        for (int i = 0; i < tabCount; ++i) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.weight = 0;
            lp.width = getScreenWidth() / visibleTabCount;
            view.setLayoutParams(lp);
        }
        bindTabClicks();
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels / 2;
    }

    public interface IndicatorPageListener {
        void onPageSelected4(int i);

        void onPageScrolled4(int i, float v, int i1);

        void onPageScrollStateChanged4(int i);
    }
}
