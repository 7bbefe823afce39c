/*
 * Bundles one group id and several member ids with one flag for all of them.
 */
package com.obrino.fennelin.netmodule.model.im.blacklist

data class KickMemberModel(
    var id: String,//组id
    var members: List<String>,
    var addToBlackList: Boolean//是否加入黑名单
)
