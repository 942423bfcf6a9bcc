/*
 * Checks whether a named prompt-sound file exists on the device, using command code 1D 11. The
 * CommandDefinition annotation ties the request to FileExistsResult, which carries the yes/no
 * reply.
 */
package com.newland.driver.command.buzzer;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 提示音文件是否存在。 命令:[1D11]
 */
@CommandDefinition(commandCode = {0x1D, 0x11}, responseClass = FileExistsCommand.FileExistsResult.class)
public class FileExistsCommand extends AbstractCommand {

    // The file name is stored exactly as passed, with no null or empty check.
    private String file;

    public FileExistsCommand(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }

    public static class FileExistsResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Defaults to false whenever nothing assigns it, so an unfilled reply reads as "does not
         * exist".
         */
        private boolean exists;

        public boolean exists() {
            return exists;
        }
    }
}
