/*
 * Drives a terminal keypad. readKey blocks until the device sends back one key, and the four input
 * methods start a prompted entry asynchronously and report the outcome later to the caller's
 * listener. Each input call builds a CmdInputData, dispatches it with executeAsync together with a
 * converter, and records it in pendingInput so that cancelInput can stop it. When the device
 * replies, the converter turns the packet into an InputResult. A cancel reply becomes an empty
 * result, a value reply becomes a success, and an error reply becomes a failure. Opening a key
 * stream and reading the last key throw UnsupportedOperationException.
 */
package com.newland.me.keyboard;

import com.newland.me.command.keyboard.CmdInputData;
import com.newland.me.command.keyboard.ReadKeyCommand;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.LogFactory;
import com.newland.mtype.module.common.keyboard.InputResult;
import com.newland.mtype.module.common.keyboard.KeyboardModule;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.AbstractDevice;
import com.newland.mtypex.CommandController;
import com.newland.mtypex.ConnectionContext;
import com.newland.mtypex.packet.Packet;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class KeyboardDevice extends AbstractDevice implements
        KeyboardModule {
    /**
     * 取消输入产生的错误码
     */
    private final static int CANCEL_CODE = 6;
    /**
     * Holds only the most recently started input command. Each input method overwrites it after
     * dispatching, without cancelling the earlier one, and cancelInput clears it.
     */
    private CmdInputData pendingInput;
    private DeviceLogger logger = LogFactory.getLogger(KeyboardDevice.class);

    public KeyboardDevice(ConnectionContext connectionContext) {
        super(connectionContext);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.COMMON_KEYBOARD;
    }

    @Override
    public byte readKey(long timeout, TimeUnit timeUnit) {
        // The device is given the timeout in milliseconds as an int, and the local wait is one
        // second longer. For example, a 5 s timeout sends 5000 and waits 6000 ms.
        long tm = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);
        ReadKeyCommand.Response response = (ReadKeyCommand.Response) execute(
                new ReadKeyCommand((int) tm), tm + 1000, TimeUnit.MILLISECONDS);
        // Masking keeps the low eight bits of the key code before narrowing it to a byte.
        return (byte) (response.getKeyCode() & 0xFF);
    }

    @Override
    public void inputSecondaryValue(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen, long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<BigDecimal>> callback) {
        // The timeout is truncated to whole seconds and converted back, so the device sees 2000 ms
        // for a 2500 ms request while the local wait is 2 + 3 = 5 s. The second CmdInputData
        // argument tells the input kinds apart: 1 here, 3 for inputString, 2 for inputPrimaryValue
        // and 4 for inputDigitString.
        int tmsec = (int) timeUnit.toSeconds(timeout);
        final CmdInputData cmdInputData = new CmdInputData(
                (int) TimeUnit.SECONDS.toMillis(tmsec), 1, minLen, maxLen, dispType, prompt,
                defaultContent);
        // The converter picks which value the caller's listener receives. This method reads the
        // secondary value from the reply.
        executeAsync(cmdInputData, tmsec + 3, TimeUnit.SECONDS, callback, new SecondaryValueCallback());
        // The command is recorded only after executeAsync returns.
        this.pendingInput = cmdInputData;
    }

    @Override
    public void inputString(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen, long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<String>> callback) {
        int tmsec = (int) timeUnit.toSeconds(timeout);
        final CmdInputData cmdInputData = new CmdInputData(
                (int) TimeUnit.SECONDS.toMillis(tmsec), 3, minLen, maxLen, dispType, prompt,
                defaultContent);
        logger.debug("CmdInputData cmdInputData = new CmdInputData");
        // The same string converter serves both inputString and inputDigitString.
        executeAsync(cmdInputData, tmsec + 3, TimeUnit.SECONDS, callback, new StringResultCallback());
        this.pendingInput = cmdInputData;

    }

    @Override
    public void inputPrimaryValue(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen, long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<BigDecimal>> callback) {
        int tmsec = (int) timeUnit.toSeconds(timeout);
        final CmdInputData cmdInputData = new CmdInputData(
                (int) TimeUnit.SECONDS.toMillis(tmsec), 2, minLen, maxLen, dispType, prompt,
                defaultContent);
        executeAsync(cmdInputData, tmsec + 3, TimeUnit.SECONDS, callback, new PrimaryValueCallback());
        this.pendingInput = cmdInputData;
    }

    @Override
    public void inputDigitString(DispType dispType, String prompt, String defaultContent, int minLen, int maxLen, long timeout, TimeUnit timeUnit, DeviceEventListener<InputResult<String>> callback) {
        int tmsec = (int) timeUnit.toSeconds(timeout);
        final CmdInputData cmdInputData = new CmdInputData(
                (int) TimeUnit.SECONDS.toMillis(tmsec), 4, minLen, maxLen, dispType, prompt,
                defaultContent);
        executeAsync(cmdInputData, tmsec + 3, TimeUnit.SECONDS, callback, new StringResultCallback());
        this.pendingInput = cmdInputData;

    }

    /**
     * me系列未实现这个功能
     */

    @Override
    public InputStream openKeyStream(long timeout) {
        throw new UnsupportedOperationException("me series not support this method yet!");
    }

    /**
     * me系列产品暂不支持
     */

    @Override
    public byte getLastKey() {
        throw new UnsupportedOperationException("me series not supported this method yet!");
    }

    @Override
    public void cancelInput() {
        // The field is copied to a local and cleared before cancelling, so a second call finds
        // null and does nothing.
        CmdInputData cmdInputData = pendingInput;
        if (cmdInputData != null) {
            pendingInput = null;
            cmdInputData.cancel();
        }
    }

    /**
     * convert maps a reply in five ways. A null reply gives an empty result, and so does an error
     * with CANCEL_CODE. A ValueResponse gives a success holding the primary value, and any other
     * error gives a failure still holding the primary value. Any exception, including a failed
     * cast, gives a result carrying that exception.
     */
    private class PrimaryValueCallback implements CommandController.ResponseConverter {

        public InputResult<BigDecimal> convert(Packet cmd) {
            InputResult<BigDecimal> resultVal;
            try {
                Packet resp = resolveResponse(cmd);
                if (resp == null) {
                    resultVal = new InputResult<>();
                    return resultVal;
                }

                if (resp instanceof CmdInputData.ValueResponse) {
                    CmdInputData.ValueResponse walResp = (CmdInputData.ValueResponse) resp;
                    resultVal = new InputResult<>(
                            true, walResp.getPrimaryValue());
                } else {
                    // Any reply that is not a ValueResponse is assumed to be an ErrorResponse. If
                    // it is some other type, the cast throws, and the catch below turns that into
                    // an exception result.
                    CmdInputData.ErrorResponse errResp = (CmdInputData.ErrorResponse) resp;
                    // A user cancel is reported the same way as a missing reply, as an empty
                    // InputResult, and not as a failure.
                    if (errResp.getErrorCode() == CANCEL_CODE) {
                        resultVal = new InputResult<>();
                        return resultVal;
                    }
                    resultVal = new InputResult<>(
                            false, errResp.getPrimaryValue());
                }
            } catch (Exception e) {
                resultVal = new InputResult<>(e);
            }
            return resultVal;
        }

        /**
         * The event delivered to the listener is the same InputResult that convert builds.
         */
        @Override
        public DeviceEvent toEvent(Packet cmd) {
            return convert(cmd);
        }

    }

    /**
     * Follows the same mapping as PrimaryValueCallback, but reads getSecondaryValue from both
     * value and error replies.
     */
    private class SecondaryValueCallback implements CommandController.ResponseConverter {

        public InputResult<BigDecimal> convert(Packet cmd) {
            InputResult<BigDecimal> resultVal;
            try {
                Packet resp = resolveResponse(cmd);
                if (resp == null) {
                    resultVal = new InputResult<>();
                    return resultVal;
                }

                if (resp instanceof CmdInputData.ValueResponse) {
                    CmdInputData.ValueResponse walResp = (CmdInputData.ValueResponse) resp;
                    resultVal = new InputResult<>(
                            true, walResp.getSecondaryValue());
                } else {
                    CmdInputData.ErrorResponse errResp = (CmdInputData.ErrorResponse) resp;
                    if (errResp.getErrorCode() == CANCEL_CODE) {
                        resultVal = new InputResult<>();
                        return resultVal;
                    }
                    resultVal = new InputResult<>(
                            false, errResp.getSecondaryValue());
                }
            } catch (Exception e) {
                resultVal = new InputResult<>(e);
            }
            return resultVal;
        }

        @Override
        public DeviceEvent toEvent(Packet cmd) {
            return convert(cmd);
        }

    }

    /**
     * Follows the same mapping again, reading getStringValue. inputString and inputDigitString
     * both use it.
     */
    private class StringResultCallback implements CommandController.ResponseConverter {

        public InputResult<String> convert(Packet cmd) {
            InputResult<String> resultVal;
            try {
                Packet resp = resolveResponse(cmd);
                if (resp == null) {
                    resultVal = new InputResult<>();
                    return resultVal;
                }

                if (resp instanceof CmdInputData.ValueResponse) {
                    CmdInputData.ValueResponse walResp = (CmdInputData.ValueResponse) resp;
                    resultVal = new InputResult<>(true,
                            walResp.getStringValue());
                } else {
                    CmdInputData.ErrorResponse errResp = (CmdInputData.ErrorResponse) resp;
                    if (errResp.getErrorCode() == CANCEL_CODE) {
                        resultVal = new InputResult<>();
                        return resultVal;
                    }
                    resultVal = new InputResult<>(false, errResp.getStringValue());
                }
            } catch (Exception e) {
                resultVal = new InputResult<>(e);
            }
            return resultVal;
        }

        @Override
        public DeviceEvent toEvent(Packet cmd) {
            return convert(cmd);
        }

    }
}
