/*
 * Offers one static multiply that goes through BigDecimal.
 */
package com.lorvivan.homesignuser.medical.tool;

import java.math.BigDecimal;

/** Exact decimal arithmetic for money shown on the insurance screens. */
public class MathUtils {

    /** a × b, without binary floating-point noise (e.g. 0.1 × 3 = 0.3). */
    public static double mul(double a, double b) {
        // Double.toString gives the shortest decimal form, so 0.1 enters as exactly 0.1, and the
        // exact product is then turned back into a double.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
