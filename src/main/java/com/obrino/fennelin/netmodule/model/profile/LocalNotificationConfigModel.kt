/*
 * Holds four notification on/off flags and carries them through an Android Parcel. writeToParcel
 * stores each flag as an int, 1 for true and 0 for false, and Creator reads them back in the same
 * order, treating any nonzero value as true. CREATOR is the static field that the Parcelable
 * framework looks up to rebuild instances.
 */
package com.obrino.fennelin.netmodule.model.profile

import android.os.Parcel
import android.os.Parcelable

data class LocalNotificationConfigModel(
    var enableNotification: Boolean,
    var enableCirclePush: Boolean,
    var enableSound: Boolean,
    var enableVibration: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableNotification) 1 else 0)
        parcel.writeInt(if (enableCirclePush) 1 else 0)
        parcel.writeInt(if (enableSound) 1 else 0)
        parcel.writeInt(if (enableVibration) 1 else 0)
    }
    class Creator : Parcelable.Creator<LocalNotificationConfigModel> {
        override fun createFromParcel(parcel: Parcel): LocalNotificationConfigModel {
            // These reads must follow the order used in writeToParcel. Swapping two of these lines
            // would silently swap those flags, for example enableSound and enableVibration.
            return LocalNotificationConfigModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LocalNotificationConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalNotificationConfigModel> = Creator()
    }

}
