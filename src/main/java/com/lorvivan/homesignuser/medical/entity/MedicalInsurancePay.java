/*
 * Holds a reply listing payment rows, with a boolean success and msg at both the top level and
 * inside data. Its Pay row extends InHospitalPayDetail.Data.Pay, so each row carries the eleven
 * inherited string properties plus the four declared here.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class MedicalInsurancePay implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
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
        /**
         * Because this class is a subclass of InHospitalPayDetail.Data.Pay, a row of this type can
         * be passed wherever that base type is expected. A change to the base class adds or
         * removes properties on these rows too.
         */
        public static class Pay extends InHospitalPayDetail.Data.Pay {
    private String aae020;

    public String getAae020() {
        return aae020;
    }

    public void setAae020(String aae020) {
        this.aae020 = aae020;
    }

    private String aae022;

    public String getAae022() {
        return aae022;
    }

    public void setAae022(String aae022) {
        this.aae022 = aae022;
    }

    /**
     * This akb021 is declared separately from the one in PharmacyPay.Data.Pay; the two are
     * distinct fields that share a name.
     */
    private String akb021;

    public String getAkb021() {
        return akb021;
    }

    public void setAkb021(String akb021) {
        this.akb021 = akb021;
    }

    private String aae150;

    public String getAae150() {
        return aae150;
    }

    public void setAae150(String aae150) {
        this.aae150 = aae150;
    }
        }

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    private List<Pay> list;

    public List<Pay> getList() {
        return list;
    }

    public void setList(List<Pay> list) {
        this.list = list;
    }
    }
}
