/*
 * Waits for a single key press with command 14 01, bounded by a timeout. The key comes back as a
 * raw int in KeyboardReadResult.
 */
package com.newland.driver.command.keyboard;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;

/**
 * 读一个按键。 命令:[1401]
 */
@CommandDefinition(commandCode = {0x14, 0x01}, responseClass = KeyboardReadCommand.KeyboardReadResult.class)
public class KeyboardReadCommand extends AbstractCommand {

    // Stored unchanged; negative or zero values are not rejected here.
    private int timeoutMillis;

    public KeyboardReadCommand(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public static class KeyboardReadResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Raw code with no mapping to key names; it is 0 when never assigned.
         */
        private int keyCode;

        public int getKeyCode() {
            return keyCode;
        }
    }
}
