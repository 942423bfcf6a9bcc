/*
 * Serializable pair of a string list and one string; the setter keeps the caller's list, so later
 * edits to that list show through getFlagList, and a null list is stored as null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;
import java.util.List;

public class HomeServiceItems implements Serializable {
    private List<String> flagList;

    public List<String> getFlagList() {
        return flagList;
    }

    public void setFlagList(List<String> flagList) {
        this.flagList = flagList;
    }

    private String jmdah;

    public String getJmdah() {
        return jmdah;
    }

    public void setJmdah(String jmdah) {
        this.jmdah = jmdah;
    }
}
