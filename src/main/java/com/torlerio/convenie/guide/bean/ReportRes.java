/*
 * Carries one report entry: reportId, title, type and a checkStartTime and checkEndTime pair, all
 * Strings with plain accessors.
 */
package com.torlerio.convenie.guide.bean;

import java.io.Serializable;

public class ReportRes implements Serializable {

    private String reportId;
    private String title;
    private String type;
    /**
     * The start and end times are set independently; nothing here checks that both are present or
     * that the start comes before the end.
     */
    private String checkStartTime;
    private String checkEndTime;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }
}
