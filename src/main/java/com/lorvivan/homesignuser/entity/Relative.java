/*
 * Plain holder, filled either through the three-argument constructor or through setters after the
 * empty one. The empty constructor leaves name and code null and iconRes 0.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

/** A family relation (老公, 妻子 ...): its name, its code (nickCode) and its avatar. */
public class Relative implements Serializable {
    private String name;
    private String code;
    /**
     * A plain int with no range check; 0 is what the no-argument constructor leaves.
     */
    private int iconRes;

    public Relative() {
    }

    public Relative(String name, String code, int iconRes) {
        this.name = name;
        this.code = code;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
