package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the chat screens.
 */
public class TimeUtil {

    public static long currentTimeSecond() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000f);
    }

    public static SimpleDateFormat getDateFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    public static String getDateTimeString(long milliseconds, String pattern) {
        return getDateFormatter(pattern).format(new Date(milliseconds));
    }

    public static boolean isSameYear(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The time of a message or session: the clock time today, "Yesterday", the weekday within the
     * last week, else the date (with the year when it is another year). withTime adds the clock time
     * to the older forms.
     */
    public static String getTimeShowString(long milliseconds, boolean withTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        String clock = getDateTimeString(milliseconds, "h:mm aa");
        if (isSameDay(now, then)) return clock;
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String day;
        if (isSameDay(yesterday, then)) {
            day = "Yesterday";
        } else {
            Calendar weekAgo = (Calendar) now.clone();
            weekAgo.add(Calendar.DAY_OF_YEAR, -6);
            if (then.after(weekAgo) && then.before(now)) {
                day = getDateTimeString(milliseconds, "EEEE");
            } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                day = getDateTimeString(milliseconds, "MMM d");
            } else {
                day = getDateTimeString(milliseconds, "MMM d, yyyy");
            }
        }
        return withTime ? day + " " + clock : day;
    }
}
