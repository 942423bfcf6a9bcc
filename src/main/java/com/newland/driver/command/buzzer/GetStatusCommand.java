/*
 * Reads the buzzer status with command 1D 12. The request has no fields, and StatusResult carries
 * back two raw integer codes.
 */
package com.newland.driver.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 蜂鸣器状态。 命令:[1D12]
 */
@CommandDefinition(commandCode = {0x1D, 0x12}, responseClass = GetStatusCommand.StatusResult.class)
public class GetStatusCommand extends AbstractCommand {

    public GetStatusCommand() {
    }

    public static class StatusResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Returned as is, with no mapping to named states; it is 0 when never assigned.
         */
        private int statusCode;
        /**
         * Kept apart from statusCode and also 0 by default, so a 0 here cannot be told apart from
         * an unset value.
         */
        private int extendedCode;

        public int getStatusCode() {
            return statusCode;
        }

        public int getExtendedCode() {
            return extendedCode;
        }
    }
}
