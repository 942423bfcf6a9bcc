/*
 * Holds a team's display name and its teamEaseRoomId as two independent strings, each null until
 * set, with no other state or logic.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Team implements Serializable {
    private String teamEaseRoomId;

    public String getTeamEaseRoomId() {
        return teamEaseRoomId;
    }

    public void setTeamEaseRoomId(String teamEaseRoomId) {
        this.teamEaseRoomId = teamEaseRoomId;
    }

    private String teamName;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
