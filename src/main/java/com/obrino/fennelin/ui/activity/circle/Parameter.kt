/*
 * Bundles a circle context (userId, nickname, picid, friendCircleId, an optional CircleModel and a
 * position that defaults to -1) into a Parcelable so it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must agree on the order of the fields.
 */
package com.obrino.fennelin.ui.activity.circle

import android.os.Parcel
import android.os.Parcelable

import com.obrino.fennelin.database.model.circle.CircleModel

data class Parameter(
        var userId: String? = null,
        var nickname: String? = null,
        var picid: String? = null,
        var friendCircleId: String? = null,
        var circleModel: CircleModel? = null,
        var position: Int = -1
) : Parcelable {
    /**
     * The write order is the parcel format: createFromParcel reads the same six values in the same
     * sequence, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickname)
        parcel.writeString(picid)
        parcel.writeString(friendCircleId)
        parcel.writeParcelable(circleModel, flags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameter> {
        override fun createFromParcel(parcel: Parcel): Parameter {
            return Parameter(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<CircleModel>(Parameter::class.java.classLoader),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Parameter?> {
            return arrayOfNulls(size)
        }
    }

}
