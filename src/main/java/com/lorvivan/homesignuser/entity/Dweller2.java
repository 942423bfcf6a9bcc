/*
 * Links three String values, id, df_id and doctorId, with plain accessors; df_id keeps its
 * underscore in the accessor names getDf_id and setDf_id.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Dweller2 implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String df_id;

    public String getDf_id() {
        return df_id;
    }

    public void setDf_id(String df_id) {
        this.df_id = df_id;
    }

    private String doctorId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
