/*
 * Wraps a Bitmap in a Binder, so it can travel wherever an IBinder is accepted.
 */
package com.obrino.fennelin.maps.utils

import android.graphics.Bitmap
import android.os.Binder

data class BitmapBinder(val bitmap: Bitmap) : Binder()
