/*
 * Holds lines of text to display; the array is kept and returned by reference.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 显示内容：按行排列的文字
 */
public class DisplayContent {
    private String[] lines;

    public DisplayContent(String[] lines) {
        this.lines = lines;
    }

    public String[] getLines() {
        return lines;
    }
}
