package com.obrino.fennelin.database.model.circle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter: a list of Comment is stored as its JSON text. A null or empty column reads as an
 * empty list.
 */
class CommentConverter {

    private val gson = Gson()

    fun stringToObject(value: String?): MutableList<Comment> {
        if (value.isNullOrEmpty()) {
            return ArrayList()
        }
        return gson.fromJson<MutableList<Comment>>(value, object : TypeToken<ArrayList<Comment>>() {}.type) ?: ArrayList()
    }

    fun objectToString(list: List<Comment>?): String {
        return gson.toJson(list ?: emptyList<Comment>())
    }
}
