package com.newland.mtype.module.common.lcd;

/**
 * 屏幕上(x,y)处的一段文字
 */
public class TextElement implements DisplayElement {
    private int x;
    private int y;
    private String text;

    public TextElement(int x, int y, String text) {
        this.x = x;
        this.y = y;
        this.text = text;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getText() {
        return text;
    }
}
