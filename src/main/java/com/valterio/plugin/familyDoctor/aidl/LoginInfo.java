/*
 * Parcelable holder for the login shared across processes; the Parcel constructor must read the
 * three strings in the exact order writeToParcel writes them, so a new field has to be added at
 * the same position in both.
 */
package com.valterio.plugin.familyDoctor.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ILoginInfo hands to another process: the session id, the user's name and the portal's base
 * URL. Written and read in this field order on both sides of the binder.
 */
public class LoginInfo implements Parcelable {
    private String sessionId;
    private String userName;
    private String baseUrl;

    public LoginInfo() {
    }

    protected LoginInfo(Parcel in) {
        sessionId = in.readString();
        userName = in.readString();
        baseUrl = in.readString();
    }

    /**
     * Parcel looks up this public static CREATOR to rebuild LoginInfo objects and arrays on the
     * receiving side.
     */
    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields arrive as null rather than failing.
        dest.writeString(sessionId);
        dest.writeString(userName);
        dest.writeString(baseUrl);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
