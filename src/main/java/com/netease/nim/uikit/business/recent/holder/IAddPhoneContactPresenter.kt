/*
 * Presenter operations for the add-phone-contact screen: sending a friend request, loading and
 * caching contacts, and fetching the QR-code and group invite links.
 */
package com.netease.nim.uikit.business.recent.holder

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

interface IAddPhoneContactPresenter {
    fun sendFriendRequest(phoneContactModel: PhoneContactModel, fragmentActivity: FragmentActivity)

    fun fetchContacts(fragmentActivity: Context)

    fun updateContactsCache()

    fun getQrCodeAndLoopLink(context: Context)
    fun fetchGroupLoopLink(teamId: String)
}
