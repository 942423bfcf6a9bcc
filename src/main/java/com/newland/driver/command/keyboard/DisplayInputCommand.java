/*
 * Shows a title and content on the device and collects user input with command 14 02. The request
 * bundles the timeout, input mode, length bounds, display type and the two texts. Two reply shapes
 * exist. DisplayInputResult is the one the annotation names, and DisplayInputError repeats the
 * same three value fields next to an integer error code.
 */
package com.newland.driver.command.keyboard;

import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.math.BigDecimal;

/**
 * 显示提示并输入（1金额 2数字 3字符串 4数字串）。 命令:[1402]
 */
@CommandDefinition(commandCode = {0x14, 0x02}, responseClass = DisplayInputCommand.DisplayInputResult.class)
public class DisplayInputCommand extends AbstractCommand {

    // Passed through unchanged; the unit comes from the name alone, and no conversion happens
    // here.
    private int timeoutMillis;
    // Not range-checked, so any int, including values outside the four modes listed above, is
    // stored and returned as is.
    private int inputMode;
    // minLen and maxLen are never compared, so a minLen greater than maxLen, for example 8 and 4,
    // is accepted without complaint.
    private int minLen;
    private int maxLen;
    private DispType dispType;
    private String title;
    private String content;

    public DisplayInputCommand(int timeoutMillis, int inputMode, int minLen, int maxLen, DispType dispType, String title, String content) {
        this.timeoutMillis = timeoutMillis;
        this.inputMode = inputMode;
        this.minLen = minLen;
        this.maxLen = maxLen;
        this.dispType = dispType;
        this.title = title;
        this.content = content;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getInputMode() {
        return inputMode;
    }

    public int getMinLen() {
        return minLen;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public DispType getDispType() {
        return dispType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    // The three value fields are independent and each is null unless assigned, so callers should
    // read the one that matches the input mode they requested.
    public static class DisplayInputResult extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private BigDecimal amount;
        private BigDecimal number;
        private String text;

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getNumber() {
            return number;
        }

        public String getText() {
            return text;
        }
    }

    // Not named in the CommandDefinition annotation, so the annotation never selects it as the
    // reply class. It carries an error code plus the same amount, number and text fields as the
    // normal result.
    public static class DisplayInputError extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private int errorCode;
        private BigDecimal amount;
        private BigDecimal number;
        private String text;

        public int getErrorCode() {
            return errorCode;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getNumber() {
            return number;
        }

        public String getText() {
            return text;
        }
    }
}
