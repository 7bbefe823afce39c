/*
 * Wraps a phone contact in one of two states, not yet invited or already a friend, with the
 * contact kept on the base class as item.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

sealed class PhoneContactItemState(val item: PhoneContactModel) {

    /**
     * 好友不存在，未被邀请
     */
    data class FriendNoInvited(private val _item: PhoneContactModel) : PhoneContactItemState(_item)

    data class FriendExist(val friendType: Int = 0, private val _item: PhoneContactModel) : PhoneContactItemState(_item)

    /**
     * Compares only the subtype: FriendExist(1, a) and FriendExist(2, b) give true, ignoring
     * friendType and item.
     */
    fun compareTypeEquals(other: PhoneContactItemState): Boolean {
        return (this is FriendNoInvited && other is FriendNoInvited)
                || (this is FriendExist && other is FriendExist)
    }
}
