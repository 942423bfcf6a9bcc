/*
 * Carries one doctor's team membership (memDrId, memTeamid, drGender, memTeamName, memDrName,
 * hospId) between Android components as a Parcelable. writeToParcel writes the six strings in a
 * fixed order and createFromParcel reads them back in that same order. Because a Parcel stores
 * values by position, both lists must change together whenever a field is added, removed or moved.
 */
package com.lorvivan.homesignuser.entity.signmanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DoctorInfo implements Parcelable {
    private String memDrId;

    public String getMemDrId() {
        return memDrId;
    }

    public void setMemDrId(String memDrId) {
        this.memDrId = memDrId;
    }

    private String memTeamid;

    public String getMemTeamid() {
        return memTeamid;
    }

    public void setMemTeamid(String memTeamid) {
        this.memTeamid = memTeamid;
    }

    private String drGender;

    public String getDrGender() {
        return drGender;
    }

    public void setDrGender(String drGender) {
        this.drGender = drGender;
    }

    private String memTeamName;

    public String getMemTeamName() {
        return memTeamName;
    }

    public void setMemTeamName(String memTeamName) {
        this.memTeamName = memTeamName;
    }

    private String memDrName;

    public String getMemDrName() {
        return memDrName;
    }

    public void setMemDrName(String memDrName) {
        this.memDrName = memDrName;
    }

    private String hospId;

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: swapping the memTeamName and memDrName writes without changing the reads
        // would restore the team name into memDrName and the doctor name into memTeamName.
        dest.writeString(memDrId);
        dest.writeString(memTeamid);
        dest.writeString(drGender);
        dest.writeString(memTeamName);
        dest.writeString(memDrName);
        dest.writeString(hospId);
    }

    public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
        @Override
        public DoctorInfo createFromParcel(Parcel in) {
            // Built with the no-argument constructor and filled field by field; a null written by
            // writeString comes back as null.
            DoctorInfo d = new DoctorInfo();
            d.memDrId = in.readString();
            d.memTeamid = in.readString();
            d.drGender = in.readString();
            d.memTeamName = in.readString();
            d.memDrName = in.readString();
            d.hospId = in.readString();
            return d;
        }

        @Override
        public DoctorInfo[] newArray(int size) {
            return new DoctorInfo[size];
        }
    };
}
