/*
 * Wraps a single String, jmdah, with a getter and setter; it is null until set.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class FileId implements Serializable {
    private String jmdah;

    public String getJmdah() {
        return jmdah;
    }

    public void setJmdah(String jmdah) {
        this.jmdah = jmdah;
    }
}
