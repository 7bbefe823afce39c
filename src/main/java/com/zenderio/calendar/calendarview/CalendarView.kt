/*
 * Shows one month as six rows of seven days, or only the row holding the selected day, under a bar
 * of weekday names. showYear and showMonth pick the grid that DateProvide.obtainMonth builds, and
 * selectedCalendar marks one day in it; drawing and tapping read the same 42-cell list, so a
 * cell's index gives its row and column. Every change of selection, whether from a tap, a swipe
 * through page or a scrollToCalendar call, goes through select, which moves the shown month to the
 * new day and then tells the month, select and week listeners in that order. The measured height
 * depends only on isMonthView and calendarItemHeight.
 */
package com.zenderio.calendar.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A month grid (six weeks of the 42 cells of DateProvide) that can shrink to the single week of
 * the selected day. A tap selects a day; a horizontal swipe moves to the next or previous month,
 * or week when shrunk. Days carrying a scheme get a dot.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)

        /** isClick: chosen by a tap; scrollToPosition: the change came from the user. */
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean, scrollToPosition: Boolean)
    }

    interface OnMonthChangeListener {
        /** month is 1-based. */
        fun onMonthChange(year: Int, month: Int, scrollToPosition: Boolean)
    }

    interface OnWeekChangeListener {
        fun onWeekChange(weekCalendars: MutableList<Calendar>)
    }

    interface OnViewChangeListener {
        fun onViewChange(isMonthView: Boolean)
    }

    /** 1 Sunday, 2 Monday, 7 Saturday, as DateProvide reads it. */
    var weekStart: Int = 1
        set(value) {
            // Only the drawing depends on the week start, so a redraw is enough; the measured
            // height stays the same.
            field = value
            invalidate()
        }

    /** Height of one row of days in pixels. */
    var calendarItemHeight: Int = dp(40f)
        set(value) {
            // The measured height is a multiple of this value, so a new layout pass is needed, not
            // just a redraw.
            field = value
            requestLayout()
        }

    var selectedCalendar: Calendar? = null
        private set

    /** Whether the whole month shows, rather than the selected day's week. */
    var isMonthView: Boolean = true
        private set

    /**
     * Year and 1-based month of the grid being shown; only the init block and select write them,
     * and select moves them to the month of each new selection.
     */
    private var showYear: Int
    private var showMonth: Int
    /**
     * Days to mark with a dot, keyed by the toString() of the day; onDraw looks each cell up by
     * the same key.
     */
    private var schemes: Map<String, Calendar> = emptyMap()

    private var selectListener: OnCalendarSelectListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private var weekChangeListener: OnWeekChangeListener? = null
    private var viewChangeListener: OnViewChangeListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val weekBarHeight = dp(28f)
    private val gestureDetector = GestureDetector(context, Gestures())

    /**
     * curCalendar is a getter with no backing field, so reading it here, above its declaration,
     * still gives today; no listener hears of this first selection, since none can be set yet.
     */
    init {
        val today = curCalendar
        showYear = today.year
        showMonth = today.month
        selectedCalendar = today
    }

    /** Today. */
    val curCalendar: Calendar
        get() = CalendarUtil.fromJava(java.util.Calendar.getInstance())

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
        // The listener learns the current selection right away, as the screen's first state.
        selectedCalendar?.let { listener?.onCalendarSelect(it, false, false) }
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnWeekChangeListener(listener: OnWeekChangeListener?) {
        weekChangeListener = listener
    }

    fun setOnViewChangeListener(listener: OnViewChangeListener?) {
        viewChangeListener = listener
    }

    /** Marks days; the keys are Calendar.toString() of the marked days. */
    fun setSchemeDate(map: Map<String, Calendar>?) {
        schemes = map ?: emptyMap()
        invalidate()
    }

    fun scrollToCurrent(smoothScroll: Boolean) {
        scrollToCalendar(curCalendar, smoothScroll)
    }

    fun scrollToCalendar(calendar: Calendar, smoothScroll: Boolean) {
        select(CalendarUtil.newCalendar(calendar.year, calendar.month, calendar.day), false, false)
    }

    fun scrollToCalendar(calendar: java.util.Calendar, smoothScroll: Boolean) {
        scrollToCalendar(CalendarUtil.fromJava(calendar), smoothScroll)
    }

    /** The 42 cells of the shown month. */
    fun currentMonthDays(): List<Calendar> = DateProvide.obtainMonth(showYear, showMonth, weekStart)

    /** The seven days of the row holding the selected day. */
    fun currentWeekDays(): MutableList<Calendar> {
        val days = currentMonthDays()
        // If the selected day is not among the 42 cells, indexOfFirst gives -1 and the clamp falls
        // back to the first row.
        val index = days.indexOfFirst { it.isSameDay(selectedCalendar) }.coerceAtLeast(0)
        // Rounds down to the start of the row: a selection at cell 17 gives start 14, so cells 14
        // to 20 are returned.
        val start = index / 7 * 7
        return days.subList(start, start + 7).toMutableList()
    }

    fun showMonthView() {
        // The guard keeps listeners from hearing of a change that did not happen.
        if (isMonthView) return
        isMonthView = true
        requestLayout()
        viewChangeListener?.onViewChange(true)
    }

    fun showWeekView() {
        if (!isMonthView) return
        isMonthView = false
        requestLayout()
        viewChangeListener?.onViewChange(false)
        // Week listeners get the row at once, as they do after a later change of row in select.
        weekChangeListener?.onWeekChange(currentWeekDays())
    }

    private fun select(calendar: Calendar, isClick: Boolean, fromUser: Boolean) {
        // The row is taken before the selection moves, so that the week listener can be told only
        // when the row really changes; month view has no row to compare.
        val oldWeek = if (isMonthView) null else currentWeekDays()
        selectedCalendar = calendar
        if (calendar.year != showYear || calendar.month != showMonth) {
            showYear = calendar.year
            showMonth = calendar.month
            // The month listener reads the new selection, and runs before the select listener so
            // that the screen can tell which way the month moved.
            monthChangeListener?.onMonthChange(showYear, showMonth, fromUser)
        }
        selectListener?.onCalendarSelect(calendar, isClick, fromUser)
        if (!isMonthView) {
            val newWeek = currentWeekDays()
            // Picking another day in the same row fires no week change: only a different first
            // cell counts.
            if (oldWeek == null || oldWeek.first() != newWeek.first()) weekChangeListener?.onWeekChange(newWeek)
        }
        invalidate()
    }

    /** Moves a month (or a week when shrunk) forward or back, keeping the day where it can. */
    private fun page(forward: Boolean) {
        // With nothing selected, today's day of the month is the one kept.
        val selected = selectedCalendar ?: curCalendar
        val c = java.util.Calendar.getInstance()
        // clear() zeroes the time fields, so only the date set below counts.
        c.clear()
        if (isMonthView) {
            // Starting from the 1st and adding a month cannot roll over; the day is then clamped
            // to the new month's length, so a selected 31st paged forward from January lands on
            // the 28th or 29th of February.
            c.set(showYear, showMonth - 1, 1)
            c.add(java.util.Calendar.MONTH, if (forward) 1 else -1)
            val max = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            c.set(java.util.Calendar.DAY_OF_MONTH, minOf(selected.day, max))
        } else {
            // A week step moves the selection itself by seven days and may cross into another
            // month, which select then shows.
            c.set(selected.year, selected.month - 1, selected.day)
            c.add(java.util.Calendar.DATE, if (forward) 7 else -7)
        }
        // fromJava rebuilds a grid Calendar with its weekday fields; fromUser is true so listeners
        // see it as the user's move.
        select(CalendarUtil.fromJava(c), false, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the default sizes the month view is 28 + 6 × 40 = 268 dp of content and the week
        // view 28 + 40 = 68 dp, plus padding; resolveSize then gives way to an exact or smaller
        // limit from the parent.
        val rows = if (isMonthView) 6 else 1
        val height = weekBarHeight + rows * calendarItemHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = (width - paddingLeft - paddingRight) / 7f
        val top = paddingTop.toFloat()
        // week bar
        val names = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        // The same mapping getMonthViewStartDiff uses, so the names line up with the grid:
        // weekStart 2 gives first 1 and the bar reads Mon to Sun.
        val first = when (weekStart) {
            2 -> 1
            7 -> 6
            else -> 0
        }
        paint.textSize = sp(12f)
        paint.color = Color.GRAY
        for (i in 0 until 7) {
            // Adding a third of the text size to the bar's centre line places the baseline so the
            // letters sit about centred.
            canvas.drawText(
                names[(first + i) % 7], paddingLeft + cellWidth * (i + 0.5f),
                top + weekBarHeight / 2f + paint.textSize / 3f, paint
            )
        }
        // In week view only seven cells come back, so every day lands in row 0.
        val days = if (isMonthView) currentMonthDays() else currentWeekDays()
        val selected = selectedCalendar
        paint.textSize = sp(15f)
        days.forEachIndexed { index, day ->
            val row = index / 7
            val col = index % 7
            val cx = paddingLeft + cellWidth * (col + 0.5f)
            val cy = top + weekBarHeight + calendarItemHeight * (row + 0.5f)
            // The circle fits the smaller side of the cell: cells 50 px wide and 40 px tall give a
            // radius of 16 px.
            val radius = minOf(cellWidth, calendarItemHeight.toFloat()) * 0.4f
            val isSelected = day.isSameDay(selected)
            if (isSelected) {
                paint.color = Color.parseColor("#4050B7")
                canvas.drawCircle(cx, cy, radius, paint)
            }
            // Precedence: the selected day, then today, then light grey for cells outside the
            // shown month, which only month view greys; in the week row those days keep the normal
            // colour.
            paint.color = when {
                isSelected -> Color.WHITE
                day.isCurrentDay -> Color.parseColor("#4050B7")
                !day.isCurrentMonth && isMonthView -> Color.LTGRAY
                else -> Color.parseColor("#262628")
            }
            canvas.drawText(day.day.toString(), cx, cy + paint.textSize / 3f, paint)
            // The key is built the same way as the keys given to setSchemeDate, so a marked day
            // finds its entry.
            val scheme = schemes[day.toString()]
            if (scheme != null) {
                // A schemeColor of 0 means none was set and the fixed default is used; on the
                // selected circle the dot is white so it stays visible.
                paint.color = if (isSelected) Color.WHITE else if (scheme.schemeColor != 0) scheme.schemeColor else Color.parseColor("#F22222")
                canvas.drawCircle(cx, cy + radius * 0.7f, dp(2f).toFloat(), paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    private inner class Gestures : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on the down event keeps the rest of the gesture coming to the detector;
         * otherwise no tap or fling would be seen.
         */
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val cellWidth = (width - paddingLeft - paddingRight) / 7f
            val y = e.y - paddingTop - weekBarHeight
            // Taps on the weekday bar, or before the view has a width, select nothing.
            if (y < 0 || cellWidth <= 0) return false
            // The column is clamped so taps in the side padding pick the nearest column; rows are
            // not, and a tap below the last row finds no cell in getOrNull. With 50 px cells and
            // 40 px rows, a tap 130 px in and 95 px below the bar is column 2, row 2, cell 16.
            val col = ((e.x - paddingLeft) / cellWidth).toInt().coerceIn(0, 6)
            val row = (y / calendarItemHeight).toInt()
            val days = if (isMonthView) currentMonthDays() else currentWeekDays()
            val day = days.getOrNull(row * 7 + col) ?: return false
            // Reporting the click lets click listeners and accessibility services see the tap.
            performClick()
            // A fresh Calendar is built from the cell's date so the selection gets its own weekday
            // and today fields; a tapped cell of a neighbouring month moves the grid there through
            // select.
            select(CalendarUtil.newCalendar(day.year, day.month, day.day), true, true)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Only a mostly horizontal fling that travelled over 30 dp pages; a negative velocity
            // is a swipe to the left, which moves forward. Without a first event the distance is
            // zero and nothing pages.
            if (abs(velocityX) > abs(velocityY) && abs(e2.x - (e1?.x ?: e2.x)) > dp(30f)) {
                page(velocityX < 0)
                return true
            }
            return false
        }
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Rounded down to whole pixels; sp keeps the fraction since it only feeds text sizes.
     */
    private fun dp(v: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

    private fun sp(v: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)
}
