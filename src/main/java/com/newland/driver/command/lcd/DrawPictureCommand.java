/*
 * Draws a picture on the screen with command 15 03, carrying the image as an LcdPicture. The
 * Response holds no data.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LcdPicture;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 画图。 命令:[1503]
 */
@CommandDefinition(commandCode = {0x15, 0x03}, responseClass = DrawPictureCommand.Response.class)
public class DrawPictureCommand extends AbstractCommand {

    // Kept by reference without a null check, so later changes to the LcdPicture are visible
    // through getPicture.
    private LcdPicture picture;

    public DrawPictureCommand(LcdPicture picture) {
        this.picture = picture;
    }

    public LcdPicture getPicture() {
        return picture;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
