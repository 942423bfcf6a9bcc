/*
 * Wraps a single String, tzmc, behind a getter and setter that store and return it unchanged, in a
 * serializable holder.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class PhysicalGuide implements Serializable {
    private String tzmc;

    public String getTzmc() {
        return tzmc;
    }

    public void setTzmc(String tzmc) {
        this.tzmc = tzmc;
    }
}
