/*
 * Formats a chat message's time by comparing its calendar year and day-of-year with now.
 */
package com.pelmevex.app173583.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Time of a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year,
     * "yyyy-MM-dd HH:mm" before.
     */
    public static String formatChatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // A different year always gets the full date, so a message from Dec 31 read on Jan 1 shows
        // its full date rather than "昨天" ("yesterday").
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
