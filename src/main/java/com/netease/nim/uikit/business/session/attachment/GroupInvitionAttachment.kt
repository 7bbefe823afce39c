/*
 * Holds a group invitation: the inviter's id and name, the group's name and id, and the invite
 * message id. setModel runs the parent's setModel first and then copies the five values. toJson
 * packs them with the group id placed before the group name, then encodes the result.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class GroupInvitionAttachment(type: String, snapMsg: Boolean) : CustomAttachment(type, snapMsg) {

   /**
    * Only the inviter id and name are nullable.
    */
   var inviterId: String? = ""
   var inviterName: String? = ""
   var inviterGroupName: String = ""
   var inviterGroupId: String = ""
   var groupInviteMsgId: String = ""


   override fun toJson(send: Boolean): String {
      val content = CustomMessageParser.packGroupInviteData(
          inviterId, inviterName, inviterGroupId, inviterGroupName, groupInviteMsgId
      )

      return CustomMessageParser.encodeMessage(content)
   }

   override fun setModel(model: LPCustomMessage) {
      super.setModel(model)
      inviterId = model.getInviterId()
      inviterName = model.getInviterName()
      inviterGroupName = model.getInviteGroupName()
      inviterGroupId = model.getInviteGroupId()
      groupInviteMsgId = model.getGroupInviteMsgId()
   }

}
