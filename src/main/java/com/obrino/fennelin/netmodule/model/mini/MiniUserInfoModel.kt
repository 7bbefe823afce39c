/*
 * Plain holder for a user's nickname, real name and profile picture.
 */
package com.obrino.fennelin.netmodule.model.mini

data class MiniUserInfoModel(
    var nickName:String,
    var realName:String,
    var profilePic:String
)
