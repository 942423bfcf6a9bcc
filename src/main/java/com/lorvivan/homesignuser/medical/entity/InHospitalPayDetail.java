/*
 * Holds a parsed reply that carries a list of payment rows. The outer object has success, msg and
 * data; data has its own msg and the list; each Pay row is a set of string properties. Pay is also
 * the base class of MedicalInsurancePay.Data.Pay and PharmacyPay.Data.Pay, so its eleven
 * properties appear in all three row types. All nested classes are static, so they can be created
 * and serialized without an outer instance.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class InHospitalPayDetail implements Serializable {
    /**
     * success is kept as a String, unlike the boolean success of MedicalInsuranceAccount,
     * MedicalInsuranceInfo and MedicalInsurancePay, so a check on it must compare text.
     */
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    /**
     * The list is null until set, so code reading rows must handle both a null list and an empty
     * one.
     */
    private List<Pay> list;

    public List<Pay> getList() {
        return list;
    }

    public void setList(List<Pay> list) {
        this.list = list;
    }

        /**
         * Adding, renaming or removing a property here changes both subclasses too. Every value is
         * text, so any number must be parsed before arithmetic.
         */
        public static class Pay implements Serializable {
    private String ake002;

    public String getAke002() {
        return ake002;
    }

    public void setAke002(String ake002) {
        this.ake002 = ake002;
    }

    private String aka022;

    public String getAka022() {
        return aka022;
    }

    public void setAka022(String aka022) {
        this.aka022 = aka022;
    }

    private String aae019;

    public String getAae019() {
        return aae019;
    }

    public void setAae019(String aae019) {
        this.aae019 = aae019;
    }

    private String ake003;

    public String getAke003() {
        return ake003;
    }

    public void setAke003(String ake003) {
        this.ake003 = ake003;
    }

    private String akc225;

    public String getAkc225() {
        return akc225;
    }

    public void setAkc225(String akc225) {
        this.akc225 = akc225;
    }

    private String aka067;

    public String getAka067() {
        return aka067;
    }

    public void setAka067(String aka067) {
        this.aka067 = aka067;
    }

    private String akc226;

    public String getAkc226() {
        return akc226;
    }

    public void setAkc226(String akc226) {
        this.akc226 = akc226;
    }

    private String aae133;

    public String getAae133() {
        return aae133;
    }

    public void setAae133(String aae133) {
        this.aae133 = aae133;
    }

    private String aka063;

    public String getAka063() {
        return aka063;
    }

    public void setAka063(String aka063) {
        this.aka063 = aka063;
    }

    private String aka074;

    public String getAka074() {
        return aka074;
    }

    public void setAka074(String aka074) {
        this.aka074 = aka074;
    }

    private String aka069;

    public String getAka069() {
        return aka069;
    }

    public void setAka069(String aka069) {
        this.aka069 = aka069;
    }

        }
    }
}
