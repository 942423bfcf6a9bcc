/*
 * Holds one selectable entry with its group list and moves it between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, since a Parcel carries no field names. Reordering or adding a field on one side only
 * shifts every later read.
 */
package com.lorvivan.homesignuser.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ServerMeal implements Parcelable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String serveId;

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    private String serveName;

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    private String fee;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    private List<ServerMealGroup> groupList;

    public List<ServerMealGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ServerMealGroup> groupList) {
        this.groupList = groupList;
    }

    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // checked travels as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(checked ? 1 : 0);
        dest.writeString(serveId);
        dest.writeString(serveName);
        dest.writeString(fee);
        // Copied into an ArrayList because writeSerializable needs a Serializable object and the
        // List interface does not guarantee one. The elements are written as well, which works
        // because ServerMealGroup is Serializable. A null list is written as null.
        dest.writeSerializable(groupList == null ? null : new java.util.ArrayList<>(groupList));
        dest.writeString(groupId);
    }

    /**
     * Android finds the creator through this public static final field named CREATOR.
     */
    public static final Creator<ServerMeal> CREATOR = new Creator<ServerMeal>() {
        @Override
        public ServerMeal createFromParcel(Parcel in) {
            ServerMeal m = new ServerMeal();
            m.checked = in.readInt() == 1;
            m.serveId = in.readString();
            m.serveName = in.readString();
            m.fee = in.readString();
            // Unchecked cast: readSerializable returns the ArrayList written above, or null.
            m.groupList = (List<ServerMealGroup>) in.readSerializable();
            m.groupId = in.readString();
            return m;
        }

        @Override
        public ServerMeal[] newArray(int size) {
            return new ServerMeal[size];
        }
    };
}
