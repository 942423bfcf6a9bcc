/*
 * Terminal settings read from BER-TLV by TlvContainer. There are no setters, so the four fields
 * get values only through decode() or setTagValue().
 */
package com.newland.mtype.module.common.emv;

/** The kernel's terminal settings. */
public class EmvSettings extends TlvContainer {
    @EmvTag(tag = 0x9F1A)
    private byte[] terminalCountryCode;
    @EmvTag(tag = 0x5F2A)
    private byte[] transactionCurrencyCode;
    @EmvTag(tag = 0x9F33)
    private byte[] terminalCapabilities;
    /**
     * Stored as an Integer, which encode() writes through intValue(), not as the raw bytes it was
     * decoded from.
     */
    @EmvTag(tag = 0x9F35)
    private Integer terminalType;

    public byte[] getTerminalCountryCode() {
        return terminalCountryCode;
    }

    public byte[] getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }

    public byte[] getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public Integer getTerminalType() {
        return terminalType;
    }
}
