package com.obrino.fennelin.database.model.circle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter: a list of Like is stored as its JSON text. A null or empty column reads as an
 * empty list.
 */
class LikeConverter {

    private val gson = Gson()

    fun stringToObject(value: String?): MutableList<Like> {
        if (value.isNullOrEmpty()) {
            return ArrayList()
        }
        return gson.fromJson<MutableList<Like>>(value, object : TypeToken<ArrayList<Like>>() {}.type) ?: ArrayList()
    }

    fun objectToString(list: List<Like>?): String {
        return gson.toJson(list ?: emptyList<Like>())
    }
}
