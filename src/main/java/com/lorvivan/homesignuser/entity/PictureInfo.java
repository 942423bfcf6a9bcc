/*
 * Pairs a path String with an int itemType. The two-argument constructor sets both at once, while
 * the no-argument one leaves path null and itemType 0.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class PictureInfo implements Serializable {
    /** Item type 0 is a picture, 1 the "add" tile. */
    public PictureInfo() {
    }

    public PictureInfo(String path, int itemType) {
        this.path = path;
        this.itemType = itemType;
    }

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Any int is accepted; nothing here limits it to the values named in the constructor comment.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
