/*
 * Mutable value object for one barrage entry: its text plus a colour resource id and a background
 * resource id, which BarrageView reads when it builds the entry's TextView. The shorter
 * constructors default the colour to R.color.theme and the background to ic_barrage_bg.
 */
package com.torlerio.convenie.weight.barrage;

import com.torlerio.convenie.R;

/**
 * @describe 弹幕类
 */
public class Barrage {
    private String text;
    /**
     * Resource id, resolved through getResources().getColor when displayed, not a packed ARGB
     * value.
     */
    private int colorRes;
    /**
     * Drawable resource id, passed to setBackgroundResource.
     */
    private int backgroundRes;

    public Barrage(String text, int colorRes, int backgroundRes) {
        this.text = text;
        this.colorRes = colorRes;
        this.backgroundRes = backgroundRes;
    }

    public Barrage(String text) {
        this(text, R.color.theme, R.drawable.ic_barrage_bg);
    }

    public Barrage(String text, int backgroundRes) {
        this(text, R.color.theme, backgroundRes);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
