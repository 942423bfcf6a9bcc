/*
 * Parcelable base of the selectable entries. It holds the one field the dialog reads, the title,
 * and writes it first so that subclasses can append their own fields after calling
 * super.writeToParcel.
 */
package com.taltalio.plannedimmunity.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of BottomSelectDialogFragment's list: the dialog shows its title.
 */
public class BaseSelectionEntity implements Parcelable {
    private String title;

    public BaseSelectionEntity() {
    }

    public BaseSelectionEntity(String title) {
        this.title = title;
    }

    /**
     * Protected so that subclass Parcel constructors can call it first and stay aligned with the
     * write order.
     */
    protected BaseSelectionEntity(Parcel in) {
        title = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<BaseSelectionEntity> CREATOR = new Creator<BaseSelectionEntity>() {
        @Override
        public BaseSelectionEntity createFromParcel(Parcel in) {
            return new BaseSelectionEntity(in);
        }

        @Override
        public BaseSelectionEntity[] newArray(int size) {
            return new BaseSelectionEntity[size];
        }
    };
}
