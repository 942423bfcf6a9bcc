/*
 * Holds a user's id and phone number as strings, with plain getters and setters and no validation
 * of either.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class UserDTO implements Serializable {

    private String id;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
