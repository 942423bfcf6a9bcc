/*
 * Holds one record of inhreason, indate, outdate, zybah and hospital text values, and orders
 * records by indate so that sorting a list puts the largest indate first and undated records last.
 */
package com.lorvivan.homesignuser.entity.examination;

import java.io.Serializable;

public class T_elderlyinhospital implements Serializable, Comparable<T_elderlyinhospital> {
    private String inhreason;

    public String getInhreason() {
        return inhreason;
    }

    public void setInhreason(String inhreason) {
        this.inhreason = inhreason;
    }

    private String indate;

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    private String outdate;

    public String getOutdate() {
        return outdate;
    }

    public void setOutdate(String outdate) {
        this.outdate = outdate;
    }

    private String zybah;

    public String getZybah() {
        return zybah;
    }

    public void setZybah(String zybah) {
        this.zybah = zybah;
    }

    private String hospital;

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    /** Newest first (by its date). */
    @Override
    public int compareTo(T_elderlyinhospital other) {
        // Plain String comparison with the operands swapped gives descending order. With indate
        // "20" here and "19" in other, "19".compareTo("20") is negative, so this record sorts
        // first. The order is chronological only when every indate has the same zero-padded
        // layout, since "9" sorts above "10". other must not be null, because its indate is read
        // directly.
        String a = indate, b = other.indate;
        // A null indate sorts after every non-null one and two nulls tie, so undated records
        // gather at the end.
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return b.compareTo(a);
    }
}
