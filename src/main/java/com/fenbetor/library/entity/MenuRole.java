/*
 * Holds one menu entry that screens can pass to each other through a Parcel, along with two flags
 * and a text that screens set later. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them: the five identity fields, then the two flags as bytes, then
 * sbCard. Reordering one side without the other shifts every later field into the wrong member.
 */
package com.fenbetor.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One menu entry: kind, name, id, its lab (the enum name that picks its screen) and icon. */
public class MenuRole implements Parcelable {
    private String menuType;
    private String menuName;
    private String menuId;
    private String menuLab;
    private int menuImgRes;
    /**
     * Whether the entry is already among the user's own services. In edit mode,
     * CustomServiceAdapter hides the add mark of type 1 entries that have this set.
     */
    private boolean added;
    private boolean check;
    private String sbCard;

    public MenuRole(String menuType, String menuName, String menuId, String menuLab, int menuImgRes) {
        this.menuType = menuType;
        this.menuName = menuName;
        this.menuId = menuId;
        this.menuLab = menuLab;
        this.menuImgRes = menuImgRes;
    }

    /** For the menu lists the login reply carries (JSON). */
    public MenuRole() {
    }

    protected MenuRole(Parcel in) {
        menuType = in.readString();
        menuName = in.readString();
        menuId = in.readString();
        menuLab = in.readString();
        menuImgRes = in.readInt();
        // Each boolean travels as one byte, written as 1 or 0. Any nonzero byte reads back as
        // true.
        added = in.readByte() != 0;
        check = in.readByte() != 0;
        sbCard = in.readString();
    }

    public static final Creator<MenuRole> CREATOR = new Creator<MenuRole>() {
        @Override
        public MenuRole createFromParcel(Parcel in) {
            return new MenuRole(in);
        }

        @Override
        public MenuRole[] newArray(int size) {
            return new MenuRole[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuType);
        dest.writeString(menuName);
        dest.writeString(menuId);
        dest.writeString(menuLab);
        dest.writeInt(menuImgRes);
        // The order here must match the Parcel constructor field for field.
        dest.writeByte((byte) (added ? 1 : 0));
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(sbCard);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuLab() {
        return menuLab;
    }

    public int getMenuImgRes() {
        return menuImgRes;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSbCard() {
        return sbCard;
    }

    public void setSbCard(String sbCard) {
        this.sbCard = sbCard;
    }
}
