/*
 * An RxJava step that ignores its Int input. It removes from the fragment's task list every
 * non-header row whose auth, calendar and event IDs all match.
 */
package com.obrino.fennelin.ui.fragment.calendar

import android.os.Build
import io.reactivex.functions.Function

class DeleteItemFunction(private val fragment: CalendarFragment, val authId:String?,val calendarId:String?,
val eventId:String?) : Function<Int,Unit> {
    override fun apply(it: Int) {
        // removeIf is only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fragment.taskList.removeIf(DeleteItemPredicate(this))
        }
    }
}
