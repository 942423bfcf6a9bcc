/*
 * Connects NewsFragment's @BindView fields to views in an inflated layout and clears them again,
 * as the ButterKnife binding for that class. The constructor looks up each id under source and
 * assigns the matching field. unbind nulls those fields and may run only once per binding.
 */
package com.torlerio.convenie.news;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;
import com.torlerio.convenie.weight.textview.ADTextView;
import com.torlerio.convenie.weight.textview.IndexTextView;
import com.torlerio.convenie.weight.viewpager.banner.Banner;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the target until unbind; null afterwards marks the bindings as cleared.
     */
    private NewsFragment fragment;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.fragment = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another class; the quoted field name appears in that error.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mHeadNews = Utils.findRequiredViewAsType(source, R.id.rc_head_news, "field 'mHeadNews'", MaxRecyclerView.class);
        target.mADTextView = Utils.findRequiredViewAsType(source, R.id.tv_vertical_notice, "field 'mADTextView'", ADTextView.class);
        target.mNewsIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.news_indicator, "field 'mNewsIndicatorLayout'", LinearLayout.class);
        target.mHeadLines = Utils.findRequiredViewAsType(source, R.id.bt_headlines, "field 'mHeadLines'", IndexTextView.class);
        target.mSummary = Utils.findRequiredViewAsType(source, R.id.bt_summary, "field 'mSummary'", IndexTextView.class);
        target.mScience = Utils.findRequiredViewAsType(source, R.id.bt_science, "field 'mScience'", IndexTextView.class);
        target.headNewsLoadMore = Utils.findRequiredViewAsType(source, R.id.head_news_load_more, "field 'headNewsLoadMore'", Button.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the target's fields can still be nulled after this.fragment is reset.
        NewsFragment target = this.fragment;
        if (target == null) {
            // A second unbind call throws instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.mBanner = null;
            target.mHeadNews = null;
            target.mADTextView = null;
            target.mNewsIndicatorLayout = null;
            target.mHeadLines = null;
            target.mSummary = null;
            target.mScience = null;
            target.headNewsLoadMore = null;
        }
    }
}
