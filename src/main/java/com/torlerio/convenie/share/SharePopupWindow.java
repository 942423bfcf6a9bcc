/*
 * A full-screen share panel that sends a web link through the Umeng share SDK to one of six
 * platforms. Title, description, URL and icon live in static fields shared by every instance. The
 * constructor resets them with initDefaults() after inflating the layout, so custom values must be
 * set through the static setters after construction and before the user taps a platform. onClick
 * checks that the target app is installed where needed, then shareWebPage builds the link card
 * from the current static values and launches the share.
 */
package com.torlerio.convenie.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.AppUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.ToastUtils2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharePopupWindow extends PopupWindow implements OnClickListener {

    /**
     * Kept because ShareAction and the toasts take an Activity rather than a bare Context.
     */
    private Activity activity;

    /**
     * 分享的title
     */
    public static String shareTitle;
    /**
     * 分享的描述
     */
    public static String shareDescription;
    /**
     * 分享的url
     */
    public static String shareUrl;
    /**
     * 默认分享的url
     */
    public static final String downloadUrl = "https://share.example:8443/portal-wx/downloadApp";

    /**
     * 分享图标资源id
     */
    private static int shareIconResId;
    /**
     * 应用名称
     */
    public static final String appName = "示例应用";
    /**
     * 默认分享的文案
     */
    public static final String shareText = "使用示例应用，就医更轻松!全力打造安全、方便、跨院跨领域的个人专属支付账户!";
    /**
     * 启动图标资源id
     */
    public final static int launcherIconResId = R.drawable.logo_launcher;

    /**
     * 将所有分享相关的参数重置为默认值
     */
    public static void initDefaults() {
        shareTitle = appName;
        shareDescription = shareText;
        shareUrl = downloadUrl;
        // The icon falls back to the same drawable as launcherIconResId.
        shareIconResId = R.drawable.logo_launcher;
    }

    public SharePopupWindow(Activity context) {
        super(context);
        activity = context;
        initView(context);
        initDefaults();
    }


    public static String getShareUrl() {
        return shareUrl;
    }

    public static void setShareUrl(String shareUrl) {
        SharePopupWindow.shareUrl = shareUrl;
    }

    public static String getShareDescription() {
        return shareDescription;
    }

    public static void setShareDescription(String shareDescription) {
        SharePopupWindow.shareDescription = shareDescription;
    }

    public static String getShareTitle() {
        return shareTitle;
    }

    public static void setShareTitle(String shareTitle) {
        SharePopupWindow.shareTitle = shareTitle;
    }

    public static int getShareIconResId() {
        return shareIconResId;
    }

    /**
     * Expects a drawable resource id, which shareWebPage loads as the link card's thumbnail.
     */
    public static void setShareIconResId(int shareIconResId) {
        SharePopupWindow.shareIconResId = shareIconResId;
    }

    private void initView(Context mContext) {
        // Inflated with a null parent because the popup window hosts this view, so layout params
        // on the layout's root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_board, null);

        View wechat = view.findViewById(R.id.wechat);
        View wechat_circle = view.findViewById(R.id.wechat_circle);
        View ali_zfb = view.findViewById(R.id.ali_zfb);
        View qq = view.findViewById(R.id.qq);
        View qzone = view.findViewById(R.id.qzone);
        View sina_web = view.findViewById(R.id.sina_web);
        View share_bg_ll = view.findViewById(R.id.share_bg_ll);
        View share_content = view.findViewById(R.id.share_content);
        wechat.setOnClickListener(this);
        wechat_circle.setOnClickListener(this);
        ali_zfb.setOnClickListener(this);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        sina_web.setOnClickListener(this);
        share_bg_ll.setOnClickListener(this);

        // A listener makes the content clickable, so taps on it are consumed by it; onClick has no
        // branch for its id, so those taps do nothing.
        share_content.setOnClickListener(this);


        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive the back key, and the non-null background set below
        // lets PopupWindow dismiss itself on back or on an outside touch.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }


    @Override
    public void onClick(View v) {
        // The switch handles the three platforms that need an installed-app check and returns
        // early when the app is missing; the if chain after it covers the rest. No id appears in
        // both, so each click triggers at most one action.
        switch (v.getId()) {
            case R.id.wechat:
                // Both WeChat targets are checked by package name, while Alipay is checked by
                // whether its URL scheme resolves.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils2.show(activity, "请先安装微信");
                    return;
                }
                shareWebPage(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechat_circle:
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    ToastUtils2.show(activity, "请先安装微信");
                    return;
                }
                shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ali_zfb:
                if (!isAlipayInstalled(activity)) {
                    ToastUtils2.show(activity, "请先安装支付宝");
                    return;
                }
                shareWebPage(SHARE_MEDIA.ALIPAY);
                break;
        }

        if (v.getId() == R.id.qq) {
            shareWebPage(SHARE_MEDIA.QQ);
        } else if (v.getId() == R.id.qzone) {
            shareWebPage(SHARE_MEDIA.QZONE);
        } else if (v.getId() == R.id.sina_web) {
            shareWebPage(SHARE_MEDIA.SINA);
        } else if (v.getId() == R.id.share_bg_ll) {
            // Tapping the backdrop closes the panel without sharing.
            this.dismiss();
        }

    }

    /**
     * 分享网页
     */
    private void shareWebPage(SHARE_MEDIA platform) {
        try {
            // The static values are read at tap time, so setters called while the panel is open
            // still take effect.
            UMImage image = new UMImage(activity, shareIconResId);//分享图标

            UMWeb web = new UMWeb(getShareUrl());
            web.setTitle(getShareTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(getShareDescription());//描述
            new ShareAction(activity).setPlatform(platform)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Log.d("share", "share onStart:" + share_media);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Log.d("share", "share onResult:" + share_media);
                            dismiss();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Errors and cancels are only logged, and the user sees no toast.
                            Log.d("share", "share onError:" + share_media);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Log.d("share", "share onCancel:" + share_media);
                        }
                    })
                    .share();
            // Closes the panel as soon as the share is launched, without waiting for a callback;
            // if anything above throws, the catch skips this line and the panel stays open.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares plain text instead of a card: title "A", description "B" and URL "u" give the text
     * A:B---访问链接--->u.
     */
    private void shareTextLink(SHARE_MEDIA platform) {
        try {
            new ShareAction(activity)
                    .withText(getShareTitle() + ":" + getShareDescription() + "---访问链接--->" + getShareUrl())
                    .setPlatform(platform)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Log.d("share", "share onStart:" + share_media);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Log.d("share", "share onResult:" + share_media);
                            dismiss();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Log.d("share", "share onError:" + share_media);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Log.d("share", "share onCancel:" + share_media);
                        }
                    })
                    .share();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showAtBottom(Activity parent) {
        // Anchored to the decor view with bottom gravity and zero offsets; because width and
        // height are MATCH_PARENT, the panel covers the whole window and the layout decides where
        // the buttons sit.
        showAtLocation(parent.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 判断支付宝客户端是否已安装
     *
     * @return 支付宝客户端是否已安装
     */
    public static boolean isAlipayInstalled(Context context) {
        // Rather than checking a package name, asks whether any installed activity can open the
        // alipays scheme; a non-null component means one can.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

}
