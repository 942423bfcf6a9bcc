/*
 * Declares keyboard input for a device module: direct reads of one key or a stream, and
 * prompt-driven entry of amounts, numbers, text and PIN data whose outcome arrives through a
 * ResultCallback as a KeyboardReadingEvent.
 */
package com.newland.mtype.module.common.f;

import com.newland.mtype.DeviceModule;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.module.common.lcd.DispType;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public interface InputReader extends DeviceModule {

    /**
     * The timeout is counted in timeUnit; the key comes back as one byte.
     */
    byte readKey(long timeout, TimeUnit timeUnit);

    /**
     * Unlike readKey, this timeout has no TimeUnit argument.
     */
    InputStream getInputStream(long timeout);

    /**
     * 要求输入任意小数
     */
    void inputAmount(DispType dispType, String prompt1, String prompt2, int minFraction, int maxFraction, long timeout, TimeUnit timeUnit, ResultCallback<KeyboardReadingEvent<BigDecimal>> resultCallback);

    /**
     * 要求输入任意字符串
     */
    void inputText(DispType dispType, String prompt1, String prompt2, int minLength, int maxLength, long timeout, TimeUnit timeUnit, ResultCallback<KeyboardReadingEvent<String>> resultCallback);

    /**
     * 要求输入数字
     */
    void inputNumber(DispType dispType, String prompt1, String prompt2, int minFraction, int maxFraction, long timeout, TimeUnit timeUnit, ResultCallback<KeyboardReadingEvent<BigDecimal>> resultCallback);

    /**
     * Takes no timeout, unlike readKey.
     */
    byte pollKey();

    /**
     * 要求输入PIN码
     */
    void inputData(DispType dispType, String prompt1, String prompt2, int minLength, int maxLength, long timeout, TimeUnit timeUnit, ResultCallback<KeyboardReadingEvent<String>> resultCallback);

    void cancelInput();
}
