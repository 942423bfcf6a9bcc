/*
 * Sets the display type with command 15 0F from a DispType value. This is the same type
 * DisplayInputCommand carries for its prompt. The reply holds nothing.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示方式。 命令:[150F]
 */
@CommandDefinition(commandCode = {0x15, 0x0F}, responseClass = SetDispTypeCommand.Response.class)
public class SetDispTypeCommand extends AbstractCommand {

    // Stored as given, with no null check.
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
