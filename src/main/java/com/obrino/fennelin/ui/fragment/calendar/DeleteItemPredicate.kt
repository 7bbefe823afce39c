/*
 * Selects the rows that DeleteItemFunction removes.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.zenderio.calendar.bean.SectionTaskModel
import java.util.function.Predicate

class DeleteItemPredicate(private val owner: DeleteItemFunction) :
    Predicate<SectionTaskModel> {
    override fun test(sectionTaskModel: SectionTaskModel): Boolean {
        // Kotlin == treats two nulls as equal. So if the owner's three IDs are all null, any
        // non-header row with a null task matches.
        return (!sectionTaskModel.isHeader) && (sectionTaskModel.task?.task?.authId==owner.authId)
                && (sectionTaskModel.task?.task?.calendarId==owner.calendarId)
                && (sectionTaskModel.task?.task?.eventId==owner.eventId)
    }
}
