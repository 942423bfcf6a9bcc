/*
 * Holds a reply whose data lists Info rows with a single string property, aac012, alongside a
 * boolean success and message text at two levels.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class MedicalInsuranceInfo implements Serializable {
    /**
     * success is primitive, so an unset value reads false rather than null.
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
        public static class Info implements Serializable {
            private String aac012;

            public String getAac012() {
                return aac012;
            }

            public void setAac012(String aac012) {
                this.aac012 = aac012;
            }
        }

        /**
         * The list is null until set, so a reply with no rows looks different to readers from one
         * without a list: one is empty, the other null.
         */
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }

        public void setList(List<Info> list) {
            this.list = list;
        }

        /**
         * This msg is separate from the top-level msg, and both may be filled.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
