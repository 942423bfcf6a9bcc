/*
 * A Serializable pair of an id and a jname, both Strings with plain accessors and null until set.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Community implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String jname;

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }
}
