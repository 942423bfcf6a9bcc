/*
 * Pages a CenterViewPager over a caller-owned list of prebuilt views. instantiateItem attaches the
 * view at a position and returns that view as the page key, and destroyItem detaches it. The add
 * and remove helpers edit the same list, call notifyDataSetChanged, then move the pager's current
 * item.
 */
package com.lorvivan.homesignuser.widget.cardviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CenterViewPagerAdapter<T extends View> extends PagerAdapter {
    Context context;
    List<T> items;

    public CenterViewPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(items.get(position));
        return items.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 重写该方法
     * */
    @Override
    public float getPageWidth(int position) {
        // Each page spans 0.8 of the pager width, which leaves room for the neighbouring pages to
        // show at the edges.
        return 0.8f;
    }

    /**
     * 添加item
     * */
    public void addItem(T view, CenterViewPager viewPager){
        items.add(view);
        notifyDataSetChanged();
        viewPager.setCurrentItem(getCount(), true);
    }

    /**
     * 删除指定位置item
     * */
    public void removeItemAt(int postion, CenterViewPager viewPager){
        // Example: removing index 1 of five items leaves four and selects index 1, which now holds
        // the item that followed the removed one.
        items.remove(postion);
        notifyDataSetChanged();
        viewPager.setCurrentItem(postion >= getCount() - 1 ? getCount() : postion,true);
    }

    /**
     * 删除指定item
     * */
    public void removeItem(T view, CenterViewPager viewPager){
        // The index is read before removal, because indexOf would no longer find the view once it
        // is gone from the list.
        int postion = items.indexOf(view);
        items.remove(view);
        notifyDataSetChanged();
        viewPager.setCurrentItem(postion >= getCount() - 1 ? getCount() : postion,true);
    }
}
