package com.zenderio.calendar.weekview;

import java.util.Calendar;
import java.util.List;

/**
 * Loads events by week index. Dates are mapped to these indices through toWeekViewPeriodIndex,
 * whose double result may fall between weeks.
 */
public interface WeekViewLoader {
    List<? extends WeekViewEvent> onLoad(int weekIndex);

    /**
     * Convert the actual date into a week index as used by the
     * {@link #onLoad} method.
     *
     * @param date The date to convert into the week index.
     * @return The week index that represents the given date.
     */
    double toWeekViewPeriodIndex(Calendar date);
}
