/*
 * Record of one card read: every field is set once in the constructor and only getters follow,
 * with no setters; resultCode alone decides success.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.swiper.AccountInfo;

/**
 * 读卡结果：读到卡的模块（刷卡、插卡、挥卡）、主账号、磁道数据；resultCode为0表示成功
 */
public class CardReadResult {
    private ModuleType cardType;
    private AccountInfo account;
    private String firstTrack;
    private String secondTrack;
    private String thirdTrack;
    private String expiryDate;
    private String serviceCode;
    /**
     * Zero means success; any other value is whatever the producer sets, with message alongside
     * it.
     */
    private int resultCode;
    private String message;

    /**
     * Five String arguments run in a row (three tracks, expiry date, service code), so a swap in
     * their order still compiles; callers must keep the order shown here.
     */
    public CardReadResult(ModuleType cardType, AccountInfo account, String firstTrack, String secondTrack, String thirdTrack, String expiryDate, String serviceCode, int resultCode, String message) {
        this.cardType = cardType;
        this.account = account;
        this.firstTrack = firstTrack;
        this.secondTrack = secondTrack;
        this.thirdTrack = thirdTrack;
        this.expiryDate = expiryDate;
        this.serviceCode = serviceCode;
        this.resultCode = resultCode;
        this.message = message;
    }

    public ModuleType getCardType() {
        return cardType;
    }

    public AccountInfo getAccount() {
        return account;
    }

    public String getFirstTrack() {
        return firstTrack;
    }

    public String getSecondTrack() {
        return secondTrack;
    }

    public String getThirdTrack() {
        return thirdTrack;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only code 0 counts as success: any other value, such as 5, makes an event built from this
     * result FAILED.
     */
    public boolean isSuccess() {
        return resultCode == 0;
    }

}
