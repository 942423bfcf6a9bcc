/*
 * Holds a year and a 1-based month as a mutable value, with equality on both fields and a
 * year-first ordering that the month panel uses to test whether a month lies inside a range.
 */
package com.valterio.plugin.socialsecquery.calendar;

public class YearMonth {
    private int year;
    private int month;

    public YearMonth(){}

    public YearMonth(int y,int m) {
        year = y;
        month = m;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof YearMonth) {
                YearMonth ym = (YearMonth) obj;
                if (ym.getMonth() == this.month && ym.getYear() == this.year) {
                    return true;
                }
            }
        }
        // Reached only when the fields differ or obj is not a YearMonth; Object.equals is then
        // identity, which cannot hold here, so the result is false.
        return super.equals(obj);
    }

    /**
     * Orders by year, then month: 2018-12 against 2019-01 gives -1 because the year decides first,
     * and equal fields give 0.
     */
    public int compareTo(YearMonth ym){
        if(this.year > ym.getYear()) return 1;
        else if(this.year < ym.getYear()) return -1;
        else {
            if(this.month > ym.getMonth()) return 1;
            else if(this.month < ym.getMonth()) return -1;
            else return 0;
        }
    }
}
