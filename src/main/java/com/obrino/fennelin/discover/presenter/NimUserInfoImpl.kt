/*
 * Adapts a fixed id, name, signature and avatar to the NetEase NimUserInfo interface; id is
 * returned as the account, and every other getter returns null.
 */
package com.obrino.fennelin.discover.presenter

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * All values are set once in the constructor and there are no setters, so each getter returns the
 * same value for the object's whole life.
 */
class NimUserInfoImpl(
    private val id: String,
    private val name: String,
    private val signature: String,
    private val avatar: String
) : NimUserInfo {
    override fun getName(): String {
        return name
    }

    override fun getMobile(): String? {
        return null
    }

    override fun getAccount(): String {
        return id
    }

    override fun getSignature(): String? {
        return signature
    }

    override fun getAvatar(): String? {
        return avatar
    }

    override fun getExtension(): String? {
        return null
    }

    override fun getGenderEnum(): GenderEnum? {
        return null
    }

    override fun getBirthday(): String? {
        return null
    }

    override fun getEmail(): String? {
        return null
    }

    override fun getExtensionMap(): MutableMap<String, Any>? {
        return null
    }

}
