/*
 * Loads avatars and other pictures into ImageViews through Glide. When no image path is given, it
 * picks a bundled drawable from a gender code; when a path is given, that same drawable serves as
 * the placeholder and error image. In every method that takes a gender, "2" selects the female
 * icon, and only loadGenderAvatar also accepts "女". Beyond the Glide helpers, it turns a file into
 * a Base64 string and decodes a content Uri into a downsampled Bitmap. For that decode,
 * decodeSampledBitmap measures the image first and lets calculateInSampleSize choose the shrink
 * factor.
 */
package com.lorvivan.homesignuser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.entity.LoginUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AvatarLoader {

    // 加载用户默认头像
    public static void loadGenderAvatar(Context context, ImageView imgView, String patient_gender) {
        // Any other value, including null or "1", falls through to the male icon. Both branches
        // here are circle-cropped, unlike the empty-URL branches of the other gendered loaders.
        if ("2".equals(patient_gender)||"女".equals(patient_gender)) {
            Glide.with(context).load(R.drawable.hsu_icon_women).apply(new RequestOptions().circleCrop()).into(imgView);
        } else {
            Glide.with(context).load(R.drawable.hsu_icon_man).apply(new RequestOptions().circleCrop()).into(imgView);
        }
    }


    // 加载用户头像
    public static void loadUserAvatar(Context context, ImageView imgView, LoginUser loginUser) {
        // loginUser must be non-null. An empty or null URL loads the bundled icon directly and
        // without circleCrop, so it appears uncropped, while a URL load is circle-cropped. Here
        // "女" does not select the female icon; it gets the male one.
        if (TextUtils.isEmpty(loginUser.getPatientImageurl())) {
            if ("2".equals(loginUser.getPatientGender())) {
                Glide.with(context).load(R.drawable.hsu_icon_women).into(imgView);
            } else {
                Glide.with(context).load(R.drawable.hsu_icon_man).into(imgView);
            }
        } else {
            if ("2".equals(loginUser.getPatientGender())) {
                // The gender icon shows while the URL loads and replaces the image if the load
                // fails. circleCrop applies to the loaded image.
                Glide.with(context).load(loginUser.getPatientImageurl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_women)
                                .error(R.drawable.hsu_icon_women)
                                .circleCrop())
                        .into(imgView);

            } else {
                Glide.with(context).load(loginUser.getPatientImageurl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_man)
                                .error(R.drawable.hsu_icon_man)
                                .circleCrop())
                        .into(imgView);
            }
        }
    }

    // 加载医生头像
    public static void loadDoctorAvatar(Context context, ImageView imgView, String drImgUrl, String drGender) {
        // This follows the same scheme as loadUserAvatar, but with the doctor icons and a plain
        // URL and gender instead of a LoginUser. For example, drImgUrl null with drGender "2"
        // shows the female doctor icon, uncropped.
        if (TextUtils.isEmpty(drImgUrl)) {
            if ("2".equals(drGender)) {
                Glide.with(context).load(R.drawable.hsu_icon_doctor_female).into(imgView);
            } else {
                Glide.with(context).load(R.drawable.hsu_icon_doctor_male).into(imgView);
            }
        } else {
            if ("2".equals(drGender)) {
                Glide.with(context).load(drImgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_doctor_female)
                                .error(R.drawable.hsu_icon_doctor_female)
                                .circleCrop())
                        .into(imgView);
            } else {
                Glide.with(context).load(drImgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_doctor_male)
                                .error(R.drawable.hsu_icon_doctor_male)
                                .circleCrop())
                        .into(imgView);
            }
        }
    }

    /**
     * 加载默认头像
     * @param context
     * @param imgView
     * @param imgPath
     */
    public static void loadDefaultAvatar(Context context, ImageView imgView, String imgPath, String gender) {
        // This mirrors loadUserAvatar for callers that hold the path and gender as strings.
        // imgPath can be anything Glide's String model accepts, such as a URL or a local file
        // path.
        if (TextUtils.isEmpty(imgPath)) {
            if ("2".equals(gender)) {
                Glide.with(context).load(R.drawable.hsu_icon_women).into(imgView);
            } else {
                Glide.with(context).load(R.drawable.hsu_icon_man).into(imgView);
            }
        } else {
            if ("2".equals(gender)) {
                Glide.with(context).load(imgPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_women)
                                .error(R.drawable.hsu_icon_women)
                                .circleCrop())
                        .into(imgView);
            } else {
                Glide.with(context).load(imgPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_man)
                                .error(R.drawable.hsu_icon_man)
                                .circleCrop())
                        .into(imgView);
            }
        }
    }

    /**
     * 医生个人资料加载头像
     * @param context
     * @param imgView
     * @param drImgUrl
     * @param gender
     */
    public static void loadDoctorPhoto(Context context, ImageView imgView, String drImgUrl, String gender) {
        // For the same inputs, this produces exactly the same result as loadDoctorAvatar.
        if (TextUtils.isEmpty(drImgUrl)) {
            if ("2".equals(gender)) {
                Glide.with(context).load(R.drawable.hsu_icon_doctor_female).into(imgView);
            } else {
                Glide.with(context).load(R.drawable.hsu_icon_doctor_male).into(imgView);
            }
        } else {
            if ("2".equals(gender)) {
                Glide.with(context).load(drImgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_doctor_female)
                                .error(R.drawable.hsu_icon_doctor_female)
                                .circleCrop())
                        .into(imgView);
            } else {
                Glide.with(context).load(drImgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hsu_icon_doctor_male)
                                .error(R.drawable.hsu_icon_doctor_male)
                                .circleCrop())
                        .into(imgView);
            }
        }
    }



    // 根据图片本地路径加载图片
    public static void loadLocalImage(Context context, ImageView imageView, String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // centerCrop fills the view. thumbnail(0.1f) first shows a copy decoded at a tenth of the
        // target size while the full image loads.
        Glide.with(context).load(uri)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp))
                .thumbnail(0.1f).into(imageView);
    }

    /**
     * 没有图片加载默认图片
     * @param context
     * @param imageView
     * @param path
     */
    public static void loadImageOrPlaceholder(Context context, ImageView imageView, String path){
        // An empty or null path sets the empty-image drawable at once, bypassing Glide. A
        // non-empty path uses that same drawable as both placeholder and error image.
        if(!TextUtils.isEmpty(path)){
            Glide.with(context).load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.hsu_bg_img_empty)
                            .error(R.drawable.hsu_bg_img_empty))
                    .into(imageView);
        }else{
            imageView.setImageResource(R.drawable.hsu_bg_img_empty);
        }
    }

/**
 * 把图片变成Base64
 *
 * @param imgUrl 图片的文件路径
 * @return
 */
public static String encodeFileToBase64(String imgUrl) {
    File file = new File(imgUrl);
    String base64;
    try {
        // Any exception while opening, reading or encoding makes the method return an empty string
        // instead of propagating, so callers must treat "" as failure. The buffer is sized to the
        // whole file, so the entire file is held in memory.
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // Base64.DEFAULT wraps long output and appends a newline. For example, a 3-byte file gives
        // 4 Base64 characters followed by a line break.
        base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
    } catch (Exception e) {
        base64 = "";
    }
    return base64;
}


    /**
     * This gives the same result as loadUserAvatar, using an early return instead of nested
     * branches. loginUser must be non-null.
     */
    public static void loadUserImage(Context context, ImageView imgView, LoginUser loginUser) {
        if (TextUtils.isEmpty(loginUser.getPatientImageurl())) {
            if ("2".equals(loginUser.getPatientGender())) {
                Glide.with(context).load(R.drawable.hsu_icon_women).into(imgView);
            } else {
                Glide.with(context).load(R.drawable.hsu_icon_man).into(imgView);
            }
            return;
        }

        String url = loginUser.getPatientImageurl();
        if ("2".equals(loginUser.getPatientGender())) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .error(R.drawable.hsu_icon_women)
                            .placeholder(R.drawable.hsu_icon_women)
                            .circleCrop()
                    )
                    .into(imgView);
        } else {
            Glide.with(context).load(url)
                    .apply(new RequestOptions()
                            .error(R.drawable.hsu_icon_man)
                            .placeholder(R.drawable.hsu_icon_man)
                            .circleCrop()
                    )
                    .into(imgView);
        }
    }


    /**
     * 加载图片，为了不分配过多的内存，需要压缩图片
     * @param context
     * @param uri
     * @return
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri){
        // The Uri is decoded in two passes: the first reads only the dimensions, and the second
        // decodes pixels at the computed inSampleSize. The same options object carries the result
        // of the first pass into the second.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try{
            InputStream serialStream = context.getContentResolver().openInputStream(uri);
            //此时将bitmap设置为空，options.outwidth等有了值
            options.inJustDecodeBounds = true;
            // 如果为true，解码器将应用程序图像的任何抖动，除非另有指定
            options.inDither = true;
            // 如果设置，决定了位图的颜色类型，默认值为ARGB_8888
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // With inJustDecodeBounds set, this call returns null and only fills outWidth and
            // outHeight. If the data cannot be decoded, both stay -1, which calculateInSampleSize
            // turns into a factor of 1.
            BitmapFactory.decodeStream(serialStream, null, options);
            serialStream.close();

            // 为了节约内存的开销，图片其实并没有真正被加载，只是获取了它的宽和高
            int height = options.outHeight;
            int width = options.outWidth;
            // 压缩倍率, 缩放比例大于一表示缩放
            int inSampleSize = calculateInSampleSize(height, width);
            options.inSampleSize = inSampleSize;
            // This flag must be cleared before the second pass; otherwise decodeStream would again
            // return null with only the bounds filled.
            options.inJustDecodeBounds = false;
            // A fresh stream is opened because the bounds pass already consumed the first one.
            InputStream getStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(getStream, null, options);
            getStream.close();
        }catch (IOException e){
            // After an IOException the method returns null. The one exception is a failure while
            // closing the second stream: bitmap is already set by then and is returned.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only the longer side is compared against 480 wide or 800 tall, using integer division.
     * Example: 1920x1080 gives 1920/480 = 4, and 1080x2400 gives 2400/800 = 3. Android rounds 3
     * down to 2, a power of two. Square images use the height rule; 900 px wide (900/480 = 1)
     * stays at 1.
     */
    private static int calculateInSampleSize(int height, int width){
        // Zero or negative dimensions, such as the -1 from a failed bounds decode, fail both tests
        // and leave the factor at 1.
        int inSampleSize = 1;
        int view_width =  480;
        int view_height = 800;

        if (width > height && width > view_width){
            inSampleSize = width/view_width;
        }else if (width <= height && height > view_height){
            inSampleSize = height/view_height;
        }
        if (inSampleSize <= 0){
            inSampleSize = 1;
        }
        return inSampleSize;
    }
}
