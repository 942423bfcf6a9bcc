/*
 * Holds one payment line for display as four strings: date, title1, title2 and money.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;

public class Payment implements Serializable {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String title2;

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    private String title1;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    /**
     * money is text, so it must be parsed, for example to a double for MathUtils.mul, before any
     * arithmetic.
     */
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
