/*
 * Adapts the buzzer module interface to a command channel by turning each call into a buffer
 * command and handing it to the CommandSender supplied at construction. Writes need no reply,
 * while queries cast the returned reply to the matching command's Response type and read a single
 * field from it. Buffer accessors made by openBuffer share the same sender, so all traffic from
 * this object and its accessors goes through one channel.
 */
package com.newland.me.buzzer2;

import com.newland.me.command.buzzer.CheckBufferCommand;
import com.newland.me.command.buzzer.DeviceBufferAccessor;
import com.newland.me.command.buzzer.QueryBufferCommand;
import com.newland.me.command.buzzer.WriteBufferCommand;
import com.newland.me.command.buzzer.WriteContentCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.buzzer.BufferAccessor;
import com.newland.mtype.module.common.buzzer.BuzzerModule;
import com.newland.mtypex.AbstractDevice;
import com.newland.mtypex.ConnectionContext;
import com.newland.mtypex.command.CommandSender;

import java.nio.channels.FileChannel;

public class BuzzerDevice extends AbstractDevice implements
        BuzzerModule {
    /**
     * Set once by the constructor and used by every operation below, including the accessors that
     * openBuffer creates.
     */
    private CommandSender commandSender;

    public BuzzerDevice(ConnectionContext connectionContext, CommandSender commandSender) {
        super(connectionContext);
        this.commandSender = commandSender;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_BUZZER;
    }

    @Override
    public BufferAccessor openBuffer(String buffer) {
        // Each call makes a new accessor bound to the given buffer name; nothing is cached, so two
        // calls with the same name give two separate accessors.
        return new DeviceBufferAccessor(commandSender, buffer);
    }

    @Override
    public FileChannel getChannel(String bufferName) {
        // Always returns null here, for any buffer name.
        return null;
    }

    @Override
    public void write(String content, String bufferName) {
        // Sends without reading a reply, unlike the query methods below.
        commandSender.send(new WriteBufferCommand(content, bufferName));
    }

    @Override
    public void writeContent(String content) {
        commandSender.send(new WriteContentCommand(content));
    }

    @Override
    public void selectMainBuffer(String mainBufferName) {
    }

    @Override
    public boolean exists(String bufferName) {
        // The cast expects the sender to return a CheckBufferCommand.Response for this command;
        // any other reply type ends in a ClassCastException.
        return ((CheckBufferCommand.Response) commandSender.send(new CheckBufferCommand(
                bufferName))).exists();
    }

    @Override
    public int getFreeSize() {
        // Each size getter sends its own query, so reading both free and total size costs two
        // round trips, and the two numbers may come from different moments.
        return ((QueryBufferCommand.Response) commandSender.send(
                new QueryBufferCommand())).getFreeSize();
    }

    @Override
    public int getTotalSize() {
        return ((QueryBufferCommand.Response) commandSender.send(
                new QueryBufferCommand())).getTotalSize();
    }
}
