/*
 * Formats values for display.
 */
package com.pelrolia.gaokaoexam.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ValueUtil {

    private ValueUtil() {
    }

    /**
     * An amount with two decimals, rounded half up: 12.5 gives "12.50", 0.125 gives "0.13".
     */
    public static String formatMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
