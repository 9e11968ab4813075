/*
 * Time stamps for measuring how long a screen stayed visible.
 */
package com.pelrolia.gaokaoexam.util;

import java.util.Date;

public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The current moment.
     */
    public static Date getDate() {
        return new Date();
    }

    /**
     * Milliseconds from start to end; 0 when either is missing.
     */
    public static long getDiffTime(Date start, Date end) {
        if (start == null || end == null) return 0;
        return end.getTime() - start.getTime();
    }
}
