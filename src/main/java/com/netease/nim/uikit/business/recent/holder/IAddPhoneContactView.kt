/*
 * Callbacks that report results to the add-phone-contact view, covering friend requests, contact
 * fetches and link lookups; fetched contacts also carry a cache flag.
 */
package com.netease.nim.uikit.business.recent.holder

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

interface IAddPhoneContactView {
    fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel)

    fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError)

    fun onFetchContactsSuccess(newContacts: List<PhoneContactModel>, isLocalCache: Boolean)

    fun onFetchContactsFailure(error: AddPhoneContactError)
    fun getQrCodeAndLoopLinkOK(qrUrlLoopLink: String)
}
