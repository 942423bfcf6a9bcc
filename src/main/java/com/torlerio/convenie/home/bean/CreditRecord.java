/*
 * Read-only record of one charge: channel id, name, note, amount, date and time, all strings,
 * exposed through getters only.
 */
package com.torlerio.convenie.home.bean;

public class CreditRecord {
    /**
     * The class declares no constructor or setter, so every field stays null unless something
     * outside the class fills it in.
     */
    private String channelId;
    // 交易名称
    private String chargeName;
    // 备注
    private String chargeNote;
    // 交易金额
    private String amount;
    // 交易日期
    private String chargeDate;
    // 交易时间
    private String chargeTime;

    public String getChannelId() {
        return channelId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getChargeNote() {
        return chargeNote;
    }

    public String getAmount() {
        return amount;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public String getChargeTime() {
        return chargeTime;
    }
}
