/*
 * Parcelable selection entry that carries an area code and name. It writes its fields after the
 * base title and reads them back in the same order.
 */
package com.taltalio.plannedimmunity.entity;

import android.os.Parcel;

/**
 * An area of the site lists (areaCode, areaName); "" is the code of "all areas".
 */
public class Area extends BaseSelectionEntity {
    private String areaCode;
    private String areaName;

    /**
     * This constructor leaves the inherited title unset, so the dialog shows no text for this
     * entry until setTitle is called.
     */
    public Area(String areaCode, String areaName) {
        this.areaCode = areaCode;
        this.areaName = areaName;
    }

    /**
     * Must read in the same order writeToParcel writes: the title through super, then the code,
     * then the name.
     */
    protected Area(Parcel in) {
        super(in);
        areaCode = in.readString();
        areaName = in.readString();
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(areaCode);
        dest.writeString(areaName);
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
