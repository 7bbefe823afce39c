/*
 * Describes an image message by file id, dimensions, type and size, plus a local path that toJson
 * never sends. Fields are filled from an incoming message via setModel, or through the secondary
 * constructor and the setters. toJson packs the gif and snap flags, id, height, width and size,
 * then encodes them.
 */
package com.netease.nim.uikit.business.session.attachment

import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class ImageAttachment(type: String, snapMsg: Boolean) : CustomAttachment(type, snapMsg) {

   var imageId: String? = null
      private set

    var localPath: String? = null
       private set


   var width: Int = 0
   var height: Int = 0

    private var fileTypeOrNull: String? = null

   var fileSize: Double = 0.0

   constructor(type: String, mWidth: Int, mHeight: Int, snapMsg: Boolean) : this(
       type, snapMsg
   ) {
      this.width = mWidth
      this.height = mHeight
      // The message type is stored as the file type, so isGif is true only when that type is
      // "gif".
      this.fileTypeOrNull = type
   }


   /**
    * Falls back to "image" when no type has been set.
    */
   val fileType: String
       get() = fileTypeOrNull ?: "image"

    val isGif: Boolean
       get() = fileTypeOrNull == "gif"

    val isGifFromPC: Boolean
       get() = imageId != null && imageId!!.contains("https")

   override fun toJson(send: Boolean): String {
      val packImageData = CustomMessageParser.packImage(
          isGif, isSnapMsg, imageId, height, width, fileSize
      )
      LogUtils.e("MsgPackge", "------------toJson---:$packImageData")
      return CustomMessageParser.encodeMessage(packImageData)
   }

   override fun setModel(model: LPCustomMessage) {
      imageId = model.getFileId()
      // Height and width are converted with toInt before they are stored.
      height = model.getHeight().toInt()
      width = model.getWidth().toInt()
      fileTypeOrNull = model.getFileType()
      fileSize = model.getFileSize()

      super.setModel(model)

   }

    fun setFileId(fileId: String) {
       this.imageId = fileId
    }

    fun setImageLocalPath(path: String) {
       localPath = path;
    }

    fun setFileType(mimeType: String) {
       fileTypeOrNull = mimeType
    }

}
