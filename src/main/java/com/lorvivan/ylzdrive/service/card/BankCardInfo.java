/*
 * Carries a bank card's number, expiry and second-track data across a binder call as a Parcelable.
 * writeToParcel flattens the three strings, and CREATOR rebuilds them through the Parcel
 * constructor, which must read them in the same order they were written.
 */
package com.lorvivan.ylzdrive.service.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡信息
 */
public class BankCardInfo implements Parcelable {

    /** 卡号 */
    private String cardNo;
    /** 有效期(YYMM) */
    private String expiryDate;
    /** 二磁道数据 */
    private String track2;

    public BankCardInfo() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; swapping two reads
     * would put the track data into cardNo without any error.
     */
    protected BankCardInfo(Parcel in) {
        cardNo = in.readString();
        expiryDate = in.readString();
        track2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNo);
        dest.writeString(expiryDate);
        dest.writeString(track2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it unmarshals the class.
     */
    public static final Creator<BankCardInfo> CREATOR = new Creator<BankCardInfo>() {
        @Override
        public BankCardInfo createFromParcel(Parcel in) {
            return new BankCardInfo(in);
        }

        @Override
        public BankCardInfo[] newArray(int size) {
            return new BankCardInfo[size];
        }
    };

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }
}
