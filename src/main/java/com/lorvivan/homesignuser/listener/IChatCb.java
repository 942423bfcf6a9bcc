package com.lorvivan.homesignuser.listener;

/**
 * Callback that opens a chat with a single doctor or with a team.
 */
public interface IChatCb {
    /**
     * @param doctorId   id
     * @param doctorName name
     * @param deptName   department
     * @param title      title
     */
    void toDoctor(String doctorId, String doctorName, String deptName, String title);

    /**
     * @param teamId 团队id
     */
    void toTeam(long teamId);
}
