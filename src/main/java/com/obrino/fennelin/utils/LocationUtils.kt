/*
 * Computes the distance over a sphere between two coordinate strings. parse turns each
 * "longitude,latitude" text into a pair, and getDistance puts both into the haversine formula.
 */
package com.obrino.fennelin.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object LocationUtils {

    private const val EARTH_RADIUS_KM = 6371.0088

    /**
     * Great-circle distance in kilometres between two points given as "longitude,latitude";
     * 0 when either can't be read.
     */
    @JvmStatic
    fun getDistance(from: String, to: String): Double {
        val a = parse(from) ?: return 0.0
        val b = parse(to) ?: return 0.0
        val lat1 = Math.toRadians(a.second)
        val lat2 = Math.toRadians(b.second)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(b.first - a.first)
        val h = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLng / 2).pow(2)
        // Clamping keeps rounding from pushing h past 1, where asin would give NaN. For example,
        // "0,0" to "1,0" gives about 111.2 km.
        return 2 * EARTH_RADIUS_KM * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }

    private fun parse(point: String): Pair<Double, Double>? {
        val parts = point.split(",")
        // "1,2,3" or "5" give null, so getDistance returns 0.
        if (parts.size != 2) return null
        val lng = parts[0].trim().toDoubleOrNull() ?: return null
        val lat = parts[1].trim().toDoubleOrNull() ?: return null
        return lng to lat
    }
}
