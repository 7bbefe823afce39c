/*
 * Marks clipboard models as Parcelable and turns any implementation into JSON with Gson.
 */
package com.fennelin.sdk.clipboard

import android.os.Parcelable

import com.blankj.utilcode.util.GsonUtils

interface IClipboardModel : Parcelable{
    fun toJson(): String = GsonUtils.toJson(this)
}
