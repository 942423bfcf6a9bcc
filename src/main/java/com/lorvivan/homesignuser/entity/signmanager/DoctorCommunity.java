/*
 * Carries a selectable entry with a name and an id between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order (check,
 * name, id) because a Parcel holds values by position only.
 */
package com.lorvivan.homesignuser.entity.signmanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DoctorCommunity implements Parcelable {
    /**
     * The selection state travels through the parcel, so a restored copy keeps its checked mark.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0 and read back as readInt() == 1, so any other int restores as false.
        dest.writeInt(check ? 1 : 0);
        dest.writeString(name);
        dest.writeString(id);
    }

    public static final Creator<DoctorCommunity> CREATOR = new Creator<DoctorCommunity>() {
        @Override
        public DoctorCommunity createFromParcel(Parcel in) {
            DoctorCommunity o = new DoctorCommunity();
            o.check = in.readInt() == 1;
            o.name = in.readString();
            o.id = in.readString();
            return o;
        }

        @Override
        public DoctorCommunity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new DoctorCommunity[size];
        }
    };
}
