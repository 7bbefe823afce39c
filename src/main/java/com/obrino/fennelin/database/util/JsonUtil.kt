/*
 * Converts between JSON text and objects or lists through one Moshi instance. That instance is
 * built lazily on first use and shared by every method and by getMoshiInstance callers.
 */
package com.obrino.fennelin.database.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

object JsonUtil {

    private val moshi : Moshi by lazy {
        Moshi.Builder().build()
    }

    /**
     * Any parse exception is caught and turned into null, so a null result can mean either bad
     * input or a JSON null.
     */
    fun <T> getObjectFromJson(json : String, clazz : Class<T>) : T? {
        return try {
            return moshi.adapter(clazz).fromJson(json)
        }catch (e : Exception){
            null
        }
    }

    fun <T> getStringFromObject(t : T, clazz: Class<T>): String{
        return moshi.adapter(clazz).toJson(t)
    }

    @Throws(IOException::class)
    fun <T>getListFromJson(json : String, clazz : Class<T>) : List<T>? {
        // Unlike getObjectFromJson, parse errors propagate here. The parameterized List type keeps
        // the element class, which a raw Class would lose.
        val type = Types.newParameterizedType(List::class.java, clazz)
        return moshi.adapter<List<T>>(type).fromJson(json)
    }

    fun <T> getStringFromObject(t : List<T>, clazz: Class<T>): String{
        val type = Types.newParameterizedType(List::class.java, clazz)
        return moshi.adapter<List<T>>(type).toJson(t)
    }

    fun getMoshiInstance() = moshi
}
