/*
 * Unlike Buzzer, this interface has no defaults, so an implementation must provide every buffer
 * call, from opening and writing buffers to the size queries.
 */
package com.newland.mtype.module.common.buzzer;

import com.newland.mtype.DeviceModule;

import java.nio.channels.FileChannel;

/**
 * 蜂鸣器的提示音缓冲区（ME系列）
 */
public interface BuzzerModule extends DeviceModule {

    BufferAccessor openBuffer(String bufferName);

    FileChannel getChannel(String bufferName);

    void write(String content, String bufferName);

    void writeContent(String content);

    void selectMainBuffer(String mainBufferName);

    boolean exists(String bufferName);

    int getFreeSize();

    int getTotalSize();
}
