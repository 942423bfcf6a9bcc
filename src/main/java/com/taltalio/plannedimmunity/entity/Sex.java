/*
 * Selection entry for sex: a title the dialog shows, plus the code kept with it, which is written
 * after the base title in the Parcel.
 */
package com.taltalio.plannedimmunity.entity;

import android.os.Parcel;

/**
 * A choice of BottomSelectDialogFragment: the title shown and the code sent.
 */
public class Sex extends BaseSelectionEntity {
    private String code;

    public Sex(String title, String code) {
        super(title);
        this.code = code;
    }

    /**
     * Reads the title through super first and then the code, matching the order in writeToParcel.
     */
    protected Sex(Parcel in) {
        super(in);
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
    }

    public static final Creator<Sex> CREATOR = new Creator<Sex>() {
        @Override
        public Sex createFromParcel(Parcel in) {
            return new Sex(in);
        }

        @Override
        public Sex[] newArray(int size) {
            return new Sex[size];
        }
    };
}
