/*
 * Holds a parsed reply listing records, in the same success, msg and data envelope as
 * InHospitalPayDetail. Data carries its own msg and a list of Record rows, each with eight string
 * properties. Unlike the Pay rows, Record has no subclasses. The nested classes are static, so
 * each can be built on its own.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class InHospitalRecord implements Serializable {
    /**
     * success is text, not boolean, as in InHospitalPayDetail and PharmacyPay. The two msg fields,
     * one at the top level and one inside data, are separate values.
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
     * The list stays null unless set, so readers must handle both an empty reply and a missing
     * list.
     */
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public void setList(List<Record> list) {
        this.list = list;
    }

        /**
         * Every property is a String with the same name as its accessor suffix; for example,
         * akb021 is read through getAkb021.
         */
        public static class Record implements Serializable {
    private String aaa131;

    public String getAaa131() {
        return aaa131;
    }

    public void setAaa131(String aaa131) {
        this.aaa131 = aaa131;
    }

    private String akc194;

    public String getAkc194() {
        return akc194;
    }

    public void setAkc194(String akc194) {
        this.akc194 = akc194;
    }

    private String akb021;

    public String getAkb021() {
        return akb021;
    }

    public void setAkb021(String akb021) {
        this.akb021 = akb021;
    }

    private String aka101;

    public String getAka101() {
        return aka101;
    }

    public void setAka101(String aka101) {
        this.aka101 = aka101;
    }

    private String akc192;

    public String getAkc192() {
        return akc192;
    }

    public void setAkc192(String akc192) {
        this.akc192 = akc192;
    }

    private String aac003;

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    private String akf001;

    public String getAkf001() {
        return akf001;
    }

    public void setAkf001(String akf001) {
        this.akf001 = akf001;
    }

    private String akc190;

    public String getAkc190() {
        return akc190;
    }

    public void setAkc190(String akc190) {
        this.akc190 = akc190;
    }

        }
    }
}
