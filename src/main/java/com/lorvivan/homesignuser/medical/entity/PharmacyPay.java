package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;
import java.util.List;

public class PharmacyPay implements Serializable {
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

    private List<Pay> list;

    public List<Pay> getList() {
        return list;
    }

    public void setList(List<Pay> list) {
        this.list = list;
    }

        public static class Pay implements Serializable {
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
