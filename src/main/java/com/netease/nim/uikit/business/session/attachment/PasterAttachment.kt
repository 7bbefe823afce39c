/*
 * Holds a sticker name, copied from an LPCustomMessage after the superclass has handled the model.
 * toJson packs the name with the snap flag into the encoded message string.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

// 贴图消息
class PasterAttachment(type: String, snapFlag: Boolean) : CustomAttachment(type, snapFlag) {

    var pasterName: String = ""

    override fun setModel(model: LPCustomMessage) {
        super.setModel(model)
        pasterName = model.pasterName
    }

    override fun toJson(send: Boolean): String {
        return CustomMessageParser.encodeMessage(CustomMessageParser.packSticker(isSnapMsg, pasterName))
    }



}
