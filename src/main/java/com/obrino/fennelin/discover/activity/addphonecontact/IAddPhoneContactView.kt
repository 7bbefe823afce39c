/*
 * Callbacks of the add-phone-contact screen: a contact list flagged as local cache or not, a load
 * error, and a friend request's outcome, whose failure is always a MessageError.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

interface IAddPhoneContactView {

    fun onFetchContactsSuccess(items: List<PhoneContactModel>, isLocalCache: Boolean)

    fun onFetchContactsFailure(error: AddPhoneContactError)

    fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel)

    fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError)

}
