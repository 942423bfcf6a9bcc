/*
 * RecyclerView view holder that wraps one row's root view and offers chainable setters for text,
 * colours, backgrounds, compound drawables and images on child views found by id. Child lookups
 * are cached per id in a SparseArray. Every lookup through findView also makes the found view
 * VISIBLE, so each setter shows the view it touches, and only setGone or setVisible(false) leave
 * it hidden. Image setters turn an address into a full one with ApiConfig.getFullUrl and then hand
 * it to the shared GlideImageLoader.
 */
package com.torlerio.convenie.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlerio.convenie.glide.GlideImageLoader;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.kaozhibao.mylibrary.http.ApiConfig;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;
    private Context context;
    private View rootView;

    public CommonViewHolder(Context context, View rootView) {
        super(rootView);
        // The application context is kept both for inflation and for resolving colour resources.
        this.context = context.getApplicationContext();
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }

    public static CommonViewHolder createFromLayout(Context context,
                                                    ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView itself attaches the row.
        View rootView = LayoutInflater.from(context).inflate(layoutId,
                parent, false);
        return new CommonViewHolder(context, rootView);
    }

    public static CommonViewHolder createFromView(Context context,
                                                  View rootView) {
        return new CommonViewHolder(context, rootView);
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        // Text that StringUtils2.isEmpty reports as empty is written as "", so a recycled row does
        // not keep the previous item's text.
        if (StringUtils2.isEmpty(text)) {
            view.setText("");
        } else {
            view.setText(text);
        }
        return this;
    }

    public CommonViewHolder setHtmlText(int viewId, String text) {
        TextView view = findView(viewId);
        if (StringUtils2.isEmpty(text)) {
            view.setText("");
        } else {
            // Non-empty text is parsed as HTML, so tags become styled spans rather than literal
            // characters.
            view.setText(Html.fromHtml(text));
        }
        return this;
    }

    public CommonViewHolder setTextWithColor(int viewId, String text, int textColor) {
        TextView view = findView(viewId);
        // textColor is an already resolved colour int, unlike setTextColor2, which takes a
        // resource id.
        view.setTextColor(textColor);
        if (StringUtils2.isEmpty(text)) {
            view.setText("");
        } else {
            view.setText(text);
        }
        return this;
    }

    public void setTextColor2(int viewId, int colorId) {
        TextView view = findView(viewId);
        // colorId is a colour resource id, resolved through the application context's resources.
        view.setTextColor(context.getResources().getColor(colorId));
    }

    public CommonViewHolder setBackgroundColor2(int viewId, int colorId) {
        findView(viewId).setBackgroundColor(
                context.getResources().getColor(colorId));
        return this;
    }

    public CommonViewHolder setBackgroundRes(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setCompoundDrawables(int viewId, int left, int top, int right, int bottom) {
        TextView v = findView(viewId);
        // These are drawable resource ids, and 0 leaves that side without a drawable. Each
        // drawable is sized to its intrinsic bounds.
        v.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public CommonViewHolder setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView v = findView(viewId);
        v.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public CommonViewHolder setBackground(int viewId, Drawable drawable) {
        findView(viewId).setBackgroundDrawable(drawable);
        return this;
    }

    public CommonViewHolder loadImageRes(int viewId, int res, boolean iscircle) {
        ImageView view = findView(viewId);
        GlideImageLoader.getInstance().loadRes(view, res, iscircle);
        return this;
    }

    public CommonViewHolder loadImage(int viewId, String res, boolean iscircle, int... res2) {
        ImageView view = findView(viewId);
        // The address is completed first, then iscircle and the optional resource ids in res2 are
        // passed unchanged to the loader.
        String url = ApiConfig.getFullUrl(res);
        GlideImageLoader.getInstance().loadUrl(view, url, iscircle, res2);
        return this;
    }

    public CommonViewHolder loadImage(int viewId, String res, int res2, int... res3) {
        ImageView view = findView(viewId);
        String url = ApiConfig.getFullUrl(res);
        // res2 and the optional res3 ids are passed through to the loader as they are. Only the
        // address is rewritten.
        GlideImageLoader.getInstance().loadUrl(view, url, res2, res3);
        return this;
    }

    /** An image from an address with rounded corners of the given radius (px), no placeholder. */
    public CommonViewHolder setRoundImage(int viewId, String res, int radius) {
        return setRoundImage(viewId, res, radius, 0);
    }

    /** An image from an address with rounded corners of the given radius (px), a placeholder meanwhile. */
    public CommonViewHolder setRoundImage(int viewId, String res, int radius, int placeholder) {
        ImageView view = findView(viewId);
        GlideImageLoader.getInstance().load(view, ApiConfig.getFullUrl(res), radius, placeholder);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // The first call for an id searches the view tree, and later calls reuse the cached view
        // for this holder.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Forcing VISIBLE means a view hidden by setGone during an earlier bind reappears as soon
        // as any setter touches it again.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        return (T) view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId, Class<T> clazz) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View v = findView(viewId);
        if (v != null) {
            // INVISIBLE keeps the view's layout space, whereas setGone removes it.
            v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public CommonViewHolder setGone(int viewId) {
        View v = findView(viewId);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        return this;
    }
}
