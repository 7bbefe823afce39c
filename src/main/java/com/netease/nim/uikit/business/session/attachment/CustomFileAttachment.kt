/*
 * Describes a sent file by name, size, type and id. setModel copies these from the incoming
 * message before the parent's setModel runs. toJson packs them in type, id, name, size order and
 * encodes the result.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class CustomFileAttachment(type: String, snapFlag: Boolean) : CustomAttachment(type, snapFlag) {
    var fileName: String? = null
        private set

    /**
     * Unlike the other fields, the size has a public setter.
     */
    var fileSize: Double = 0.toDouble()

    var fileType: String = ""
        private set

    var fileId: String = ""
        private set


    override fun toJson(send: Boolean): String {

        val packFileData = CustomMessageParser.packFileData(fileType, fileId, fileName, fileSize)

        return CustomMessageParser.encodeMessage(packFileData)
    }

    override fun setModel(model: LPCustomMessage) {
       fileName = model.getFileName()
       fileSize = model.getFileSize()
       fileType = model.getFileType()
       fileId = model.getFileId()
        super.setModel(model)

    }

}
