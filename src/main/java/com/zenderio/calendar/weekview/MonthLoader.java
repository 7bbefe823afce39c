package com.zenderio.calendar.weekview;

import java.util.Calendar;
import java.util.List;

/**
 * A WeekViewLoader whose period is one month: period index = year * 12 + month (0-based month).
 * The events of a month come from a MonthChangeListener.
 */
public class MonthLoader implements WeekViewLoader {

    private MonthChangeListener mOnMonthChangeListener;

    public MonthLoader(MonthChangeListener listener) {
        this.mOnMonthChangeListener = listener;
    }

    @Override
    public double toWeekViewPeriodIndex(Calendar instance) {
        return instance.get(Calendar.YEAR) * 12
                + instance.get(Calendar.MONTH)
                + (instance.get(Calendar.DAY_OF_MONTH) - 1) / 30.0;
    }

    @Override
    public List<? extends WeekViewEvent> onLoad(int periodIndex) {
        return mOnMonthChangeListener.onMonthChangeCallback(periodIndex / 12, periodIndex % 12);
    }

    public MonthChangeListener getOnMonthChangeListener() {
        return mOnMonthChangeListener;
    }

    public void setOnMonthChangeListener(MonthChangeListener onMonthChangeListener) {
        this.mOnMonthChangeListener = onMonthChangeListener;
    }

    public interface MonthChangeListener {
        /**
         * The events of one month. newMonth is 0-based, as java.util.Calendar.MONTH.
         */
        List<WeekViewEvent> onMonthChangeCallback(int newYear, int newMonth);
    }
}
