/*
 * Represents one named buffer on the device. Each write wraps the content in a WriteBufferCommand
 * addressed to that buffer and hands it to the CommandSender. The same sender and name are reused
 * for every write.
 */
package com.newland.me.command.buzzer;

import com.newland.mtype.module.common.buzzer.BufferAccessor;
import com.newland.mtypex.command.CommandSender;

/**
 * 设备上的提示音缓冲区：写入经WriteBufferCommand发送
 */
public class DeviceBufferAccessor implements BufferAccessor {
    private final CommandSender sender;
    private final String bufferName;

    public DeviceBufferAccessor(CommandSender sender, String bufferName) {
        this.sender = sender;
        this.bufferName = bufferName;
    }

    @Override
    public String getBufferName() {
        return bufferName;
    }

    @Override
    public void write(String content) {
        // Each call sends its own command immediately; nothing is queued or merged between writes.
        sender.send(new WriteBufferCommand(content, bufferName));
    }
}
