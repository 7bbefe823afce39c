/*
 * Holds a location message's place names, coordinates and file id, copied from an LPCustomMessage
 * by setModel and packed into the encoded message string by toJson. The thumbnail fields are read
 * by neither method, so they are not passed into the packed data.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class LocationAttachment(type: String, snapFlag: Boolean) : CustomAttachment(type, snapFlag) {

    var title: String = ""
    var subTitle: String = ""
    var longitude = 0.0
    var latitude = 0.0
    var fileId: String = ""
    var thumbnailLocalPath: String = ""
    var thumbnailWidth: Int = 0
    var thumbnailHeight: Int = 0

    override fun setModel(model: LPCustomMessage) {
        super.setModel(model)
        title = model.title
        subTitle = model.subTitle
        longitude = model.longitude
        latitude = model.latitude
        fileId = model.fileId
        // Runs after super.setModel, so isSnapMsg ends up as the model's isLpSnapchat value.
        isSnapMsg = model.isLpSnapchat
    }

    override fun toJson(send: Boolean): String {
        // The send flag is ignored, so the same string comes back whether it is true or false.
        return CustomMessageParser.encodeMessage(
            CustomMessageParser.packLocationData(title, subTitle, longitude, latitude, fileId, isSnapMsg)
        )
    }

    /**
     * Alias for subTitle: reading or writing either name reads or writes the same field.
     */
    var subtitle: String
        get() = subTitle
        set(value) {
            subTitle = value
        }

    /**
     * Writes the same longitude field that the property setter writes.
     */
    fun setLongtitude(longtitude: Double) {
        this.longitude = longtitude
    }

}
