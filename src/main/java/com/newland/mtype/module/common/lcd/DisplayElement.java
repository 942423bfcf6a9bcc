package com.newland.mtype.module.common.lcd;

/**
 * 可绘制在屏幕上的元素（文字、图片、线）
 */
public interface DisplayElement {
}
