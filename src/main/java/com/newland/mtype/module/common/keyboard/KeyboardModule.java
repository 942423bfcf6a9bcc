/*
 * The PIN pad keyboard contract. readKey and getLastKey return a key code directly. The four input
 * methods take a display mode, prompt, default text, length bounds and timeout, and report through
 * a listener that receives an InputResult. The two value methods deliver BigDecimal, and the two
 * string methods deliver String.
 */
package com.newland.mtype.module.common.keyboard;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.module.common.lcd.DispType;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 密码键盘（ME系列）
 */
public interface KeyboardModule extends DeviceModule {

    /** 读一个按键 */
    byte readKey(long timeout, TimeUnit timeUnit);

    /**
     * Reports a BigDecimal, like inputPrimaryValue; the two differ only in name here.
     */
    void inputSecondaryValue(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen,
                             long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<BigDecimal>> callback);

    void inputString(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen,
                     long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<String>> callback);

    void inputPrimaryValue(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen,
                           long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<BigDecimal>> callback);

    /**
     * Reports a String, like inputString.
     */
    void inputDigitString(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen,
                          long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<String>> callback);

    /**
     * Takes a bare long timeout with no TimeUnit, unlike the other timed calls.
     */
    InputStream openKeyStream(long timeout);

    byte getLastKey();

    void cancelInput();
}
