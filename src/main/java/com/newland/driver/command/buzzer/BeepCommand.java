/*
 * Declares the buzzer command, code 0x1D 0x10, which asks the device to play the prompt-sound file
 * named by file and is answered with an empty response.
 */
package com.newland.driver.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 播放提示音文件。 命令:[1D10]
 */
@CommandDefinition(commandCode = {0x1D, 0x10}, responseClass = BeepCommand.Response.class)
public class BeepCommand extends AbstractCommand {

    private String file;

    public BeepCommand(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
    }
}
