/*
 * Static helpers that reformat compact date and time strings and convert a duration phrase into a
 * number of days.
 */
package com.valterio.plugin.medicineRemind.date;

public class DrugTimeUtils {

    public static String formatDate(String date) {
        // Takes characters 0–3, characters 4–5 and the last two, so "12345678" becomes
        // "1234-56-78".
        return date.substring(0,4) + "-" + date.substring(4,6) + "-" + date.substring(date.length() -2, date.length());
    }

    public static String formatTime(String time) {
        return time.substring(0,2) + ":" + time.substring(time.length() - 2, time.length());
    }

    public static int parseDurationDays(String duration) {
        if ("长期".equals(duration)) {
            return 0;
        }
        if ("半年".equals(duration)) {
            return 183;
        }
        int unit;
        int value;
        try {
            unit = 1;
            if (duration.endsWith("周")) {
                unit = 7;
            } else if (duration.endsWith("月")) {
                unit = 30;
            }
            // The number before the first space is multiplied by the unit, so "2 周" gives 14. "长期"
            // gives 0, and unparsable or null input gives 1.
            value = Integer.parseInt(duration.split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        return value * unit;
    }
}
