/*
 * Shows a tappable header (a text label followed by a small drop icon) and, when the header is
 * tapped, opens a PopupWindow anchored under this view that holds a list of Menu titles. The list,
 * its MenuDropAdapter and the PopupWindow are built once in the constructor, while the header
 * views are rebuilt from the stored fields whenever refreshLayout runs. Picking a row copies that
 * row's title into the header, closes the popup, notifies OnMenuSelectListener and records the
 * index. setData replaces the contents of the list that the adapter shares with this view.
 */
package com.torlerio.convenie.weight.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.bean.Menu;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.weight.listview.WrapListView;
import com.torlerio.convenie.weight.popup.adapter.MenuDropAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹层下拉选择框
 */
public class DropMenuPopup extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * As an ARGB color int, -1 is opaque white; it is kept in a field so a rebuilt header gets the
     * same color.
     */
    private int textColor = -1;

    /**
     * Last text set or picked; getLayout copies it into each new TextView, so it survives
     * refreshLayout.
     */
    private String text = "";

    private WrapListView listView;

    private TextView textView;

    private ImageView dropImage;

    //下拉图标
    private int dropImageRes = R.drawable.icon_downward;

    /**
     * The adapter is given this same list object, so setData mutates it in place rather than
     * replacing it.
     */
    private List<Menu> items = new ArrayList<Menu>();

    /**
     * Passed to TextView.setTextSize, which treats it as sp.
     */
    private int textSize = 15;

    /**
     * Base size in dp for the drop icon: width is 1.6 times this, height equals it, left margin is
     * half of it.
     */
    private int iconSize = 6;

    //是否可下拉
    private boolean dropable = true;

    /**
     * Index of the last pick; it stays 0 until a row is picked or setPosition is called, even when
     * the list is empty.
     */
    private int position = 0;

    private MenuDropAdapter adapter;


    public interface OnMenuSelectListener {
        public void onSelect(int position);
    }

    public OnMenuSelectListener onItemClick;


    /**
     * setAdapter replaces this with a new window, so callers should not keep a reference to it.
     */
    private PopupWindow popupWindow;


    public DropMenuPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The header is built before listView and popupWindow exist; this works because its click
        // listener reads popupWindow only when a click arrives.
        this.addView(getLayout());


        listView = new WrapListView(getContext());
        listView.setDivider(new ColorDrawable(Color.parseColor("#b9b9b9")));//设置分隔线
        //设置下拉框图片 以及 背景
        listView.setBackgroundResource(R.drawable.icon_drop_down);
        listView.setDividerHeight(1);//设置分隔线高度
        // A transparent selector means a tapped row shows no highlight.
        listView.setSelector(new ColorDrawable(Color.parseColor("#00000000")));

        // Rows are built by the adapter itself, so the resource id of 0 is never inflated.
        adapter = new MenuDropAdapter(context, 0, items);
        listView.setAdapter(adapter);


        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setFocusable(true);

    }

    public DropMenuPopup(Context context) {
        this(context, null);
    }

    public DropMenuPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The drop list is made as wide as this view, and the item listener is attached here, so
        // row clicks are not handled until the first layout pass.
        listView.setListWidth(getMeasuredWidth());
        listView.setOnItemClickListener(this);
        this.postInvalidate();
    }


    public void setAdapter(BaseAdapter adapter) {
        // onItemClick and setPosition still read titles from items, not from this adapter, so its
        // rows need to line up with items by index.
        listView.setAdapter(adapter);
        // Unlike the constructor's window, this one has a white background.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setFocusable(true);
        listView.postInvalidate();
    }

    /**
     * 刷新数据
     */
    public void setData(List<Menu> list) {
        // Contents are copied into the shared list; a null list makes addAll throw
        // NullPointerException.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }


    public String getText() {
        // Reads the TextView currently on screen, not the text field.
        return this.textView.getText().toString();
    }

    public void setText(String text) {
        this.text = text;
        this.textView.setText(text);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The title comes from items at the clicked index, whatever adapter the list is currently
        // using.
        text = items.get(position).getTitle();
        textView.setText(text);
        popupWindow.dismiss();
        if (onItemClick != null) {
            onItemClick.onSelect(position);
        }
        // The index is stored after the listener runs, so getPosition called from inside onSelect
        // still returns the previous pick.
        this.position = position;
    }


    public TextView getTextView() {
        return textView;
    }

    /**
     * Each call makes a new TextView and ImageView and points the textView and dropImage fields at
     * them, so all styling is taken from fields.
     */
    public View getLayout() {

        LinearLayout.LayoutParams rootParams =
                new LinearLayout.LayoutParams(0, 0);

        LinearLayout root = new LinearLayout(getContext());
        // -1 is MATCH_PARENT for both sides.
        rootParams.width = -1;
        rootParams.height = -1;
        root.setLayoutParams(rootParams);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView = new TextView(getContext());
        textView.setLayoutParams(textparams);
        textView.setTextSize(textSize);
        textView.setText(text);
        textView.setTextColor(textColor);

        // With the default iconSize 6, the icon is 9.6 dp wide and 6 dp tall.
        LinearLayout.LayoutParams imageviewparams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(getContext(), (float) (1.6 * iconSize)), DensityUtils.dp2px(getContext(), (float) iconSize));
        // iconSize / 2 is integer division: 6 gives 3 dp, and 5 gives 2 dp.
        imageviewparams.leftMargin = DensityUtils.dp2px(getContext(), iconSize / 2);
        dropImage = new ImageView(getContext());
        dropImage.setLayoutParams(imageviewparams);

        dropImage.setBackgroundResource(dropImageRes);
        if (dropable) {
            dropImage.setVisibility(View.VISIBLE);
        } else {
            dropImage.setVisibility(View.GONE);
        }


        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same tap closes an open popup; the dropable check applies only to opening.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (!dropable)
                        return;
                    // The popup sits 5 px below this view; the header is then rebuilt from the
                    // stored fields.
                    popupWindow.showAsDropDown(DropMenuPopup.this, 0, 5);
                    refreshLayout();
                }
            }
        });

        root.addView(textView);
        root.addView(dropImage);

        return root;
    }

    /**
     * Unlike a tap on the header, this opens the popup even when dropable is false.
     */
    public void show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(this, 0, 5);
        }
    }

    /**
     * 修改字体大小和图片大小
     */
    public void updateStyle(int textSize, int iconSize) {
        this.textSize = textSize;
        this.iconSize = iconSize;
        // The new sizes are read only in getLayout, so the header must be rebuilt for them to
        // show.
        refreshLayout();
    }

    public void refreshLayout() {
        // Afterwards, a TextView returned earlier by getTextView is no longer the one on screen.
        removeAllViews();
        addView(getLayout());
    }

    public OnMenuSelectListener getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnMenuSelectListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public boolean isDropable() {
        return dropable;
    }

    public void setDropable(boolean dropable) {
        // Only the icon is hidden here; the click handler reads the flag at tap time to refuse
        // opening.
        this.dropable = dropable;
        if (dropable) {
            dropImage.setVisibility(View.VISIBLE);
        } else {
            dropImage.setVisibility(View.GONE);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.textView.setTextColor(textColor);
    }

    public void setDropImage(int dropImageRes) {
        this.dropImageRes = dropImageRes;
        dropImage.setBackgroundResource(dropImageRes);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // The listener is called before the title is looked up, and an index outside items then
        // throws IndexOutOfBoundsException; dismiss has no effect when the popup is closed.
        this.position = position;
        if (onItemClick != null) {
            onItemClick.onSelect(position);
        }
        text = items.get(position).getTitle();
        textView.setText(text);
        popupWindow.dismiss();
    }


}
