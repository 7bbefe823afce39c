package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

/**
 * Location message. Only the title, subtitle, coordinates, file id and snap flag go into the JSON;
 * the thumbnail fields stay local.
 */
class LocationAttachment(type: String, snapFlag: Boolean) : CustomAttachment(type, snapFlag) {

    private var title: String = ""
    private var subTitle: String = ""
    private var longitude = 0.0
    private var latitude = 0.0
    private var fileId: String = ""
    /**
     * setModel never fills the thumbnail path and size, and toJson never writes them, so callers
     * must set them directly.
     */
    private var thumbnailLocalPath: String = ""
    private var thumbnailWidth: Int = 0
    private var thumbnailHeight: Int = 0

    override fun setModel(model: LPCustomMessage) {
        super.setModel(model)
        title = model.title
        subTitle = model.subTitle
        longitude = model.longitude
        latitude = model.latitude
        fileId = model.fileId
        // This runs after super.setModel, so the snap flag taken from isLpSnapchat replaces
        // whatever value was there before.
        isSnapMsg = model.isLpSnapchat
    }

    /**
     * The send flag does not change the output.
     */
    override fun toJson(send: Boolean): String {
        return CustomMessageParser.encodeMessage(
            CustomMessageParser.packLocationData(title, subTitle, longitude, latitude, fileId, isSnapMsg)
        )
    }


    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getSubtitle(): String {
        return subTitle
    }

    fun setSubtitle(subTitle: String) {
        this.subTitle = subTitle
    }

    fun getLatitude(): Double {
        return latitude
    }

    fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }


    fun getLongitude(): Double {
        return longitude
    }

    fun setLongtitude(longtitude: Double) {
        this.longitude = longtitude
    }

    fun getFileId(): String {
        return fileId
    }

    fun setFileId(fileId: String) {
        this.fileId = fileId
    }

    fun getThumbnailLocalPath(): String {
        return thumbnailLocalPath
    }

    fun setThumbnailLocalPath(thumbnailLocalPath: String) {
        this.thumbnailLocalPath = thumbnailLocalPath
    }

    fun getThumbnailWidth(): Int {
        return thumbnailWidth
    }

    fun setThumbnailWidth(thumbnailWidth: Int) {
        this.thumbnailWidth = thumbnailWidth
    }

    fun getThumbnailHeight(): Int {
        return thumbnailHeight
    }

    fun setThumbnailHeight(thumbnailHeight: Int) {
        this.thumbnailHeight = thumbnailHeight
    }
}
