package com.newland.mtype.module.common.lcd;

/**
 * 屏幕信息
 */
public class ScreenInfo {
    private int width;
    private int height;
    private int lines;
    private int columns;

    public ScreenInfo(int width, int height, int lines, int columns) {
        this.width = width;
        this.height = height;
        this.lines = lines;
        this.columns = columns;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLines() {
        return lines;
    }

    public int getColumns() {
        return columns;
    }
}
