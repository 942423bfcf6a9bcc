/*
 * Sends one ImageElement to be drawn with command 1524. The element is held by reference, so later
 * changes to it show through getImage, and the reply has no data.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.ImageElement;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 画图。 命令:[1524]
 */
@CommandDefinition(commandCode = {0x15, 0x24}, responseClass = DrawImageCommand.Response.class)
public class DrawImageCommand extends AbstractCommand {

    private ImageElement image;

    public DrawImageCommand(ImageElement image) {
        this.image = image;
    }

    public ImageElement getImage() {
        return image;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
