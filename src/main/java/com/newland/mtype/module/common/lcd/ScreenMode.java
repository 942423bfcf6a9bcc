package com.newland.mtype.module.common.lcd;

/**
 * 文字对齐方式
 */
public enum ScreenMode {
    LEFT, CENTER, RIGHT
}
