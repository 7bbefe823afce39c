/*
 * Holds one calendar event with a numeric id, a string id, start and end Calendars, a name,
 * location, source, colour and all-day flag. getFormatTime renders the time span as text, and
 * equality rests only on the numeric id. splitWeekViewEvents cuts an event that crosses midnight
 * into one piece per calendar day so each day can draw its own part. The pieces keep the ids,
 * name, colour and all-day flag of the original and share some Calendar objects with it.
 */
package com.zenderio.calendar.weekview;

import com.blankj.utilcode.util.TimeUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekViewEvent {
    /**
     * The only field equals compares; every piece from splitWeekViewEvents copies it, so all
     * pieces equal the original.
     */
    private int mId;
    /**
     * Read only through the private getEventId, which copies it into split pieces.
     */
    private String mEventId;
    private Calendar mStartTime;
    private Calendar mEndTime;
    private String mName;
    private String mLocation;
    private String mSource;
    private int mColor;
    private boolean mAllDay;

    public WeekViewEvent(int id, String eventId, String name, Calendar startTime, Calendar endTime) {
        this(id, eventId, name, null, startTime, endTime);
    }

    public WeekViewEvent(int id, String eventId, String name, String location, Calendar startTime, Calendar endTime) {
        this(id, eventId, name, location, startTime, endTime, false);
    }

    /**
     * Stores the Calendar references as given, so later changes the caller makes to those objects
     * also move this event.
     */
    public WeekViewEvent(int id, String eventId, String name, String location, Calendar startTime, Calendar endTime, boolean allDay) {
        this.mId = id;
        this.mEventId = eventId;
        this.mName = name;
        this.mLocation = location;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mAllDay = allDay;
    }

    /**
     * Months here are 1-based and converted to the 0-based Calendar.MONTH, so startMonth 3 becomes
     * 2, March. Seconds and milliseconds stay as Calendar.getInstance returned them, the location
     * stays null and the event is not all-day.
     */
    public WeekViewEvent(int id, String eventId, String name, int startYear, int startMonth, int startDay, int startHour, int startMinute, int endYear, int endMonth, int endDay, int endHour, int endMinute) {
        this.mId = id;
        this.mEventId = eventId;
        this.mStartTime = Calendar.getInstance();
        this.mStartTime.set(Calendar.YEAR, startYear);
        this.mStartTime.set(Calendar.MONTH, startMonth - 1);
        this.mStartTime.set(Calendar.DAY_OF_MONTH, startDay);
        this.mStartTime.set(Calendar.HOUR_OF_DAY, startHour);
        this.mStartTime.set(Calendar.MINUTE, startMinute);
        this.mEndTime = Calendar.getInstance();
        this.mEndTime.set(Calendar.YEAR, endYear);
        this.mEndTime.set(Calendar.MONTH, endMonth - 1);
        this.mEndTime.set(Calendar.DAY_OF_MONTH, endDay);
        this.mEndTime.set(Calendar.HOUR_OF_DAY, endHour);
        this.mEndTime.set(Calendar.MINUTE, endMinute);
        this.mName = name;
    }

    /**
     * Leaves both times null, so getFormatTime returns null, and splitWeekViewEvents needs the
     * times set before it can be called.
     */
    public WeekViewEvent() {

    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Calendar startTime) {
        this.mStartTime = startTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Calendar endTime) {
        this.mEndTime = endTime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public boolean isAllDay() {
        return mAllDay;
    }

    public void setAllDay(boolean allDay) {
        mAllDay = allDay;
    }

    /**
     * Gets the id of the event.
     * @return The id of the event.
     */
    public int getId() {
        return mId;
    }

    /**
     * Sets the id of the event.
     * @param id An id for the event.
     */
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * Formats both times as 24-hour HH:mm in the US locale and joins them with a hyphen, so 9:05
     * to 14:30 gives 09:05-14:30; dates are dropped, so a multi-day span shows only clock times.
     */
    public String getFormatTime() {
        if (mStartTime == null || mEndTime == null)
            return null;
        return MessageFormat.format("{0}-{1}",
                TimeUtils.date2String(mStartTime.getTime(), new SimpleDateFormat("HH:mm", Locale.US)),
                TimeUtils.date2String(mEndTime.getTime(), new SimpleDateFormat("HH:mm", Locale.US)));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeekViewEvent event = (WeekViewEvent) o;

        return mId == event.mId;
    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    /**
     * Example: Monday 22:00 to Wednesday 10:00 yields Monday 22:00 to 23:59, Tuesday 00:00 to
     * 23:59 and Wednesday 00:00 to 10:00. Clones keep the seconds and milliseconds of the Calendar
     * they were copied from.
     */
    public List<WeekViewEvent> splitWeekViewEvents() {
        //This function splits the WeekViewEvent in WeekViewEvents by day
        List<WeekViewEvent> events = new ArrayList<>();

        // END CALENDAR MUST BE SUBTRACTED BY 1 TO REFLECT WHETHER AN EVENT GOES OVER MIDNIGHT OR NOT
        Calendar endTimeMinusOne = (Calendar) getEndTime().clone();
        // Example: 22:00 to 00:00 the next day gives 23:59:59.999 on the first day, so that event
        // is kept whole.
        endTimeMinusOne.add(Calendar.MILLISECOND, -1);

        // No need to split up weeks views event. Notice that endTimeMinusOne is used to include midnight.
        if (WeekViewUtilKt.isSameDay(getStartTime(), endTimeMinusOne)) {
            // The list holds this event itself, not a copy, so changes to that entry change this
            // event.
            events.add(this);
            return events;
        }

        // SPLIT UP FIRST DAY
        {
            // First event
            WeekViewEvent event = new WeekViewEvent(getId(), getEventId(), getName(), getLocation(), getStartTime(), (Calendar) getStartTime().clone(), isAllDay());
            // This piece's start is the original's own start Calendar, not a clone; only its end
            // is a clone, moved to 23:59 of the first day.
            event.getEndTime().set(Calendar.HOUR_OF_DAY, 23);
            event.getEndTime().set(Calendar.MINUTE, 59);
            // Colour is not a constructor argument, so each piece copies it by hand; without this
            // step the piece's colour would be 0.
            event.setColor(getColor());
            events.add(event);
        }

        // SPLIT UP OTHER FULL DAYS
        Calendar currentStartTime = (Calendar) getStartTime().clone();
        currentStartTime.add(Calendar.DATE, 1);
        // The loop stops only on reaching the end's day, so the end must fall on a later day than
        // the start for it to finish; the early return above handles the same-day case.
        while (!WeekViewUtilKt.isSameDay(currentStartTime, getEndTime())) {
            // Middle pieces get a null location, unlike the first and last pieces.
            WeekViewEvent event = new WeekViewEvent(getId(), getEventId(), getName(), null, (Calendar) currentStartTime.clone(), (Calendar) currentStartTime.clone(), isAllDay());
            event.getStartTime().set(Calendar.HOUR_OF_DAY, 0);
            event.getStartTime().set(Calendar.MINUTE, 0);
            event.getEndTime().set(Calendar.HOUR_OF_DAY, 23);
            event.getEndTime().set(Calendar.MINUTE, 59);
            event.setColor(getColor());
            events.add(event);

            // Done with next day
            currentStartTime.add(Calendar.DATE, 1);
        }

        // SPLIT UP LAST DAY
        {
            // The last piece's end is the original's own end Calendar, and its start is a clone
            // moved back to 00:00 of that day. No piece copies the source field.
            WeekViewEvent event = new WeekViewEvent(getId(), getEventId(), getName(), getLocation(), (Calendar) getEndTime().clone(), getEndTime(), isAllDay());
            event.getStartTime().set(Calendar.HOUR_OF_DAY, 0);
            event.getStartTime().set(Calendar.MINUTE, 0);
            event.setColor(getColor());
            events.add(event);
        }

        return events;
    }

    private String getEventId() {
        return mEventId;
    }
}
