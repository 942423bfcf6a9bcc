/*
 * Holds one card record: id, userId and uppUserId, the holder's name, sex, birthday and phone, the
 * card number and cardType, the id number and a status. All values are Strings stored as given,
 * with no checks, defaults or links between fields.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class MedicalCardDTO implements Serializable {

    private String id;
    private String userId;
    private String uppUserId;
    private String name;
    private String sex;
    /**
     * Text, not a date; age or date comparisons need parsing, and a null or malformed value is
     * left to the caller.
     */
    private String birthday;
    private String phone;
    /**
     * cardNo and completeCardNo are independent fields; setting one never updates the other, so a
     * change to one leaves the other as it was.
     */
    private String cardNo;
    private String completeCardNo;
    private String cardType;
    /**
     * The same holds for idNo and completeIdNo: two separate values, neither derived from the
     * other.
     */
    private String idNo;
    private String completeIdNo;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUppUserId() {
        return uppUserId;
    }

    public void setUppUserId(String uppUserId) {
        this.uppUserId = uppUserId;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCompleteCardNo() {
        return completeCardNo;
    }

    public void setCompleteCardNo(String completeCardNo) {
        this.completeCardNo = completeCardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCompleteIdNo() {
        return completeIdNo;
    }

    public void setCompleteIdNo(String completeIdNo) {
        this.completeIdNo = completeIdNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
