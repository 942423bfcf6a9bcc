/*
 * Gives the user toast feedback for each share outcome. A completed share shows a success toast,
 * an error or cancel shows an error toast, and starting a share shows nothing. The context passed
 * in is kept for the toasts.
 */
package com.torlerio.convenie.base.share;

import android.content.Context;

import com.torlerio.convenie.utils.ToastUtils2;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareListener implements UMShareListener {

    Context context;

    public ShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        ToastUtils2.showSuccess(context, "");
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        ToastUtils2.showError(context, "");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        ToastUtils2.showError(context, "");
    }
}
