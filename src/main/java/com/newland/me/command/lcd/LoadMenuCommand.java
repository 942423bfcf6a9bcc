/*
 * Command 0x15 0x2D that sends a Menu with its type, two default byte arrays and a wait time; the
 * reply is a single LoadMenuResult. LaunchMenuCommand then starts the menu that this command
 * loads.
 */
package com.newland.me.command.lcd;

import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.util.concurrent.TimeUnit;

/**
 * 加载菜单。 命令:[152D]
 */
@CommandDefinition(commandCode = {0x15, 0x2D}, responseClass = LoadMenuCommand.Response.class)
public class LoadMenuCommand extends AbstractCommand {

    private Menu menu;
    private int menuType;
    // The arrays are kept by reference, not copied, so changing them after construction changes
    // what getDefaultNumber and getDefaultAccount return.
    private byte[] defaultNumber;
    private byte[] defaultAccount;
    // timeout and timeUnit are stored apart and are never converted or combined in this class.
    private long timeout;
    private TimeUnit timeUnit;

    public LoadMenuCommand(Menu menu, int menuType, byte[] defaultNumber, byte[] defaultAccount, long timeout, TimeUnit timeUnit) {
        this.menu = menu;
        this.menuType = menuType;
        this.defaultNumber = defaultNumber;
        this.defaultAccount = defaultAccount;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    public Menu getMenu() {
        return menu;
    }

    public int getMenuType() {
        return menuType;
    }

    public byte[] getDefaultNumber() {
        return defaultNumber;
    }

    public byte[] getDefaultAccount() {
        return defaultAccount;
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
         * result is returned as is and reads null until it is filled.
         */
        private LoadMenuResult result;

        public LoadMenuResult getResult() {
            return result;
        }
    }
}
