/*
 * Response type for a hospital's team list: Param.teamList holds TeamSummary rows. TeamSummary is
 * also Parcelable, writing team, teamName and drName in that order, and its Parcel constructor
 * reads them back in the same order, so a new field must be added at the same position in both.
 */
package com.valterio.plugin.familyDoctor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 医院签约团队列表 (portal.app.findTeam)
 */
public class TeamSummaryEntity extends BaseEntity<TeamSummaryEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Null until set; callers should check before iterating.
         */
        private List<TeamSummary> teamList;

        public List<TeamSummary> getTeamList() {
            return teamList;
        }

        public void setTeamList(List<TeamSummary> teamList) {
            this.teamList = teamList;
        }
    }

    /**
     * One team; team is the team id, drName its leading doctor.
     */
    public static class TeamSummary implements Parcelable {
        private String team;
        private String teamName;
        private String drName;

        public TeamSummary() {
        }

        /**
         * Must mirror writeToParcel field by field; since all three are strings, reading them in
         * another order swaps the values without any error.
         */
        protected TeamSummary(Parcel in) {
            team = in.readString();
            teamName = in.readString();
            drName = in.readString();
        }

        /**
         * Parcel finds this public static CREATOR by name to rebuild teams and team arrays.
         */
        public static final Creator<TeamSummary> CREATOR = new Creator<TeamSummary>() {
            @Override
            public TeamSummary createFromParcel(Parcel in) {
                return new TeamSummary(in);
            }

            @Override
            public TeamSummary[] newArray(int size) {
                return new TeamSummary[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so unset fields arrive as null.
            dest.writeString(team);
            dest.writeString(teamName);
            dest.writeString(drName);
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getDrName() {
            return drName;
        }

        public void setDrName(String drName) {
            this.drName = drName;
        }
    }
}
