/*
 * Carries two string values across Android component boundaries as a Parcelable: writeToParcel
 * writes orgId then jmdnh, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package com.lorvivan.homesignuser.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DwellerJD implements Parcelable {

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<DwellerJD> CREATOR =
            new Parcelable.Creator<DwellerJD>() {

                @Override
                public DwellerJD createFromParcel(Parcel parcel) {
                    return new DwellerJD(parcel);
                }

                @Override
                public DwellerJD[] newArray(int size) {
                    return new DwellerJD[size];
                }
            };
    private String orgId;
    private String jmdnh;

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getJmdnh() {
        return this.jmdnh;
    }

    public void setJmdnh(String jmdnh) {
        this.jmdnh = jmdnh;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; swapping either side
        // would swap the two values on arrival.
        dest.writeString(this.orgId);
        dest.writeString(this.jmdnh);
    }

    public DwellerJD() {
    }

    protected DwellerJD(Parcel in) {
        this.orgId = in.readString();
        this.jmdnh = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
