/*
 * Holds one immunization month-age choice for a selection list and passes it between Android
 * components as a Parcelable. The two-argument constructor fills only monthAge and ageName. The
 * parcel carries only those two strings, after whatever the superclass writes, so every
 * Object-typed vaccine field comes back null after unparceling. The Parcel constructor must read
 * in the same order that writeToParcel writes: superclass state first, then monthAge, then
 * ageName.
 */
package com.taltalio.plannedimmunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 免疫月龄
public class Age extends BaseSelectionEntity implements Parcelable {
    /**
     * These untyped Object fields accept any value through their setters, and none of them is
     * written to the parcel.
     */
    private Object id;
    private Object vaccineId;
    private Object vaccineName;
    private Object vaccineType;
    private Object currentFormulation;
    private Object totalFormulation;
    private String monthAge;
    private Object minMonth;
    private Object maxMonth;
    private Object vaccineTime;
    private Object feeType;
    private String ageName;

    public Age(String monthAge, String ageName) {
        this.monthAge = monthAge;
        this.ageName = ageName;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getVaccineId() {
        return vaccineId;
    }

    public void setVaccineId(Object vaccineId) {
        this.vaccineId = vaccineId;
    }

    public Object getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(Object vaccineName) {
        this.vaccineName = vaccineName;
    }

    public Object getVaccineType() {
        return vaccineType;
    }

    public void setVaccineType(Object vaccineType) {
        this.vaccineType = vaccineType;
    }

    public Object getCurrentFormulation() {
        return currentFormulation;
    }

    public void setCurrentFormulation(Object currentFormulation) {
        this.currentFormulation = currentFormulation;
    }

    public Object getTotalFormulation() {
        return totalFormulation;
    }

    public void setTotalFormulation(Object totalFormulation) {
        this.totalFormulation = totalFormulation;
    }

    public String getMonthAge() {
        return monthAge;
    }

    public void setMonthAge(String monthAge) {
        this.monthAge = monthAge;
    }

    public Object getMinMonth() {
        return minMonth;
    }

    public void setMinMonth(Object minMonth) {
        this.minMonth = minMonth;
    }

    public Object getMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(Object maxMonth) {
        this.maxMonth = maxMonth;
    }

    public Object getVaccineTime() {
        return vaccineTime;
    }

    public void setVaccineTime(Object vaccineTime) {
        this.vaccineTime = vaccineTime;
    }

    public Object getFeeType() {
        return feeType;
    }

    public void setFeeType(Object feeType) {
        this.feeType = feeType;
    }

    public String getAgeName() {
        return ageName;
    }

    public void setAgeName(String ageName) {
        this.ageName = ageName;
    }

    /**
     * super(in) must consume the superclass fields first; otherwise monthAge and ageName would
     * read the wrong strings from the parcel.
     */
    protected Age(Parcel in) {
        super(in);
        monthAge = in.readString();
        ageName = in.readString();
    }

    /**
     * Parcelable requires this CREATOR: Android uses it to rebuild single Age objects through the
     * protected Parcel constructor and to allocate Age arrays.
     */
    public static final Creator<Age> CREATOR = new Creator<Age>() {
        @Override
        public Age createFromParcel(Parcel in) {
            return new Age(in);
        }

        @Override
        public Age[] newArray(int size) {
            return new Age[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first so that super(in) in the Parcel constructor finds
        // them at the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(monthAge);
        dest.writeString(ageName);
    }
}
