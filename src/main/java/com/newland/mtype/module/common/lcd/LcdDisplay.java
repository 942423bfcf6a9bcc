/*
 * The screen contract of the system-side module. It covers text and drawing calls, raw writes in
 * three modes, screen mode, backlight and status, and menus. draw() takes an LcdDrawable, such as
 * LcdLine or LcdPicture, unlike LcdModule, which draws DisplayElement objects. The flush mode is
 * set through flush(FlushType).
 */
package com.newland.mtype.module.common.lcd;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;

import java.util.concurrent.TimeUnit;

/**
 * 终端屏幕（系统端模块）
 */
public interface LcdDisplay extends DeviceModule {

    void clearScreen();

    void draw(LcdDrawable drawable);

    void showText(String text);

    void showTextAtLine(String text, int line);

    void writeData(LcdData data);

    void writeDataMode1(LcdData data);

    void writeDataMode2(LcdData data);

    void setScreenMode(ScreenMode mode);

    ScreenMode getScreenMode();

    LcdSettings getLcdSettings();

    LcdStatus getLcdStatus();

    void turnOnBacklight();

    void turnOffBacklight();

    void refreshScreen();

    /**
     * The fullest menu loader: a default item, a key mask and a number vector, along with the
     * timeout. loadMenuWithTimeout takes only the menu and timeout.
     */
    LoadMenuResult loadMenu(Menu menu, int defaultItem, byte[] keyMask, byte[] numVector, long timeout, TimeUnit unit);

    LoadMenuResult loadMenuWithTimeout(Menu menu, long timeout, TimeUnit unit);

    String launchMenu(long timeout, TimeUnit unit);

    MenuItem selectMenuItem(Menu menu, long timeout, TimeUnit unit);

    void setDispType(DispType dispType);

    void flush(FlushType flushType);
}
