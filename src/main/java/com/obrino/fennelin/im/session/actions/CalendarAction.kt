/*
 * Adds a calendar entry to the chat input actions. Tapping it opens the schedule editor from the
 * chat's activity, with the "msg" extra set to false.
 */
package com.obrino.fennelin.im.session.actions

import android.content.Intent
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.activity.calendar.EditScheduleActivity

class CalendarAction : BaseAction(R.drawable.chat_icon_calendar_selector, R.drawable.chat_icon_calendar_snap_selector, R.string.location_calendar){
    override fun onClick() {
        // The container's activity is used both to build the intent and to start it, so no new
        // task flag is needed.
        val intent = Intent(container.activity, EditScheduleActivity::class.java).putExtra("msg",false)
        container.activity.startActivity(intent)
    }

}
