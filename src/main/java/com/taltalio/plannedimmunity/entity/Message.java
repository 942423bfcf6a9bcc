/*
 * Holds one message as seven strings with getters and no setters, so nothing in this class changes
 * a value after it is filled.
 */
package com.taltalio.plannedimmunity.entity;

public class Message {
    private String id;

    private String title;

    private String content;

    private String updateTime;

    /**
     * readStatus and eventStatus are raw strings, and this class does not interpret their values.
     */
    private String readStatus;

    private String summary;

    private String eventStatus;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getEventStatus() {
        return eventStatus;
    }
}
