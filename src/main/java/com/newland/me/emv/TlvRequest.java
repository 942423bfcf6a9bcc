/*
 * A plain field holder: each field carries an EmvTag annotation naming the tag it stands for, and
 * the getters and setters only store and return values.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvTag;
import com.newland.mtype.module.common.emv.TlvContainer;

/**
 * What a transaction step asks the kernel for: the transaction type and amounts, and the tags
 * wanted back.
 */
public class TlvRequest extends TlvContainer {
    /**
     * 9C is EMV's transaction type, held here as an int.
     */
    @EmvTag(tag = 0x9C)
    private int transactionType;
    @EmvTag(tag = 0x9F02)
    private String amount;
    /**
     * Cashback under 9F03, EMV's other amount; like amount it is kept as given, with no check of
     * its digits.
     */
    @EmvTag(tag = 0x9F03)
    private String cashback;
    @EmvTag(tag = 0xDF70)
    private byte[] requestedTags;
    @EmvTag(tag = 0xDF72)
    private byte[] extraData;

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    /** Amount in cents, as digits. */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public byte[] getRequestedTags() {
        return requestedTags;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show through here;
     * the same holds for setExtraData.
     */
    public void setRequestedTags(byte[] requestedTags) {
        this.requestedTags = requestedTags;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }
}
