package com.zenderio.calendar.weekview;

import java.util.Calendar;

/**
 * Supplies label text: the int overload receives an hour number, the Calendar overloads a full
 * date or time.
 */
public interface DateTimeInterpreter {
    /**
     * interprets the date for the date label.
     */
    String interpretDate(Calendar date);

    /**
     * interprets the time for the time label.
     */
    String interpretTime(int hour);

    /**
     * 用于在垂直轴上显示时间的文本(以防时间有效).
     */
    String interpretTime(Calendar time);
}
