/*
 * Orders "H:mm"-style strings by numeric hour, then by numeric minute, through the raw Comparator
 * interface.
 */
package com.valterio.plugin.medicineRemind.date;

import java.util.Comparator;

public class TimeStringComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Elements that are not Strings throw ClassCastException.
        String timeString1 = (String) o1;
        String timeString2 = (String) o2;
        return compareTime(timeString1,timeString2);
    }

    public int compareTime(String timeString1, String timeString2) {
        String [] values1 = timeString1.split(":");
        String [] values2 = timeString2.split(":");
        try {
        // Comparing numerically puts "9:05" before "10:00", which plain string comparison would
        // not.
        if (Integer.parseInt(values1[0]) > Integer.parseInt(values2[0]))
            return 1;
        else if (Integer.parseInt(values1[0]) < Integer.parseInt(values2[0]))
            return -1;
        else {
            if (Integer.parseInt(values1[1]) > Integer.parseInt(values2[1]))
                return 1;
            else if (Integer.parseInt(values1[1]) < Integer.parseInt(values2[1]))
                return -1;
            else
                return 0;
        }
        } catch (Exception e) {
            // Unparsable parts, or a missing minute part when the hours match, land here, and the
            // pair counts as equal.
            e.printStackTrace();
            return 0;
        }
    }
}
