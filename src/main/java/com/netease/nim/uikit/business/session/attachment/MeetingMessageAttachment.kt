/*
 * Carries a team meeting message's caller, topic, invitation code and call id. setModel copies
 * them from an LPCustomMessage, and toJson packs them into the encoded message string. The snap
 * flag is passed to the superclass as false.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.model.im.ICustomMsgAttachment

class MeetingMessageAttachment(type: String) : CustomAttachment(type, false), ICustomMsgAttachment {

    var caller: String? = null
    var topic: String? = null
    var invitationCode: String? = null
    var callId: String? = null

    /**
     * super.setModel is not called, so only these four fields change.
     */
    override fun setModel(model: LPCustomMessage) {
        caller = model.caller
        topic = model.getTeamMeetingTopic()
        invitationCode = model.getTeamMeetingInvitationCode()
        callId = model.getTeamMeetingCallId()
    }

    /**
     * Any of the four fields may be null and is passed on unchanged.
     */
    override fun toJson(send: Boolean): String {
        return CustomMessageParser.encodeMessage(
            CustomMessageParser.packMeetingMessage(caller, topic, invitationCode, callId)
        )
    }

}
