/*
 * Carries the optional time value, text and picked files for saving a circle post, and parcels
 * them. Each nullable field is written as a 0/1 presence flag, followed by its value only when the
 * flag is 1, so the reader checks the flag before reading anything further.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

import com.obrino.fennelin.netmodule.PickModel

data class SaveCircleModel(
    var availableTime: Int?,
    var content: String?,
    var files: ArrayList<PickModel>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SaveCircleModel> {
        override fun createFromParcel(parcel: Parcel): SaveCircleModel {
            // Example: availableTime 30 is stored as 1 then 30 and read back as 30; null is stored
            // as a single 0.
            val availableTime = if (parcel.readInt() != 0) parcel.readInt() else null
            val content = parcel.readString()
            // For a non-null list the flag is followed by the size and then each PickModel's
            // fields inline, with no class name, so entries are rebuilt directly through
            // PickModel.CREATOR.
            val files: ArrayList<PickModel>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PickModel>(size)
                for (i in 0 until size) { list.add(PickModel.CREATOR.createFromParcel(parcel)) }
                list
            } else null

            return SaveCircleModel(
                availableTime,
                content,
                files
            )
        }

        override fun newArray(size: Int): Array<SaveCircleModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (availableTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableTime!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(content)
        if (files != null) {
            parcel.writeInt(1)
            parcel.writeInt(files!!.size)
            files!!.forEach {
                // Writes each model's fields in place, matching the direct CREATOR reads in
                // createFromParcel.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
