/*
 * ListView adapter that turns each string into a plain TextView. The text is 18sp and black, with
 * 5dp left padding, 10dp top and bottom padding, and no right padding. It keeps a private copy of
 * the strings. Changes to the caller's list are therefore not shown until setItems is called, and
 * getItems hands out another copy.
 */
package com.torlerio.convenie.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * String类型ListView数据适配器。
 */
public class StringListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    private int paddingLeft;//text左内边距
    private int paddingTop;//text上内边距
    private int paddingBottom;
    private int textSize;
    private int textColor;

    /**
     * The list is copied into a new ArrayList. Passing null makes addAll throw a
     * NullPointerException.
     */
    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = new ArrayList<>();
        this.items.addAll(items);
        //默认参数设置
        paddingLeft = DensityUtils.dp2px(context, 5.0F);
        paddingTop = DensityUtils.dp2px(context, 10.0F);
        paddingBottom = DensityUtils.dp2px(context, 10.0F);
        // setTextSize(float) interprets this value in sp, so the text is 18sp.
        textSize = 18;
        textColor = context.getResources().getColor(R.color.black);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * 获得条目的View
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used. A new TextView is created and styled on every call.
        TextView textView = new TextView(context);
        textView.setText(items.get(position));
        textView.setPadding(paddingLeft,paddingTop,0,paddingBottom);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        return textView;
    }

    /**
     * Builds a white LinearLayout row 18dp high with wrap-content width. It holds a 12sp label and
     * a one-pixel-high line view. Neither child is given text or a colour here.
     */
    private LinearLayout createDividerRow() {
        LinearLayout dailyItemRoot = new LinearLayout(context);
        AbsListView.LayoutParams opParams = new AbsListView.LayoutParams(0, 0);
        opParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        opParams.height = DensityUtils.dp2px(context,18);
        dailyItemRoot.setLayoutParams(opParams);
        dailyItemRoot.setBackgroundColor(context.getResources().getColor(R.color.white));

        TextView indexWordLab = new TextView(context);
        opParams = new AbsListView.LayoutParams(0, 0);
        opParams.width = LinearLayout.LayoutParams.FILL_PARENT;
        opParams.height = LinearLayout.LayoutParams.FILL_PARENT;
        indexWordLab.setLayoutParams(opParams);
        indexWordLab.setTextSize(12);

        View spliteLine = new View(context);
        opParams.width = LinearLayout.LayoutParams.FILL_PARENT;
        opParams.height = 1;
        spliteLine.setLayoutParams(opParams);
        dailyItemRoot.addView(indexWordLab);
        dailyItemRoot.addView(spliteLine);
        return dailyItemRoot;
    }

    //更新数据
    public void setItems(List<String> items) {
        // Clearing and refilling the same list keeps the adapter's private copy.
        // notifyDataSetChanged then makes the ListView request its views again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    //得到数据
    public List<String> getItems() {
        // Returns a new list every time. The result is empty, never null, when there are no items,
        // and changing it does not affect the adapter.
        List<String> items = new ArrayList<>();
        if (this.items != null && this.items.size() > 0) {
            items.addAll(this.items);
        }
        return items;
    }
}
