/*
 * Drives a collapsing header whose views are found inside a given root layout. The Builder
 * collects the title, subtitle, right-hand text, an optional sub-head view, an optional custom
 * content view and a TitleBar built from the same root. The private constructor applies these
 * settings to the looked-up views, sizes the AppBarLayout, and then registers the helper as an
 * attach-state listener and an AppBarLayout offset listener. On every offset change, the helper
 * works out what share of the collapsible range is still showing. From that share it moves and
 * scales the title, fades the subtitle, moves the right view, and reports to the ScrollListener.
 * When the root detaches, release undoes the registrations. Both findCustomView and
 * findSubHeadView use one shared viewCache.
 */
package com.valterio.plugin.socialsecquery.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvivan.ehui.base_ui.R;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.utils.DensityUtils;
import com.lorvivan.ehui.utils.ScreenUtils2;

public class FlexibleTitleHelper implements View.OnAttachStateChangeListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Called on each AppBarLayout offset change, but only when a sub-head view is set and expanded
     * is true. height is the right view's full vertical offset and percentage is the expanded
     * share, from 1 fully open down to 0 at the action-bar height.
     */
    public interface ScrollListener {
        void onScroll(float height, float percentage);
    }

    private Context context;
    private View rootView;
    private View titleLayout;
    private TitleBar controller;
    private RecyclerView recyclerView;
    private TextView rightView;
    private TextView titleView;
    private TextView subTitleView;
    private ScrollListener scrollListener;
    private boolean expanded = true;
    private View subHeadView;
    private int headerHeight;
    private int subContentHeight;
    private RelativeLayout subHeadLayout;
    private AppBarLayout appBarLayout;
    private NestedScrollView customScrollView;
    private SparseArray<View> viewCache;
    private String title;
    private String subTitle;
    private int titleColor;
    private int subTitleIconRes;
    private String rightText;
    private boolean hideRightView;
    private boolean hideSubTitle;
    private View customContentView;
    private View.OnClickListener rightClickListener;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private int collapsingBackgroundColor;
    private int gapHeight;//两块的间距
    private final int backgroundResId;
    private FrameLayout contentLayout;

    /**
     * Collects settings for the helper and for an inner TitleBar.Builder created from the same
     * root view. Only build() turns both into objects.
     */
    public static final class Builder {
        private View rootView;
        private Context context;
        private View subHeadView;
        private View customContentView;
        private TitleBar controller;
        private TitleBar.Builder controllerBuilder;
        private ScrollListener scrollListener;
        private String title;
        private int titleColor;
        private String subTitle;
        private int subTitleIconRes;
        private boolean hideRightView = false;
        private boolean hideSubTitle = false;
        private String rightText;
        private View.OnClickListener rightClickListener;
        private int collapsingBackgroundColor;
        private int backgroundResId;

        /**
         * The context is read from the root view here, so the root must already exist when the
         * builder is created.
         */
        public Builder(View rootView) {
            this.rootView = rootView;
            this.context = rootView.getContext();
            controllerBuilder = new TitleBar.Builder(rootView);
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setSubHeadView(View subHeadView) {
            this.subHeadView = subHeadView;
            return this;
        }

        public Builder setCollapsingBackgroundColor(int collapsingBackgroundColor) {
            this.collapsingBackgroundColor = collapsingBackgroundColor;
            return this;
        }


        /**
         * 设置自定义内容区域
         */
        public Builder setCustomContentView(View view) {
            this.customContentView = view;
            return this;
        }

        public Builder setHeaderColor(int color) {
            controllerBuilder.setLeftIconRes(color);
            return this;
        }

        public Builder enableBackButton() {
            controllerBuilder.hideDivider();
            return this;
        }

        public Builder enableCloseButton() {
            controllerBuilder.hideTitleLine();
            controllerBuilder.setCloseVisible(true);
            return this;
        }

        public Builder setHeaderView(View view) {
            controllerBuilder.setCustomView(view);
            return this;
        }

        public Builder setNavigationClickListener(View.OnClickListener listener) {
            controllerBuilder.setLeftClickListener(listener);
            return this;
        }

        /**
         * The listener goes to both the helper's own right view and the TitleBar.
         */
        public Builder setRightClickListener(View.OnClickListener listener) {
            this.rightClickListener = listener;
            controllerBuilder.setRightClickListener(listener);
            return this;
        }

        public Builder setScrollListener(ScrollListener listener) {
            this.scrollListener = listener;
            return this;
        }

        /**
         * A colour of 0 makes initViews skip setTextColor, so the title keeps the colour set in
         * the layout.
         */
        public Builder setTitleDefaultColor(String title) {
            setTitle(title, 0);
            return this;
        }

        public Builder setTitle(String title, int titleColor) {
            this.title = title;
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubTitleIcon(int iconRes) {
            this.subTitleIconRes = iconRes;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder hideRightView() {
            this.hideRightView = true;
            return this;
        }

        public Builder hideSubTitleView() {
            this.hideSubTitle = true;
            return this;
        }

        /**
         * 设置背景资源
         */
        public Builder setBackgroundRes(int backgroundResId) {
            this.backgroundResId = backgroundResId;
            return this;
        }

        public Builder setHeaderBackground(int header) {
            controllerBuilder.setBackgroundRes(header);
            return this;
        }

        /**
         * The TitleBar must be built first, because the helper constructor copies
         * builder.controller.
         */
        public FlexibleTitleHelper build() {
            controller = controllerBuilder.build();
            return new FlexibleTitleHelper(this);
        }
    }


    private FlexibleTitleHelper(Builder builder) {
        this.context = builder.context;
        this.rootView = builder.rootView;
        this.controller = builder.controller;
        this.scrollListener = builder.scrollListener;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.subTitle = builder.subTitle;
        this.subTitleIconRes = builder.subTitleIconRes;
        this.hideRightView = builder.hideRightView;
        this.hideSubTitle = builder.hideSubTitle;
        this.subHeadView = builder.subHeadView;
        this.customContentView = builder.customContentView;
        this.rightText = builder.rightText;
        this.rightClickListener = builder.rightClickListener;
        this.collapsingBackgroundColor = builder.collapsingBackgroundColor;
        this.backgroundResId = builder.backgroundResId;
        // initViews assigns appBarLayout, which registerListeners then uses, so this order must be
        // kept.
        initViews();
        registerListeners();
    }

    private void registerListeners() {
        if (rootView != null) {
            rootView.addOnAttachStateChangeListener(this);
        }
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void initViews() {
        if (rootView == null) {
            throw new RuntimeException("activity布局需要<include layout=\"@layout/xxx_common_flexible_space_title\" />");
        }
        viewCache = new SparseArray<>();

        toolbar = rootView.findViewById(R.id.toolbar);

        titleLayout = rootView.findViewById(R.id.rl_flexible_title_layout);
        // Measuring with spec 0 (unspecified) gives the views their natural size before any layout
        // pass. onOffsetChanged reads those measured widths and heights.
        titleLayout.measure(0, 0);
        if (backgroundResId > 0) {
            contentLayout = rootView.findViewById(R.id.fl_main_content_layout);
            // If the int is not a drawable or colour resource, setBackgroundResource throws, and
            // the same int is then applied as a raw colour value.
            try {
                contentLayout.setBackgroundResource(backgroundResId);
            } catch (Exception e) {
                contentLayout.setBackgroundColor(backgroundResId);
            }
        }

        titleView = rootView.findViewById(R.id.tv_flexible_title);
        titleView.measure(0, 0);

        subTitleView = rootView.findViewById(R.id.tv_flexible_sub_title);
        subTitleView.measure(0, 0);
        // When the subtitle is hidden, its visibility, text and icon are left as the layout
        // defines them.
        if (!hideSubTitle) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(subTitleIconRes, 0, 0, 0);
        }

        rightView = rootView.findViewById(R.id.iv_flexible_right);
        if (rightClickListener != null) {
            rightView.setOnClickListener(rightClickListener);
        }

        recyclerView = rootView.findViewById(R.id.rc_flexible);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar_layout);
        // The value is first resolved as a colour resource. If that lookup throws, it is used
        // directly as a colour.
        if (collapsingBackgroundColor > 0) {
            try {
                collapsingToolbar.setBackgroundColor(context.getResources().getColor(collapsingBackgroundColor));
            } catch (Exception e) {
                collapsingToolbar.setBackgroundColor(collapsingBackgroundColor);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        if (titleColor > 0) {
            try {
                titleView.setTextColor(context.getResources().getColor(titleColor));
            } catch (Exception e) {
                titleView.setTextColor(titleColor);
            }
        }
        // The base header height comes from a dimension resource. It grows below when a sub-head
        // view is present.
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.flexible_space_show_height);
        appBarLayout.getLayoutParams().height = headerHeight;
        subContentHeight = context.getResources().getDimensionPixelSize(R.dimen.sub_flexible_space_content_height);
        gapHeight = DensityUtils.dp2px(20);//两块的间距
        if (rightText != null) {
            rightView.setText(rightText);
        }
        //如果子头不为空则显示
        if (subHeadView != null) {
            // Room for the sub-head is its content height plus DensityUtils.dp2px(10). Both the
            // app bar and the title layout take the taller height.
            headerHeight += subContentHeight + DensityUtils.dp2px(10);
            appBarLayout.getLayoutParams().height = headerHeight;
            titleLayout.getLayoutParams().height = headerHeight;
            subHeadLayout = rootView.findViewById(R.id.rl_flexible_sub_head_layout);
            subHeadLayout.addView(subHeadView);
            subHeadLayout.setVisibility(View.VISIBLE);
        }
        if (hideRightView) {
            // INVISIBLE keeps the right view's space in the layout, so the title position does not
            // shift.
            rightView.setVisibility(View.INVISIBLE);
        }

        // The custom content replaces the list: the NestedScrollView is shown with this view as
        // its child, and the RecyclerView is set to GONE.
        if (customContentView != null) {
            customScrollView = rootView.findViewById(R.id.ns_custom_flexible_layout);
            customScrollView.setVisibility(View.VISIBLE);
            customScrollView.addView(customContentView);
            recyclerView.setVisibility(View.GONE);
        }

    }

    public void setSubTitle(String subTitle) {
        if (subTitleView != null) {
            subTitleView.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
        }
    }

    /**
     * Each call adds or subtracts the sub-head room (subContentHeight plus dp2px(10)) from the
     * current headerHeight, whatever the previous state was. Only the app bar's height is changed,
     * not the title layout's. The new expanded value also decides whether onOffsetChanged applies
     * the sub-head adjustments.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        int i = subContentHeight + DensityUtils.dp2px(10);
        if (this.expanded) {//展开
            headerHeight += i;
        } else {
            headerHeight -= i;
        }
        appBarLayout.getLayoutParams().height = headerHeight;
    }

    public View getHeaderView() {
        return controller.getMiddleLayout();
    }

    public View getSubHeadLayout() {
        return subHeadLayout;
    }

    public View getFooterView() {
        return controller.getRightContainer();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Changes the existing params object in place and expects FrameLayout.LayoutParams. The new
     * margins show up on the next layout pass.
     */
    public void setRecyclerMargins(int left, int top, int right, int bottom) {
        if (recyclerView != null) {
            FrameLayout.LayoutParams lyp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            lyp.setMargins(left, top, right, bottom);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        release();
    }

    /**
     * Removes both listener registrations, releases the TitleBar and drops the scroll listener. It
     * runs automatically when rootView detaches from the window.
     */
    public void release() {
        if (rootView != null) {
            rootView.removeOnAttachStateChangeListener(this);
        }
        if (controller != null) {
            controller.release();
        }
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
        if (scrollListener != null) {
            scrollListener = null;
        }
        // viewCache is emptied only when it holds entries.
        if (viewCache.size() > 0) {
            viewCache.clear();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        //标题需要移动的距离，子布局手动移动时需要算上标题布局的padding大小
        float contentHeight = headerHeight - titleView.getMeasuredHeight() - DensityUtils.dp2px(12) * 2 - subTitleView.getMeasuredHeight() - titleLayout.getPaddingTop();
        // Vertical travel for the subtitle: header height minus the title height and one dp2px(12)
        // gap.
        float halfHeightDistance = headerHeight - titleView.getMeasuredHeight() - DensityUtils.dp2px(12);
        float rightOffset;
        //这个子头部控件需要向上移动
        if (subHeadView != null && expanded) {
            contentHeight -= subContentHeight + gapHeight;
            rightOffset = contentHeight;
            contentHeight += gapHeight / 2;
            halfHeightDistance -= subContentHeight + gapHeight;
        } else {
            rightOffset = contentHeight;
        }

        // Horizontal shift: half the width left over beside the title, less the subtitle's left
        // padding. At full expansion the title is moved left by this amount, and at full collapse
        // it is not moved.
        float distanceXPercent = (titleLayout.getMeasuredWidth() - titleView.getMeasuredWidth()) / 2 - subTitleView.getPaddingLeft();
        // 缩放、移动的大小占可收缩高度的百分比
        float percent = (headerHeight - ScreenUtils2.getActionBarHeight() - Math.abs(offset)) / (float) (headerHeight - ScreenUtils2.getActionBarHeight());
        com.nineoldandroids.view.ViewHelper.setTranslationY(titleView, contentHeight * percent);
        com.nineoldandroids.view.ViewHelper.setTranslationX(titleView, -distanceXPercent * percent);
        // A pivot of (0,0) makes the scale grow from the title's top-left corner, so scaling does
        // not move its left edge.
        com.nineoldandroids.view.ViewHelper.setPivotX(titleView, 0);
        com.nineoldandroids.view.ViewHelper.setPivotY(titleView, 0);
        // The scale is 0.6 + percent but never below 1. For example, percent 0.5 gives 1.1,
        // percent 1 gives 1.6, and anything up to 0.4 gives 1.
        com.nineoldandroids.view.ViewHelper.setScaleX(titleView, Math.max(1, 0.6f + percent));
        com.nineoldandroids.view.ViewHelper.setScaleY(titleView, Math.max(1, 0.6f + percent));


        if (subHeadView != null && expanded) {
            if (scrollListener != null) {
                scrollListener.onScroll(rightOffset, percent);
            }
        }

        if (!hideSubTitle) {
            com.nineoldandroids.view.ViewHelper.setTranslationY(subTitleView, halfHeightDistance * percent);
            // The subtitle fades out as the header collapses: fully opaque at percent 1 and
            // transparent at 0.
            com.nineoldandroids.view.ViewHelper.setAlpha(subTitleView, percent);
        }

        if (!hideRightView) {
            // The right view uses a 0.4 base, so it only grows once percent goes above 0.6.
            com.nineoldandroids.view.ViewHelper.setScaleX(rightView, Math.max(1, 0.4f + percent));
            com.nineoldandroids.view.ViewHelper.setScaleY(rightView, Math.max(1, 0.4f + percent));
            com.nineoldandroids.view.ViewHelper.setTranslationY(rightView, rightOffset * percent);

        }

    }

    public void setRightText(String text) {
        if (text != null && rightView != null) {
            rightView.setText(text);
        }
    }

    /**
     * 获得自定义View
     */
    public View getCustomContentView() {
        return customContentView;
    }

    /**
     * 获得自定义View的子View
     */
    public <T extends View> T findCustomView(int viewId) {
        // Returns null, without touching the cache, when no custom content view was set.
        if (customContentView == null) {
            return null;
        }
        // The cache is keyed only by id and is shared with findSubHeadView. An id first looked up
        // in one view is then returned for the other. A null lookup result is stored, but it reads
        // back as absent, so the next call searches again.
        if (viewCache.get(viewId) != null) {
            return (T) viewCache.get(viewId);
        }
        T view = customContentView.findViewById(viewId);
        viewCache.put(viewId, view);
        return view;
    }


    /**
     * Works the same way as findCustomView, but searches the sub-head view and uses the same
     * shared cache.
     */
    public <T extends View> T findSubHeadView(int viewId) {
        if (subHeadView == null) {
            return null;
        }
        if (viewCache.get(viewId) != null) {
            return (T) viewCache.get(viewId);
        }
        T view = subHeadView.findViewById(viewId);
        viewCache.put(viewId, view);
        return view;
    }

}
