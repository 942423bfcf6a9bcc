/*
 * View holder for adapter-style list rows. It inflates a row layout once and stores itself as the
 * root view's tag. When getOrCreate later receives that recycled view, it gets the same holder
 * back from the tag and updates its position. Child views are found by id and cached per holder,
 * and chainable setters write text, colours, backgrounds, visibility, click listeners and images
 * into them. Image setters hand the address to ImageLoaderHelper or GlideImageLoader, and only the
 * defaultResId variant first completes the address through ApiConfig.
 */
package com.torlerio.convenie.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.glide.GlideImageLoader;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.kaozhibao.mylibrary.http.ApiConfig;

public class ListViewHolder {
    protected Context context;
    private SparseArray<View> views;
    private View rootView;
    private int position;

    /**
     * The constructor is private, so holders come only from getOrCreate, which guarantees that
     * every root view carries its holder as its tag.
     */
    private ListViewHolder(Context context, ViewGroup parent, int layoutId,
                           int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        final View view = LayoutInflater.from(context).inflate(layoutId,
                parent, false);
        this.rootView = view;
        // This tag is how getOrCreate finds the holder again for a recycled view.
        this.rootView.setTag(this);
    }

    public static ListViewHolder getOrCreate(Context context,
                                             View potentialExistingView, ViewGroup parent, int layoutId,
                                             int position) {
        if (potentialExistingView == null) {
            return new ListViewHolder(context, parent, layoutId, position);
        } else {
            // Any non-null view passed in must be a root built here, since its tag is cast
            // straight back to ListViewHolder.
            ListViewHolder existingViewHolder = (ListViewHolder) potentialExistingView
                    .getTag();
            // The same holder now serves a different row, so its stored position is replaced.
            existingViewHolder.position = position;
            return existingViewHolder;
        }
    }

    public int getPosition() {
        return position;
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int resId) {
        View view = views.get(resId);
        if (view == null) {
            view = rootView.findViewById(resId);
            views.put(resId, view);
        }
        return (T) view;
    }

    public ListViewHolder setText3(int viewId, Spanned text) {
        // Null text returns without touching the view, so a recycled row keeps its earlier text.
        // setTextOrEmpty clears it instead.
        if (text == null) {
            return this;
        }
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ListViewHolder setText2(int viewId, String text) {
        if (text == null) {
            return this;
        }
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ListViewHolder setHtmlText(int viewId, String text) {
        if (text == null) {
            return this;
        }
        TextView view = getView(viewId);
        view.setText(Html.fromHtml(text));
        return this;
    }

    /**
     * textColor is an already resolved colour int, not a resource id.
     */
    public ListViewHolder setTextColor3(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ListViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ListViewHolder setBackgroundColor3(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ListViewHolder setVisible(int viewId, boolean visible) {
        // false gives INVISIBLE, which keeps the layout space. Use setGone to collapse the view.
        if (visible) {
            getView(viewId).setVisibility(View.VISIBLE);
        } else {
            getView(viewId).setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public ListViewHolder setGone(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.GONE);
        return this;
    }

    public ListViewHolder setInvisible(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    public ListViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoaderHelper.displayImage2(view, url);
        return this;
    }

    public ListViewHolder setImageUrl(int viewId, String url, boolean iscircle, int defaultResId) {
        ImageView view = getView(viewId);
        // The address reaches the loader without going through ApiConfig.getFullUrl, unlike the
        // defaultResId variant below.
        GlideImageLoader.getInstance().loadUrl(view, url, iscircle, defaultResId);
        return this;
    }

    public ListViewHolder setImageResource2(int viewId, int res) {
        ImageView view = getView(viewId);
        view.setImageResource(res);
        return this;
    }

    public ListViewHolder setOnClickListener2(int viewId,
                                              View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ListViewHolder setTextOrEmpty(int viewId, String text) {
        TextView view = getView(viewId);
        // Null is written as "", so a recycled row never shows the previous item's text.
        if (text == null) {
            view.setText("");
        } else {
            view.setText(text);
        }
        return this;
    }

    public ListViewHolder setImageUrl(int viewId, String url, boolean iscircle, String gender) {
        ImageView view = getView(viewId);
        // Choosing the image from the gender value is left to ImageLoaderHelper.
        ImageLoaderHelper.displayImageWithGender(view, url, iscircle, gender);
        return this;
    }

    public ListViewHolder setImageUrl(int viewId, String url, boolean iscircle, String gender, int[] defaultImages) {
        ImageView view = getView(viewId);
        // defaultImages is passed through along with the gender, and ImageLoaderHelper chooses
        // among its entries.
        ImageLoaderHelper.displayImageWithGenderDefaults(view, url, iscircle, gender, defaultImages);
        return this;
    }
    
    /**
     * 设置默认性别头像
     * 
     * @param view ImageView视图
     * @param gender 性别 "2" 表示女性，其他表示男性
     */
    private void setDefaultAvatar(View view, String gender) {
        if (view instanceof ImageView) {
            if ("2".equals(gender)) {
                ((ImageView) view).setImageResource(R.drawable.user_girl_no_shadow);
            } else {
                ((ImageView) view).setImageResource(R.drawable.user_boy_no_shadow);
            }
        }
    }
    
    /**
     * 设置默认性别头像（支持自定义默认头图数组）
     * 
     * @param view ImageView视图
     * @param gender 性别 "2" 表示女性，其他表示男性
     * @param defaultImages 默认头图资源数组，索引0为男性，索引1为女性
     */
    private void setDefaultAvatar(View view, String gender, int[] defaultImages) {
        if (view instanceof ImageView) {
            if ("2".equals(gender)) {
                ((ImageView) view).setImageResource(defaultImages[1]);
            } else {
                ((ImageView) view).setImageResource(defaultImages[0]);
            }
        }
    }

    public ListViewHolder setBackground(int viewId, Drawable drawable) {
        View view = getView(viewId);
        view.setBackgroundDrawable(drawable);
        return this;
    }

    public ListViewHolder setImageUrl(int viewId, String url, int defaultResId, int... errorResId) {
        ImageView view = getView(viewId);
        // The relative address is completed first, then defaultResId and any errorResId values go
        // to the loader unchanged.
        url = ApiConfig.getFullUrl(url);
        GlideImageLoader.getInstance().loadUrl(view, url, defaultResId, errorResId);
        return this;
    }
}
