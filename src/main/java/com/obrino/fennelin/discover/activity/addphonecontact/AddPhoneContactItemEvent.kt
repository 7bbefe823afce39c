/*
 * Models the clicks and list updates of a phone-contact list as one sealed hierarchy, so a `when`
 * over it can cover every case without an else branch. Row events come in two groups, each
 * carrying the row's `PhoneContactModel`; list-wide events carry lists or a mode flag.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

sealed class AddPhoneContactItemEvent {
    /**
     * Each of the four subtypes holds only the contact, so a handler tells them apart by subtype
     * alone.
     */
    sealed class FriendExistEvent : AddPhoneContactItemEvent() {
        data class ItemClickEvent(
            val model: PhoneContactModel
        ) : FriendExistEvent()

        data class AddButtonClickEvent(
            val model: PhoneContactModel
        ) : FriendExistEvent()

        data class SentButtonClickEvent(
            val model: PhoneContactModel
        ) : FriendExistEvent()

        data class AddedButtonClickEvent(
            val model: PhoneContactModel
        ) : FriendExistEvent()
    }

    /**
     * Unlike `FriendExistEvent`, these also carry the row's current read-mode and checked flags.
     */
    sealed class FriendInvitedEvent : AddPhoneContactItemEvent() {
        data class ItemClickEvent(
            val model: PhoneContactModel,
            val isReadMode: Boolean,
            val isChecked: Boolean
        ) : FriendInvitedEvent()

        data class InviteButtonClickEvent(
            val model: PhoneContactModel,
            val isReadMode: Boolean,
            val isChecked: Boolean
        ) : FriendInvitedEvent()

    }

    /**
     * Holds two separate lists, a filtered one and a full one.
     */
    data class OnItemListSubmitEvent(
        val filterItems: List<PhoneContactModel>,
        val items: List<PhoneContactModel>
    ) : AddPhoneContactItemEvent()

    data class SwitchModeSuccessEvent(
        val isReadMode: Boolean
    ) : AddPhoneContactItemEvent()
}
