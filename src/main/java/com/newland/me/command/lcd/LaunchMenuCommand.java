/*
 * Command 0x15 0x2B that carries only a wait time for a menu already on the device. Its Response
 * turns a numeric result code into outcome checks and carries the selection text.
 */
package com.newland.me.command.lcd;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.concurrent.TimeUnit;

/**
 * 启动已加载的菜单。 命令:[152B]
 */
@CommandDefinition(commandCode = {0x15, 0x2B}, responseClass = LaunchMenuCommand.Response.class)
public class LaunchMenuCommand extends AbstractCommand {

    // timeout and timeUnit are kept apart and never combined here, so 30 with SECONDS and 30000
    // with MILLISECONDS are different pairs for the same span.
    private long timeout;
    private TimeUnit timeUnit;

    public LaunchMenuCommand(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    public long getTimeout() {
        return timeout;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * The checks read 1 as cancelled, 2 as timed out, 3 as no menu loaded and 4 as a MAC
         * error; any other value makes all four checks false.
         */
        private int resultCode;
        private String selection;

        public int getResultCode() {
            return resultCode;
        }

        public String getSelection() {
            return selection;
        }

        public boolean isCancelled() {
            return resultCode == 1;
        }

        public boolean isTimeout() {
            return resultCode == 2;
        }

        public boolean hasNoMenu() {
            return resultCode == 3;
        }

        public boolean isMacError() {
            return resultCode == 4;
        }
    }
}
