/*
 * Draws a scrollable timetable of day columns with an hour column on the left and a date row on
 * top. Its whole scroll state is mCurrentOrigin: x shifts the columns, with x = 0 putting today
 * first, and y, kept between minOriginY() and 0, shifts the 24 hour rows. Each onDraw derives the
 * visible day offsets from x, loads the loader periods around them, lays each day's events out in
 * side-by-side columns and stores their boxes for tap tests. Drags move the origin directly;
 * releases and flings let the OverScroller carry it to a whole-day position through computeScroll.
 */
package com.zenderio.calendar.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A scrollable schedule of one or more day columns: a header row with the dates, a column of hours
 * and the events of each day drawn as coloured boxes. Events come from a WeekViewLoader (by
 * default a MonthLoader fed by the MonthChangeListener), one period at a time.
 */
public class ScheduleWeekView extends View implements IViewView {

    /**
     * LEFT and RIGHT name the way the finger moves: LEFT brings later days into view, RIGHT
     * earlier ones; VERTICAL locks a gesture to scrolling the hours.
     */
    public enum Direction {
        NONE, LEFT, RIGHT, VERTICAL
    }

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    public interface EventLongPressListener {
        void onEventLongPress(WeekViewEvent event, RectF eventRect);
    }

    /**
     * Gets the start of the tapped hour and the start of the hour after it.
     */
    public interface EmptyViewClickListener {
        void onEmptyViewClicked(Calendar startTime, Calendar endTime);
    }

    public interface EmptyViewLongPressListener {
        void onEmptyViewLongPress(Calendar time);
    }

    public interface DateViewClickListener {
        void onDateClick(Calendar time);
    }

    public interface ScrollListener {
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay, Direction direction);
    }

    /**
     * One drawable piece of an event: event is the piece that is laid out, originalEvent the whole
     * event that click listeners receive. rectF is its box on screen from the last draw, or null
     * when it was not drawn.
     */
    private static class EventRect {
        final WeekViewEvent event;
        final WeekViewEvent originalEvent;
        RectF rectF;
        float left, width, top, bottom;

        EventRect(WeekViewEvent event, WeekViewEvent originalEvent) {
            this.event = event;
            this.originalEvent = originalEvent;
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scroll offset in pixels: x is added to every day column's left edge and y to every hour
     * row's top.
     */
    private final PointF mCurrentOrigin = new PointF(0f, 0f);
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    /**
     * All loaded event pieces, sorted by start time after each load; drawEvents and the tap
     * handlers read this list.
     */
    private final List<EventRect> mEventRects = new ArrayList<>();
    /**
     * Loader periods already asked for, so each period is loaded once until a refresh clears them.
     */
    private final List<Integer> mLoadedPeriods = new ArrayList<>();

    private Direction mCurrentScrollDirection = Direction.NONE;
    /** The direction of the last horizontal gesture, reported while its snap or fling settles. */
    private Direction mSettleDirection = Direction.NONE;
    private Calendar mFirstVisibleDay;
    private Calendar mLastVisibleDay;
    /**
     * goToDate and goToHour called before layout park their target here, -1 meaning no pending
     * hour; onDraw applies and clears them.
     */
    private Calendar mPendingDate;
    private double mPendingHour = -1;
    private RectF mClickedRect;
    /**
     * Starts true so the first draw loads from an empty state.
     */
    private boolean mRefreshEvents = true;

    private int mAllDayEventHeight;
    private int mColumnGap;
    private DateTimeInterpreter mDateTimeInterpreter;
    private int mDayBackgroundColor = Color.WHITE;
    private int mDefaultEventColor = Color.parseColor("#4050B7");
    private int mEventCornerRadius;
    private int mEventMarginVertical;
    private int mEventPadding;
    private int mEventTextColor = Color.WHITE;
    private int mEventTextSize;
    private int mFirstDayOfWeek = Calendar.SUNDAY;
    private int mHeaderColumnBackgroundColor = Color.WHITE;
    private int mHeaderColumnTextColor = Color.DKGRAY;
    private int mHeaderRowBackgroundColor = Color.WHITE;
    private int mHeaderColumnPadding;
    private int mHeaderRowPadding;
    private int mHourHeight;
    private int mHourSeparatorColor = Color.parseColor("#E0E0E0");
    private int mHourSeparatorHeight = 1;
    private int mNowLineColor = Color.RED;
    private int mNowLineThickness;
    private int mNumberOfVisibleDays = 3;
    private int mOverlappingEventGap;
    private int mScrollDuration = 250;
    private int mTextSize;
    private int mTodayBackgroundColor = Color.parseColor("#EEF0FB");
    private int mTodayHeaderTextColor = Color.parseColor("#4050B7");
    private boolean mHorizontalFlingEnabled = true;
    private boolean mVerticalFlingEnabled = true;
    private boolean mShowDistinctPastFutureColor;
    private boolean mShowDistinctWeekendColor;
    private boolean mShowFirstDayOfWeekFirst;
    private boolean mShowHeaderRowText = true;
    private boolean mShowNowLine = true;
    /**
     * Scales drag distance only; flings and snaps move by whole days whatever its value.
     */
    private float mXScrollingSpeed = 1f;

    private MonthLoader.MonthChangeListener mMonthChangeListener;
    private WeekViewLoader mWeekViewLoader;
    private DateViewClickListener mDateViewClickListener;
    private EmptyViewClickListener mEmptyViewClickListener;
    private EmptyViewLongPressListener mEmptyViewLongPressListener;
    private EventClickListener mEventClickListener;
    private EventLongPressListener mEventLongPressListener;
    private ScrollListener mScrollListener;

    public ScheduleWeekView(Context context) {
        this(context, null);
    }

    public ScheduleWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All sizes are held in pixels, converted here from dp and sp.
        mHourHeight = dp(50);
        mTextSize = sp(12);
        mEventTextSize = sp(12);
        mColumnGap = dp(2);
        mEventPadding = dp(4);
        mEventCornerRadius = dp(3);
        mEventMarginVertical = dp(1);
        mHeaderColumnPadding = dp(6);
        mHeaderRowPadding = dp(8);
        mNowLineThickness = dp(2);
        mAllDayEventHeight = dp(20);
        mOverlappingEventGap = dp(1);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int sp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    // ---- geometry ----

    private float headerColumnWidth() {
        // Leaves mTextPaint at the hour label size as a side effect. The width is that of the
        // label "00:00" plus padding on both sides.
        mTextPaint.setTextSize(mTextSize);
        return mTextPaint.measureText("00:00") + mHeaderColumnPadding * 2;
    }

    private float headerHeight() {
        // Room for two lines of text plus padding, or only the padding when the date row is
        // hidden.
        return mShowHeaderRowText ? mTextSize * 2 + mHeaderRowPadding * 2 : mHeaderRowPadding;
    }

    private float widthPerDay() {
        // The width left after the hour column and the gaps, split evenly: 1080 px, a 100 px hour
        // column, 2 px gaps and 3 days give (1080 − 100 − 4) / 3 ≈ 325 px. At least 1 px, so a
        // view with no width yet gives a positive step.
        float w = getWidth() - headerColumnWidth() - mColumnGap * (mNumberOfVisibleDays - 1);
        return Math.max(1f, w / mNumberOfVisibleDays);
    }

    private float dayStep() {
        return widthPerDay() + mColumnGap;
    }

    /** Days between today and the left-most visible column (may be negative). */
    private int firstVisibleOffset() {
        // Column i (days from today) starts x + i × step past the hour column, so the first column
        // still in view is -ceil(x / step): step 100 and x = −250 give day 2, half hidden. The
        // small subtraction makes x = −199.995 count as day 2, aligned, rather than day 1, of
        // which only a sliver shows.
        return (int) -Math.ceil(mCurrentOrigin.x / dayStep() - 0.0001);
    }

    private float minOriginY() {
        // How far the 24 hours overflow the space under the header, negated: height 800, header 60
        // and 50 px hours give 800 − 60 − 1200 = −460, so y stays in [−460, 0]; 0 when the whole
        // day fits.
        return Math.min(0f, getHeight() - headerHeight() - mHourHeight * 24f);
    }

    private static Calendar dayAt(int offset) {
        // Offsets count from the date at the moment of the call, since today() is read each time.
        Calendar day = WeekViewUtilKt.today();
        day.add(Calendar.DATE, offset);
        return day;
    }

    private static int daysFromToday(Calendar date) {
        Calendar d = (Calendar) date.clone();
        // Both dates are moved to noon before subtracting and the result is rounded, so a day 23
        // or 25 hours long across a clock change still counts as one.
        d.set(Calendar.HOUR_OF_DAY, 12);
        d.set(Calendar.MINUTE, 0);
        Calendar t = WeekViewUtilKt.today();
        t.set(Calendar.HOUR_OF_DAY, 12);
        return (int) Math.round((d.getTimeInMillis() - t.getTimeInMillis()) / 86400000.0);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is laid out before the view has a width.
        if (getWidth() == 0) return;
        // Targets asked for before layout are applied now that sizes are known, the date first and
        // then the hour; each is cleared before use so it runs once.
        if (mPendingDate != null) {
            Calendar date = mPendingDate;
            mPendingDate = null;
            goToDate(date);
        }
        if (mPendingHour >= 0) {
            double hour = mPendingHour;
            mPendingHour = -1;
            goToHour(hour);
        }
        float headerColumnWidth = headerColumnWidth();
        float headerHeight = headerHeight();
        float widthPerDay = widthPerDay();
        int firstOffset = firstVisibleOffset();
        // The first visible day is checked, and listeners told, on every frame, including the
        // frames of a settling animation.
        notifyFirstVisibleDay(dayAt(firstOffset));
        mLastVisibleDay = dayAt(firstOffset + mNumberOfVisibleDays - 1);
        loadEventsIfNeeded(firstOffset);
        // Boxes from the last frame are cleared so that only events drawn in this frame can be
        // tapped.
        for (EventRect r : mEventRects) r.rectF = null;

        canvas.drawColor(mDayBackgroundColor);
        Calendar today = WeekViewUtilKt.today();
        Calendar now = Calendar.getInstance();
        // One column more than the visible count is drawn, since a scrolled view shows part of an
        // extra day; columns wholly outside the view are skipped.
        for (int i = firstOffset; i <= firstOffset + mNumberOfVisibleDays; i++) {
            Calendar day = dayAt(i);
            float left = headerColumnWidth + mCurrentOrigin.x + i * dayStep();
            if (left > getWidth() || left + widthPerDay < headerColumnWidth) continue;
            boolean isToday = WeekViewUtilKt.isSameDay(day, today);
            if (isToday || (mShowDistinctWeekendColor && isWeekend(day))) {
                mPaint.setColor(isToday ? mTodayBackgroundColor : Color.parseColor("#F7F7F7"));
                canvas.drawRect(left, headerHeight, left + widthPerDay, getHeight(), mPaint);
            }
            // hour lines
            mPaint.setColor(mHourSeparatorColor);
            mPaint.setStrokeWidth(mHourSeparatorHeight);
            // 25 lines, one at each hour boundary from midnight to midnight, drawn only where they
            // fall below the header.
            for (int h = 0; h <= 24; h++) {
                float y = headerHeight + mCurrentOrigin.y + h * mHourHeight;
                if (y >= headerHeight && y <= getHeight()) {
                    canvas.drawLine(left, y, left + widthPerDay, y, mPaint);
                }
            }
            drawEvents(canvas, day, left, widthPerDay, headerHeight);
            if (mShowNowLine && isToday) {
                // Hour plus the minute fraction: 14:30 with 50 px hours is 725 px below the top of
                // the day.
                float y = headerHeight + mCurrentOrigin.y
                        + (now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60f) * mHourHeight;
                if (y >= headerHeight) {
                    mPaint.setColor(mNowLineColor);
                    mPaint.setStrokeWidth(mNowLineThickness);
                    canvas.drawLine(left, y, left + widthPerDay, y, mPaint);
                }
            }
            // mClickedRect is kept in unscrolled coordinates, so adding the origin gives its place
            // now; it is drawn once, in the pass for the column whose left edge it matches within
            // a pixel.
            if (mClickedRect != null && mClickedRect.left + mCurrentOrigin.x >= left - 1
                    && mClickedRect.left + mCurrentOrigin.x <= left + 1) {
                mPaint.setColor(Color.parseColor("#554050B7"));
                canvas.drawRect(mClickedRect.left + mCurrentOrigin.x, mClickedRect.top + mCurrentOrigin.y,
                        mClickedRect.right + mCurrentOrigin.x, mClickedRect.bottom + mCurrentOrigin.y, mPaint);
            }
        }
        // hour column
        mPaint.setColor(mHeaderColumnBackgroundColor);
        // The hour column and then the date row are painted after the days, so they cover any
        // event scrolled beneath them.
        canvas.drawRect(0, headerHeight, headerColumnWidth, getHeight(), mPaint);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mHeaderColumnTextColor);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int h = 0; h < 24; h++) {
            float y = headerHeight + mCurrentOrigin.y + h * mHourHeight + mTextSize;
            // Each label's baseline sits one text size below its hour line; labels scrolled up
            // into the header or past the bottom are skipped.
            if (y < headerHeight + mTextSize || y > getHeight() + mTextSize) continue;
            canvas.drawText(getDateTimeInterpreter().interpretTime(h), headerColumnWidth - mHeaderColumnPadding, y, mTextPaint);
        }
        // header row
        mPaint.setColor(mHeaderRowBackgroundColor);
        canvas.drawRect(0, 0, getWidth(), headerHeight, mPaint);
        if (mShowHeaderRowText) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = firstOffset; i <= firstOffset + mNumberOfVisibleDays; i++) {
                Calendar day = dayAt(i);
                float left = headerColumnWidth + mCurrentOrigin.x + i * dayStep();
                if (left > getWidth() || left + widthPerDay < headerColumnWidth) continue;
                mTextPaint.setColor(WeekViewUtilKt.isSameDay(day, today) ? mTodayHeaderTextColor : mHeaderColumnTextColor);
                canvas.drawText(getDateTimeInterpreter().interpretDate(day), left + widthPerDay / 2,
                        mHeaderRowPadding + mTextSize * 1.5f, mTextPaint);
            }
        }
    }

    private static boolean isWeekend(Calendar day) {
        int w = day.get(Calendar.DAY_OF_WEEK);
        return w == Calendar.SATURDAY || w == Calendar.SUNDAY;
    }

    /** Lays the day's events out in columns where they overlap and draws them. */
    private void drawEvents(Canvas canvas, Calendar day, float left, float widthPerDay, float headerHeight) {
        // Only pieces starting on this day; each piece of a split event is placed by its own
        // start.
        List<EventRect> ofDay = new ArrayList<>();
        for (EventRect r : mEventRects) {
            if (WeekViewUtilKt.isSameDay(r.event.getStartTime(), day)) ofDay.add(r);
        }
        // greedy columns: each event takes the first column whose last event has ended
        List<List<EventRect>> columns = new ArrayList<>();
        // Because mEventRects is sorted by start, taking the first free column packs overlaps: A
        // 9:00–10:00, B 9:30–11:00 and C 10:00–10:30 put A and C in column 0 and B in column 1. An
        // event may start exactly when the one before it ends.
        for (EventRect r : ofDay) {
            boolean placed = false;
            for (List<EventRect> column : columns) {
                EventRect last = column.get(column.size() - 1);
                if (!last.event.getEndTime().after(r.event.getStartTime())) {
                    column.add(r);
                    placed = true;
                    break;
                }
            }
            if (!placed) {
                List<EventRect> column = new ArrayList<>();
                column.add(r);
                columns.add(column);
            }
        }
        for (int c = 0; c < columns.size(); c++) {
            for (EventRect r : columns.get(c)) {
                Calendar s = r.event.getStartTime();
                Calendar e = r.event.getEndTime();
                // All-day events fill the full 24 hours.
                float startHour = r.event.isAllDay() ? 0 : s.get(Calendar.HOUR_OF_DAY) + s.get(Calendar.MINUTE) / 60f;
                float endHour = r.event.isAllDay() ? 24 : e.get(Calendar.HOUR_OF_DAY) + e.get(Calendar.MINUTE) / 60f;
                // An end at or before the start, such as a piece from 23:00 ending at 00:00 (hour
                // 0), is stretched to half an hour, capped at midnight, so it stays visible.
                if (endHour <= startHour) endHour = Math.min(24f, startHour + 0.5f);
                // Every column of the day gets an equal share of its width, so one overlap narrows
                // all of that day's events.
                float colWidth = widthPerDay / columns.size();
                float top = headerHeight + mCurrentOrigin.y + startHour * mHourHeight + mEventMarginVertical;
                float bottom = headerHeight + mCurrentOrigin.y + endHour * mHourHeight - mEventMarginVertical;
                float l = left + c * colWidth;
                float rgt = l + colWidth - mOverlappingEventGap;
                // A box wholly scrolled above the header is neither drawn nor tappable; one partly
                // above is cut at the header line.
                if (bottom < headerHeight) {
                    r.rectF = null;
                    continue;
                }
                r.rectF = new RectF(l, Math.max(top, headerHeight), rgt, bottom);
                // A colour of 0 means the event has none of its own.
                mPaint.setColor(r.event.getColor() == 0 ? mDefaultEventColor : r.event.getColor());
                canvas.drawRoundRect(r.rectF, mEventCornerRadius, mEventCornerRadius, mPaint);
                String name = r.event.getName() == null ? "" : r.event.getName();
                mTextPaint.setTextSize(mEventTextSize);
                mTextPaint.setColor(mEventTextColor);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                float avail = r.rectF.width() - mEventPadding * 2;
                // One line, cut to what fits across the box, is drawn only when the box has room
                // for its padding and is taller than the text.
                if (avail > 0 && r.rectF.height() > mEventTextSize) {
                    int count = mTextPaint.breakText(name, true, avail, null);
                    canvas.drawText(name, 0, count, r.rectF.left + mEventPadding,
                            r.rectF.top + mEventPadding + mEventTextSize, mTextPaint);
                }
            }
        }
    }

    // ---- events ----

    private void loadEventsIfNeeded(int firstOffset) {
        WeekViewLoader loader = getWeekViewLoader();
        // Without a loader nothing is loaded and mEventRects keeps what it had.
        if (loader == null) return;
        // Period indexes of the first visible day and of the day one past the last column; with
        // MonthLoader a day in month m (0-based) of year Y gives Y × 12 + m plus a fraction under
        // 1, so floor yields the month.
        int period = (int) Math.floor(loader.toWeekViewPeriodIndex(dayAt(firstOffset)));
        int lastPeriod = (int) Math.floor(loader.toWeekViewPeriodIndex(dayAt(firstOffset + mNumberOfVisibleDays)));
        // A pending refresh forgets all events and periods, so the loop below loads every needed
        // period again.
        if (mRefreshEvents) {
            mEventRects.clear();
            mLoadedPeriods.clear();
            mRefreshEvents = false;
        }
        // The neighbouring period on each side is loaded too, so events are already there when
        // scrolling crosses into it.
        for (int p = period - 1; p <= lastPeriod + 1; p++) {
            if (mLoadedPeriods.contains(p)) continue;
            mLoadedPeriods.add(p);
            List<? extends WeekViewEvent> events = loader.onLoad(p);
            // A null list still counts as loaded and is not asked for again until a refresh.
            if (events == null) continue;
            for (WeekViewEvent event : events) {
                // Events without both times, or ending before they start, are dropped.
                if (event.getStartTime() == null || event.getEndTime() == null) continue;
                if (event.getEndTime().before(event.getStartTime())) continue;
                for (WeekViewEvent piece : event.splitWeekViewEvents()) {
                    mEventRects.add(new EventRect(piece, event));
                }
            }
        }
        // Sorting after every load keeps the start order that drawEvents' column packing needs;
        // the tap handlers search from the end, so among overlapping boxes the later start wins.
        java.util.Collections.sort(mEventRects, (a, b) -> a.event.getStartTime().compareTo(b.event.getStartTime()));
    }

    private void notifyFirstVisibleDay(Calendar newFirst) {
        Calendar old = mFirstVisibleDay;
        // The first call only records the day, so no listener fires on the first draw.
        if (old == null || !WeekViewUtilKt.isSameDay(old, newFirst)) {
            mFirstVisibleDay = newFirst;
            if (mScrollListener != null && old != null) {
                Direction direction = mCurrentScrollDirection;
                // Once the finger is up the live direction is NONE; while the scroller is still
                // running the direction saved at release or fling is reported, otherwise NONE.
                if (direction == Direction.NONE && !mScroller.isFinished()) direction = mSettleDirection;
                mScrollListener.onFirstVisibleDayChanged(newFirst, old, direction);
            }
        }
    }

    /** Events are read again each time the view comes back on screen, so edits made elsewhere show. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) notifyDatasetChanged();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first: on the up event it may call onFling, which clears the live
        // direction, so the snap below is skipped and does not cancel the fling's scroll.
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mCurrentScrollDirection == Direction.LEFT || mCurrentScrollDirection == Direction.RIGHT) {
                mSettleDirection = mCurrentScrollDirection;
                // A horizontal drag released between days is snapped to the nearest day boundary.
                snapToDay();
            }
            // Cleared so the first move of the next gesture picks its direction afresh.
            mCurrentScrollDirection = Direction.NONE;
        }
        return handled || super.onTouchEvent(event);
    }

    private void snapToDay() {
        float step = dayStep();
        // Rounds to the nearest whole day: step 100 and x = −240 give −200, a 40 px move over
        // mScrollDuration.
        float target = Math.round(mCurrentOrigin.x / step) * step;
        mScroller.forceFinished(true);
        mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y,
                (int) (target - mCurrentOrigin.x), 0, mScrollDuration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // x follows the animation as is; y is kept within [minOriginY, 0] even if a fling
            // overshoots.
            mCurrentOrigin.x = mScroller.getCurrX();
            mCurrentOrigin.y = Math.max(minOriginY(), Math.min(0f, mScroller.getCurrY()));
            postInvalidateOnAnimation();
        }
    }

    private Calendar timeAt(float x, float y) {
        float headerColumnWidth = headerColumnWidth();
        float headerHeight = headerHeight();
        // Taps on the hour column map to no time.
        if (x < headerColumnWidth) return null;
        // floor, so positions left of today's column give negative offsets: −0.3 steps is day −1,
        // not day 0.
        int offset = (int) Math.floor((x - headerColumnWidth - mCurrentOrigin.x) / dayStep());
        Calendar day = dayAt(offset);
        // In the date row the day alone is returned, with no minutes added.
        if (y < headerHeight) return day;
        // Minutes are added to the day from dayAt: with 50 px hours, 475 px below the top of the
        // day is 9.5 hours, 570 minutes.
        float hours = (y - headerHeight - mCurrentOrigin.y) / mHourHeight;
        day.add(Calendar.MINUTE, (int) (hours * 60));
        return day;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touching the view stops any fling or snap in progress; returning true keeps the rest
            // of the gesture coming.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The first scroll step of a gesture fixes its direction until release, so a drag
            // moves along one axis only.
            if (mCurrentScrollDirection == Direction.NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mCurrentScrollDirection = distanceX > 0 ? Direction.LEFT : Direction.RIGHT;
                } else {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }
            if (mCurrentScrollDirection == Direction.VERTICAL) {
                mCurrentOrigin.y = Math.max(minOriginY(), Math.min(0f, mCurrentOrigin.y - distanceY));
            } else {
                // The horizontal position has no limit, so any day before or after today can be
                // reached.
                mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mCurrentScrollDirection == Direction.VERTICAL && mVerticalFlingEnabled) {
                // x is pinned by giving its current value as both minimum and maximum; y is
                // bounded by minOriginY and 0.
                mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) velocityY,
                        (int) mCurrentOrigin.x, (int) mCurrentOrigin.x, (int) minOriginY(), 0);
                postInvalidateOnAnimation();
                return true;
            }
            // Also taken by a fling with no drag before it. Pages by the number of visible days
            // from the nearest day boundary: three days, step 100, x = −240 and a rightward fling
            // give (−2 + 3) × 100 = 100, moving the first column from day 2 to day −1.
            if (mHorizontalFlingEnabled && mCurrentScrollDirection != Direction.VERTICAL) {
                int days = velocityX > 0 ? 1 : -1;
                float step = dayStep();
                float target = (Math.round(mCurrentOrigin.x / step) + days * mNumberOfVisibleDays) * step;
                mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y,
                        (int) (target - mCurrentOrigin.x), 0, mScrollDuration);
                // Saved so that first-day changes during the animation report this fling's
                // direction; the live direction is cleared so the up handling does not snap over
                // this scroll.
                mSettleDirection = days > 0 ? Direction.RIGHT : Direction.LEFT;
                mCurrentScrollDirection = Direction.NONE;
                postInvalidateOnAnimation();
                return true;
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Searched from the latest start backwards; a hit on an event is consumed even when no
            // listener is set.
            for (int i = mEventRects.size() - 1; i >= 0; i--) {
                EventRect r = mEventRects.get(i);
                if (r.rectF != null && r.rectF.contains(e.getX(), e.getY())) {
                    if (mEventClickListener != null) {
                        mEventClickListener.onEventClick(r.originalEvent, r.rectF);
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    }
                    return true;
                }
            }
            Calendar time = timeAt(e.getX(), e.getY());
            if (time == null) return super.onSingleTapConfirmed(e);
            // A tap in the date row reports the day of that column.
            if (e.getY() < headerHeight()) {
                if (mDateViewClickListener != null) mDateViewClickListener.onDateClick(time);
                return true;
            }
            if (mEmptyViewClickListener != null) {
                // The tap is widened to its whole hour: 9:40 gives 9:00 to 10:00.
                Calendar start = (Calendar) time.clone();
                start.set(Calendar.MINUTE, 0);
                start.set(Calendar.SECOND, 0);
                start.set(Calendar.MILLISECOND, 0);
                Calendar end = (Calendar) start.clone();
                end.add(Calendar.HOUR_OF_DAY, 1);
                // The highlight is stored in unscrolled coordinates, from the day's distance to
                // today and the hour, so onDraw can place it at any later scroll.
                int offset = daysFromToday(start);
                float left = headerColumnWidth() + offset * dayStep();
                float top = headerHeight() + start.get(Calendar.HOUR_OF_DAY) * mHourHeight;
                mClickedRect = new RectF(left, top, left + widthPerDay(), top + mHourHeight);
                // The view is redrawn before the listener runs; eventClickReset removes the
                // highlight.
                invalidate();
                mEmptyViewClickListener.onEmptyViewClicked(start, end);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            for (int i = mEventRects.size() - 1; i >= 0; i--) {
                EventRect r = mEventRects.get(i);
                if (r.rectF != null && r.rectF.contains(e.getX(), e.getY())) {
                    if (mEventLongPressListener != null) {
                        mEventLongPressListener.onEventLongPress(r.originalEvent, r.rectF);
                        performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
                    }
                    return;
                }
            }
            Calendar time = timeAt(e.getX(), e.getY());
            // Long presses in the date row report nothing; the time passed on keeps its minutes
            // rather than being rounded to the hour.
            if (time != null && e.getY() > headerHeight() && mEmptyViewLongPressListener != null) {
                mEmptyViewLongPressListener.onEmptyViewLongPress(time);
            }
        }
    }

    // ---- IViewView ----

    @Override public int getAllDayEventHeight() { return mAllDayEventHeight; }
    @Override public void setAllDayEventHeight(int height) { mAllDayEventHeight = height; invalidate(); }
    @Override public int getColumnGap() { return mColumnGap; }
    @Override public void setColumnGap(int columnGap) { mColumnGap = columnGap; invalidate(); }

    @Override
    public DateTimeInterpreter getDateTimeInterpreter() {
        // Built on first use; setDateTimeInterpreter replaces it.
        if (mDateTimeInterpreter == null) {
            mDateTimeInterpreter = new DateTimeInterpreter() {
                @Override
                public String interpretDate(Calendar date) {
                    // One visible day gets the full weekday name, several days the short one.
                    SimpleDateFormat format = mNumberOfVisibleDays > 1
                            ? new SimpleDateFormat("EEE M/d", Locale.getDefault())
                            : new SimpleDateFormat("EEEE M/d", Locale.getDefault());
                    return format.format(date.getTime());
                }

                @Override
                public String interpretTime(int hour) {
                    // Two-digit hours with Locale.US digits, such as 07:00.
                    return String.format(Locale.US, "%02d:00", hour);
                }

                @Override
                public String interpretTime(Calendar time) {
                    return new SimpleDateFormat("HH:mm", Locale.US).format(time.getTime());
                }
            };
        }
        return mDateTimeInterpreter;
    }

    @Override public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) { mDateTimeInterpreter = dateTimeInterpreter; invalidate(); }
    @Override public int getDayBackgroundColor() { return mDayBackgroundColor; }
    @Override public void setDayBackgroundColor(int dayBackgroundColor) { mDayBackgroundColor = dayBackgroundColor; invalidate(); }
    @Override public PointF getCurrentOrigin() { return mCurrentOrigin; }
    @Override public int getDefaultEventColor() { return mDefaultEventColor; }
    @Override public void setDefaultEventColor(int defaultEventColor) { mDefaultEventColor = defaultEventColor; invalidate(); }
    @Override public int getEventCornerRadius() { return mEventCornerRadius; }
    @Override public void setEventCornerRadius(int eventCornerRadius) { mEventCornerRadius = eventCornerRadius; invalidate(); }
    @Override public int getEventMarginVertical() { return mEventMarginVertical; }
    @Override public void setEventMarginVertical(int eventMarginVertical) { mEventMarginVertical = eventMarginVertical; invalidate(); }
    @Override public int getEventPadding() { return mEventPadding; }
    @Override public void setEventPadding(int eventPadding) { mEventPadding = eventPadding; invalidate(); }
    @Override public int getEventTextColor() { return mEventTextColor; }
    @Override public void setEventTextColor(int eventTextColor) { mEventTextColor = eventTextColor; invalidate(); }
    @Override public int getEventTextSize() { return mEventTextSize; }
    /**
     * Takes sp and stores pixels, unlike setTextSize, which stores its value as given.
     */
    @Override public void setEventTextSize(int eventTextSizeSp) { mEventTextSize = sp(eventTextSizeSp); invalidate(); }
    @Override public int getFirstDayOfWeek() { return mFirstDayOfWeek; }
    @Override public void setFirstDayOfWeek(int firstDayOfWeek) { mFirstDayOfWeek = firstDayOfWeek; invalidate(); }

    @Override
    public Calendar getFirstVisibleDay() {
        // Until a draw has recorded a day, the day is worked out from the current scroll.
        return mFirstVisibleDay == null ? dayAt(firstVisibleOffset()) : mFirstVisibleDay;
    }

    @Override
    public Calendar getLastVisibleDay() {
        return mLastVisibleDay == null ? dayAt(firstVisibleOffset() + mNumberOfVisibleDays - 1) : mLastVisibleDay;
    }

    /**
     * origin.y is 0 or negative, so −y / hourHeight is the hour at the top edge: y = −425 with 50
     * px hours is 8.5.
     */
    @Override public double getFirstVisibleHour() { return -mCurrentOrigin.y / mHourHeight; }

    @Override
    public Calendar getFirstVisibleHour(Calendar date) {
        Calendar c = (Calendar) date.clone();
        double hour = getFirstVisibleHour();
        c.set(Calendar.HOUR_OF_DAY, (int) hour);
        // 8.5 becomes 08:30 on a copy of the given date; seconds keep their value.
        c.set(Calendar.MINUTE, (int) ((hour - (int) hour) * 60));
        return c;
    }

    @Override
    public Calendar getLastVisibleHour(Calendar date) {
        Calendar c = (Calendar) date.clone();
        // Adds the hours that fit below the header and caps at 24, which is written as 23:59 since
        // the day has no hour 24.
        double hour = Math.min(24.0, getFirstVisibleHour() + (getHeight() - headerHeight()) / mHourHeight);
        c.set(Calendar.HOUR_OF_DAY, (int) Math.min(23, hour));
        c.set(Calendar.MINUTE, hour >= 24 ? 59 : (int) ((hour - (int) hour) * 60));
        return c;
    }

    @Override public int getHeaderColumnBackgroundColor() { return mHeaderColumnBackgroundColor; }
    @Override public void setHeaderColumnBackgroundColor(int c) { mHeaderColumnBackgroundColor = c; invalidate(); }
    @Override public int getHeaderColumnTextColor() { return mHeaderColumnTextColor; }
    @Override public void setHeaderColumnTextColor(int c) { mHeaderColumnTextColor = c; invalidate(); }
    @Override public int getHeaderRowBackgroundColor() { return mHeaderRowBackgroundColor; }
    @Override public void setHeaderRowBackgroundColor(int c) { mHeaderRowBackgroundColor = c; invalidate(); }
    @Override public int getHeaderColumnPadding() { return mHeaderColumnPadding; }
    @Override public void setHeaderColumnPadding(int p) { mHeaderColumnPadding = p; invalidate(); }
    @Override public int getHeaderRowPadding() { return mHeaderRowPadding; }
    @Override public void setHeaderRowPadding(int p) { mHeaderRowPadding = p; invalidate(); }
    @Override public int getHourHeight() { return mHourHeight; }
    @Override public void setHourHeight(int hourHeight) { mHourHeight = hourHeight; invalidate(); }
    @Override public int getHourSeparatorColor() { return mHourSeparatorColor; }
    @Override public void setHourSeparatorColor(int c) { mHourSeparatorColor = c; invalidate(); }
    @Override public int getHourSeparatorHeight() { return mHourSeparatorHeight; }
    @Override public void setHourSeparatorHeight(int h) { mHourSeparatorHeight = h; invalidate(); }
    @Override public MonthLoader.MonthChangeListener getMonthChangeListener() { return mMonthChangeListener; }

    @Override
    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        mMonthChangeListener = monthChangeListener;
        // A new MonthLoader replaces whatever loader was set, including one from
        // setWeekViewLoader, and the events are reloaded.
        mWeekViewLoader = new MonthLoader(monthChangeListener);
        notifyDatasetChanged();
    }

    @Override public int getNowLineColor() { return mNowLineColor; }
    @Override public void setNowLineColor(int c) { mNowLineColor = c; invalidate(); }
    @Override public int getNowLineThickness() { return mNowLineThickness; }
    @Override public void setNowLineThickness(int t) { mNowLineThickness = t; invalidate(); }
    @Override public int getNumberOfVisibleDays() { return mNumberOfVisibleDays; }

    @Override
    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        // The first visible day is read before the count changes, since the step width depends on
        // the count, and then restored by goToDate.
        Calendar first = getFirstVisibleDay();
        mNumberOfVisibleDays = Math.max(1, numberOfVisibleDays);
        mCurrentOrigin.x = 0;
        goToDate(first);
    }

    @Override public int getOverlappingEventGap() { return mOverlappingEventGap; }
    @Override public void setOverlappingEventGap(int g) { mOverlappingEventGap = g; invalidate(); }
    @Override public int getScrollDuration() { return mScrollDuration; }
    @Override public void setScrollDuration(int d) { mScrollDuration = d; }
    @Override public int getTextSize() { return mTextSize; }
    @Override public void setTextSize(int textSize) { mTextSize = textSize; invalidate(); }
    @Override public int getTodayBackgroundColor() { return mTodayBackgroundColor; }
    @Override public void setTodayBackgroundColor(int c) { mTodayBackgroundColor = c; invalidate(); }
    @Override public int getTodayHeaderTextColor() { return mTodayHeaderTextColor; }
    @Override public void setTodayHeaderTextColor(int c) { mTodayHeaderTextColor = c; invalidate(); }
    @Override public boolean isHorizontalFlingEnabled() { return mHorizontalFlingEnabled; }
    @Override public void setHorizontalFlingEnabled(boolean e) { mHorizontalFlingEnabled = e; }
    @Override public DateViewClickListener getDateViewClickListener() { return mDateViewClickListener; }
    @Override public void setDateViewClickListener(DateViewClickListener l) { mDateViewClickListener = l; }
    @Override public EmptyViewClickListener getEmptyViewClickListener() { return mEmptyViewClickListener; }
    @Override public void setEmptyViewClickListener(EmptyViewClickListener l) { mEmptyViewClickListener = l; }
    @Override public EmptyViewLongPressListener getEmptyViewLongPressListener() { return mEmptyViewLongPressListener; }
    @Override public void setEmptyViewLongPressListener(EmptyViewLongPressListener l) { mEmptyViewLongPressListener = l; }
    @Override public EventClickListener getEventClickListener() { return mEventClickListener; }
    @Override public void setOnEventClickListener(EventClickListener l) { mEventClickListener = l; }
    @Override public EventLongPressListener getEventLongPressListener() { return mEventLongPressListener; }
    @Override public void setEventLongPressListener(EventLongPressListener l) { mEventLongPressListener = l; }
    @Override public ScrollListener getScrollListener() { return mScrollListener; }
    @Override public void setScrollListener(ScrollListener l) { mScrollListener = l; }
    @Override public WeekViewLoader getWeekViewLoader() { return mWeekViewLoader; }
    @Override public void setWeekViewLoader(WeekViewLoader l) { mWeekViewLoader = l; notifyDatasetChanged(); }
    @Override public float getXScrollingSpeed() { return mXScrollingSpeed; }
    @Override public void setXScrollingSpeed(float s) { mXScrollingSpeed = s; }
    @Override public boolean isVerticalFlingEnabled() { return mVerticalFlingEnabled; }
    @Override public void setVerticalFlingEnabled(boolean e) { mVerticalFlingEnabled = e; }
    @Override public boolean isShowDistinctPastFutureColor() { return mShowDistinctPastFutureColor; }
    @Override public void setShowDistinctPastFutureColor(boolean b) { mShowDistinctPastFutureColor = b; invalidate(); }
    @Override public boolean isShowDistinctWeekendColor() { return mShowDistinctWeekendColor; }
    @Override public void setShowDistinctWeekendColor(boolean b) { mShowDistinctWeekendColor = b; invalidate(); }
    @Override public boolean isShowFirstDayOfWeekFirst() { return mShowFirstDayOfWeekFirst; }
    @Override public void setShowFirstDayOfWeekFirst(boolean b) { mShowFirstDayOfWeekFirst = b; invalidate(); }
    @Override public boolean isShowHeaderRowText() { return mShowHeaderRowText; }
    @Override public void setShowHeaderRowText(boolean b) { mShowHeaderRowText = b; invalidate(); }
    @Override public boolean isShowNowLine() { return mShowNowLine; }
    @Override public void setShowNowLine(boolean b) { mShowNowLine = b; invalidate(); }

    @Override
    public void goToDate(Calendar date) {
        mScroller.forceFinished(true);
        // Before layout dayStep is unknown, so a copy of the date waits for onDraw.
        if (getWidth() == 0) {
            mPendingDate = (Calendar) date.clone();
            return;
        }
        // Puts the date's column first: a date 5 days ahead with a 100 px step gives x = −500.
        mCurrentOrigin.x = -daysFromToday(date) * dayStep();
        invalidate();
    }

    @Override
    public void goToToday() {
        goToDate(WeekViewUtilKt.today());
    }

    @Override
    public void goToHour(double hour) {
        // Before layout the height is unknown, so the hour waits for onDraw.
        if (getHeight() == 0) {
            mPendingHour = hour;
            return;
        }
        // Hour 8 with 50 px hours gives y = −400, then limited by minOriginY so the bottom of the
        // day does not rise above the view's bottom edge.
        mCurrentOrigin.y = Math.max(minOriginY(), Math.min(0f, (float) (-hour * mHourHeight)));
        invalidate();
    }

    @Override
    public void notifyDatasetChanged() {
        // The events are reloaded at the next draw, in loadEventsIfNeeded.
        mRefreshEvents = true;
        invalidate();
    }

    @Override
    public void eventClickReset() {
        mClickedRect = null;
        invalidate();
    }
}
