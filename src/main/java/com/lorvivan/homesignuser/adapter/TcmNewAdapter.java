/*
 * Pages through ChoiceItem questions in a ViewPager, one page per item, each with a title and a
 * ListView of answers backed by a TcmIndexAdapter. Tapping an answer stores its index in the
 * ChoiceItem and redraws the list. After 500 ms, a message on the handler moves the pager to the
 * next page. setViewPager must be called before any answer is tapped, because the handler uses the
 * stored ViewPager.
 */
package com.lorvivan.homesignuser.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.ChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class TcmNewAdapter extends PagerAdapter {

    /**
     * The constructor replaces this with the caller's list, which is shared rather than copied, so
     * selections are written into the caller's objects.
     */
    private List<ChoiceItem> items = new ArrayList<>();
    private ViewPager viewPager;

    @Override
    public int getCount() {
        return items.size();
    }

    public TcmNewAdapter(List<ChoiceItem> data) {
        this.items = data;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.hsu_tcm_new_adapter, container, false);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        tvTitle.setText(" " + items.get(position).getLabel());
        final TcmIndexAdapter adapter = new TcmIndexAdapter(items.get(position).getAnswers(), items.get(position).getSelectIndex());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // position is the page index captured in instantiateItem, and position2 is the
                // tapped answer within that page.
                items.get(position).setSelectIndex(position2);
                adapter.setSelectedIndex(position2);
                adapter.notifyDataSetChanged();
                // 选中后延时翻到下一页
                handler.sendEmptyMessageDelayed(position + 1, 500);
            }
        });
        container.addView(contentView);
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 设置 ViewPager 控件
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(msg.what, true);
        }
    };
}
