/*
 * Command 0x15 0x2E, the selection variant of menu loading. It sends only a Menu and a wait time,
 * with none of the type or default values of LoadMenuCommand, and its reply is the same
 * LoadMenuResult.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.concurrent.TimeUnit;

/**
 * 加载选择菜单。 命令:[152E]
 */
@CommandDefinition(commandCode = {0x15, 0x2E}, responseClass = LoadSelectionMenuCommand.Response.class)
public class LoadSelectionMenuCommand extends AbstractCommand {

    // The menu is held by reference, so edits made to it after construction are what getMenu
    // returns.
    private Menu menu;
    private long timeout;
    private TimeUnit timeUnit;

    public LoadSelectionMenuCommand(Menu menu, long timeout, TimeUnit timeUnit) {
        this.menu = menu;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    public Menu getMenu() {
        return menu;
    }

    public long getTimeout() {
        return timeout;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private LoadMenuResult result;

        public LoadMenuResult getResult() {
            return result;
        }
    }
}
