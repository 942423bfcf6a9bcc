/*
 * Is the common reply body that Retrofit calls are mapped into. WebSuccessAction checks isSuccess
 * and throws when it fails, so a subclass's onSuccess only ever sees replies whose msgCode equals
 * SUCCESS. The payload fields are untyped Objects, so callers cast or convert whichever one their
 * request fills.
 */
package com.fenbetor.library.entity;

import java.util.List;

/**
 * The envelope of the family-doctor (homesign) server's replies: msgCode ("800" = success) and msg,
 * with the data in vo (one object), rows (a list), map, entity or qvo, and the user's ukey.
 */
public class ResponseData {
    /**
     * Compared by exact string equality, so any other text, even one with surrounding spaces, is a
     * failure.
     */
    public static final String SUCCESS = "800";

    private String msgCode;
    private String msg;
    private Object vo;
    private List<Object> rows;
    private Object map;
    private Object entity;
    private Object qvo;
    private String ukey;

    public boolean isSuccess() {
        // The constant is the receiver of equals, so a null msgCode gives false instead of
        // throwing.
        return SUCCESS.equals(msgCode);
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getVo() {
        return vo;
    }

    public void setVo(Object vo) {
        this.vo = vo;
    }

    public List<Object> getRows() {
        return rows;
    }

    public void setRows(List<Object> rows) {
        this.rows = rows;
    }

    public Object getMap() {
        return map;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public Object getQvo() {
        return qvo;
    }

    public void setQvo(Object qvo) {
        this.qvo = qvo;
    }

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }
}
