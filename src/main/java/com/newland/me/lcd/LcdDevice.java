/*
 * Drives a terminal display by turning each LcdModule call into one display command and running it
 * with the execute methods inherited from AbstractDevice. Drawing, text, clearing, on/off
 * switching and settings calls send a command and ignore the reply. Getter calls cast the reply to
 * the command's Response type and return one field. Interactive menu calls, selectMenuItem and
 * launchMenu, wait for the user's timeout plus 3 s and turn cancel, timeout and error codes into
 * null results or exceptions. The load calls pass their timeout into the command but run with
 * execute's default wait.
 */
package com.newland.me.lcd;

import com.newland.me.command.lcd.ClearScreenCommand;
import com.newland.me.command.lcd.DisplayCommand;
import com.newland.me.command.lcd.DisplaySwitchCommand;
import com.newland.me.command.lcd.DrawImageCommand;
import com.newland.me.command.lcd.DrawLineCommand;
import com.newland.me.command.lcd.DrawTextCommand;
import com.newland.me.command.lcd.FlushCommand;
import com.newland.me.command.lcd.GetCapabilityCommand;
import com.newland.me.command.lcd.GetScreenInfoCommand;
import com.newland.me.command.lcd.GetSettingsCommand;
import com.newland.me.command.lcd.LaunchMenuCommand;
import com.newland.me.command.lcd.LoadMenuCommand;
import com.newland.me.command.lcd.LoadSelectionMenuCommand;
import com.newland.me.command.lcd.ResetDisplayCommand;
import com.newland.me.command.lcd.SelectMenuCommand;
import com.newland.me.command.lcd.SetDispTypeCommand;
import com.newland.me.command.lcd.SetSettingsCommand;
import com.newland.me.command.lcd.ShowMessageAtCommand;
import com.newland.me.command.lcd.ShowMessageCommand;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtype.module.common.lcd.DisplayCapability;
import com.newland.mtype.module.common.lcd.DisplayContent;
import com.newland.mtype.module.common.lcd.DisplayElement;
import com.newland.mtype.module.common.lcd.FlushType;
import com.newland.mtype.module.common.lcd.ImageElement;
import com.newland.mtype.module.common.lcd.LcdModule;
import com.newland.mtype.module.common.lcd.LcdSettings;
import com.newland.mtype.module.common.lcd.LineElement;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.ScreenInfo;
import com.newland.mtype.module.common.lcd.TextElement;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;
import com.newland.mtypex.AbstractDevice;
import com.newland.mtypex.ConnectionContext;
import com.newland.mtypex.command.DeviceCommand;

import java.util.concurrent.TimeUnit;

public class LcdDevice extends AbstractDevice implements LcdModule {

    public LcdDevice(ConnectionContext connectionContext) {
        super(connectionContext);
    }

    @Override
    public LoadMenuResult loadMenu(Menu menu, int menuType, byte[] default_number, byte[] default_account, long timeout, TimeUnit timeUnit) {
        // The timeout only goes into the command itself. execute is called without a wait time, so
        // the local wait is the default one.
        LoadMenuCommand cmd = new LoadMenuCommand(menu, menuType,
                default_number, default_account, timeout, timeUnit);
        LoadMenuCommand.Response rsp = (LoadMenuCommand.Response) execute(cmd);
        return rsp.getResult();
    }


    @Override
    public MenuItem selectMenuItem(Menu menu, long timeout, TimeUnit timeUnit) {
        // The timeout is truncated to seconds before the margin is added: 2500 ms gives 2 + 3 = 5
        // s of local wait.
        int timeOutSeconds = (int) timeUnit.toSeconds(timeout) + 3;
        SelectMenuCommand t = new SelectMenuCommand(menu, timeout, timeUnit);
        SelectMenuCommand.Response rsp = (SelectMenuCommand.Response) execute(t, timeOutSeconds, TimeUnit.SECONDS);
        // Returns null for a cancelled or timed-out selection. Otherwise the returned index must
        // be within the command's item list, or get throws.
        if (!rsp.isCancelled() && !rsp.isTimeout()) {
            // The item comes from the list held by the command built above, not from the reply.
            return t.getItems().get(rsp.getSelectedIndex());
        }
        return null;
    }

    @Override
    public LoadMenuResult loadSelectionMenu(Menu menu, long timeout, TimeUnit timeUnit) {
        LoadSelectionMenuCommand cmd = new LoadSelectionMenuCommand(menu, timeout, timeUnit);
        LoadSelectionMenuCommand.Response rsp = (LoadSelectionMenuCommand.Response) execute(cmd);
        return rsp.getResult();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_LCD;
    }


    @Override
    public String getDescription() {
        return null;
    }


    /**
     * Only text, image and line elements are drawn. Any other element type, or null, returns
     * without sending anything.
     */
    @Override
    public void draw(DisplayElement displayData) {
        DeviceCommand cmd;
        if (displayData instanceof TextElement) {
            cmd = new DrawTextCommand((TextElement) displayData);
        } else if (displayData instanceof ImageElement) {
            cmd = new DrawImageCommand(
                    (ImageElement) displayData);
        } else if (displayData instanceof LineElement) {
            cmd = new DrawLineCommand((LineElement) displayData);
        } else {
            return;
        }
        execute(cmd);
    }


    @Override
    public void displayLeft(DisplayContent displayData) {
        // The second argument is the alignment byte: 0 for left, 1 for center, 2 for right.
        DisplayCommand cmd = new DisplayCommand(displayData, (byte) 0);
        execute(cmd);
    }

    @Override
    public void displayRight(DisplayContent displayData) {
        DisplayCommand cmd = new DisplayCommand(displayData, (byte) 2);
        execute(cmd);
    }

    @Override
    public void displayCenter(DisplayContent displayData) {
        DisplayCommand cmd = new DisplayCommand(displayData, (byte) 1);
        execute(cmd);
    }


    @Override
    public void showMessage(String text) {
        execute(new ShowMessageCommand(
                text));
    }

    @Override
    public void showMessage(String text, int offsetX) {
        // The offset variant uses a separate command type from the plain showMessage above.
        execute(new ShowMessageAtCommand(text, offsetX));
    }

    @Override
    public void clearScreen() {
        execute(new ClearScreenCommand());
    }

    @Override
    public void resetDisplay() {
        execute(new ResetDisplayCommand());
    }

    @Override
    public void disableDisplay() {
        // Disabling and enabling differ only in the flag given to DisplaySwitchCommand.
        execute(new DisplaySwitchCommand(false));
    }

    @Override
    public void enableDisplay() {
        execute(new DisplaySwitchCommand(true));
    }


    @Override
    public LcdSettings getSettings() {
        GetSettingsCommand.Response rsp = (GetSettingsCommand.Response) execute(new GetSettingsCommand());
        return rsp.getSettings();
    }


    @Override
    public ScreenInfo getScreenInfo() {
        GetScreenInfoCommand.Response rsp = (GetScreenInfoCommand.Response) execute(new GetScreenInfoCommand());
        return rsp.getScreenInfo();
    }

    @Override
    public void setSettings(LcdSettings settings) {
        execute(new SetSettingsCommand(settings));
    }

    @Override
    public void setDispType(DispType dispType) {
        execute(new SetDispTypeCommand(
                dispType));
    }

    @Override
    public DisplayCapability getCapability() {
        GetCapabilityCommand.Response rsp = (GetCapabilityCommand.Response) execute(new GetCapabilityCommand());
        return rsp.getCapability();
    }

    @Override
    public String launchMenu(long timeout, TimeUnit timeUnit) {
        // Like selectMenuItem, the local wait is the truncated seconds plus 3.
        int timeOutSeconds = (int) timeUnit.toSeconds(timeout) + 3;
        LaunchMenuCommand cmd = new LaunchMenuCommand(timeout, timeUnit);
        LaunchMenuCommand.Response rsp = (LaunchMenuCommand.Response) execute(cmd, timeOutSeconds, TimeUnit.SECONDS);
        // Cancel is checked first and returns null. No menu, MAC error and timeout each throw
        // DeviceRTException with code -103, in that order, with the result code added to the
        // message. Only when none of these apply is the selection returned.
        if (rsp.isCancelled()) {
            return null;
        } else if (rsp.hasNoMenu()) {
            throw new DeviceRTException(-103, "launchMenu failed "
                    + " due to no menu, resultCode = " + rsp.getResultCode());
        } else if (rsp.isMacError()) {
            throw new DeviceRTException(-103, "launchMenu failed "
                    + " due to mac error, resultCode = " + rsp.getResultCode());
        } else if (rsp.isTimeout()) {
            throw new DeviceRTException(-103, "launchMenu failed "
                    + " due to time out, resultCode = " + rsp.getResultCode());
        } else {
            return rsp.getSelection();
        }

    }

    @Override
    public void setFlushType(FlushType flushType) {
        execute(new FlushCommand(flushType));
    }

}
