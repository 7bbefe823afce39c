/*
 * Defines the closed set of events a phone-contact list screen can receive, each carrying its own
 * data, so a when over them can cover every case without an else branch.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

sealed class AddPhoneContactItemIntent {
    data class FetchDataListSuccessIntent(
        val items: List<PhoneContactModel>,
        val isLocalCache: Boolean
    ) : AddPhoneContactItemIntent()

    data class SwitchModeIntent(
        val isReadMode: Boolean
    ) : AddPhoneContactItemIntent()

    /**
     * Keyed by phone number, so contacts that share a number cannot be checked apart.
     */
    data class InviteItemCheckedIntent(
        val phoneNumber: String,
        val willBeChecked: Boolean
    ) : AddPhoneContactItemIntent()

    data class FilterChangedIntent(
        val filter: String,
    ) : AddPhoneContactItemIntent()
}
