/*
 * A record with id, createTime, drName and a list of TcmResultItem, given a natural order on
 * createTime so lists such as Tcm's reasult can be sorted newest first.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

public class TcmResult implements Serializable, Comparable<TcmResult> {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String drName;

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    private List<TcmResultItem> resulList;

    public List<TcmResultItem> getResulList() {
        return resulList;
    }

    public void setResulList(List<TcmResultItem> resulList) {
        this.resulList = resulList;
    }

    /** Newest first (by its date). */
    @Override
    public int compareTo(TcmResult other) {
        // Compares the text in reverse: with createTime "09" here and "10" on other,
        // "10".compareTo("09") is positive, so this record sorts after. A null createTime sorts
        // last; two nulls tie.
        String a = createTime, b = other.createTime;
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return b.compareTo(a);
    }
}
