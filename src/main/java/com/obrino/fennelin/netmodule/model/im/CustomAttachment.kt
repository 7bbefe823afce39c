package com.obrino.fennelin.netmodule.model.im

import com.obrino.fennelin.LPCustomMessage

/**
 * Base of the app's custom IM message attachments. type names the kind of message ("text",
 * "image", ...); isSnapMsg marks a read-once message, which is kept out of search and digests.
 * Subclasses pack their payload in toJson and read it back in setModel.
 */
abstract class CustomAttachment(val type: String, @JvmField var isSnapMsg: Boolean) : ICustomMsgAttachment {

    /** The message's timestamp as the parsed LPCustomMessage carries it. */
    var time: Double = 0.0

    /** The method form of [isSnapMsg] that the Java callers use. */
    fun isSnapMsg(): Boolean = isSnapMsg

    override fun setModel(model: LPCustomMessage) {
        isSnapMsg = model.isLpSnapchat
        time = model.timestamp
    }
}
