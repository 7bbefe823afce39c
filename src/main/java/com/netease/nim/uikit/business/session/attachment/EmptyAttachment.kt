/*
 * Attachment with no content: toJson always returns an empty string, and the EMPTY_MSG constant is
 * exposed to callers.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class EmptyAttachment(type: String, snapMsg: Boolean) : CustomAttachment(type, snapMsg) {

   override fun toJson(send: Boolean): String {
      return ""
   }

   companion object {
      const val EMPTY_MSG = "empty_message"

   }
}
