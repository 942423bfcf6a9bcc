/*
 * Carries five user Strings with getters and setters that store them as given. No field is parsed
 * or checked, so userBirthDay, userIdNo and the rest are kept in whatever format they arrive, or
 * as null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class RequestBodyH5 implements Serializable {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userBirthDay;

    public String getUserBirthDay() {
        return userBirthDay;
    }

    public void setUserBirthDay(String userBirthDay) {
        this.userBirthDay = userBirthDay;
    }

    private String userCard;

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    private String userIdNo;

    public String getUserIdNo() {
        return userIdNo;
    }

    public void setUserIdNo(String userIdNo) {
        this.userIdNo = userIdNo;
    }

    /**
     * Held as text rather than an enum, so any String is accepted.
     */
    private String userSex;

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
