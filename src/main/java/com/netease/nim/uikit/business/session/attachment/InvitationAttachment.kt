/*
 * Describes an invitation to either a user or a group, chosen by inviteType, which defaults to a
 * user invite. setModel reads the type, avatar, name, URL and platform id from the incoming
 * message. toJson packs them in type, URL, avatar, name, platform id order and encodes the result.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class InvitationAttachment(type: String, snapMsg: Boolean) : CustomAttachment(type, snapMsg) {

   var inviteType: String = INVITE_TYPE_USER

   var userAvatar: String = ""
   var inviteUserName: String = ""
   var inviteUrl: String = ""

   var platformId: String = ""

   var bioInfo: String = ""


   override fun toJson(send: Boolean): String {

      val content = CustomMessageParser.packInvitation(
          inviteType, inviteUrl, userAvatar, inviteUserName, platformId
      )

      return CustomMessageParser.encodeMessage(content)
   }

   override fun setModel(model: LPCustomMessage) {
      inviteType = model.getInviteType()
      userAvatar = model.getUserAvatar()
      inviteUserName = model.getUserName()
      inviteUrl = model.getInviteUrl()
      platformId = model.getUserPlatformId()
   }

   companion object {
      /**
       * Values for inviteType; the user value is the default.
       */
      const val INVITE_TYPE_GROUP = "inviteGroup"
      const val INVITE_TYPE_USER = "inviteUser"

   }
}
