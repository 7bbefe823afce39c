/*
 * Holds the body of a friend request and maps the numeric string codes in source to display
 * labels. Both mapping functions return the user ID search label for any unknown code, and only
 * the group code uses the group name.
 */
package com.obrino.fennelin.netmodule.model.contact

import android.text.TextUtils

data class SendFriendRequestModel(
    var message: String = "",
    var remarks: String = "",
    var source: String,
    var sourceGroupName:String?) {
    companion object {

        const val TYPE_USER_ID_SEARCH = "1"
        const val TYPE_QR_CODE = "2"
        const val TYPE_NAME_CARD = "3"
        const val TYPE_SEARCH_EMAIL = "4"
        const val TYPE_SEARCH_PHONE = "5"
        const val TYPE_GROUP = "6"
        const val TYPE_CONTACT_BOOK = "7"
        const val TYPE_REGISTER_RECOMMEND = "8"
        const val TYPE_RECOMMEND_NONE_CONTACT = "9"
        const val TYPE_RECOMMEND_CONTACT = "10"
        const val TYPE_CHAT = "11"
        const val TYPE_NEARBY_CIRCLE = "12"
        const val TYPE_LOOP_LINK = "13"
        /**
         * Codes 8, 9 and 10 all map to one recommendation label, so the label alone cannot tell
         * them apart.
         */
        fun getSourceFromType(type: String): String {


            return when (type) {

                TYPE_USER_ID_SEARCH -> "User ID Search"
                TYPE_QR_CODE -> "QR Code"
                TYPE_NAME_CARD -> "Namecard"
                TYPE_SEARCH_EMAIL -> "Email Search"
                TYPE_SEARCH_PHONE -> "Phone No. Search"
                TYPE_GROUP -> "Group"
                TYPE_CONTACT_BOOK -> "Address Book"
                TYPE_REGISTER_RECOMMEND -> "Friend Recommendation"
                TYPE_RECOMMEND_NONE_CONTACT -> "Friend Recommendation"
                TYPE_RECOMMEND_CONTACT -> "Friend Recommendation"
                TYPE_CHAT -> "Chat"
                TYPE_NEARBY_CIRCLE -> "Nearby Posts"
                TYPE_LOOP_LINK -> "FenneLinLink"

                else -> "User ID Search"
            }
        }

        /**
         * Returns the same labels as getSourceFromType except for the group code, which embeds the
         * group name.
         */
        fun getRequestTextFromType(type: String, sourceGroupName:String?): String {

            return when (type) {

                TYPE_USER_ID_SEARCH -> "User ID Search"
                TYPE_QR_CODE -> "QR Code"
                TYPE_NAME_CARD -> "Namecard"
                TYPE_SEARCH_EMAIL -> "Email Search"
                TYPE_SEARCH_PHONE -> "Phone No. Search"
                // For example, the name "Family" gives "Group Chat:[Family]", while null, "" or
                // the literal "Group Chat" all give "Group Chat:[Group Chat]".
                TYPE_GROUP -> if (TextUtils.isEmpty(sourceGroupName) || "Group Chat"==sourceGroupName)"Group Chat:[Group Chat]" else "Group Chat:[$sourceGroupName]"
                TYPE_CONTACT_BOOK -> "Address Book"
                TYPE_REGISTER_RECOMMEND -> "Friend Recommendation"
                TYPE_RECOMMEND_NONE_CONTACT -> "Friend Recommendation"
                TYPE_RECOMMEND_CONTACT -> "Friend Recommendation"
                TYPE_CHAT -> "Chat"
                TYPE_NEARBY_CIRCLE -> "Nearby Posts"
                TYPE_LOOP_LINK -> "FenneLinLink"

                else -> "User ID Search"
            }
        }
    }
}
