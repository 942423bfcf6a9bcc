/*
 * Holds a reply that has only data, with no success flag or top-level msg; data carries a msg and
 * a list of entries that each hold aab997mc and aaz500.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class MedicalInsuranceRsp implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<MedicalInsurance> list;

        public List<MedicalInsurance> getList() {
            return list;
        }

        public void setList(List<MedicalInsurance> list) {
            this.list = list;
        }

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * This nested type is distinct from the top-level MedicalInsurance, which also has id,
         * balance, workStatue and payCost. The two share no parent, so neither can stand in for
         * the other.
         */
        public static class MedicalInsurance implements Serializable {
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
    }
}
