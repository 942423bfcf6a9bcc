/* Stand-in for AndroidPicker 1.x (cn.qqtheme, not served): date helpers. */
package cn.qqtheme.framework.util;

public class DateUtils {
    /** Two digits: 5 gives "05". */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
