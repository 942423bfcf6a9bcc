/*
 * A line segment for LcdDisplay.draw, given by two end points fixed at construction.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 屏幕上从(x1,y1)到(x2,y2)的线
 */
public class LcdLine implements LcdDrawable {
    private int x1;
    private int y1;
    private int x2;
    private int y2;

    public LcdLine(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }
}
