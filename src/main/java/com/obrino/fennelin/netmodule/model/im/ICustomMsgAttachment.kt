/*
 * NIM MsgAttachment that can be loaded from an LPCustomMessage through setModel.
 */
package com.obrino.fennelin.netmodule.model.im

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.obrino.fennelin.LPCustomMessage

interface ICustomMsgAttachment : MsgAttachment {
    fun setModel(model: LPCustomMessage)
}
