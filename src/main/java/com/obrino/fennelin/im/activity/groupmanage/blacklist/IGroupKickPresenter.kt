/*
 * Contract for removing members from a group, optionally blacklisting them.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel

interface IGroupKickPresenter {
    fun kickGroupMembers(model: KickMemberModel)
}
