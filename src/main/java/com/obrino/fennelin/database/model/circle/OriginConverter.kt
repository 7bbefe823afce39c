package com.obrino.fennelin.database.model.circle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter: a list of OriginResource is stored as its JSON text. A null or empty column reads as an
 * empty list.
 */
class OriginConverter {

    private val gson = Gson()

    fun stringToObject(value: String?): MutableList<OriginResource> {
        if (value.isNullOrEmpty()) {
            return ArrayList()
        }
        return gson.fromJson<MutableList<OriginResource>>(value, object : TypeToken<ArrayList<OriginResource>>() {}.type) ?: ArrayList()
    }

    fun objectToString(list: List<OriginResource>?): String {
        return gson.toJson(list ?: emptyList<OriginResource>())
    }
}
