/*
 * Wraps Universal Image Loader for the app. It builds loader configurations, maps the user's
 * certification level and gender from UserSession to drawables, and displays remote images while
 * managing placeholders. All methods share static state. init stores the context that both loader
 * configurations use and builds the rounded loader at once. getRoundedLoader and getPlainLoader
 * build their loader on first use if it is still missing. Each display method turns a relative
 * path into a full address through ApiConfig.getImageUrl. Gender placeholder arrays use index 0
 * for male and 1 for female.
 */
package com.torlerio.convenie.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 加载头像
 * 圆角
 */
public class ImageLoaderHelper {

    /**
     * This is set only by the constructor, that is, through init. The loader configurations are
     * built from it, so init should run before the first loader request.
     */
    private static Context appContext;
    /**
     * Stays null until init is called; getInstance never creates it.
     */
    private static ImageLoaderHelper instance;

    private ImageLoaderHelper(Context context) {
        appContext = context;
        initRoundedLoader();
    }

    /**
     * Both fields are filled from ImageLoader.getInstance(), so they refer to the library's single
     * loader object, each passed its own configuration.
     */
    private static ImageLoader roundedLoader;
    private static ImageLoader plainLoader;

    public static ImageLoaderHelper getInstance() {
        return instance;
    }

    public static ImageLoader getRoundedLoader() {
        // Built here only if init has not already built it.
        if (roundedLoader == null) {
            initRoundedLoader();
        }
        return roundedLoader;
    }

    public static ImageLoader getPlainLoader() {
        if (plainLoader == null) {
            initPlainLoader();
        }
        return plainLoader;
    }

    /**
     * Replaces any earlier instance and runs the rounded loader set-up again with the new context.
     */
    public static void init(Context context) {
        instance = new ImageLoaderHelper(context);
    }

    private static void initPlainLoader() {
        plainLoader = ImageLoader.getInstance();
        // Caches in memory and on disk, with no placeholders and the library's default displayer.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                .defaultDisplayImageOptions(options)
                .build();
        plainLoader.init(config);
    }

    private static void initRoundedLoader() {
        roundedLoader = ImageLoader.getInstance();
        // Empty and failed URIs show default_img_rect, and RoundedBitmapDisplayer is given a
        // corner radius of 0.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.default_img_rect)
                .showImageOnFail(R.drawable.default_img_rect)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                .defaultDisplayImageOptions(options)
                .build();
        roundedLoader.init(config);
    }

    /**
     * 通过 认证等级
     *
     * @return
     */
    public static int getIdentifyIcon() {
        //用户等级 1:初级, 2:中级, 3:高级
        int certLevelValue = UserSession.getInstance().getCertLevelValue();
        // Levels 1, 2 and 3 select the tentative, middle and super icons. Any other value, such as
        // 0, keeps identify_no.
        int linmitIcon = R.drawable.identify_no;
        switch (certLevelValue) {
            case 1:
                linmitIcon = R.drawable.identify_tentative;
                break;
            case 2:
                linmitIcon = R.drawable.identify_middle;
                break;
            case 3:
                linmitIcon = R.drawable.identify_super;
                break;
        }

        return linmitIcon;
    }


    /**
     * 通过 认证等级
     *
     * @return
     */
    public static int getRealNameIcon() {
        //用户等级 1:初级, 2:中级, 3:高级
        int certLevelValue = UserSession.getInstance().getCertLevelValue();
        // Same mapping pattern: any level outside 1 to 3 keeps real_name_null.
        int linmitIcon = R.drawable.real_name_null;
        switch (certLevelValue) {
            case 1:
                linmitIcon = R.drawable.real_name_primary;
                break;
            case 2:
                linmitIcon = R.drawable.real_name_middle;
                break;
            case 3:
                linmitIcon = R.drawable.real_name_expert;
                break;
        }
        return linmitIcon;
    }

    public static int getDefaultAvatar(boolean isNeedShadow) {
        //1男，2女
        String sex = UserSession.getInstance().getSex();
        // A switch on a String needs a non-null value. "1" and any unmatched value both give the
        // boy image, so only "2" selects the girl image.
        switch (sex) {
            case "1":
                return isNeedShadow ? R.drawable.user_boy_shadow : R.drawable.user_boy_no_shadow;
            case "2":
                return isNeedShadow ? R.drawable.user_girl_shadow : R.drawable.user_girl_no_shadow;
        }
        return isNeedShadow ? R.drawable.user_boy_shadow : R.drawable.user_boy_no_shadow;
    }


    public static void displayImage2(ImageView v, String imgUrl) {
        // Uses the rounded loader's default options, so an empty or failed address shows
        // default_img_rect.
        String url = ApiConfig.getImageUrl(imgUrl);
        ImageLoaderHelper.getRoundedLoader().displayImage(url, v);
    }

    public static void displayImageWithResId(final ImageView v, String imgUrl, final boolean isCircle, final int resId) {
        // An empty URL skips the loader. If resId is 0 the view is left unchanged; otherwise the
        // resource is shown directly.
        if (StringUtils2.isEmpty(imgUrl)) {
            if (resId == 0) {
                return;
            }
            v.setImageResource(resId);
            return;
        }
        String url = ApiConfig.getImageUrl(imgUrl);
        ImageLoaderHelper.getRoundedLoader().displayImage(url, v, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // During start, failure and cancel, resId is shown when it is non-zero and the
                // transparent drawable otherwise. This replaces whatever image the view held
                // before.
                if (view != null) {
                    if (resId != 0) {
                        ((ImageView) view).setImageResource(resId);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.transparent);
                    }
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                if (view != null) {
                    if (resId != 0) {
                        ((ImageView) view).setImageResource(resId);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.transparent);
                    }
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Views that are null or not ImageViews are ignored.
                if (view == null || !(view instanceof ImageView)) {
                    return;
                }
                if (null != bitmap) {
                    // When isCircle is set, the bitmap goes through
                    // RoundCornerHelper.toRoundBitmap before display. A null bitmap falls back to
                    // the same placeholder rule.
                    if (isCircle) {
                        ((ImageView) view).setImageBitmap(RoundCornerHelper.toRoundBitmap(bitmap));
                    } else {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                } else {
                    if (resId != 0) {
                        ((ImageView) view).setImageResource(resId);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.transparent);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                if (view != null) {
                    if (resId != 0) {
                        ((ImageView) view).setImageResource(resId);
                    } else {
                        ((ImageView) view).setImageResource(R.drawable.transparent);
                    }
                }
            }
        });
    }


    public static void displayImageWithGender(final ImageView v, String imgUrl, final boolean isCircle, final String gender) {
        // Unlike displayImageWithResId there is no empty check, so an empty path still goes
        // through ApiConfig.getImageUrl and the loader.
        String url = ApiConfig.getImageUrl(imgUrl);
        ImageLoaderHelper.getRoundedLoader().displayImage(url, v, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // The placeholder follows gender: "2" shows the female no-shadow image, and
                // anything else shows the male one.
                setGenderPlaceholder(view, gender);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                setGenderPlaceholder(view, gender);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (view == null || !(view instanceof ImageView)) {
                    return;
                }
                if (null != bitmap) {
                    if (isCircle) {
                        ((ImageView) view).setImageBitmap(RoundCornerHelper.toRoundBitmap(bitmap));
                    } else {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                } else {
                    setGenderPlaceholder(view, gender);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                setGenderPlaceholder(view, gender);
            }
        });
    }

    /**
     * 带性别默认图片的加载方法
     *
     * @param v
     * @param imgUrl
     * @param isCircle
     * @param gender
     * @param genderResIds 性别图片资源ID数组 [0]-男生图片, [1]-女生图片
     */
    public static void displayImageWithGenderDefaults(final ImageView v, String imgUrl, final boolean isCircle, final String gender, final int[] genderResIds) {
        // genderResIds must hold at least two entries. Unlike AvatarLoader.loadAvatar, this path
        // substitutes no default array.
        String url = ApiConfig.getImageUrl(imgUrl);
        ImageLoaderHelper.getRoundedLoader().displayImage(url, v, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                setGenderPlaceholderWithArray(view, gender, genderResIds);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                setGenderPlaceholderWithArray(view, gender, genderResIds);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (view == null || !(view instanceof ImageView)) {
                    return;
                }
                if (null != bitmap) {
                    if (isCircle) {
                        ((ImageView) view).setImageBitmap(RoundCornerHelper.toRoundBitmap(bitmap));
                    } else {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                } else {
                    setGenderPlaceholderWithArray(view, gender, genderResIds);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                setGenderPlaceholderWithArray(view, gender, genderResIds);
            }
        });
    }

    private static void setGenderPlaceholder(View view, String gender) {
        // Null views and non-ImageView views return early, so the cast below cannot fail.
        if (view == null || !(view instanceof ImageView)) {
            return;
        }
        if ("2".equals(gender)) {
            ((ImageView) view).setImageResource(R.drawable.user_girl_no_shadow);
        } else {
            ((ImageView) view).setImageResource(R.drawable.user_boy_no_shadow);
        }
    }

    private static void setGenderPlaceholderWithArray(View view, String gender, int[] genderResIds) {
        if (view == null || !(view instanceof ImageView)) {
            return;
        }
        // Gender "2" uses index 1 and anything else uses index 0. This matches the order of the
        // arrays returned by the icon methods below.
        if ("2".equals(gender)) {
            ((ImageView) view).setImageResource(genderResIds[1]);
        } else {
            ((ImageView) view).setImageResource(genderResIds[0]);
        }
    }

    /**
     * 获取医生默认图片资源数组
     * @return [0]-男生图片, [1]-女生图片
     */
    public static int[] getDoctorDefaultIcons() {
        // A new array is built on each call, so a caller may change it without affecting others.
        return new int[]{R.mipmap.default_doctor_boy, R.mipmap.default_doctor_girl};
    }
    
    /**
     * 获取男女（无阴影）默认图片资源数组
     * @return [0]-男生图片, [1]-女生图片
     */
    public static int[] getBoyGirlNoShadowIcons() {
        // The same pair that AvatarLoader.loadAvatar uses when it gets no usable array.
        return new int[]{R.drawable.user_boy_no_shadow, R.drawable.user_girl_no_shadow};
    }
    
    /**
     * 获取男女（有阴影）默认图片资源数组
     * @return [0]-男生图片, [1]-女生图片
     */
    public static int[]getBoyGirlShadowIcons() {
        // Shadow variants in the same male, female order.
        return new int[]{ R.drawable.user_boy_shadow, R.drawable.user_girl_shadow};
    }


}
