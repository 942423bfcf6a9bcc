/*
 * A mutable pair of a report flag and a title; the flag is false and the title null until they are
 * set.
 */
package com.torlerio.convenie.guide.bean;

public class Report {

    private boolean isReport;
    private String title;

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
