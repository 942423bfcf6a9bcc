/*
 * Carries a fingerprint feature blob and its image quality across a binder call as a Parcelable,
 * writing the byte array and then the int and reading them back in that order.
 */
package com.lorvivan.ylzdrive.service.finger;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 指纹信息
 */
public class FingerBean implements Parcelable {

    /** 指纹特征 */
    private byte[] feature;
    /** 图像质量(0-100) */
    private int quality;

    public FingerBean() {
    }

    protected FingerBean(Parcel in) {
        // createByteArray pairs with writeByteArray: it returns a new array of the written length,
        // and a null feature comes back as null.
        feature = in.createByteArray();
        quality = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(feature);
        dest.writeInt(quality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FingerBean> CREATOR = new Creator<FingerBean>() {
        @Override
        public FingerBean createFromParcel(Parcel in) {
            return new FingerBean(in);
        }

        @Override
        public FingerBean[] newArray(int size) {
            return new FingerBean[size];
        }
    };

    /**
     * Returns the stored array itself, so changes made to it change this bean.
     */
    public byte[] getFeature() {
        return feature;
    }

    public void setFeature(byte[] feature) {
        this.feature = feature;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
