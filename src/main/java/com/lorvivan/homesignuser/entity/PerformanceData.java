/*
 * Serializable bean of four independent String values: title, month, year and history.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class PerformanceData implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * month and year are kept as separate raw Strings; nothing checks range or format, so "13" or
     * an empty string is stored unchanged.
     */
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    private String history;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
