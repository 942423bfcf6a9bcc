/*
 * Selection entry that pairs a display title with a code. The title goes to the base class so the
 * dialog shows it, and the code follows it in the Parcel.
 */
package com.taltalio.plannedimmunity.entity;

import android.os.Parcel;

/**
 * A choice of BottomSelectDialogFragment: the title shown and the code sent.
 */
public class IsNeedRemind extends BaseSelectionEntity {
    private String code;

    /**
     * Passing the title to super is what gives the dialog row its text, unlike Area's constructor.
     */
    public IsNeedRemind(String title, String code) {
        super(title);
        this.code = code;
    }

    protected IsNeedRemind(Parcel in) {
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

    public static final Creator<IsNeedRemind> CREATOR = new Creator<IsNeedRemind>() {
        @Override
        public IsNeedRemind createFromParcel(Parcel in) {
            return new IsNeedRemind(in);
        }

        @Override
        public IsNeedRemind[] newArray(int size) {
            return new IsNeedRemind[size];
        }
    };
}
