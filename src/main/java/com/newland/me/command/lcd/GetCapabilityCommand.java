/*
 * Command 0x15 0x28 that takes no arguments; the annotation ties it to its nested Response, which
 * holds only the display capability read back.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.DisplayCapability;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 显示能力。 命令:[1528]
 */
@CommandDefinition(commandCode = {0x15, 0x28}, responseClass = GetCapabilityCommand.Response.class)
public class GetCapabilityCommand extends AbstractCommand {

    public GetCapabilityCommand() {
    }

    // getCapability returns the stored field as is, so it reads null while the field is unset.
    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private DisplayCapability capability;

        public DisplayCapability getCapability() {
            return capability;
        }
    }
}
