/* Stand-in for the Umeng share SDK (not served here; the target apps are not on this host): open() shows the board as a list dialog whose taps reach the board listener; share() reports
 * onStart and then the error code 2008 ("target app not installed"), since no platform app is here. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private AlertDialog dialog;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA m : list) board.add(new SnsPlatform(m.name(), m.name().toLowerCase()));
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(keyword, showWord));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    /**
     * Text and media are dropped here, since share() never sends anything; the real action
     * attaches them to what it shares.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用"));
    }

    public void open() {
        open(null);
    }

    /**
     * The config is ignored and the board is a plain list of names without icons; the real board
     * is a styled grid of platforms.
     */
    public void open(ShareBoardConfig config) {
        CharSequence[] items = new CharSequence[board.size()];
        for (int i = 0; i < items.length; i++) items[i] = board.get(i).mShowWord;
        dialog = new AlertDialog.Builder(activity).setItems(items, (d, which) -> {
            SnsPlatform p = board.get(which);
            SHARE_MEDIA media = null;
            for (SHARE_MEDIA m : SHARE_MEDIA.values()) if (m.name().equals(p.mKeyword)) media = m;
            if (boardListener != null) boardListener.onclick(p, media);
        }).create();
        dialog.show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}
