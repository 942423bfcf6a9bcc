/*
 * Builds a FrameLayout with a ViewPager filling it and a title strip on top at the bottom, set up
 * with chained setters and shown by start. start installs an Adapter over the images list, and
 * every page selection calls showState, which updates the title and rebuilds the dots in the
 * caller's indicator layout. Auto play posts turn every DELAY ms on the main looper, moving one
 * page forward and wrapping at the end. The loader, images, titles and style should be set before
 * start.
 */
package com.torlerio.convenie.weight.viewpager.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlerio.convenie.weight.viewpager.banner.listener.OnBannerListener;
import com.torlerio.convenie.weight.viewpager.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A slideshow: a pager of images (drawn by the ImageLoaderInterface), the title of the current
 * one, and dots in an indicator layout; it turns every few seconds while auto play runs. A tap on
 * an image reports its position. Styles: 1 dots, 2 numbers, 3 dots and title, 4 title only,
 * 5 dots with title inside, 6 number and title.
 */
public class Banner extends FrameLayout {
    /**
     * Milliseconds between automatic turns, including the wait before the first one.
     */
    public static final int DELAY = 3000;
    private final ViewPager pager;
    private final TextView titleView;
    /**
     * Items are kept as given and passed unchanged to the loader's displayImage.
     */
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private LinearLayout indicator;
    private int style = 1;
    private boolean autoPlay;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Wraps to page 0 after the last page, for example 3 goes to 0 with four images. With
            // zero or one image the page stays put.
            if (images.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
            // The runnable re-posts itself only while autoPlay is set; stopAutoPlay clears the
            // flag and removes the pending post.
            if (autoPlay) handler.postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // Views only save and restore their state when they have an id, so the pager gets a
        // generated one.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad / 2, pad, pad / 2);
        // Added after the pager, so the title strip is drawn over the images at the bottom edge.
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and automatic turns both pass through here, so the title and dots follow
                // every page change.
                showState(position);
            }
        });
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setBannerTitles(List<String> list) {
        titles.clear();
        if (list != null) titles.addAll(list);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Dots go into this layout (one a page). */
    public Banner setIndicatorView(LinearLayout indicator) {
        this.indicator = indicator;
        // Draws the dots right away for the page currently shown.
        showState(pager.getCurrentItem());
        return this;
    }

    public Banner start() {
        // The Adapter reads images and imageLoader when it is asked, so its count follows the list
        // set before start.
        pager.setAdapter(new Adapter());
        showState(0);
        return this;
    }

    public void startAutoPlay() {
        // Clearing first keeps repeated calls from stacking several turn posts.
        stopAutoPlay();
        autoPlay = true;
        handler.postDelayed(turn, DELAY);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public String getCurrentTitle() {
        // Returns the title view's text, which keeps the last title set even while the strip is
        // hidden.
        return titleView.getText().toString();
    }

    private void showState(int position) {
        // The title shows for every style except 1 and 2, and only when a title exists at that
        // position, so pages beyond the titles list hide it.
        boolean showTitle = style != 1 && style != 2 && position < titles.size();
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        // Style 6 puts a page count first; for example, page index 1 of 5 with title "A" reads
        // "2/5 A".
        if (showTitle) titleView.setText(style == 6 ? (position + 1) + "/" + images.size() + " " + titles.get(position) : titles.get(position));
        if (indicator == null) return;
        indicator.removeAllViews();
        // Styles 4 and 6, and fewer than two images, leave the indicator empty.
        if (style == 4 || style == 6 || images.size() < 2) return;
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < images.size(); k++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // All dots are rebuilt on each change, with only the current page's dot highlighted.
            shape.setColor(k == position ? Color.parseColor("#2349BF") : Color.parseColor("#CCCCCC"));
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half a dot's size on each side, so dots sit one dot width apart, for example 6dp
            // dots with 6dp gaps.
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, lp);
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A loader may return null, and a missing loader also ends up with a centre-cropped
            // ImageView.
            View view = imageLoader == null ? null : imageLoader.createImageView(getContext());
            if (view == null) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = iv;
            }
            // Without a loader the page stays blank.
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), view);
            view.setOnClickListener(v -> {
                // position is the adapter index this page was built for, so taps report the
                // zero-based image index.
                if (listener != null) listener.onBannerClick(position);
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages the pager drops are removed and rebuilt by instantiateItem when needed again.
            container.removeView((View) object);
        }
    }
}
