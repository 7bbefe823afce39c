package com.zenderio.calendar.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * A vertical layout holding a CalendarView above a content view. Dragging up shrinks the month to
 * the selected week; dragging down while the content is at its top opens the month again.
 */
class CalendarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The content under the calendar tells whether it is scrolled to its top. */
    interface CalendarScrollView {
        fun isScrollToTop(): Boolean
    }

    private var calendarView: CalendarView? = null
    private var contentView: CalendarScrollView? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var downX = 0f

    /** 1 lets drags open and shrink the month; any other mode keeps it as it is. */
    private var gestureMode = 1

    /** Whether the whole month shows. */
    val isExpand: Boolean
        get() = calendarView?.isMonthView ?: false

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        calendarView = findCalendarView(this)
        contentView = findContent(this)
    }

    private fun findCalendarView(group: View): CalendarView? {
        if (group is CalendarView) return group
        if (group is android.view.ViewGroup) {
            for (i in 0 until group.childCount) findCalendarView(group.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun findContent(group: View): CalendarScrollView? {
        if (group is CalendarScrollView) return group
        if (group is android.view.ViewGroup) {
            for (i in 0 until group.childCount) findContent(group.getChildAt(i))?.let { return it }
        }
        return null
    }

    fun setGestureMode(mode: Int) {
        gestureMode = mode
    }

    fun hideCalendarView() {
        calendarView?.visibility = View.GONE
    }

    fun showCalendarView() {
        calendarView?.visibility = View.VISIBLE
    }

    fun expand() {
        calendarView?.showMonthView()
    }

    fun shrink() {
        calendarView?.showWeekView()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val calendar = calendarView ?: return super.onInterceptTouchEvent(ev)
        if (gestureMode != 1 || calendar.visibility != View.VISIBLE) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (abs(dy) > touchSlop * 3 && abs(dy) > abs(ev.x - downX)) {
                    if (dy < 0 && calendar.isMonthView) {
                        shrink()
                        return true
                    }
                    if (dy > 0 && !calendar.isMonthView && contentView?.isScrollToTop() != false) {
                        expand()
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
