/*
 * Response type for the family member list, where BaseEntity is typed with the List itself rather
 * than a wrapper. Both nested classes are Parcelable: FamilyMember writes its honorific and then
 * its MedicalCardDTO, and each Parcel constructor reads back in the same order, so reordering
 * either side corrupts the data.
 */
package com.valterio.plugin.familyDoctor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.util.List;

/**
 * 家庭成员列表 (portal.family.getFamily); param is the list itself.
 */
public class FamilyMembersEntity extends BaseEntity<List<FamilyMembersEntity.FamilyMember>> {

    public static class FamilyMember implements Parcelable {
        /**
         * Plain String that may be null, which writeString and readString carry through.
         */
        private String honorific;
        private MedicalCardDTO medicalCardDTO;

        public FamilyMember() {
        }

        protected FamilyMember(Parcel in) {
            honorific = in.readString();
            // The class loader of MedicalCardDTO lets readParcelable find its CREATOR; a null card
            // written by writeParcelable comes back as null.
            medicalCardDTO = in.readParcelable(MedicalCardDTO.class.getClassLoader());
        }

        /**
         * Parcel needs this public static CREATOR to rebuild members and arrays of members.
         */
        public static final Creator<FamilyMember> CREATOR = new Creator<FamilyMember>() {
            @Override
            public FamilyMember createFromParcel(Parcel in) {
                return new FamilyMember(in);
            }

            @Override
            public FamilyMember[] newArray(int size) {
                return new FamilyMember[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(honorific);
            // writeParcelable stores the class name before the card's own data, and readParcelable
            // uses it to pick the CREATOR; flags are passed through unchanged.
            dest.writeParcelable(medicalCardDTO, flags);
        }

        public String getHonorific() {
            return honorific;
        }

        public void setHonorific(String honorific) {
            this.honorific = honorific;
        }

        public MedicalCardDTO getMedicalCardDTO() {
            return medicalCardDTO;
        }

        public void setMedicalCardDTO(MedicalCardDTO medicalCardDTO) {
            this.medicalCardDTO = medicalCardDTO;
        }
    }

    public static class MedicalCardDTO implements Parcelable {
        private String name;

        public MedicalCardDTO() {
        }

        protected MedicalCardDTO(Parcel in) {
            // Reads the single string that writeToParcel writes.
            name = in.readString();
        }

        public static final Creator<MedicalCardDTO> CREATOR = new Creator<MedicalCardDTO>() {
            @Override
            public MedicalCardDTO createFromParcel(Parcel in) {
                return new MedicalCardDTO(in);
            }

            @Override
            public MedicalCardDTO[] newArray(int size) {
                return new MedicalCardDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
