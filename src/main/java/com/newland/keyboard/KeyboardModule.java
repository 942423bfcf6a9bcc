/*
 * Collects keypad input from the device. Each input method converts its timeout to whole seconds,
 * builds a DisplayInputCommand with a mode number and length limits, starts it asynchronously with
 * a wait three seconds longer, and remembers it in pendingInput so cancelInput can abort it. When
 * the reply arrives, one of three inner converters turns it into a KeyboardReadingEvent of
 * BigDecimal or String for the caller's callback. readKey is the one blocking read, and pollKey
 * and getInputStream always throw.
 */
package com.newland.keyboard;

import com.newland.driver.command.keyboard.DisplayInputCommand;
import com.newland.driver.command.keyboard.KeyboardReadCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.log.Logger;
import com.newland.mtype.log.LoggerFactory;
import com.newland.mtype.module.common.f.InputReader;
import com.newland.mtype.module.common.f.KeyboardReadingEvent;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.CommandExecutor;
import com.newland.mtypex.DeviceConnection;
import com.newland.mtypex.message.DeviceResponse;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class KeyboardModule extends AbstractModule implements InputReader {

    /**
     * Error code in a DisplayInputError that the converters treat as a user cancel, producing an
     * empty event instead of one flagged true.
     */
    private static final int CANCEL_CODE = 0x06;
    private Logger logger = LoggerFactory.getLogger(KeyboardModule.class);

	public KeyboardModule(DeviceConnection device) {
		super(device);
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_KEYBOARD;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public String getDescription() {
		return null;
	}

    protected final int inputMode = 3;
    /**
     * Most recently started input command; each input method overwrites it, so only the latest one
     * can be cancelled, and cancelInput clears it.
     */
    private DisplayInputCommand pendingInput;
    @Override
    public void inputAmount(DispType dispType, String title, String amountPrompt,
                  int minLen, int maxLen, long timeout, TimeUnit timeoutTU,
                  ResultCallback<KeyboardReadingEvent<BigDecimal>> eventResultCallback) {
        // Sub-second precision is lost here: a timeout of 1500 ms becomes 1 s, so the device gets
        // 1000 ms and the asynchronous wait is 4 s.
        int timeoutSec = (int)timeoutTU.toSeconds(timeout);
        // Mode 1 with the amount converter; the text, number and data methods differ only in mode
        // 3, 2 or 4, the prompt argument and the converter.
        DisplayInputCommand inputCmd = new DisplayInputCommand((int) TimeUnit.SECONDS.toMillis(timeoutSec), 1, minLen, maxLen, dispType, title, amountPrompt);
        // The three extra seconds make the executor's wait outlast the timeout handed to the
        // device.
        int atimeoutSec = timeoutSec + 3;
        executeAsync(inputCmd, atimeoutSec, TimeUnit.SECONDS, eventResultCallback, new BigDecimalAmountConverter());
        // Assigned after executeAsync returns; if that call throws, the previous pending command
        // stays in place.
        pendingInput = inputCmd;
    }

    @Override
    public void inputText(DispType dispType, String title, String text,
                  int minLen, int maxLen, long timeout, TimeUnit timeoutTU,
                  ResultCallback<KeyboardReadingEvent<String>> eventResultCallback) {
        int timeoutSec = (int)timeoutTU.toSeconds(timeout);
        DisplayInputCommand cmdInputData = new DisplayInputCommand((int) TimeUnit.SECONDS.toMillis(timeoutSec), 3, minLen, maxLen, dispType, title, text);
        logger.debug("CmdInputData cmdInputData = new CmdInputData");
        int atimeoutSec = timeoutSec + 3;
        executeAsync(cmdInputData, atimeoutSec, TimeUnit.SECONDS, eventResultCallback, new StringResultConverter());
        pendingInput = cmdInputData;
    }

    @Override
    public void inputNumber(DispType dispType, String title, String data,
                  int minLen, int maxLen, long timeout, TimeUnit timeoutTU,
                  ResultCallback<KeyboardReadingEvent<BigDecimal>> eventResultCallback) {
        int timeoutSec = (int)timeoutTU.toSeconds(timeout);
        DisplayInputCommand cmdInputData = new DisplayInputCommand((int) TimeUnit.SECONDS.toMillis(timeoutSec), 2, minLen, maxLen, dispType, title, data);
        int atimeoutSec = timeoutSec + 3;
        // Number entry reads getNumber from the reply, whereas inputAmount reads getAmount, though
        // both deliver a BigDecimal.
        executeAsync(cmdInputData, atimeoutSec, TimeUnit.SECONDS, eventResultCallback, new BigDecimalResultConverter());
        pendingInput = cmdInputData;
    }

    @Override
    public void inputData(DispType dispType, String title, String data,
                  int minLen, int maxLen, long timeout, TimeUnit timeoutTU,
                  ResultCallback<KeyboardReadingEvent<String>> eventResultCallback) {
        int timeoutSec = (int)timeoutTU.toSeconds(timeout);
        DisplayInputCommand cmdInputData = new DisplayInputCommand((int) TimeUnit.SECONDS.toMillis(timeoutSec), 4, minLen, maxLen, dispType, title, data);
        int atimeoutSec = timeoutSec + 3;
        executeAsync(cmdInputData, atimeoutSec, TimeUnit.SECONDS, eventResultCallback, new StringResultConverter());
        pendingInput = cmdInputData;
    }

	@Override
	public byte readKey(long timeout, TimeUnit tu) {
        // The device receives the timeout in milliseconds as an int, and the executor waits one
        // second longer: 5 s gives the device 5000 ms and the executor 6000 ms.
        long timeoutInMS = tu.toMillis(timeout);
        KeyboardReadCommand.KeyboardReadResult result = (KeyboardReadCommand.KeyboardReadResult)executeWithTimeout(
                new KeyboardReadCommand((int)timeoutInMS),timeoutInMS + 1000L, TimeUnit.MILLISECONDS);
        // Masking keeps the low eight bits, so a key code of 0x141 is returned as 0x41.
        return (byte) (result.getKeyCode() & 0xff);
	}

	@Override
	public byte pollKey() {
        throw new UnsupportedOperationException("me series not supported this method yet!");
	}

    @Override
    public InputStream getInputStream(long timeout) {
        throw new UnsupportedOperationException("me series not support this method yet!");
    }
	
	/**
	 * Maps an amount-entry reply to an event: a null parse result or the cancel code gives an
	 * empty event, a DisplayInputResult a successful one, any other error an unfinished one carrying
	 * the amount, and any exception an error event.
	 */
	private class BigDecimalAmountConverter implements CommandExecutor.ResultConverter {
        /**
         * A parsed reply that is neither a DisplayInputResult nor a DisplayInputError fails the
         * cast in the last branch, and the catch below turns that ClassCastException into an error
         * event.
         */
        public KeyboardReadingEvent<BigDecimal> toBigDecimalAmount(DeviceResponse response) {
            KeyboardReadingEvent<BigDecimal> accountEvent;
            try {
                DeviceResponse result = parseResponse(response);
                if (result == null) {
                    accountEvent = new KeyboardReadingEvent<>();
                } else if (result instanceof DisplayInputCommand.DisplayInputResult) {
                    DisplayInputCommand.DisplayInputResult displayInputResult = (DisplayInputCommand.DisplayInputResult) result;
                    accountEvent = new KeyboardReadingEvent<>(false,displayInputResult.getAmount());
                }else {
                    DisplayInputCommand.DisplayInputError displayInputError = (DisplayInputCommand.DisplayInputError) result;
                    if(displayInputError.getErrorCode() == CANCEL_CODE){
                        accountEvent = new KeyboardReadingEvent<>();
                    }else{
                        accountEvent = new KeyboardReadingEvent<>(true, displayInputError.getAmount());
                    }
                }
            } catch (Exception e) {
                // Any exception during parsing or casting becomes an event carrying it, so the
                // callback receives the failure instead of the executor.
                accountEvent = new KeyboardReadingEvent<BigDecimal>(e);
            }
            return accountEvent;
        }

        @Override
        public DeviceEvent convert(DeviceResponse response) {
            return toBigDecimalAmount(response);
        }
    }
	
	
	/**
	 * Same mapping as the amount converter, but it reads getText from the result or error and
	 * serves inputText and inputData; a cancel code yields an empty event, and any other error an
	 * event flagged true carrying the error's text.
	 */
	private class StringResultConverter implements CommandExecutor.ResultConverter {
        public KeyboardReadingEvent<String> toStringResult(DeviceResponse response) {
            KeyboardReadingEvent<String> stringResult;
            try {
                DeviceResponse result = parseResponse(response);
                if (result == null) {
                    stringResult = new KeyboardReadingEvent<>();
                } else if (result instanceof DisplayInputCommand.DisplayInputResult) {
                    DisplayInputCommand.DisplayInputResult displayInputResult = (DisplayInputCommand.DisplayInputResult) result;
                    stringResult = new KeyboardReadingEvent<>(false,displayInputResult.getText());
                }else {
                    DisplayInputCommand.DisplayInputError displayInputError = (DisplayInputCommand.DisplayInputError) result;
                    if(displayInputError.getErrorCode() == CANCEL_CODE){
                        stringResult = new KeyboardReadingEvent<>();
                    }else{
                        stringResult = new KeyboardReadingEvent<>(true,displayInputError.getText());
                    }
                }
            } catch (Exception e) {
                stringResult = new KeyboardReadingEvent<String>(e);
            }
            return stringResult;
        }

        @Override
        public DeviceEvent convert(DeviceResponse response) {
            return toStringResult(response);
        }
    }
	
	/**
	 * Counterpart for inputNumber: the same branching, taking getNumber from the result or error
	 * as the BigDecimal value.
	 */
	private class BigDecimalResultConverter implements CommandExecutor.ResultConverter {
        public KeyboardReadingEvent<BigDecimal> toBigDecimalResult(DeviceResponse response) {
            KeyboardReadingEvent<BigDecimal> bigDecimalResult;
            try {
                DeviceResponse result = parseResponse(response);
                if (result == null) {
                    bigDecimalResult = new KeyboardReadingEvent<>();
                } else if (result instanceof DisplayInputCommand.DisplayInputResult) {
                    DisplayInputCommand.DisplayInputResult displayInputResult = (DisplayInputCommand.DisplayInputResult) result;
                    bigDecimalResult = new KeyboardReadingEvent<>(false,displayInputResult.getNumber());
                }else {
                    DisplayInputCommand.DisplayInputError displayInputError = (DisplayInputCommand.DisplayInputError) result;
                    if(displayInputError.getErrorCode() == CANCEL_CODE){
                        bigDecimalResult = new KeyboardReadingEvent<>();
                    }else{
                        bigDecimalResult = new KeyboardReadingEvent<>(true,displayInputError.getNumber());
                    }
                }
            } catch (Exception e) {
                bigDecimalResult = new KeyboardReadingEvent<BigDecimal>(e);
            }
            return bigDecimalResult;
        }

        @Override
        public DeviceEvent convert(DeviceResponse response) {
            return toBigDecimalResult(response);
        }
    }

    @Override
    public void cancelInput() {
        // Copying to a local and nulling the field before cancelling means a repeated call finds
        // nothing to cancel and sends no second cancel.
        DisplayInputCommand pendingInput = this.pendingInput;
        if (pendingInput != null) {
            this.pendingInput = null;
            pendingInput.cancel(3);
        }
    }

}
