/*
 * Pairs a phone number and its status string with the matched user and friend info.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.fennelin.database.model.ContactUserModel

data class PhoneMatchModel(

    val phone : String,

    val status : String,

    val user : ContactUserModel,

    val friend : FriendInfoModel
)
