/*
 * Rounds a double to a given number of decimal places, with halves rounded up.
 */
package com.evsatix.java.lang;

import java.math.BigDecimal;

public class Lang_HC {

    public static double round(double d, int scale) {

        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }
}
