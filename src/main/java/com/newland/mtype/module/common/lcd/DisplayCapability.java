/*
 * Immutable screen capabilities: two flags and a width and height, fixed at construction and with
 * no setters.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 显示能力
 */
public class DisplayCapability {
    private boolean graphics;
    private boolean colour;
    private int width;
    private int height;

    public DisplayCapability(boolean graphics, boolean colour, int width, int height) {
        this.graphics = graphics;
        this.colour = colour;
        this.width = width;
        this.height = height;
    }

    public boolean isGraphics() {
        return graphics;
    }

    public boolean isColour() {
        return colour;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
