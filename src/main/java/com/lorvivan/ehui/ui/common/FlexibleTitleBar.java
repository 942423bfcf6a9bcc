/*
 * Builds a collapsing title header over an AppBarLayout from views found in an included layout,
 * and animates the title, subtitle and right icon as the app bar scrolls. The Builder collects
 * texts, colors, listeners and an optional sub-head or custom view, and builds a TitleBar helper.
 * The constructor then copies those settings, looks up and configures the views in initViews, and
 * registers itself as attach-state and offset listener. On every offset change it computes a
 * fraction that is 1 when expanded and 0 when collapsed, and moves and scales the views by it. A
 * ProgressListener gets the same fraction while a sub-head is shown. Detaching the root view calls
 * release, which unregisters the listeners and clears the view cache.
 */
package com.lorvivan.ehui.ui.common;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.lorvivan.ehui.base_ui.R;
import com.nineoldandroids.view.ViewHelper;
import com.lorvivan.ehui.utils.DensityUtils;
import com.lorvivan.ehui.utils.ScreenUtils2;

public class FlexibleTitleBar implements View.OnAttachStateChangeListener, AppBarLayout.OnOffsetChangedListener
{

    private View rootView;


    private boolean appBarDisabled;

    private Context context;
    private View titleLayout;
    private FrameLayout contentLayout;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView titleView;
    private TextView subTitleView;
    private View rightIconView;
    private AppBarLayout appBarLayout;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView customScrollView;

    /**
     * App bar height in pixels: the base dimension, plus subContentHeight and 10dp while a
     * sub-head is shown. Every movement in onOffsetChanged is scaled against this value.
     */
    private int flexibleSpaceHeight;
    private int subContentHeight;
    private int titleGap;
    private TitleBar helper;
    private ProgressListener scrollListener;
    private String titleText;
    private int titleColor;
    private String subTitleText;
    private int subTitleDrawable;
    private boolean hideRightIcon;
    private boolean hideSubTitle;
    private View subHeadView;
    private View customView;
    /**
     * Id-to-view cache shared by findCustomViewById and findSubHeadViewById.
     */
    private SparseArray<View> viewCache;
    private View.OnClickListener rightIconListener;
    private int toolbarBackgroundColor;
    private int rightIconBackground;
    private final int contentBackground;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener;
    private View.OnClickListener subTitleClickListener;
    private RelativeLayout subHeadLayout;
    /**
     * Read together with subHeadView != null, so the sub-head offsets apply only when a sub-head
     * exists and has not been hidden.
     */
    private boolean subHeadShown = true;//默认展示



    private FlexibleTitleBar(Builder builder)
    {
        this.context = builder.context;
        this.rootView = builder.rootView;
        this.helper = builder.helper;
        this.scrollListener = builder.progressListener;
        this.titleText = builder.titleText;
        this.titleColor = builder.titleColor;
        this.subTitleText = builder.subTitleText;
        this.subTitleDrawable = builder.subTitleDrawable;
        this.hideRightIcon = builder.hideRightIcon;
        this.hideSubTitle = builder.hideSubTitle;
        this.subHeadView = builder.subHeadView;
        this.customView = builder.customView;
        this.rightIconBackground = builder.rightIconBackground;
        this.rightIconListener = builder.rightIconListener;
        this.toolbarBackgroundColor = builder.toolbarBackgroundColor;
        this.contentBackground = builder.contentBackground;
        this.refreshListener = builder.refreshListener;
        this.loadMoreListener = builder.loadMoreListener;
        this.appBarDisabled = builder.appBarDisabled;
        this.subTitleClickListener=builder.subTitleClickListener;

        // initViews must run first because it assigns appBarLayout, which registerListeners
        // subscribes to.
        initViews();
        registerListeners();

    }

    private void registerListeners()
    {
        if (this.rootView != null)
        {
            this.rootView.addOnAttachStateChangeListener(this);
        }

        // With the app bar disabled, no offset listener is added, so the title, subtitle and icon
        // never animate.
        if(!this.appBarDisabled){
            this.appBarLayout.addOnOffsetChangedListener(this);
        }



    }


    private void initViews()
    {
        if (this.rootView == null)
        {
            throw new RuntimeException("activity布局需要<include layout=\"@layout/xxx_common_flexible_space_title\" />");
        }
        viewCache = new SparseArray<View>();
        this.toolbar = this.rootView.findViewById(R.id.toolbar);

        this.titleLayout = this.rootView.findViewById(R.id.rl_flexible_title_layout);

        // measure(0, 0) passes UNSPECIFIED specs, so the measured sizes reflect content.
        // onOffsetChanged reads these measured sizes of the title layout, title and subtitle.
        this.titleLayout.measure(0, 0);


        this.refreshLayout = this.rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are each enabled only when the matching listener was given
        // to the Builder.
        this.refreshLayout.setEnableLoadMore(this.loadMoreListener != null);

        this.refreshLayout.setEnableRefresh(this.refreshListener != null);

        if (this.refreshListener != null)
        {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }

        if (this.loadMoreListener != null)
        {
            this.refreshLayout.setOnLoadMoreListener(this.loadMoreListener);
        }


        if (this.contentBackground > 0)
        {
            contentLayout = this.rootView.findViewById(R.id.fl_main_content_layout);

            // A positive value is first used as a resource id. If that throws, the same int is
            // used as a raw color.
            try
            {
                contentLayout.setBackgroundResource(contentBackground);

            } catch (Exception ex)
            {
                contentLayout.setBackgroundColor(contentBackground);
            }

        }

        this.titleView = this.rootView.findViewById(R.id.tv_flexible_title);
        this.titleView.measure(0, 0);

        this.subTitleView = this.rootView.findViewById(R.id.tv_flexible_sub_title);
        this.subTitleView.measure(0, 0);


        // The subtitle is set up only when it is neither hidden nor the app bar disabled;
        // otherwise it keeps the visibility from the layout.
        if (!this.hideSubTitle)
        {
            if (!this.appBarDisabled){
                this.subTitleView.setVisibility(View.VISIBLE);
                this.subTitleView.setText(TextUtils.isEmpty(this.subTitleText) ? "" : this.subTitleText);
                this.subTitleView.setCompoundDrawablesWithIntrinsicBounds(subTitleDrawable, 0, 0, 0);
            }

        }

        if (this.subTitleClickListener != null)
        {
            this.subTitleView.setOnClickListener(this.subTitleClickListener);
        }

        this.rightIconView = this.rootView.findViewById(R.id.iv_flexible_right);

        if (this.rightIconListener != null)
        {
            this.rightIconView.setOnClickListener(this.rightIconListener);
        }


        this.recyclerView = this.rootView.findViewById(R.id.rc_flexible);
        this.appBarLayout = this.rootView.findViewById(R.id.app_bar_layout);

        this.collapsingToolbar = this.rootView.findViewById(R.id.collapsing_toolbar_layout);
        if (this.toolbarBackgroundColor > 0)
        {
            try
            {
                // Same approach as the content background: the color is resolved as a resource
                // first, and the int is used as a raw color if that throws.
                this.collapsingToolbar.setBackgroundColor(context.getResources().getColor(toolbarBackgroundColor));

            } catch (Exception ex)
            {
                collapsingToolbar.setBackgroundColor(toolbarBackgroundColor);
            }
        }

        // The list always gets a vertical LinearLayoutManager, so a different manager must be set
        // after build.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.titleView.setText(TextUtils.isEmpty(this.titleText) ? "" : this.titleText);

        // Builder.setTitle passes color 0, which skips this block and keeps the layout's text
        // color.
        if (titleColor > 0)
        {

            try
            {
                this.titleView.setTextColor(context.getResources().getColor(this.titleColor));

            } catch (Exception ex)
            {
                this.titleView.setTextColor(this.titleColor);
            }

        }

        flexibleSpaceHeight = context.getResources().getDimensionPixelSize(R.dimen.flexible_space_show_height);

        appBarLayout.getLayoutParams().height = flexibleSpaceHeight;
        subContentHeight = context.getResources().getDimensionPixelSize(R.dimen.sub_flexible_space_content_height);
        titleGap = DensityUtils.dpToPx(20);
        if (this.rightIconBackground > 0)
        {
            this.rightIconView.setBackgroundResource(this.rightIconBackground);
        }


        if (subHeadView != null)
        {
            // A sub-head adds its content height plus a 10dp gap to both the app bar and the title
            // layout, and this is the same amount setSubHeadShown adds or removes.
            flexibleSpaceHeight += subContentHeight + DensityUtils.dpToPx(10);

            appBarLayout.getLayoutParams().height = flexibleSpaceHeight;
            titleLayout.getLayoutParams().height= flexibleSpaceHeight;
            subHeadLayout = this.rootView.findViewById(R.id.rl_flexible_sub_head_layout);
            subHeadLayout.addView(subHeadView);
            subHeadLayout.setVisibility(View.VISIBLE);
        }


        if (hideRightIcon)
        {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            this.rightIconView.setVisibility(View.INVISIBLE);

        }

        if (this.customView != null)
        {
            customScrollView = this.rootView.findViewById(R.id.ns_custom_flexible_layout);
            customScrollView.setVisibility(View.VISIBLE);

            customScrollView.addView(this.customView);
            // The custom view replaces the list: the nested scroll view shows it and the
            // RecyclerView is removed from layout.
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void setSubTitle(final String subTitle)
    {

        if (this.subTitleView != null)
        {

            this.subTitleView.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);


        }
    }

    public void setTitle(String title)
    {

        if (this.titleView != null)
        {
            this.titleText=title;

            this.titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        }
    }

    /**
     * 设置子头部视图是否展示
     */
    public void setSubHeadShown(boolean visibility)
    {
        subHeadShown =visibility;

        // The change is relative: true adds and false subtracts subContentHeight plus 10dp, so two
        // calls with false in a row lower the height twice. subHeadShown also turns the sub-head
        // offsets in onOffsetChanged on or off.
        int subHeight=subContentHeight + DensityUtils.dpToPx(10);
        if(visibility){

            flexibleSpaceHeight+=subHeight;

        }else{
            flexibleSpaceHeight-=subHeight;

        }

        appBarLayout.getLayoutParams().height = flexibleSpaceHeight;

    }

    public View getHeaderView()
    {
        return this.helper.getMiddleLayout();
    }

    public View getSubHeadLayout(){
        return this.subHeadLayout;
    }

    public View getFooterView()
    {
        return this.helper.getRightContainer();
    }

    public Toolbar getToolbar()
    {
        return this.toolbar;
    }

    public RecyclerView getRecyclerView()
    {
        return this.recyclerView;
    }

    public NestedScrollView getNestedScrollView()
    {
        return this.customScrollView;
    }

    public void setRecyclerMargins(int left, int top, int right, int bottom)
    {
        if (this.recyclerView != null)
        {
            // The cast requires the RecyclerView's parent to give FrameLayout params; any other
            // type throws ClassCastException.
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) this.recyclerView.getLayoutParams());
            params.setMargins(left, top, right, bottom);
        }
    }


    @Override
    public void onViewAttachedToWindow(View v)
    {

    }

    @Override
    public void onViewDetachedFromWindow(View v)
    {
        // Detaching the root view is the automatic cleanup point, so no separate release call is
        // needed when the layout goes away.
        this.release();
    }

    public void release()
    {
        if (this.rootView != null)
        {
            this.rootView.removeOnAttachStateChangeListener(this);
        }
        if (this.helper != null)
        {
            this.helper.release();

        }

        if (this.appBarLayout != null)
        {
            this.appBarLayout.removeOnOffsetChangedListener(this);

        }

        if (this.scrollListener != null)
        {
            this.scrollListener = null;
        }

        // The cache must be cleared here, or it would keep the custom and sub-head views reachable
        // after release.
        if (this.viewCache.size() > 0)
        {
            this.viewCache.clear();
        }

    }

    public void setAdapter(RecyclerView.Adapter adapter)
    {

            this.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        // Distance the title sits below its collapsed place when fully expanded: the app bar
        // height minus the title height, two 12dp margins, the subtitle height and the title
        // layout's top padding.
        float titleYScrollUnit = (float) (this.flexibleSpaceHeight - this.titleView.getMeasuredHeight()) - DensityUtils.dpToPx(12) * 2 - this.subTitleView.getMeasuredHeight() -titleLayout.getPaddingTop();
        float subTitleYScrollUnit = (float) (this.flexibleSpaceHeight - this.titleView.getMeasuredHeight()) - DensityUtils.dpToPx(12);
        // 右侧图标和子头部回调使用的滚动距离
        float iconYScrollUnit = titleYScrollUnit;

        if (subHeadView != null&&subHeadShown)
        {
            // With a visible sub-head, the icon also clears the sub-head and the gap, and the
            // title sits half a gap lower. For example, 200px with a 60px sub-head and a 40px gap
            // gives an icon distance of 100 and a title distance of 120.
            iconYScrollUnit = titleYScrollUnit - subContentHeight - titleGap;
            titleYScrollUnit = titleGap / 2 + iconYScrollUnit;
            subTitleYScrollUnit = subTitleYScrollUnit - subContentHeight - titleGap;
        }

        // Half the spare width beside the title, minus the subtitle's left padding. The title
        // moves left by this amount times the fraction.
        float titleXScrollUnit = (this.titleLayout.getMeasuredWidth() - this.titleView.getMeasuredWidth()) / 2 - this.subTitleView.getPaddingLeft();


        // Fraction of the collapsible height still shown. With a height of 300 and a 60px status
        // bar, an offset of 0 gives 1, -120 gives 0.5 and -240 gives 0.
        float offsetPercentage = (float) (this.flexibleSpaceHeight - ScreenUtils2.getStatusBarHeight() - Math.abs(verticalOffset)) / ((float) (this.flexibleSpaceHeight - ScreenUtils2.getStatusBarHeight()));
        ViewHelper.setTranslationY(this.titleView, titleYScrollUnit * offsetPercentage);
        ViewHelper.setTranslationX(this.titleView, -titleXScrollUnit * offsetPercentage);
        ViewHelper.setPivotX(this.titleView, 0);
        ViewHelper.setPivotY(this.titleView, 0);
        // Pivot at the top-left, with scale max(1, 0.6+p): 1.6 when fully expanded, falling to 1
        // once the fraction reaches 0.4 or less.
        ViewHelper.setScaleX(this.titleView, Math.max(1f, 0.6f + offsetPercentage));
        ViewHelper.setScaleY(this.titleView, Math.max(1f, 0.6f + offsetPercentage));

        if (subHeadView != null&&subHeadShown)
        {
            if (this.scrollListener != null)
            {
                // The listener receives the icon distance, not the title's, together with the same
                // fraction.
                this.scrollListener.onOffsetChanged(iconYScrollUnit,offsetPercentage);
            }

        }


        if (!this.hideSubTitle)
        {
            ViewHelper.setTranslationY(this.subTitleView, subTitleYScrollUnit * offsetPercentage);
            // The subtitle fades out as it moves, becoming fully transparent at the collapsed
            // state.
            ViewHelper.setAlpha(this.subTitleView, offsetPercentage);
        }

        if (!this.hideRightIcon)
        {
            // The icon scale is max(1, 0.4+p): 1.4 when expanded, and 1 once the fraction is 0.6
            // or less.
            ViewHelper.setScaleX(this.rightIconView, Math.max(1f, 0.4f + offsetPercentage));
            ViewHelper.setScaleY(this.rightIconView, Math.max(1f, 0.4f + offsetPercentage));

            ViewHelper.setTranslationY(this.rightIconView, iconYScrollUnit * offsetPercentage);

        }
    }

    public View getCustomView()
    {
        return this.customView;
    }

    public <T extends View> T findCustomViewById(int id)
    {
        if (this.customView == null)
        {
            return null;
        }

        // A null lookup is not kept as a hit, so missing ids are searched again on each call.
        // Because the cache is shared, an id found first in the sub-head is returned from there
        // here.
        if (viewCache.get(id) != null)
        {
            return (T) viewCache.get(id);
        }
        View view = this.customView.findViewById(id);
        viewCache.put(id, view);

        return (T) view;
    }


    public <T extends View> T findSubHeadViewById(int id)
    {
        if (subHeadView == null)
        {
            return null;
        }

        if (viewCache.get(id) != null)
        {
            return (T) viewCache.get(id);
        }
        View view = this.subHeadView.findViewById(id);

        viewCache.put(id, view);

        return (T) view;
    }

    public void finishPendingRefresh(){

        // State is read again before each check, so at most the one pending operation that matches
        // the current state is finished.
        if (refreshLayout.getState() == RefreshState.Loading)
        {
            refreshLayout.finishLoadMore();
        }

        if (refreshLayout.getState() == RefreshState.Refreshing)
        {
            refreshLayout.finishRefresh();
        }

    }



    /**
     * Receives scroll progress while a sub-head is shown: the icon's travel distance in pixels and
     * the 0-to-1 expansion fraction.
     */
    public interface ProgressListener
    {
        void onOffsetChanged(float scrollUnit,float offsetPercentage);
    }


    public final static class Builder
    {

        private View rootView;
        private Context context;
        /**
         * Collects the helper options until build(), so helper setters called after build have no
         * effect.
         */
        private TitleBar.Builder helperBuilder;
        private boolean hideRightIcon = false;
        private boolean hideSubTitle = false;
        private boolean appBarDisabled = false;
        private TitleBar helper;

        private FlexibleTitleBar.ProgressListener progressListener;
        private String titleText;
        private int titleColor;
        private String subTitleText;
        private int subTitleDrawable;
        private View subHeadView;
        private View customView;
        private View.OnClickListener rightIconListener;
        private View.OnClickListener subTitleClickListener;
        private int toolbarBackgroundColor;
        private int rightIconBackground;
        private int contentBackground;
        private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
        private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener;

        public Builder(View rootView)
        {
            super();
            this.rootView = rootView;
            this.context = rootView.getContext();
            this.helperBuilder = new TitleBar.Builder(rootView);
        }

        public FlexibleTitleBar build()
        {
            // The helper is built before the constructor runs because the constructor copies it
            // from this builder.
            helper = this.helperBuilder.build();
            return new FlexibleTitleBar(this);
        }

        public Builder enableHelperHeader()
        {

            this.helperBuilder.hideDivider();
            return this;
        }

        public Builder enableHelperFooter()
        {

            this.helperBuilder.hideTitleLine();
            return this;
        }

        public Builder setRightIconBackground(int rightIconBackground)
        {

            this.rightIconBackground = rightIconBackground;
            return this;
        }

        public Builder setHelperOption(int iconOption)
        {

            this.helperBuilder.setLeftIconRes(iconOption);

            return this;
        }

        public Builder addHelperView(View view)
        {
            this.helperBuilder.setCustomView(view);
            return this;
        }


        public Builder setHelperClickListener(View.OnClickListener listener)
        {
            this.helperBuilder.setLeftClickListener(listener);
            return this;
        }

        public Builder setRightIconClickListener(View.OnClickListener listener)
        {
            this.rightIconListener = listener;
            // The same listener goes to both the right icon and the helper's right click.
            this.helperBuilder.setRightClickListener(listener);
            return this;
        }

        public Builder setSubTitleClickListener(View.OnClickListener listener)
        {
            this.subTitleClickListener = listener;
            return this;
        }

        public Builder setScrollListener(ProgressListener scrollListener)
        {
            this.progressListener = scrollListener;
            return this;
        }

        public Builder setTitle(String title)
        {
            this.setTitleWithColor(title, 0);
            return this;
        }

        public Builder setTitleWithColor(String title, int color)
        {

            this.titleText = title;
            this.titleColor = color;
            return this;
        }

        public Builder setSubTitle(String subTitle)
        {
            this.subTitleText = subTitle;
            return this;
        }

        public Builder setCustomView(View customView)
        {
            this.customView = customView;
            return this;
        }

        public Builder setSubHeadView(View subHeadView)
        {
            this.subHeadView = subHeadView;
            return this;
        }

        public Builder setSubTitleDrawable(int subTitleDrawable)
        {
            this.subTitleDrawable = subTitleDrawable;
            return this;
        }


        public Builder hideRightIcon()
        {
            this.hideRightIcon = true;
            return this;
        }

        public Builder hideSubTitle()
        {
            this.hideSubTitle = true;
            return this;
        }

        public Builder setToolbarBackgroundColor(int color){
            this.toolbarBackgroundColor=color;
            return this;
        }

        public Builder setContentBackground(int color){
            this.contentBackground=color;
            return this;
        }

        public Builder setHelperLayout(int res){
            this.helperBuilder.setBackgroundRes(res);
            return this;
        }

        public Builder setLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener refreshListener){
            this.loadMoreListener=refreshListener;

            return this;
        }


        public Builder setRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener){
            this.refreshListener=refreshListener;

            return this;
        }

        public Builder setAppBarDisabled(boolean visibility){
           // Despite the parameter name, true disables the app bar: no offset listener is added
           // and the subtitle is not set up.
           this.appBarDisabled=visibility;
            return this;
        }

        public Builder enableHelper(){
             // This calls hideLeftIcon on the helper builder, so the left icon is hidden when the
             // helper is built.
             this.helperBuilder.hideLeftIcon();

            return this;
        }
    }


}
