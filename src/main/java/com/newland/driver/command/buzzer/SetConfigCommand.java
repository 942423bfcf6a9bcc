/*
 * Sends a buzzer configuration to the device with command 1D 13 as an operation string plus a data
 * string. The Response carries no fields, so success is only the completed exchange.
 */
package com.newland.driver.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 蜂鸣器配置。 命令:[1D13]
 */
@CommandDefinition(commandCode = {0x1D, 0x13}, responseClass = SetConfigCommand.Response.class)
public class SetConfigCommand extends AbstractCommand {

    // Both strings are kept exactly as passed; neither null nor format is checked here.
    private String operate;
    private String data;

    public SetConfigCommand(String operate, String data) {
        this.operate = operate;
        this.data = data;
    }

    public String getOperate() {
        return operate;
    }

    public String getData() {
        return data;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
