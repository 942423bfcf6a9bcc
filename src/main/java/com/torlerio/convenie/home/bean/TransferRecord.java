/*
 * Holds a name and a sex as free strings; no format is enforced on sex, so whatever the setter
 * receives is returned as is.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class TransferRecord implements Serializable {

    private String name;
    private String sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
