/*
 * Loads a menu onto the device with command 15 0A, together with a default item, a key mask, a
 * number vector and a timeout. The reply wraps a LoadMenuResult. All six values are fixed at
 * construction and only read back through getters.
 */
package com.newland.driver.command.lcd;

import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.concurrent.TimeUnit;

/**
 * 加载菜单。 命令:[150A]
 */
@CommandDefinition(commandCode = {0x15, 0x0A}, responseClass = MenuLoadCommand.MenuLoadResult.class)
public class MenuLoadCommand extends AbstractCommand {

    private Menu menu;
    // Not checked against the menu's item count, so an index past the end is stored as is.
    private int defaultItem;
    // keyMask and numVector are kept by reference with no length or null check, and their byte
    // layout is left to whatever reads them.
    private byte[] keyMask;
    private byte[] numVector;
    // Kept apart from timeUnit and never converted here.
    private long timeout;
    private TimeUnit timeUnit;

    public MenuLoadCommand(Menu menu, int defaultItem, byte[] keyMask, byte[] numVector, long timeout, TimeUnit timeUnit) {
        this.menu = menu;
        this.defaultItem = defaultItem;
        this.keyMask = keyMask;
        this.numVector = numVector;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    public Menu getMenu() {
        return menu;
    }

    public int getDefaultItem() {
        return defaultItem;
    }

    public byte[] getKeyMask() {
        return keyMask;
    }

    public byte[] getNumVector() {
        return numVector;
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
         * Null when the reply never set it.
         */
        private LoadMenuResult loadResult;

        public LoadMenuResult getLoadResult() {
            return loadResult;
        }
    }
}
