/*
 * Holds a shared user's name card: setModel fills it from an incoming LPCustomMessage and
 * setFriendsModel fills it from a FriendsModel. toJson packs nickname, avatar and id through
 * CustomMessageParser and encodes the result. The setters are private, so only these two methods
 * change the fields.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.netmodule.model.im.CustomAttachment

class BusinessCardAttachment(type: String, snapMsg: Boolean) : CustomAttachment(type, snapMsg) {

    var nickName: String = ""
        private set


    var profilePic: String = ""
        private set


    var id: String = ""
        private set

    override fun toJson(send: Boolean): String {
        return CustomMessageParser.encodeMessage(
            CustomMessageParser.packNameCard(
                nickName, profilePic, id
            )
        )
    }


    override fun setModel(model: LPCustomMessage) {
        id = model.getUserPlatformId()
        profilePic = model.getUserAvatar()
        nickName = model.getUserName()
    }

    fun setFriendsModel(friendsModel: FriendsModel) {
        nickName = friendsModel.user.nickname
        // A null avatar becomes an empty string, so the field stays non-null.
        profilePic = friendsModel.user.profilePic ?: ""
        id = friendsModel.user.id
    }

}
