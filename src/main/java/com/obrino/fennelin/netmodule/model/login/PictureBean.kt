package com.obrino.fennelin.netmodule.model.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A circle profile picture: its file id and original size in pixels.
 */
@Parcelize
data class PictureBean(
    var id: String,
    var width: Int,
    var height: Int
) : Parcelable
