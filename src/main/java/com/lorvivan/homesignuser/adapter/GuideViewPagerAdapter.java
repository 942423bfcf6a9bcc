/*
 * Pages a fixed list of prebuilt views inside a ViewPager. Each page view is added to the
 * container when it is instantiated and removed when it is destroyed. The view itself serves as
 * the page key.
 */
package com.lorvivan.homesignuser.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> pageViews;

    public GuideViewPagerAdapter(ArrayList<View> pageViews) {
        super();
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than throwing.
        return pageViews != null ? pageViews.size() : 0;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));

    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the same view it added.
        return view == object;
    }

}
