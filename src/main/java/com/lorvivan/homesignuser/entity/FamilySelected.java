/*
 * Carries one family member entry as six Strings and implements both Serializable and Android's
 * Parcelable, so it can be put into an Intent or Bundle either way.
 */
package com.lorvivan.homesignuser.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FamilySelected implements Serializable, Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String mfFmNickCode;

    public String getMfFmNickCode() {
        return mfFmNickCode;
    }

    public void setMfFmNickCode(String mfFmNickCode) {
        this.mfFmNickCode = mfFmNickCode;
    }

    private String mfFmName;

    public String getMfFmName() {
        return mfFmName;
    }

    public void setMfFmName(String mfFmName) {
        this.mfFmName = mfFmName;
    }

    private String mfFmNickName;

    public String getMfFmNickName() {
        return mfFmNickName;
    }

    public void setMfFmNickName(String mfFmNickName) {
        this.mfFmNickName = mfFmNickName;
    }

    private String patientSignState;

    public String getPatientSignState() {
        return patientSignState;
    }

    public void setPatientSignState(String patientSignState) {
        this.patientSignState = patientSignState;
    }

    private String patientSignPayState;

    public String getPatientSignPayState() {
        return patientSignPayState;
    }

    public void setPatientSignPayState(String patientSignPayState) {
        this.patientSignPayState = patientSignPayState;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six fields are written in a fixed order that createFromParcel below reads back in
        // the same order; a field added on one side must go in at the same position on the other,
        // or every later value lands in the wrong field.
        dest.writeString(id);
        dest.writeString(mfFmNickCode);
        dest.writeString(mfFmName);
        dest.writeString(mfFmNickName);
        dest.writeString(patientSignState);
        dest.writeString(patientSignPayState);
    }

    /**
     * Android finds this public static final field by its name, CREATOR, when it rebuilds
     * instances from a Parcel.
     */
    public static final Creator<FamilySelected> CREATOR = new Creator<FamilySelected>() {
        @Override
        public FamilySelected createFromParcel(Parcel in) {
            FamilySelected f = new FamilySelected();
            // Parcel.readString returns null for a value written as null, so unset fields come
            // back as null after the round trip.
            f.id = in.readString();
            f.mfFmNickCode = in.readString();
            f.mfFmName = in.readString();
            f.mfFmNickName = in.readString();
            f.patientSignState = in.readString();
            f.patientSignPayState = in.readString();
            return f;
        }

        @Override
        public FamilySelected[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new FamilySelected[size];
        }
    };
}
