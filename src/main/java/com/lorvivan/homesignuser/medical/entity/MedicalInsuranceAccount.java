/*
 * Holds a reply listing accounts: a boolean success, a top-level msg, and data holding its own msg
 * plus a list of Account rows, each with aaz500 and aae240 as text.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class MedicalInsuranceAccount implements Serializable {
    /**
     * success is a primitive boolean, so it reads false whenever it was never set.
     */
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
         * Account is static and nested inside Data, so outside code names it
         * MedicalInsuranceAccount.Data.Account. aaz500 also appears in MedicalInsurance and
         * MedicalInsuranceRsp.
         */
        public static class Account implements Serializable {
    private String aaz500;

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }

    private String aae240;

    public String getAae240() {
        return aae240;
    }

    public void setAae240(String aae240) {
        this.aae240 = aae240;
    }

        }

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    private List<Account> list;

    public List<Account> getList() {
        return list;
    }

    public void setList(List<Account> list) {
        this.list = list;
    }

    }
}
