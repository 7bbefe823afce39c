/*
 * Converts between JSON text and objects or lists using one Moshi instance, which is built lazily
 * on first use and shared by every method. Single objects get an adapter for their class, and
 * lists get an adapter for List parameterized by the element class. Only getObjectFromJson catches
 * errors and returns null; the other methods let Moshi's exceptions reach the caller.
 */
package com.zenderio.calendar.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

object JsonUtil {
    private val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }

    fun <T> getObjectFromJson(json: String, clazz: Class<T>): T? {
        var t: T? = null
        try {
            val jsonAdapter: JsonAdapter<T> = moshi.adapter(clazz)
            // A JSON literal null also yields null, so callers cannot tell it apart from a parse
            // failure.
            t = jsonAdapter.fromJson(json)
        } catch (e: Exception) {
        }
        return t

    }

    fun <T> getStringFromObject(t: T?, clazz: Class<T>): String {
        val jsonAdapter: JsonAdapter<T> = moshi.adapter(clazz)
        return jsonAdapter.toJson(t)
    }

    fun <T> getListFromJson(json: String, clazz: Class<T>): List<T>? {
        // For example, clazz = Event::class.java gives the type List<Event>.
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, clazz)
        val jsonAdapter: JsonAdapter<List<T>> = moshi.adapter(type)
        return jsonAdapter.fromJson(json)
    }

    fun <T> getStringFromObject(t: List<T>, clazz: Class<T>): String {
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, clazz)
        val jsonAdapter: JsonAdapter<List<T>> = moshi.adapter(type)
        return jsonAdapter.toJson(t)
    }


    fun getMoshiInstance(): Moshi {
        return moshi
    }
}
