/*
 * Holds one insurance entry of six string properties, including balance and payCost, which are
 * kept as text.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;

/**
 * Shares its simple name with MedicalInsuranceRsp.Data.MedicalInsurance, which holds only aab997mc
 * and aaz500. The import decides which one a file gets, and the two types are not interchangeable.
 */
public class MedicalInsurance implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String workStatue;

    public String getWorkStatue() {
        return workStatue;
    }

    public void setWorkStatue(String workStatue) {
        this.workStatue = workStatue;
    }

    private String payCost;

    public String getPayCost() {
        return payCost;
    }

    public void setPayCost(String payCost) {
        this.payCost = payCost;
    }

    private String aab997mc;

    public String getAab997mc() {
        return aab997mc;
    }

    public void setAab997mc(String aab997mc) {
        this.aab997mc = aab997mc;
    }

    private String aaz500;

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }
}
