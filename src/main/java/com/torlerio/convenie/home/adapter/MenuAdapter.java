/*
 * A ViewPager adapter over caller-built FrameLayout pages. setPages replaces the whole set and
 * notifies the pager. getItemPosition returns POSITION_NONE, so the pager treats every old page as
 * gone and rebuilds each visible one from the new list.
 */
package com.torlerio.convenie.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends PagerAdapter {
    private Context context;
    /**
     * The adapter keeps its own list. setPages copies the page references into it, so later
     * changes to the caller's list do not change the pager.
     */
    private List<FrameLayout> pages = new ArrayList<>();

    public MenuAdapter(Context context) {
        this.context = context;
    }

    public void setPages(List<FrameLayout> pages) {
        // Existing pages are cleared before the new ones are added, so repeated calls replace the
        // set instead of appending to it.
        if (this.pages.size() > 0)
            this.pages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same FrameLayout object is returned as the key, which is why isViewFromObject can
        // compare with ==.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE, the pager would keep the old pages after setPages and
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

}
