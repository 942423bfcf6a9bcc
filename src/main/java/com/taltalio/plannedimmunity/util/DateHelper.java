/*
 * Formats and parses dates for display and computes a child's age since birth as localized years,
 * months and days. Each format method builds a fresh SimpleDateFormat in the default locale and
 * time zone, and the two text converters parse with TimeUtils before reformatting.
 * getImmunityAgeText calls getDaysInMonthOf to borrow days from the birth month, and isSameDay
 * compares by calendar day.
 */
package com.taltalio.plannedimmunity.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.taltalio.plannedimmunity.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    public static String formatDateTimeCompact(Date date) {
        // Building a new formatter on each call means no SimpleDateFormat instance is shared,
        // since that class is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(date);
    }

    public static String formatDateMinute(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }

    public static String formatHourMinute(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    public static String formatDate(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static String toDateMinuteText(String dateText) {
        // Null or empty input returns an empty string before any parsing is tried.
        if (TextUtils.isEmpty(dateText)) return "";
        return formatDateMinute(TimeUtils.string2Date(dateText));
    }

    public static String toDateText(String dateText) {
        if (TextUtils.isEmpty(dateText)) return "";
        return formatDate(TimeUtils.string2Date(dateText));
    }

    public static String getImmunityAgeText(Context context, String dateText) {
        if (TextUtils.isEmpty(dateText)) return "";

        // The birth date must be in yyyy-MM-dd form, and its time of day is taken as midnight.
        Date date = TimeUtils.string2Date(dateText, new SimpleDateFormat("yyyy-MM-dd"));

        Calendar calendar = Calendar.getInstance();
        // A birth date later than now gives an empty string instead of a negative age.
        if (calendar.getTimeInMillis() - date.getTime() < 0) return "";

        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(date);
        int yearBerth = calendar.get(Calendar.YEAR);
        int monthBerth = calendar.get(Calendar.MONTH);
        int dayOfMonthBerth = calendar.get(Calendar.DAY_OF_MONTH);

        int years = yearNow - yearBerth;
        int montns = monthNow - monthBerth;
        int days = dayOfMonthNow - dayOfMonthBerth;

        // Borrows a month by topping up days with the length of the birth month. For example, born
        // on the 20th of a 31-day month and now the 5th two months later: days -15 becomes 16, and
        // months 2 becomes 1.
        if (days < 0) {
            days += getDaysInMonthOf(dateText);
            montns -= 1;
        }

        // Borrows a year when the month difference is negative; for example, months -3 becomes 9
        // and years drops by one.
        if (montns < 0) {
            montns += 12;
            years -= 1;
        }
        // Units are dropped only from the front: under one month shows days only, and under one
        // year shows months and days. Otherwise all three units are shown, even when months or
        // days are zero.
        if (years == 0 && montns == 0) {
            return days + context.getResources().getString(R.string.immunity_days);
        } else if (years == 0) {
            return montns + context.getResources().getString(R.string.immunity_months) + days + context.getResources().getString(R.string.immunity_days);
        } else {
            return years + context.getResources().getString(R.string.immunity_years) + montns + context.getResources().getString(R.string.immunity_months) + days + context.getResources().getString(R.string.immunity_days);
        }
    }


    public static int getDaysInMonthOf(String dateText) {
        Date date = TimeUtils.string2Date(dateText, new SimpleDateFormat("yyyy-MM-dd"));
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // getActualMaximum gives the real month length, for example 28 or 29 for February
        // depending on the year.
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        return days;
    }

    public static int getDaysInMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        return days;
    }

    public static String getTodayDate(){
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        // Both calendars are cut to midnight in the default time zone, so only the calendar day is
        // compared.
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        // Exact equality is checked first; otherwise, two times on the same day, such as morning
        // and evening, still match after truncation.
        return date1.compareTo(date2)
                == 0 || calendar1.getTime().equals(calendar2.getTime());
    }

    public static String getWeekdayName(Date date) {
        if(date == null) return "";
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // Sunday-first names array; the clamp keeps the index at 0 or above.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        index = index < 0 ? 0 : index;
        return names[index];
    }

    // Intentionally empty.
    public static void main(String[] args) {
    }
}
