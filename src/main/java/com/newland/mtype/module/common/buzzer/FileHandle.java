/*
 * A handle that reports only the source it was opened from.
 */
package com.newland.mtype.module.common.buzzer;

/**
 * 一个打开的提示音文件
 */
public interface FileHandle {

    String getSource();
}
