/* Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): date helpers; b(int) = fillZero. */
package cn.qqtheme.framework.util;

public class DateUtils {
    /** Two digits: 5 gives "05". */
    public static String b(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
