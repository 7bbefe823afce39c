/*
 * Carries only a calendar event id: setModel reads it from an incoming message, and toJson packs
 * it and encodes the result. The snap flag is always false for this type.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class CalendarEventAttachment(type: String) : CustomAttachment(type, false) {

   var calendarEventId: String = ""

   override fun toJson(send: Boolean): String {
      val content = CustomMessageParser.packCalendarEvent(calendarEventId)
      return CustomMessageParser.encodeMessage(
          content
      )
   }

   override fun setModel(model: LPCustomMessage) {
      calendarEventId = model.getCalendarEventShareId()
   }

}
