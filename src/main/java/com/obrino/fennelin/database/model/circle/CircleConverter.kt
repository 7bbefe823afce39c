/*
 * Maps a Circle to and from a JSON string, creating a new Gson instance on each call.
 */
package com.obrino.fennelin.database.model.circle

import com.google.gson.Gson

class CircleConverter {

    fun stringToObject(value: String): Circle {
        return Gson().fromJson(value, Circle::class.java)
    }

    fun objectToString(friendCircle:Circle): String {
        val gson = Gson()
        return gson.toJson(friendCircle)
    }
}
