/*
 * Opens a share board listing seven social platforms plus a copy-link button, all pointing at one
 * app download link. A click on the board either copies the link to the clipboard, sends plain
 * text for SMS, or shares a web card with a title, a description and the launcher logo, with this
 * object as the listener for the share. Those events are forwarded to an optional ShareCallback,
 * and some failures also show an install prompt. The activity is held through a SoftReference; if
 * it is already gone when the constructor runs, no board is built and open and close do nothing.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.text.ClipboardManager;

import anet.channel.util.StringUtils;

import com.torlerio.convenie.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.SoftReference;

public class ShareHelper implements UMShareListener {

    /**
     * Read before each use; a cleared reference makes setupShareBoard and onError return early.
     */
    private SoftReference<Activity> activityRef;
    private ShareAction shareAction;
    private ShareCallback callback;
    private ShareBoardConfig boardConfig;

    private static final String downloadUrl = "https://app.example:8443/portal-wx/downloadApp";
    // Error code 2008: the target app is not installed
    private static final String shareErrorPrefix = "错误码：2008";

    public ShareHelper(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
        setupShareBoard();
    }

    private void setupShareBoard() {
        Activity activity = activityRef.get();

        if ((activity == null)) {
            return;
        }

        boardConfig = new ShareBoardConfig();
        boardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);

        shareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.SMS,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.EMAIL)
                .addButton("umeng_sharebutton_copyurl", "umeng_sharebutton_copyurl",
                        "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom button is recognised by the show word it was added with. It
                        // copies the download link and shows a toast, with no share started and no
                        // callback event.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            clipboardManager.setText(downloadUrl);

                            ToastUtil.show(activity,"链接已复制");

                        } else if(share_media == SHARE_MEDIA.SMS) {
                            // SMS gets plain text with the link embedded rather than a web card.
                            // Passing this helper as the callback routes the outcome to onStart,
                            // onResult, onError and onCancel.
                            new ShareAction(activity)
                                    .withText("欢迎使用健康助手，请点击下载：https://app.example:8443/portal-wx/downloadApp")
                                    .setPlatform(share_media)
                                    .setCallback(ShareHelper.this)
                                    .share();
                        }else {
                            // Every other platform gets a web card that targets the download link,
                            // with the launcher icon as thumbnail.
                            UMWeb web = new UMWeb(downloadUrl);
                            web.setTitle("健康助手");
                            web.setDescription("欢迎使用健康助手，请点击下载：https://app.example:8443/portal-wx/downloadApp");
                            web.setThumb(new UMImage(activity, R.mipmap.logo_launcher));
                            new ShareAction(activity)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(ShareHelper.this)
                                    .share();
                        }
                    }
                });
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The callback is optional; with none set, events are dropped.
        if (callback != null) {
            callback.onStart(share_media);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (callback != null) {
            callback.onResult(share_media);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        // Because this check comes first, the callback is not told of the error when the activity
        // is gone.
        Activity activity = activityRef.get();

        if ((activity == null)) {
            return;
        }

        if (callback != null) {
            callback.onError(share_media, throwable);
        }

        // A blank message means no prompt, and this check also keeps startsWith from running on a
        // null message.
        if (StringUtils.isBlank(throwable.getMessage())) {
            return;
        }
        // Only failures whose message starts with the not-installed code prompt the user, and only
        // for QQ, QZONE and the three WeChat targets; SINA, SMS and EMAIL failures show nothing.
        if (throwable.getMessage().startsWith(shareErrorPrefix)) {
            switch (share_media) {
                case QQ:
                    ToastUtil.show(activity,"请先安装QQ");
                    break;
                case QZONE:
                    ToastUtil.show(activity,"请先安装QQ空间");
                    break;
                case WEIXIN:
                case WEIXIN_CIRCLE:
                case WEIXIN_FAVORITE:
                    ToastUtil.show(activity,"请先安装微信");
                    break;
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (callback != null) {
            callback.onCancel(share_media);
        }
    }

    /**
     * May be set after construction, because each event reads the field when it fires; null turns
     * forwarding off.
     */
    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void open() {
        // Does nothing when the board was never built because the activity was gone at
        // construction.
        if (shareAction != null) {
            shareAction.open(boardConfig);
        }
    }

    public void close() {
        if (shareAction != null) {
            shareAction.close();
        }
    }

    /**
     * Receives the share events forwarded from this helper's listener methods, each with the
     * platform the share library reports.
     */
    public interface ShareCallback {
        void onStart(SHARE_MEDIA shareMedia);

        void onResult(SHARE_MEDIA shareMedia);

        void onError(SHARE_MEDIA shareMedia, Throwable throwable);

        void onCancel(SHARE_MEDIA shareMedia);
    }

    /**
     * No-op implementation to extend when only some events are of interest.
     */
    public static class EmptyShareCallback implements ShareCallback {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

        }
    }
}
