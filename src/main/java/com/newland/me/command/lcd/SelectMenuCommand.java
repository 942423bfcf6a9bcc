/*
 * Command 0x15 0x30 that shows a Menu for a single choice within a wait time. getItems reads the
 * menu's items, so a caller can map the reply's selectedIndex back to the item it points at.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 显示菜单并选择一项。 命令:[1530]
 */
@CommandDefinition(commandCode = {0x15, 0x30}, responseClass = SelectMenuCommand.Response.class)
public class SelectMenuCommand extends AbstractCommand {

    private Menu menu;
    private long timeout;
    private TimeUnit timeUnit;

    public SelectMenuCommand(Menu menu, long timeout, TimeUnit timeUnit) {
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

    /** The menu's items, in the order the device numbers them. */
    public List<MenuItem> getItems() {
        // Reads the menu without a null check, so a command built with a null menu throws
        // NullPointerException here.
        return menu.getItems();
    }

    public static class Response extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private int resultCode;
        /**
         * selectedIndex follows the order of getItems. A resultCode of 1 reads as cancelled and 2
         * as timed out, and any other code makes both checks false.
         */
        private int selectedIndex;

        public int getResultCode() {
            return resultCode;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public boolean isCancelled() {
            return resultCode == 1;
        }

        public boolean isTimeout() {
            return resultCode == 2;
        }
    }
}
