/*
 * The screen contract of the ME series. It covers menus, DisplayElement drawing, left, right and
 * centre aligned text, messages, enabling and disabling the display, settings and capability. The
 * flush mode is set with setFlushType, where LcdDisplay uses flush().
 */
package com.newland.mtype.module.common.lcd;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;

import java.util.concurrent.TimeUnit;

/**
 * 终端屏幕（ME系列）
 */
public interface LcdModule extends DeviceModule {

    /**
     * Unlike LcdDisplay.loadMenu, this version takes a menu type and two default byte arrays.
     */
    LoadMenuResult loadMenu(Menu menu, int menuType, byte[] defaultNumber, byte[] defaultAccount, long timeout, TimeUnit timeUnit);

    MenuItem selectMenuItem(Menu menu, long timeout, TimeUnit timeUnit);

    LoadMenuResult loadSelectionMenu(Menu menu, long timeout, TimeUnit timeUnit);

    void draw(DisplayElement element);

    void displayLeft(DisplayContent content);

    void displayRight(DisplayContent content);

    void displayCenter(DisplayContent content);

    void showMessage(String text);

    void showMessage(String text, int offsetX);

    void clearScreen();

    void resetDisplay();

    void disableDisplay();

    void enableDisplay();

    LcdSettings getSettings();

    ScreenInfo getScreenInfo();

    void setSettings(LcdSettings settings);

    void setDispType(DispType dispType);

    DisplayCapability getCapability();

    /** 启动已加载的菜单，返回选中项；取消返回null */
    String launchMenu(long timeout, TimeUnit timeUnit);

    void setFlushType(FlushType flushType);
}
