/*
 * Shows a prompt and collects one input with command 1412. The input is described by a mode,
 * length bounds, a display type, default text and a timeout in milliseconds. All seven values are
 * set together in the constructor and read back through getters. The bound reply, ValueResponse,
 * holds up to two amounts as BigDecimal and one string. ErrorResponse carries the same three
 * values plus an integer error code.
 */
package com.newland.me.command.keyboard;

import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.protocol.CommandDefinition;
import java.math.BigDecimal;

/**
 * 显示提示并输入（1辅助金额 2主金额 3字符串 4数字串）。 命令:[1412]
 */
@CommandDefinition(commandCode = {0x14, 0x12}, responseClass = CmdInputData.ValueResponse.class)
public class CmdInputData extends AbstractCommand {

    private int timeoutMillis;
    // inputMode takes the numbers listed in the class comment; nothing here rejects other values.
    private int inputMode;
    // minLen and maxLen are stored as given, with no check that minLen is at most maxLen.
    private int minLen;
    private int maxLen;
    private DispType dispType;
    private String prompt;
    private String defaultContent;

    public CmdInputData(int timeoutMillis, int inputMode, int minLen, int maxLen, DispType dispType, String prompt, String defaultContent) {
        this.timeoutMillis = timeoutMillis;
        this.inputMode = inputMode;
        this.minLen = minLen;
        this.maxLen = maxLen;
        this.dispType = dispType;
        this.prompt = prompt;
        this.defaultContent = defaultContent;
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

    public String getPrompt() {
        return prompt;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public static class ValueResponse extends CommandResponse {
        private static final long serialVersionUID = 1L;
        /**
         * The amounts are BigDecimal, so decimal places are kept exactly, unlike with double.
         */
        private BigDecimal primaryValue;
        private BigDecimal secondaryValue;
        private String stringValue;

        public BigDecimal getPrimaryValue() {
            return primaryValue;
        }

        public BigDecimal getSecondaryValue() {
            return secondaryValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }

    // This class is not named in the annotation. It mirrors ValueResponse field for field and adds
    // errorCode.
    public static class ErrorResponse extends CommandResponse {
        private static final long serialVersionUID = 1L;
        private int errorCode;
        private BigDecimal primaryValue;
        private BigDecimal secondaryValue;
        private String stringValue;

        public int getErrorCode() {
            return errorCode;
        }

        public BigDecimal getPrimaryValue() {
            return primaryValue;
        }

        public BigDecimal getSecondaryValue() {
            return secondaryValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }
}
