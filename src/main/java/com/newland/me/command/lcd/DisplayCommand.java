/*
 * Shows one DisplayContent with an alignment byte as command 1522. Both values are fixed at
 * construction, and the reply holds no data.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.DisplayContent;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示内容（0左 1中 2右对齐）。 命令:[1522]
 */
@CommandDefinition(commandCode = {0x15, 0x22}, responseClass = DisplayCommand.Response.class)
public class DisplayCommand extends AbstractCommand {

    private DisplayContent content;
    // align is a raw byte; values other than those in the class comment are not rejected here.
    private byte align;

    public DisplayCommand(DisplayContent content, byte align) {
        this.content = content;
        this.align = align;
    }

    public DisplayContent getContent() {
        return content;
    }

    public byte getAlign() {
        return align;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
