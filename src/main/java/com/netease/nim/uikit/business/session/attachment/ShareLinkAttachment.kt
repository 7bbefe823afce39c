/*
 * Holds a shared link's title, description, URL and icon, copied from an LPCustomMessage by
 * setModel. toJson encodes them and then wraps the result in a MessageShareModel, which is
 * serialized again.
 */
package com.netease.nim.uikit.business.session.attachment

import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.database.model.MessageShareModel
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class ShareLinkAttachment(type: String) : CustomAttachment(type, false) {

    var title: String = ""
    var subTitle: String = ""
    var linkUrl: String = ""
    var linkIcon: String = ""

    override fun setModel(model: LPCustomMessage) {
        title = model.linkTitle
        subTitle = model.linkDescription
        linkUrl = model.linkUrl
        linkIcon = model.linkIcon
        // Called after the link fields are copied, unlike the location and sticker attachments,
        // which call super first.
        super.setModel(model)
    }

    override fun toJson(send: Boolean): String {
        val json: String = CustomMessageParser.encodeMessage(
            CustomMessageParser.packShareData(title, subTitle, linkUrl, linkIcon)
        )
        // The packed string goes into the wrapper, so the value returned is the serialized
        // MessageShareModel, not the packed string itself.
        val jsonObject = MessageShareModel(json)
        return JsonUtil.getStringFromObject(jsonObject, MessageShareModel::class.java)
    }

}
