/*
 * A named buffer handle that reports its name and takes string writes.
 */
package com.newland.mtype.module.common.buzzer;

/**
 * 一个打开的提示音缓冲区
 */
public interface BufferAccessor {

    String getBufferName();

    void write(String content);
}
