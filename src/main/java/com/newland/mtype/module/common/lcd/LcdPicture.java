/*
 * A picture for LcdDisplay.draw, matching ImageElement field for field. The data array is held by
 * reference.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 屏幕上(x,y)处的一幅单色图（每像素一位，行优先）
 */
public class LcdPicture implements LcdDrawable {
    private int x;
    private int y;
    private int width;
    private int height;
    private byte[] data;

    public LcdPicture(int x, int y, int width, int height, byte[] data) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getData() {
        return data;
    }
}
