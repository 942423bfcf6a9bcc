/*
 * Holds a response whose payload type is Param, a bean of six string fields with getters and
 * setters. Param implements Parcelable so it can be passed in a Parcel between Android components.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, and CREATOR
 * lets the platform rebuild instances from a Parcel.
 */
package com.valterio.healthcard.cardlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * 电子健康卡信息
 */
public class EhcInfoResponseEntity extends BaseEntity<EhcInfoResponseEntity.Param> {

    /**
     * Any field may be null; writeString and readString carry null values through a Parcel.
     */
    public static class Param implements Parcelable {
        private String ehcId;
        private String cardId;
        private String cardNo;
        private String userName;
        private String idNo;
        private String title;

        public String getEhcId() {
            return ehcId;
        }

        public void setEhcId(String ehcId) {
            this.ehcId = ehcId;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            // Returns 0 because Param holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel has no field names, so this order must match Param(Parcel) exactly.
            // Swapping two lines here alone would put values into the wrong fields on read.
            dest.writeString(this.ehcId);
            dest.writeString(this.cardId);
            dest.writeString(this.cardNo);
            dest.writeString(this.userName);
            dest.writeString(this.idNo);
            dest.writeString(this.title);
        }

        /**
         * Leaves every field null, for code that fills the bean through its setters.
         */
        public Param() {
        }

        /**
         * Reads in the same order writeToParcel wrote, ehcId first and title last.
         */
        protected Param(Parcel in) {
            this.ehcId = in.readString();
            this.cardId = in.readString();
            this.cardNo = in.readString();
            this.userName = in.readString();
            this.idNo = in.readString();
            this.title = in.readString();
        }

        /**
         * Parcelable requires a static field named CREATOR; the platform finds it by that name to
         * rebuild Param.
         */
        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                // Returns an array of nulls of the requested size for the platform to fill.
                return new Param[size];
            }
        };
    }
}
