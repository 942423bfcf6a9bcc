/*
 * Carries one identity document's type, number, holder's name, sex, identity number and address
 * across a binder call as a Parcelable. writeToParcel writes the int type first and then the five
 * strings, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. A new field must therefore go at the same position in both methods.
 */
package com.lorvivan.ylzdrive.service.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证件信息
 */
public class CardInfo implements Parcelable {

    /** 证件类型：0-身份证，1-社保卡 */
    private int cardType;
    /** 卡号 */
    private String cardNo;
    /** 姓名 */
    private String name;
    /** 性别 */
    private String sex;
    /** 身份证号 */
    private String idNo;
    /** 住址 */
    private String address;

    public CardInfo() {
    }

    /**
     * Reads cardType with readInt before any string because it was written first; a change in
     * order, or an int read where a string was written, shifts every later field.
     */
    protected CardInfo(Parcel in) {
        cardType = in.readInt();
        cardNo = in.readString();
        name = in.readString();
        sex = in.readString();
        idNo = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardType);
        dest.writeString(cardNo);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(idNo);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it unmarshals the class; newArray only
     * allocates and leaves every slot null.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
