/*
 * Parcelable pair of id and name; Parcelize generates its parceling code.
 */
package com.obrino.fennelin.netmodule.model.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SchoolBean(
        var id: String,
        var name: String
) : Parcelable
