/*
 * Binds HomeFragment's view fields to views in its inflated layout, and clears them again. The
 * constructor looks up each id in source through Butter Knife's findRequiredViewAsType and assigns
 * the result to the matching field. That call throws when the id is missing or the view is not of
 * the given class. unbind sets the same fields back to null, and it can run only once per binding.
 */
package com.torlerio.convenie.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlerio.convenie.R;
import com.torlerio.convenie.weight.scrollview.MaxRecyclerView;
import com.torlerio.convenie.weight.textview.IndexTextView;
import com.torlerio.convenie.weight.viewpager.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Target fragment; unbind sets it to null, which also marks the binding as cleared.
     */
    private HomeFragment fragment;

    /**
     * source is the root to search, so every id below must exist under it, or construction fails
     * on the first missing one. The quoted "field '...'" text is only used in the error message.
     */
    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        this.fragment = fragment;

        fragment.llytTop1 = Utils.findRequiredViewAsType(source,R.id.llytTop1, "field 'llytTop1'", LinearLayout.class);
        fragment.ivTop1 = Utils.findRequiredViewAsType(source,R.id.ivTop1, "field 'ivTop1'", ImageView.class);
        fragment.tvTop1Title = Utils.findRequiredViewAsType(source,R.id.tvTop1Title, "field 'tvTop1Title'", TextView.class);

        fragment.llytTop2 = Utils.findRequiredViewAsType(source,R.id.llytTop2, "field 'llytTop2'", LinearLayout.class);
        fragment.ivTop2 = Utils.findRequiredViewAsType(source,R.id.ivTop2, "field 'ivTop2'", ImageView.class);
        fragment.tvTop2Title = Utils.findRequiredViewAsType(source,R.id.tvTop2Title, "field 'tvTop2Title'", TextView.class);

        fragment.llytTop3 = Utils.findRequiredViewAsType(source,R.id.llytTop3, "field 'llytTop3'", LinearLayout.class);
        fragment.ivTop3 = Utils.findRequiredViewAsType(source,R.id.ivTop3, "field 'ivTop3'", ImageView.class);
        fragment.tvTop3Title = Utils.findRequiredViewAsType(source,R.id.tvTop3Title, "field 'tvTop3Title'", TextView.class);

        fragment.llytMessage = Utils.findRequiredViewAsType(source,R.id.llytMessage, "field 'llytMessage'", LinearLayout.class);
        fragment.tvMessage = Utils.findRequiredViewAsType(source,R.id.tvMessage, "field 'tvMessage'", TextView.class);
        // The layout id (rv_hospital) and the field name (mRvHospital) differ; the message text
        // names the field.
        fragment.mRvHospital = Utils.findRequiredViewAsType(source,R.id.rv_hospital, "field 'mRvHospital'", RecyclerView.class);

        fragment.flytBanner = Utils.findRequiredViewAsType(source,R.id.flytBanner, "field 'flytBanner'", FrameLayout.class);
        fragment.mBanner = Utils.findRequiredViewAsType(source,R.id.banner, "field 'mBanner'", Banner.class);

        fragment.llytNews = Utils.findRequiredViewAsType(source,R.id.llytNews, "field 'llytNews'", LinearLayout.class);
        // Asked for as MaxRecyclerView, so the layout must declare that exact view class or a
        // subclass.
        fragment.mHeadNews = Utils.findRequiredViewAsType(source,R.id.rc_head_news, "field 'mHeadNews'", MaxRecyclerView.class);
        fragment.mNewsIndicatorLayout = Utils.findRequiredViewAsType(source,R.id.news_indicator, "field 'mNewsIndicatorLayout'", LinearLayout.class);

        fragment.mHeadLines = Utils.findRequiredViewAsType(source,R.id.bt_headlines, "field 'mHeadLines'", IndexTextView.class);
        fragment.mSummary = Utils.findRequiredViewAsType(source,R.id.bt_summary, "field 'mSummary'", IndexTextView.class);
        fragment.mScience = Utils.findRequiredViewAsType(source,R.id.bt_science, "field 'mScience'", IndexTextView.class);
        fragment.headNewsLoadMore = Utils.findRequiredViewAsType(source,R.id.head_news_load_more, "field 'headNewsLoadMore'", Button.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = fragment;
        // A second unbind finds fragment already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above works even if nulling the fields were
        // interrupted.
        fragment = null;

        // Drops every view reference the constructor set, so the fragment no longer holds views
        // from the old layout.
        target.llytTop1 = null;
        target.ivTop1 = null;
        target.tvTop1Title = null;

        target.llytTop2 = null;
        target.ivTop2 = null;
        target.tvTop2Title = null;

        target.llytTop3 = null;
        target.ivTop3 = null;
        target.tvTop3Title = null;

        target.llytMessage = null;
        target.tvMessage = null;
        target.mRvHospital = null;
        target.flytBanner = null;
        target.mBanner = null;

        target.llytNews = null;
        target.mHeadNews = null;
        target.mNewsIndicatorLayout = null;

        target.mHeadLines = null;
        target.mSummary = null;
        target.mScience = null;
        target.headNewsLoadMore = null;
    }
}
