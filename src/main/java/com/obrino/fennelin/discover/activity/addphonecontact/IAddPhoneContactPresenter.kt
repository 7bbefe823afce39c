/*
 * Actions of the add-phone-contact screen: loading contacts, refreshing their cache, sending a
 * friend request to one contact, and fetching a QR code and link.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import androidx.fragment.app.FragmentActivity

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

interface IAddPhoneContactPresenter {

    fun fetchContacts(fragmentActivity: FragmentActivity)

    fun updateContactsCache()

    fun sendFriendRequest(userId: PhoneContactModel, fragmentActivity: FragmentActivity)

    fun getQrCodeAndLoopLink(fragmentActivity: FragmentActivity)

}
