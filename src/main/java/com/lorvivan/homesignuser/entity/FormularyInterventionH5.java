/*
 * Holds one String, nipLbUrl, with a getter and setter; it is stored as given and is null until
 * set.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class FormularyInterventionH5 implements Serializable {
    private String nipLbUrl;

    public String getNipLbUrl() {
        return nipLbUrl;
    }

    public void setNipLbUrl(String nipLbUrl) {
        this.nipLbUrl = nipLbUrl;
    }
}
