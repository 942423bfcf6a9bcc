/*
 * A serializable payment response with an outer success flag, a message and a data body. The body
 * holds its own message and a list of Pay entries. Each Pay extends InHospitalPayDetail.Data.Pay,
 * so it carries that type's fields and adds a set of String fields of its own. Every field is a
 * String with a plain getter and setter and stays null until set.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class PharmacyPay implements Serializable {
    /**
     * A String, not a boolean, so callers must compare its text and also allow for null.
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

    /**
     * Outer message; it is a separate field from Data's msg, and each one is set on its own.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data implements Serializable {
        /**
         * Body-level message, kept apart from the envelope's msg.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    /**
     * Data's list of payment entries, stored and returned as the same reference with no copy; null
     * until set.
     */
    private List<Pay> list;

    public List<Pay> getList() {
        return list;
    }

    public void setList(List<Pay> list) {
        this.list = list;
    }

        /**
         * Adds its own String fields to those inherited from InHospitalPayDetail.Data.Pay. Each is
         * kept under the odd field name as it stands and is set only through its setter.
         */
        public static class Pay extends InHospitalPayDetail.Data.Pay {
            private String akb021;

            public String getAkb021() {
                return akb021;
            }

            public void setAkb021(String akb021) {
                this.akb021 = akb021;
            }

    private String aae072;

    public String getAae072() {
        return aae072;
    }

    public void setAae072(String aae072) {
        this.aae072 = aae072;
    }

    private String akc228;

    public String getAkc228() {
        return akc228;
    }

    public void setAkc228(String akc228) {
        this.akc228 = akc228;
    }

    private String akf001;

    public String getAkf001() {
        return akf001;
    }

    public void setAkf001(String akf001) {
        this.akf001 = akf001;
    }

    private String yke530;

    public String getYke530() {
        return yke530;
    }

    public void setYke530(String yke530) {
        this.yke530 = yke530;
    }

    private String yke531;

    public String getYke531() {
        return yke531;
    }

    public void setYke531(String yke531) {
        this.yke531 = yke531;
    }

    private String aka121;

    public String getAka121() {
        return aka121;
    }

    public void setAka121(String aka121) {
        this.aka121 = aka121;
    }

    private String ake039;

    public String getAke039() {
        return ake039;
    }

    public void setAke039(String ake039) {
        this.ake039 = ake039;
    }

    private String yke520;

    public String getYke520() {
        return yke520;
    }

    public void setYke520(String yke520) {
        this.yke520 = yke520;
    }

    private String ake038;

    public String getAke038() {
        return ake038;
    }

    public void setAke038(String ake038) {
        this.ake038 = ake038;
    }

    private String akc264;

    public String getAkc264() {
        return akc264;
    }

    public void setAkc264(String akc264) {
        this.akc264 = akc264;
    }

    private String ykb081;

    public String getYkb081() {
        return ykb081;
    }

    public void setYkb081(String ykb081) {
        this.ykb081 = ykb081;
    }

    private String akb066;

    public String getAkb066() {
        return akb066;
    }

    public void setAkb066(String akb066) {
        this.akb066 = akb066;
    }
        }
    }
}
