/*
 * Clickable text span that opens ShareWebViewActivity, passing its URL under the key "url", and
 * draws its text in a fixed blue with no underline.
 */
package com.torlerio.convenie.weight;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.utils.ActivityNavigator;

/**
 * A link in a text (the user agreement, the privacy policy): a click opens the page in the app's web
 * view.
 */
public class LinkClickableSpan extends ClickableSpan {
    private final Context mContext;
    private final String mUrl;

    public LinkClickableSpan(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    @Override
    public void onClick(View widget) {
        ContentValues values = new ContentValues();
        values.put("url", mUrl);
        ActivityNavigator.startActivity(mContext, ShareWebViewActivity.class, values);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets the link colour and turns off the underline that ClickableSpan would otherwise
        // draw; the superclass method is not called.
        ds.setColor(0xFF2D75FF);
        ds.setUnderlineText(false);
    }
}
