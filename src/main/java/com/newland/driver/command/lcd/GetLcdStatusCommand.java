/*
 * Reads the screen status with command 15 07. The request is empty, and the answer arrives as one
 * LcdStatus object in LcdStatusResult.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LcdStatus;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读屏幕状态。 命令:[1507]
 */
@CommandDefinition(commandCode = {0x15, 0x07}, responseClass = GetLcdStatusCommand.LcdStatusResult.class)
public class GetLcdStatusCommand extends AbstractCommand {

    public GetLcdStatusCommand() {
    }

    public static class LcdStatusResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Null when unassigned; no default status is supplied.
         */
        private LcdStatus status;

        public LcdStatus getStatus() {
            return status;
        }
    }
}
