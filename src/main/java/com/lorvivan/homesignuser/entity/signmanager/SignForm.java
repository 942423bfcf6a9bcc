/*
 * Carries one sign form, a set of string fields plus a list of ServerMeal, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the eleven strings and then the
 * list, and CREATOR reads them back in exactly the same order into a new instance. The no-arg
 * constructor creates the empty serveList that createFromParcel fills, so both sides depend on
 * that constructor and on matching field order.
 */
package com.lorvivan.homesignuser.entity.signmanager;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvivan.homesignuser.entity.ServerMeal;

import java.util.ArrayList;

public class SignForm implements Parcelable {
    private String drId;
    private String drName;
    private String payState;
    private String signFormId;
    private String signFromDate;
    private String signToDate;
    private String signState;
    private String teamHospName;
    private String teamId;
    private String teamName;
    private String signOthnerReason;
    private ArrayList<ServerMeal> serveList;

    /**
     * Starts serveList empty rather than null, so getServeList works on a fresh form and
     * createFromParcel has a list to read into.
     */
    public SignForm() {
        serveList = new ArrayList<>();
    }

    /**
     * Static CREATOR field that Android looks up by name to rebuild SignForm objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<SignForm> CREATOR = new Parcelable.Creator<SignForm>() {
        @Override
        public SignForm createFromParcel(Parcel source) {
            // Built with the no-arg constructor so serveList already exists before readTypedList
            // fills it below.
            SignForm signResult = new SignForm();
            // Read order must mirror writeToParcel exactly; a Parcel carries no field names, so
            // adding a field means inserting its read and write at the same position in both
            // methods.
            signResult.drId = source.readString();
            signResult.drName = source.readString();
            signResult.payState = source.readString();
            signResult.signFormId = source.readString();
            signResult.signFromDate = source.readString();
            signResult.signToDate = source.readString();
            signResult.signState = source.readString();
            signResult.teamHospName = source.readString();
            signResult.teamId = source.readString();
            signResult.teamName = source.readString();
            signResult.signOthnerReason = source.readString();
            // Fills the constructor's list with ServerMeal objects rebuilt through
            // ServerMeal.CREATOR, matching the writeTypedList call that ends writeToParcel.
            source.readTypedList(signResult.serveList, ServerMeal.CREATOR);
            return signResult;
        }

        @Override
        public SignForm[] newArray(int size) {
            return new SignForm[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drId);
        dest.writeString(drName);
        dest.writeString(payState);
        dest.writeString(signFormId);
        dest.writeString(signFromDate);
        dest.writeString(signToDate);
        dest.writeString(signState);
        dest.writeString(teamHospName);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(signOthnerReason);
        // Written last, after all strings, matching the final readTypedList in createFromParcel.
        dest.writeTypedList(serveList);
    }

    public String getDrId() {
        return drId;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public String getDrName() {
        return drName;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getSignFormId() {
        return signFormId;
    }

    public void setSignFormId(String signFormId) {
        this.signFormId = signFormId;
    }

    public String getSignFromDate() {
        return signFromDate;
    }

    public void setSignFromDate(String signFromDate) {
        this.signFromDate = signFromDate;
    }

    public String getSignToDate() {
        return signToDate;
    }

    public void setSignToDate(String signToDate) {
        this.signToDate = signToDate;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getTeamHospName() {
        return teamHospName;
    }

    public void setTeamHospName(String teamHospName) {
        this.teamHospName = teamHospName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getSignOthnerReason() {
        return signOthnerReason;
    }

    public void setSignOthnerReason(String signOthnerReason) {
        this.signOthnerReason = signOthnerReason;
    }

    /**
     * Returns the live list, so items a caller adds or removes change this form and what it later
     * writes to a Parcel.
     */
    public ArrayList<ServerMeal> getServeList() {
        return serveList;
    }

    /**
     * Replaces the list reference instead of copying items, so the form and the caller share the
     * passed list.
     */
    public void setServeList(ArrayList<ServerMeal> serveList) {
        this.serveList = serveList;
    }

}
