/*
 * Holds the parameters that a QPBOC start request sends, with each field bound to an EMV tag
 * number through @EmvTag on a TlvContainer. QpbocModuleBase.configureRequest creates a new
 * instance for each request and fills it through the setters.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTag;
import com.newland.mtype.module.common.emv.TlvContainer;

/**
 * 交易参数；
 * 交易前需要设置相关参数 他们需要在交易前设置， 如交易类型 等
 */

public class EmvTransactionParams extends TlvContainer {
    /**
     * 交易金额数据
     */
    @EmvTag(tag = 0x9F02)
    private String accountData;

    /**
     * 交易类型
     */
    @EmvTag(tag = 0x9C)
    private int transactionType;

    /**
     * 交易标识
     */
    @EmvTag(tag = 0xDF7C)
    private int transactionFlags;

    /**
     * kernel config
     */
    @EmvTag(tag = 0xDF35)
    private byte[] kernelConfig;

    /**
     * Tag 0x9F66; configureRequest sets it only for forced-online requests, and otherwise it stays
     * null.
     */
    @EmvTag(tag = 0x9F66)
    private byte[] terminalData;

    public String getAccountData() {
        return accountData;
    }

    /**
     * configureRequest passes its level1Type argument here, so tag 0x9C carries that value.
     */
    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Holds the amount as a digit string in minor units, as produced by formatAmount.
     */
    public void setAccountData(String accountData) {
        this.accountData = accountData;
    }

    public void setKernelConfig(byte[] kernelConfig) {
        this.kernelConfig = kernelConfig;
    }

    public int getTransactionType() {
        return transactionType;
    }

    /**
     * configureRequest passes its transactionType argument here, stored under tag 0xDF7C.
     */
    public void setTransactionFlags(int transactionFlags) {
        this.transactionFlags = transactionFlags;
    }

    public void setTerminalData(byte[] terminalData) {
        this.terminalData = terminalData;
    }
    public byte[] getKernelConfig() {
        return kernelConfig;
    }

    public int getTransactionFlags() {
        return transactionFlags;
    }
    public byte[] getTerminalData() {
        return terminalData;
    }
}
