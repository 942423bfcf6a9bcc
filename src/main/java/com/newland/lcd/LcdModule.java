/*
 * Drives the device display by translating each call into one command and running it through the
 * inherited execute or executeWithTimeout. Drawing, text, raw data, backlight, indicator, flush
 * and display type calls send a command and ignore any reply, while getters cast the reply to the
 * command's result type and return one field. The two interactive menu calls compute their own
 * longer wait and read the result's status flags, mapping cancel to null and, in launchMenu, other
 * failures to exceptions.
 */
package com.newland.lcd;

import com.newland.driver.command.lcd.ClearScreenCommand;
import com.newland.driver.command.lcd.DrawLineCommand;
import com.newland.driver.command.lcd.DrawPictureCommand;
import com.newland.driver.command.lcd.DrawTextCommand;
import com.newland.driver.command.lcd.FlushCommand;
import com.newland.driver.command.lcd.GetLcdSettingsCommand;
import com.newland.driver.command.lcd.GetLcdStatusCommand;
import com.newland.driver.command.lcd.GetScreenInfoCommand;
import com.newland.driver.command.lcd.LaunchMenuCommand;
import com.newland.driver.command.lcd.MenuLoadCommand;
import com.newland.driver.command.lcd.MenuLoadWithTimeoutCommand;
import com.newland.driver.command.lcd.ReadImageCommand;
import com.newland.driver.command.lcd.ScreenRefreshCommand;
import com.newland.driver.command.lcd.SetBacklightCommand;
import com.newland.driver.command.lcd.SetDispTypeCommand;
import com.newland.driver.command.lcd.SetIndicatorCommand;
import com.newland.driver.command.lcd.ShowTextAtCommand;
import com.newland.driver.command.lcd.ShowTextCommand;
import com.newland.me.command.lcd.LcdDataCommand;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtype.module.common.lcd.FlushType;
import com.newland.mtype.module.common.lcd.LcdData;
import com.newland.mtype.module.common.lcd.LcdDisplay;
import com.newland.mtype.module.common.lcd.LcdDrawable;
import com.newland.mtype.module.common.lcd.LcdLine;
import com.newland.mtype.module.common.lcd.LcdPicture;
import com.newland.mtype.module.common.lcd.LcdSettings;
import com.newland.mtype.module.common.lcd.LcdStatus;
import com.newland.mtype.module.common.lcd.LcdText;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.ScreenMode;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.DeviceConnection;
import com.newland.mtypex.command.DeviceCommand;

import java.util.concurrent.TimeUnit;

public class LcdModule extends AbstractModule implements LcdDisplay {

	public LcdModule(DeviceConnection device) {
		super(device);
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_LCD;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public void clearScreen() {
		execute(new ClearScreenCommand());
	}

    @Override
    public void draw(LcdDrawable drawable) {
        // Checked in the order text, line, picture, so a drawable that is more than one of these
        // is drawn as the first match.
        DeviceCommand fDeviceCommand = null;
        if (drawable instanceof LcdText) {
            fDeviceCommand = new DrawTextCommand((LcdText) drawable);
        } else if (drawable instanceof LcdLine) {
            fDeviceCommand = new DrawLineCommand((LcdLine) drawable);
        } else if (drawable instanceof LcdPicture) {
            fDeviceCommand = new DrawPictureCommand((LcdPicture) drawable);
        }

        // other drawables are ignored
        if(fDeviceCommand != null){
            execute(fDeviceCommand);
        }
    }

	@Override
	public void showText(String text) {
        execute(new ShowTextCommand(text));
	}

	@Override
	public void showTextAtLine(String text, int line) {
		execute(new ShowTextAtCommand(text, line));
	}


	@Override
	public void writeData(LcdData data) {
		// The trailing byte is the only difference between writeData and its mode-1 and mode-2
		// variants, which pass 0x01 and 0x02.
		execute(new LcdDataCommand(data, (byte) 0x00));
	}

	@Override
	public void writeDataMode1(LcdData data) {
		execute(new LcdDataCommand(data, (byte) 0x01));
	}
	
	@Override
	public void writeDataMode2(LcdData data) {
		execute(new LcdDataCommand(data, (byte) 0x02));
	}

	@Override
	public void setScreenMode(ScreenMode alignMode) {
        // The screen mode is sent through SetIndicatorCommand, while getScreenMode reads it back
        // from GetScreenInfoCommand's result.
        execute(new SetIndicatorCommand(alignMode));
	}

	@Override
	public ScreenMode getScreenMode() {
	    // Each getter casts to the result class nested in its command; a reply of another type
	    // would raise ClassCastException.
	    return ((GetScreenInfoCommand.ScreenInfoResult)execute(new GetScreenInfoCommand())).getScreenMode();
	}

	@Override
	public LcdSettings getLcdSettings() {
		return ((GetLcdSettingsCommand.LcdSettingsResult)execute(new GetLcdSettingsCommand())).getSettings();
	}

	@Override
	public LcdStatus getLcdStatus() {
        return ((GetLcdStatusCommand.LcdStatusResult)execute(new GetLcdStatusCommand())).getStatus();
	}

	@Override
	public void turnOnBacklight() {
        execute((new SetBacklightCommand(true)));
	}

	@Override
	public void turnOffBacklight() {
        execute((new SetBacklightCommand(false)));
	}

	@Override
	public void refreshScreen() {
		execute(new ScreenRefreshCommand());
	}

	@Override
	public LoadMenuResult loadMenu(Menu menu, int defaultItem, byte[] keyMask, byte[] numVector, long timeout, TimeUnit unit) {
        // Unlike launchMenu, no executor wait is derived here; the timeout is passed to the
        // command alone.
        return ((MenuLoadCommand.MenuLoadResult)execute(new MenuLoadCommand(menu, defaultItem, keyMask, numVector, timeout,
                unit))).getLoadResult();
	}

	@Override
	public LoadMenuResult loadMenuWithTimeout(Menu menu, long timeout, TimeUnit unit) {
        return ((MenuLoadWithTimeoutCommand.MenuLoadResult)execute(new MenuLoadWithTimeoutCommand(menu, timeout, unit))).getLoadResult();
	}

	@Override
	public String launchMenu(long timeout, TimeUnit unit) {
        // Seconds are truncated, then padded: 30 s gives a 33 s executor wait, while the command
        // itself gets the original timeout and unit.
        int timeoutSecond = (int) unit.toSeconds(timeout)+3;
        LaunchMenuCommand.LaunchMenuResult result = (LaunchMenuCommand.LaunchMenuResult) executeWithTimeout(
                new LaunchMenuCommand(timeout, unit), timeoutSecond, TimeUnit.SECONDS);

        // Cancellation is the only outcome returned as null; the checks run in order, so a result
        // flagged both cancelled and timed out returns null rather than throwing.
        if (result.isCancelled()) {
            return null;
        } else if (result.isNoMenu()) {
            // No-menu, MAC error and timeout all use code -103 and differ only in the message,
            // which includes the raw result code.
            throw new DeviceRTException(-103, "launchMenu failed  due to no menu, resultCode = " + result.getResultCode());
        } else if (result.isMacError()) {
            throw new DeviceRTException(-103, "launchMenu failed  due to mac error, resultCode = " + result.getResultCode());
        } else if (result.isTimeout()) {
            throw new DeviceRTException(-103, "launchMenu failed  due to time out, resultCode = " + result.getResultCode());
        } else {
            return result.getSelection();
        }
	}

	@Override
	public MenuItem selectMenuItem(Menu image, long timeout, TimeUnit unit) {
		// Same three-second padding as launchMenu.
		int timeoutSecond = (int) unit.toSeconds(timeout)+3;
        // The command is kept in a local because its item list is needed after execution to turn
        // the returned index back into a MenuItem.
        ReadImageCommand readImageCommand = new ReadImageCommand(image, timeout, unit);
        ReadImageCommand.ImageResult result = (ReadImageCommand.ImageResult) executeWithTimeout(readImageCommand
                , timeoutSecond, TimeUnit.SECONDS);
        // Here a timeout, unlike in launchMenu, returns null instead of throwing.
        if (result.isCancelled() || result.isTimeout()) {
            return null;
        }
        // the result carries the index of the chosen entry in the command's list
        return readImageCommand.getItems().get(result.getSelectedIndex());
    }

	@Override
	public void setDispType(DispType dispType) {
        execute(new SetDispTypeCommand(dispType));
	}

    @Override
    public void flush(FlushType flushType) {
        execute(new FlushCommand(flushType));
    }
}
