/*
 * Carries a recalled message's text, type, optional attachment and mention list, time and id as a
 * serializable value.
 */
package com.netease.nim.uikit.loop

import java.io.Serializable

data class ReeditRecallModel(
        var recallContent: String,
        // CONSTANT_REEDIT_TEXT or CONSTANT_REEDIT_REPLY
        var recallMsgType: String,
        var recallAttachment: String?,
        var recallAitList: String? = null,
        var recallTime: Long,
        var recallMsgId: String
) : Serializable {
    companion object {
        /**
         * The type codes are strings, to match the String type of recallMsgType.
         */
        const val CONSTANT_REEDIT_TEXT = "0"
        const val CONSTANT_REEDIT_REPLY = "1"
    }
}
