/*
 * Holds six count figures as Strings, in three name pairs: a "should" value beside an actual value
 * for the month (countShouldMonth, countMonth), the year (countShouldYear, countyear) and history
 * (countHistoryShouldYear, countHistory). Nothing here parses, adds or compares them, and each
 * starts null.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class SignPerformanceCount implements Serializable {
    /**
     * Strings keep the text as given, so "07" and "7" stay distinct and no overflow can happen
     * here.
     */
    private String countShouldMonth;

    public String getCountShouldMonth() {
        return countShouldMonth;
    }

    public void setCountShouldMonth(String countShouldMonth) {
        this.countShouldMonth = countShouldMonth;
    }

    private String countMonth;

    public String getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(String countMonth) {
        this.countMonth = countMonth;
    }

    private String countShouldYear;

    public String getCountShouldYear() {
        return countShouldYear;
    }

    public void setCountShouldYear(String countShouldYear) {
        this.countShouldYear = countShouldYear;
    }

    /**
     * Spelled with a lower-case y, so its accessors are getCountyear and setCountyear.
     */
    private String countyear;

    public String getCountyear() {
        return countyear;
    }

    public void setCountyear(String countyear) {
        this.countyear = countyear;
    }

    private String countHistoryShouldYear;

    public String getCountHistoryShouldYear() {
        return countHistoryShouldYear;
    }

    public void setCountHistoryShouldYear(String countHistoryShouldYear) {
        this.countHistoryShouldYear = countHistoryShouldYear;
    }

    private String countHistory;

    public String getCountHistory() {
        return countHistory;
    }

    public void setCountHistory(String countHistory) {
        this.countHistory = countHistory;
    }
}
