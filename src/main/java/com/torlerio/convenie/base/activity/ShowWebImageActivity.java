/*
 * Shows a swipeable full-screen gallery of image URLs passed in the intent, starting at a given
 * index and keeping an "n/total" indicator up to date. Each page loads its image, makes it
 * zoomable, and closes the gallery with a fade when tapped.
 */
package com.torlerio.convenie.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.viewpager.HackyViewPager;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * ShowWebImageActivity
 */
public class ShowWebImageActivity extends BaseActivity {
	@BindView(R.id.show_web_image_pager)
	HackyViewPager hackyViewPager;
	@BindView(R.id.show_web_image_indicator)
	TextView mIndicator;
	private ArrayList<String> images;




	@Override
	public void doInitView() {
		// Expects a "bundle" extra holding "list_image", a list of URLs, and "index", the
		// zero-based start page. For index 0 of 5 images, the indicator starts at "1/5".
		Bundle bundle = getIntent().getBundleExtra("bundle");
		images = bundle.getStringArrayList("list_image");
		int index = bundle.getInt("index");
		hackyViewPager.setAdapter(new ViewPagerAdapter());
		hackyViewPager.setCurrentItem(index);
		mIndicator.setText((index+1)+"/"+ images.size());
		hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so page 2 of 5 shows "3/5".
				mIndicator.setText((position+1)+"/"+ images.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	public void doAfterBack() {
		finish();
		overridePendingTransition(R.anim.alpht_in, R.anim.alpht_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so that the bound views exist when they are
		// used.
		setContentView(R.layout.activity_show_web_image);
		super.onCreate(savedInstanceState);
	}

	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as the key, so an identity check is
			// enough.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final View view = View.inflate(ShowWebImageActivity.this,
					R.layout.show_web_image_item, null);
			final PhotoView photoView = (PhotoView) view.findViewById(R.id.show_web_image_item_image);
			// Zoom and the close-on-tap listener are attached only after the image finishes
			// loading, so a failed load leaves a page that does not respond to taps.
			ImageLoaderHelper.getRoundedLoader().displayImage(images.get(position), photoView, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String s, View view) {

				}

				@Override
				public void onLoadingFailed(String s, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
					photoView.setImageBitmap(bitmap);
					attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
						@Override
						public void onPhotoTap(ImageView view, float x, float y) {
							doAfterBack();
						}
					});
					attacher.update();
				}

				@Override
				public void onLoadingCancelled(String s, View view) {

				}
			});

			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem returned, so pages the pager discards are
			// not kept in the container.
			container.removeView((View) object);
		}

	}

	@Override
	public void doDestory() {

	}

	@Override
	public void doRefresh() {

	}
}
