/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in the starting intent,
 * opening at a chosen index. initData reads the URL array and start position, gives the pager an
 * adapter that builds one zoomable PhotoView per page, then selects the start page. Each page
 * fetches its bitmap through Glide in loadImage, and tapping any page closes the activity.
 */
package com.lorvivan.homesignuser.activity.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;

public class PhotoBroswerActivity extends BaseActivity {
    private String[] photoUrls;
    @BindView(R.id.pager)
    ViewPager mPager;


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_photo_broswer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // May be null when the extra is absent; getCount then reports zero pages, so
        // instantiateItem never indexes the array.
        photoUrls = getIntent().getStringArrayExtra("PHOTOS");
        // 第一个显示的图片的下标
        int item = getIntent().getIntExtra("PHOTOS_POSITION",0);
        mPager = (ViewPager) findViewById(R.id.pager);
        // The gap between pages is 15 dp turned into pixels, e.g. 15 × density 2.0 gives 30 px;
        // the cast drops any fraction.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        mPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return  photoUrls == null ? 0 : photoUrls.length;
            }

            // Builds a fresh PhotoView per page, adds it to the container and returns the view
            // itself as the page key, which is why isViewFromObject compares by identity and
            // destroyItem can cast the key back to a View.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(PhotoBroswerActivity.this);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loadImage(photoView, photoUrls[position]);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        });
        // Runs after setAdapter so the pager already has pages when the start index from
        // PHOTOS_POSITION (default 0) is selected.
        mPager.setCurrentItem(item);
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param imgUrl
     */
    private void loadImage(final ImageView imageView, final String imgUrl) {

        // 加载完显示图片

        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .apply(new RequestOptions()
                        .override(imageView.getWidth()))
                .into(new SimpleTarget<Bitmap>() {
                    // Glide decodes the URL as a Bitmap, with override asking for a square size
                    // equal to the view's width at request time, and delivers the result here.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        showBitmap(resource, transition);
                    }

                    // Sets the decoded bitmap and makes the view visible; the transition argument
                    // is not used.
                    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
    }
}
