/*
 * An Observable source that saves changed calendar visibility flags. It emits true after a
 * database update, or false when the map is empty, and then completes.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.zenderio.calendar.utils.DBHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.HashMap

class CalendarStatusSubscriber(private val changeSelected: HashMap<*, *>) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (changeSelected.isNotEmpty()) {
            DBHelper.updateCalendarShowStatus(changeSelected as HashMap<String, Boolean>)
            emitter.onNext(true)
        } else {
            emitter.onNext(false)
        }
        emitter.onComplete()
    }
}
