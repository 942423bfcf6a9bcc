/*
 * Holds an error reply whose only content is a message nested under data; both levels are plain
 * Serializable holders, and data stays null until set.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;

public class ErrorRsp implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
