/*
 * Holds two strings, xzmc00 and xzbh00, stored as given with accessors that keep the zero-padded
 * names; nothing links the two.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Town implements Serializable {
    private String xzmc00;

    public String getXzmc00() {
        return xzmc00;
    }

    public void setXzmc00(String xzmc00) {
        this.xzmc00 = xzmc00;
    }

    private String xzbh00;

    public String getXzbh00() {
        return xzbh00;
    }

    public void setXzbh00(String xzbh00) {
        this.xzbh00 = xzbh00;
    }
}
