/*
 * Uses the haversine formula on a sphere of radius 6378.137 km, rounds the result to 0.1 m, and
 * formats it as whole metres below 1 km or as kilometres truncated to two decimals.
 */
package com.obrino.fennelin.maps.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Great-circle distance between two coordinates, in kilometres.
 */
object DistanceHelper {
    @JvmStatic
    fun getDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val radLat1 = rad(latitude1)
        val radLat2 = rad(latitude2)

        val a = radLat1 - radLat2
        val b = rad(longitude1) - rad(longitude2)

        // Central angle from the latitude and longitude differences; a and b are in radians, so s
        // is in radians until it is multiplied by the radius.
        var s = 2 * Math.asin(
            Math.sqrt(
                Math.pow(
                    Math.sin(a / 2),
                    2.0
                ) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2.0)
            )
        )
        s *= 6378.137

        // Rounds to four decimals: 1.23456 km becomes rint(12345.6) / 10000 = 1.2346.
        return Math.rint(s * 10000) / 10000
    }

    @JvmStatic
    fun parseDistance2String(distanceKM: Double): String {
        val abs = Math.abs(distanceKM)
        // Negative input loses its sign; 0.4567 gives "456m" because toInt truncates, and 12.349
        // gives "12.34km" because RoundingMode.DOWN truncates.
        return if (abs>=0 && abs<1) {
            "${(abs*1000).toInt()}m"
        } else {
            "${BigDecimal.valueOf(abs).setScale(2, RoundingMode.DOWN)}km"
        }
    }

    @JvmStatic
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

}
