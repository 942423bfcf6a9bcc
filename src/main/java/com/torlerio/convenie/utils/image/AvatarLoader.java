/*
 * Loads a user avatar into an ImageView. A gender placeholder is shown first and is replaced by
 * the remote image when a path is given. loadAvatar does the work, while the other two methods
 * take the gender from UserSession and choose the placeholder pair. Placeholder arrays use index 0
 * for male and 1 for female. The value "2" selects female, and any other value, including null,
 * selects male.
 */
package com.torlerio.convenie.utils.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.LogUtil2;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 头像加载
 *
 */

public class AvatarLoader {

    public static void loadAvatar(final ImageView imageView, String imgPath, final String sex, final int[] genderResIds) {
        int[] fallback = genderResIds;
        // A null array, or one with fewer than two entries, is replaced by the no-shadow pair, so
        // reading index 1 below stays in bounds.
        if (fallback == null || fallback.length < 2) {
            fallback = new int[]{R.drawable.user_boy_no_shadow, R.drawable.user_girl_no_shadow};
        }
        if ("2".equals(sex)) {
            imageView.setImageResource(fallback[1]);
        } else {
            imageView.setImageResource(fallback[0]);
        }
        // With a null or empty path only the placeholder remains. Otherwise the relative path is
        // expanded by ApiConfig.getFullUrl and loaded with the rounded loader.
        if (!TextUtils.isEmpty(imgPath)) {
            // The checked array is copied into a final local so the anonymous listener can capture
            // it.
            final int[] resIds = fallback;
            ImageLoaderHelper.getRoundedLoader().displayImage(ApiConfig.getFullUrl(imgPath), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String arg0, View arg1) {
                    LogUtil2.log("imageloader", "onLoadingStarted：agr0  " + arg0);
                }

                @Override
                public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                    // A failed load restores the same gender placeholder that was set before
                    // loading began.
                    if ("2".equals(sex)) {
                        imageView.setImageResource(resIds[1]);
                    } else {
                        imageView.setImageResource(resIds[0]);
                    }
                }

                @Override
                public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                    LogUtil2.log("imageloader", "onLoadingComplete:arg0 " + arg0);
                    imageView.setImageBitmap(arg2);
                }

                @Override
                public void onLoadingCancelled(String arg0, View arg1) {

                }
            });
        }
    }

    /**
     * 使用指定的默认图片加载头像
     */
    public static void loadAvatarWithDefaults(ImageView imageView, String imgPath, int[] genderResIds) {
        loadAvatar(imageView, imgPath, UserSession.getInstance().getSex(), genderResIds);
    }

    /**
     * 使用默认头像加载
     */
    public static void loadAvatarWithShadow(ImageView imageView, String imgPath, boolean isNeedShadow) {
        // Each slot picks the shadow or no-shadow variant. For example, isNeedShadow false gives
        // {user_boy_no_shadow, user_girl_no_shadow}.
        int[] imgId = new int[]{isNeedShadow ? R.drawable.user_boy_shadow : R.drawable.user_boy_no_shadow,
                isNeedShadow ? R.drawable.user_girl_shadow : R.drawable.user_girl_no_shadow};
        loadAvatar(imageView, imgPath, UserSession.getInstance().getSex(), imgId);
    }
}
