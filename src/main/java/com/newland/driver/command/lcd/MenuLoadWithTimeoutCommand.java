/*
 * Loads a menu with command 15 0B using only the menu and a timeout, without the default item, key
 * mask or number vector that MenuLoadCommand sends. Its nested MenuLoadResult is a separate class
 * from MenuLoadCommand.MenuLoadResult even though both wrap LoadMenuResult. Code that casts a
 * reply must therefore use the class belonging to the command it sent.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.concurrent.TimeUnit;

/**
 * 加载菜单（带超时）。 命令:[150B]
 */
@CommandDefinition(commandCode = {0x15, 0x0B}, responseClass = MenuLoadWithTimeoutCommand.MenuLoadResult.class)
public class MenuLoadWithTimeoutCommand extends AbstractCommand {

    private Menu menu;
    // Amount only; timeUnit gives its scale, and nothing here converts the pair.
    private long timeout;
    private TimeUnit timeUnit;

    public MenuLoadWithTimeoutCommand(Menu menu, long timeout, TimeUnit timeUnit) {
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

    public static class MenuLoadResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * Null when unassigned.
         */
        private LoadMenuResult loadResult;

        public LoadMenuResult getLoadResult() {
            return loadResult;
        }
    }
}
