/*
 * A ViewPager adapter over a fixed list of views. Each page is the view at that index, added to
 * the pager when needed and removed again when the pager drops it.
 */
package com.torlerio.convenie.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SplashAdapter extends PagerAdapter {
    /**
     * The list passed to the constructor is held by reference, so later changes to it change what
     * getCount reports.
     */
    private List<View> views;

    public SplashAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view to remove is looked up by position in the list, not taken from the object
        // argument.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The view itself serves as the page key, so identity comparison is enough.
        return view == object;
    }
}
