/*
 * Carries print content and a copy count across a binder call as a Parcelable; the string is
 * written before the int, and the Parcel constructor reads them in that order.
 */
package com.lorvivan.ylzdrive.service.print;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打印参数
 */
public class PrinterOption implements Parcelable {

    /** 打印内容 */
    private String content;
    /** 份数 */
    private int copies;

    public PrinterOption() {
    }

    /**
     * A default-constructed option parcels a null content and zero copies, and both come back
     * unchanged.
     */
    protected PrinterOption(Parcel in) {
        content = in.readString();
        copies = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(copies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unmarshals through this field, which it finds by the name CREATOR.
     */
    public static final Creator<PrinterOption> CREATOR = new Creator<PrinterOption>() {
        @Override
        public PrinterOption createFromParcel(Parcel in) {
            return new PrinterOption(in);
        }

        @Override
        public PrinterOption[] newArray(int size) {
            return new PrinterOption[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }
}
