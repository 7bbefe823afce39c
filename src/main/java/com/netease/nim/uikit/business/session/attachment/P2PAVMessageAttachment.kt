/*
 * Carries a call record's type, state, duration and caller. setModel copies them from an
 * LPCustomMessage, and toJson packs them into the encoded message string. Snap is passed as false.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.model.im.ICustomMsgAttachment

class P2PAVMessageAttachment(type: String) : CustomAttachment(type, false), ICustomMsgAttachment {
    var callType: String? = null
    var callState: String? = null
    /**
     * Stays 0 until setModel copies the model's duration.
     */
    var callDuration: Long = 0
    var caller: String? = null

    /**
     * super.setModel is not called, so only these four fields change.
     */
    override fun setModel(model: LPCustomMessage) {
        callType = model.callType
        callState = model.callState
        callDuration = model.callDuration
        caller = model.caller
    }

    override fun toJson(send: Boolean): String {
        return CustomMessageParser.encodeMessage(
            CustomMessageParser.packP2PAVMessage(callType, callState, callDuration, caller)
        )
    }

}
