/*
 * Command 0x15 0x31 that sends one DispType to set the display mode; its Response has no fields.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示方式。 命令:[1531]
 */
@CommandDefinition(commandCode = {0x15, 0x31}, responseClass = SetDispTypeCommand.Response.class)
public class SetDispTypeCommand extends AbstractCommand {

    // Stored as given; a null value is not rejected here.
    private DispType dispType;

    public SetDispTypeCommand(DispType dispType) {
        this.dispType = dispType;
    }

    public DispType getDispType() {
        return dispType;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
