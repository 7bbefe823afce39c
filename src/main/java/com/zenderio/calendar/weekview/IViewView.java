/*
 * Declares how a week calendar view is configured and driven: paired getters and setters for
 * sizes, paddings, colours and display flags, listener hooks for clicks, long presses and
 * scrolling, two sources of events, and commands that move the view to a date or hour or refresh
 * it. Code that holds this interface can restyle and steer the view without the concrete view
 * class, though the listener types it uses are nested in ScheduleWeekView and MonthLoader.
 */
package com.zenderio.calendar.weekview;

import android.graphics.PointF;

import java.util.Calendar;

public interface IViewView {

    /**
     * Sizes, gaps, paddings and radii in this interface are plain ints with no unit stated, and
     * colours are ints as well.
     */
    int getAllDayEventHeight();

    void setAllDayEventHeight(int height);

    int getColumnGap();

    void setColumnGap(int columnGap);

    DateTimeInterpreter getDateTimeInterpreter();

    void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter);

    int getDayBackgroundColor();

    void setDayBackgroundColor(int dayBackgroundColor);

    /**
     * There is no matching setter, so callers can read the origin but move the view only through
     * goToDate, goToToday or goToHour.
     */
    PointF getCurrentOrigin();

    int getDefaultEventColor();

    void setDefaultEventColor(int defaultEventColor);

    int getEventCornerRadius();

    void setEventCornerRadius(int eventCornerRadius);

    int getEventMarginVertical();

    void setEventMarginVertical(int eventMarginVertical);

    int getEventPadding();

    void setEventPadding(int eventPadding);

    int getEventTextColor();

    void setEventTextColor(int eventTextColor);

    int getEventTextSize();

    /**
     * The parameter name marks the value as sp, while the getter returns a plain int with no unit
     * given.
     */
    void setEventTextSize(int eventTextSizeSp);

    int getFirstDayOfWeek();

    void setFirstDayOfWeek(int firstDayOfWeek);

    Calendar getFirstVisibleDay();

    Calendar getLastVisibleDay();

    /**
     * Returns a double, so a fraction of an hour can be reported, matching the double that
     * goToHour takes.
     */
    double getFirstVisibleHour();

    /**
     * This overload takes a date and answers with a Calendar rather than a number.
     */
    Calendar getFirstVisibleHour(Calendar date);

    Calendar getLastVisibleHour(Calendar date);

    int getHeaderColumnBackgroundColor();

    void setHeaderColumnBackgroundColor(int headerColumnBackgroundColor);

    int getHeaderColumnTextColor();

    void setHeaderColumnTextColor(int headerColumnTextColor);

    int getHeaderRowBackgroundColor();

    void setHeaderRowBackgroundColor(int headerRowBackgroundColor);

    int getHeaderColumnPadding();

    void setHeaderColumnPadding(int headerColumnPadding);

    int getHeaderRowPadding();

    void setHeaderRowPadding(int headerRowPadding);

    int getHourHeight();

    void setHourHeight(int hourHeight);

    int getHourSeparatorColor();

    void setHourSeparatorColor(int hourSeparatorColor);

    int getHourSeparatorHeight();

    void setHourSeparatorHeight(int hourSeparatorHeight);

    /**
     * Events can come from this month-based listener or from the week-based WeekViewLoader below;
     * which one is used is left to the implementation.
     */
    MonthLoader.MonthChangeListener getMonthChangeListener();

    void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener);

    int getNowLineColor();

    void setNowLineColor(int nowLineColor);

    int getNowLineThickness();

    void setNowLineThickness(int nowLineThickness);

    int getNumberOfVisibleDays();

    void setNumberOfVisibleDays(int numberOfVisibleDays);

    int getOverlappingEventGap();

    void setOverlappingEventGap(int overlappingEventGap);

    int getScrollDuration();

    void setScrollDuration(int scrollDuration);

    int getTextSize();

    void setTextSize(int textSize);

    int getTodayBackgroundColor();

    void setTodayBackgroundColor(int todayBackgroundColor);

    int getTodayHeaderTextColor();

    void setTodayHeaderTextColor(int todayHeaderTextColor);


    boolean isHorizontalFlingEnabled();

    void setHorizontalFlingEnabled(boolean horizontalFlingEnabled);

    ScheduleWeekView.DateViewClickListener getDateViewClickListener();

    void setDateViewClickListener(ScheduleWeekView.DateViewClickListener dateViewClickListener);

    ScheduleWeekView.EmptyViewClickListener getEmptyViewClickListener();

    void setEmptyViewClickListener(ScheduleWeekView.EmptyViewClickListener emptyViewClickListener);

    ScheduleWeekView.EmptyViewLongPressListener getEmptyViewLongPressListener();

    void setEmptyViewLongPressListener(ScheduleWeekView.EmptyViewLongPressListener emptyViewLongPressListener);

    ScheduleWeekView.EventClickListener getEventClickListener();

    /**
     * The setter's name has an On that the getter's lacks, so tools that pair properties by name
     * will not match them.
     */
    void setOnEventClickListener(ScheduleWeekView.EventClickListener onEventClickListener);

    ScheduleWeekView.EventLongPressListener getEventLongPressListener();

    void setEventLongPressListener(ScheduleWeekView.EventLongPressListener eventLongPressListener);

    ScheduleWeekView.ScrollListener getScrollListener();

    void setScrollListener(ScheduleWeekView.ScrollListener scrollListener);

    WeekViewLoader getWeekViewLoader();

    void setWeekViewLoader(WeekViewLoader weekViewLoader);

    float getXScrollingSpeed();

    void setXScrollingSpeed(float xScrollingSpeed);

    boolean isVerticalFlingEnabled();

    void setVerticalFlingEnabled(boolean verticalFlingEnabled);

    boolean isShowDistinctPastFutureColor();

    void setShowDistinctPastFutureColor(boolean showDistinctPastFutureColor);

    boolean isShowDistinctWeekendColor();

    void setShowDistinctWeekendColor(boolean showDistinctWeekendColor);

    boolean isShowFirstDayOfWeekFirst();

    void setShowFirstDayOfWeekFirst(boolean showFirstDayOfWeekFirst);

    boolean isShowHeaderRowText();

    void setShowHeaderRowText(boolean showHeaderRowText);

    boolean isShowNowLine();

    void setShowNowLine(boolean showNowLine);

    /**
     * goToHour takes a double, so a value such as 8.5 can be passed.
     */
    void goToDate(Calendar date);

    void goToToday();

    void goToHour(double hour);

    /**
     * Only declared here; how the view reloads its events is up to the implementation.
     */
    void notifyDatasetChanged();

    void eventClickReset();
}
