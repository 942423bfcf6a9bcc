/*
 * Holds a single doctor identifier string, exposed read-only through one getter.
 */
package com.taltalio.plannedimmunity.entity;

public class Doctor {

    private String doctorId;

    public String getDoctorId() {
        return doctorId;
    }
}
