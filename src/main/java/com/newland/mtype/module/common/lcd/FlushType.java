/*
 * Chooses between flushing automatically and flushing only on command.
 */
package com.newland.mtype.module.common.lcd;

/**
 * 屏幕刷新方式：每次绘制后自动刷新，或等刷新命令
 */
public enum FlushType {
    AUTO, MANUAL
}
