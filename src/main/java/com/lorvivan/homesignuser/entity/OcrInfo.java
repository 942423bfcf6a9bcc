/*
 * Serializable bean holding one String, itemstring, which is null until setItemstring stores a
 * value.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class OcrInfo implements Serializable {
    private String itemstring;

    public String getItemstring() {
        return itemstring;
    }

    public void setItemstring(String itemstring) {
        this.itemstring = itemstring;
    }
}
