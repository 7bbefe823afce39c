/*
 * Reacts when the user stops scrolling the agenda list by reading the month calendar of the first
 * visible row. If one is found, it posts ScrollToCalendarRunnable to the fragment's handler with a
 * 100 ms delay, so the month calendar view follows the list.
 */
package com.obrino.fennelin.ui.fragment.calendar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderio.calendar.tasklist.AgendaRecyclerView

class AgendaScrollListener constructor(val fragment: CalendarFragment, private val linearLayoutManager:LinearLayoutManager) : AgendaRecyclerView.SimpleOnScrollListener(){
    override fun onUserScrollingEnd(recyclerView: RecyclerView) {
        super.onUserScrollingEnd(recyclerView)
        val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // Nothing is scheduled while the adapter is loading, or when the first row or its month
        // calendar is null.
        if (!fragment.mTaskAdapter.isLoading()) {
            val item = fragment.mTaskAdapter.getItem(findFirstVisibleItemPosition)
            if (item != null) {
                val monthCalendar = item.getMonthCalendar()
                if (monthCalendar != null) {
                    fragment.mHandler.postDelayed(ScrollToCalendarRunnable(monthCalendar,this),100)
                }
            }
        }
    }
}
