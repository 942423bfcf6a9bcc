/*
 * Selection entry for a family member. On top of the base title it carries the name, guardian
 * relation, birthday, sex and guardian phone, written after the title and read back in the same
 * order.
 */
package com.taltalio.plannedimmunity.entity;

import android.os.Parcel;

/**
 * A family member of the account, offered as the person to vaccinate.
 */
public class FamilyAccount extends BaseSelectionEntity {
    private String name;
    private String guardianRelation;
    private String birthDay;
    private String sex;
    private String guardianPhone;

    /**
     * The only constructor shown reads from a Parcel and is protected, so code outside the package
     * and its subclasses gets instances through CREATOR.
     */
    protected FamilyAccount(Parcel in) {
        super(in);
        name = in.readString();
        guardianRelation = in.readString();
        birthDay = in.readString();
        sex = in.readString();
        guardianPhone = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getGuardianRelation() {
        return guardianRelation;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getSex() {
        return sex;
    }

    public String getGuardianPhone() {
        return guardianPhone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title goes first, then the five fields in the order the Parcel constructor reads
        // them; changing the order on either side shifts every value.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(guardianRelation);
        dest.writeString(birthDay);
        dest.writeString(sex);
        dest.writeString(guardianPhone);
    }

    public static final Creator<FamilyAccount> CREATOR = new Creator<FamilyAccount>() {
        @Override
        public FamilyAccount createFromParcel(Parcel in) {
            return new FamilyAccount(in);
        }

        @Override
        public FamilyAccount[] newArray(int size) {
            return new FamilyAccount[size];
        }
    };
}
