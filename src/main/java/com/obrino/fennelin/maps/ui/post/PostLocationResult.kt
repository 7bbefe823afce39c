/*
 * Holds a chosen place's coordinates, name, detail text and screenshot bitmap.
 */
package com.obrino.fennelin.maps.ui.post

import android.graphics.Bitmap

data class PostLocationResult(
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val detail: String,
    val screenshot: Bitmap
)
