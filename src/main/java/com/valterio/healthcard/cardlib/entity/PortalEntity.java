/*
 * Parcelable bundle of the portal user's session and identity strings, passed into PortalActivity
 * through an intent extra and on to the presenter and fragments. setToken and setUserId also push
 * non-empty values into EhcHttpConfig under the "bjxc-portal-app" key, the same key EhcProvider
 * registers at startup, so assigning them changes more than the field. PortalActivity compares
 * channel with the session id from init to decide whether the card is shown for the first time,
 * and passes url to EhcCardActivity as the callback class name.
 */
package com.valterio.healthcard.cardlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvivan.ehui.http.config.EhcHttpConfig;
import com.lorvivan.ehui.utils.StringUtils2;

public class PortalEntity implements Parcelable {

    private String token;
    private String userId;
    private String name;
    private String phone;
    private String idCard;
    private String cardNo;
    private String url;
    private String channel;

    public String getToken() {
        return token;
    }

    /**
     * A null or empty token is kept in the field but not sent to EhcHttpConfig, so a token put
     * there by an earlier call is not replaced by this one.
     */
    public void setToken(String token) {
        this.token = token;
        if (!StringUtils2.isEmpty((CharSequence) this.token)) {
            EhcHttpConfig.getInstance().putToken("bjxc-portal-app", this.token);
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        if (!StringUtils2.isEmpty((CharSequence) this.userId)) {
            EhcHttpConfig.getInstance().putUserId("bjxc-portal-app", this.userId);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: the eight strings are
        // positional, so reordering either side shifts values between fields without any error.
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.idCard);
        dest.writeString(this.cardNo);
        dest.writeString(this.url);
        dest.writeString(this.channel);
    }

    public PortalEntity() {
    }

    /**
     * Assigns fields directly rather than through the setters, so an instance rebuilt from a
     * Parcel does not put its token or user id into EhcHttpConfig again.
     */
    protected PortalEntity(Parcel in) {
        this.token = in.readString();
        this.userId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.idCard = in.readString();
        this.cardNo = in.readString();
        this.url = in.readString();
        this.channel = in.readString();
    }

    public static final Creator<PortalEntity> CREATOR = new Creator<PortalEntity>() {
        @Override
        public PortalEntity createFromParcel(Parcel source) {
            return new PortalEntity(source);
        }

        @Override
        public PortalEntity[] newArray(int size) {
            return new PortalEntity[size];
        }
    };
}
