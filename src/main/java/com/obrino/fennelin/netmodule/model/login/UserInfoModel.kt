package com.obrino.fennelin.netmodule.model.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The signed-in user's profile as the app keeps it (KVCacheManager "key_user_data"), built from
 * GetMyUserInfoResponse by UserInfoObserver. socialMedia holds PersonalSocialMediaModel as JSON.
 */
@Parcelize
data class UserInfoModel(
    var userId: String,
    var gender: String,
    var nickName: String,
    var bio: String,
    var customUserId: String,
    var codeVersion: Int,
    var phoneCountryCode: String,
    var emailStatus: Int,
    var qrCode: String,
    var phoneNumber: String,
    var profilePic: String?,
    var keyVersion: Int,
    var socialMedia: String?,
    var emailAddress: String,
    /** How often the user id was changed; PersonalDetailActivity counts its own changes here. */
    var userIdUpdateTimes: Int = 0
) : Parcelable {

    /** The account id, which is the user id. */
    val id: String
        get() = userId

    /** Edited in place by PersonalDetailActivity once the bio is saved. */
    var userBio: String
        get() = bio
        set(value) {
            bio = value
        }

    /** 1 once the account has an email address, the form AccountSecurityFragment reads. */
    val if_email_confirm: Int
        get() = emailStatus

    val phone: String
        get() = phoneNumber

    val areaCode: String
        get() = phoneCountryCode

    val email: String
        get() = emailAddress
}
