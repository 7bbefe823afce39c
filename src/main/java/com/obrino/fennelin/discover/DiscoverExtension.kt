/*
 * Maps a phone contact's numeric itemType to its list-row state: 0, 1 or 2 become FriendExist and
 * keep the type, 3 becomes FriendNoInvited, and any other value throws IllegalArgumentException.
 */
package com.obrino.fennelin.discover

import com.obrino.fennelin.discover.activity.addphonecontact.PhoneContactItemState
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

fun PhoneContactModel.getPhoneContactItemType(): PhoneContactItemState = when(itemType) {
    0, 1, 2 -> PhoneContactItemState.FriendExist(itemType, this)
    3 -> PhoneContactItemState.FriendNoInvited(this)
    else -> {
        throw IllegalArgumentException("Wrong item type, current is $itemType")
    }

}
