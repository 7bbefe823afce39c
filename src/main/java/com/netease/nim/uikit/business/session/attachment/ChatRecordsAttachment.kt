/*
 * Wraps a combined-forward message: a forward id, a list of message strings kept internally as one
 * JSON string, and a count read from the incoming model.
 */
package com.netease.nim.uikit.business.session.attachment

import android.text.TextUtils
import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class ChatRecordsAttachment(type: String, snapMsg: Boolean) : CustomAttachment(type, snapMsg) {

   private var multiMsgJson: String? = null


   var multiMsgId: String = ""

   /**
    * Parsed again from the JSON on every read. Empty or null JSON, or a parse that returns null,
    * gives an empty list.
    */
   val multiMsgList: List<String>
      get() {
         if (TextUtils.isEmpty(multiMsgJson))
            return mutableListOf()
         return JsonUtil.getListFromJson(multiMsgJson!!, String::class.java) ?: mutableListOf()
      }

   fun setMultiMsgList(list: ArrayList<String>) {
      multiMsgJson = JsonUtil.getStringFromObject(list, String::class.java)
   }

   var multiMsgCount: Int = 0
      private set

   override fun toJson(send: Boolean): String {
      val content = CustomMessageParser.packCombineForwardData(multiMsgId, multiMsgList)
      return CustomMessageParser.encodeMessage(content)
   }


   override fun setModel(model: LPCustomMessage) {
      multiMsgId = model.getMultiForwardMsgId()
      multiMsgJson = JsonUtil.getStringFromObject(model.multiMsgsList, String::class.java)
      // The count comes from the model, not from the list size, and setMultiMsgList does not
      // change it.
      multiMsgCount = model.getMultiMsgsCount()
      super.setModel(model)
   }
}
