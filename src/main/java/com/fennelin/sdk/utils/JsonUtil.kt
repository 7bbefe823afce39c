package com.fennelin.sdk.utils

import com.squareup.moshi.Moshi
import java.io.IOException
import com.obrino.fennelin.database.util.JsonUtil as DbJsonUtil

/**
 * JSON helpers of the sdk; they share the app's Moshi instance in database.util.JsonUtil.
 */
object JsonUtil {

    fun <T> getObjectFromJson(json: String, clazz: Class<T>): T? = DbJsonUtil.getObjectFromJson(json, clazz)

    fun <T> getStringFromObject(t: T, clazz: Class<T>): String = DbJsonUtil.getStringFromObject(t, clazz)

    fun <T> getListFromJson(json: String, clazz: Class<T>): List<T>? = DbJsonUtil.getListFromJson(json, clazz)

    @Throws(IOException::class)
    fun <T> getMutableListFromJson(json: String, clazz: Class<T>): MutableList<T>? =
        DbJsonUtil.getListFromJson(json, clazz)?.toMutableList()

    fun <T> getStringFromObject(t: List<T>, clazz: Class<T>): String = DbJsonUtil.getStringFromObject(t, clazz)

    fun getMoshiInstance(): Moshi = DbJsonUtil.getMoshiInstance()
}
