/*
 * Holds eight nullable Boolean flags and moves them across Android's Parcel mechanism.
 * writeToParcel emits the flags in constructor order, and CREATOR.createFromParcel reads them back
 * in that same order, passing each result positionally to the constructor. The two sides must stay
 * in step: reordering or adding a field on one side only shifts every later value into the wrong
 * field.
 */
package com.obrino.fennelin.netmodule.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * ifAddFriendVerify defaults to true and every other flag to false. Null is still allowed, and a
 * parcel round trip keeps it as null instead of turning it into false.
 */
data class PersonalConfigModel(
        var ifFindByBusinessCard: Boolean? = false,
        var ifFindById: Boolean? = false,
        var ifAddByQrCode: Boolean? = false,
        var ifFindByPhone: Boolean? = false,
        var ifAddByGroupChat: Boolean? = false,
        var ifAddFriendVerify: Boolean? = true,
        var ifCircleNotifyPush: Boolean? = false,
        var ifFindByEmail: Boolean? = false
) : Parcelable {

    // Each field is written as a presence flag (1/0) followed by its value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ifFindByBusinessCard != null){
            parcel.writeInt(1)
            // The explicit ==true is needed because the field is a nullable var, which Kotlin
            // cannot smart-cast inside this branch.
            parcel.writeInt(if (ifFindByBusinessCard==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        // Example: ifFindById = false writes 1 then 0, while null writes only 0. Each null field
        // therefore makes the stream one int shorter.
        if (ifFindById != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifFindById==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        if (ifAddByQrCode != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifAddByQrCode==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        if (ifFindByPhone != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifFindByPhone==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        if (ifAddByGroupChat != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifAddByGroupChat==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        if (ifAddFriendVerify != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifAddFriendVerify==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        if (ifCircleNotifyPush != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifCircleNotifyPush==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }

        // A new field needs a matching block appended here and a matching read appended at the end
        // of createFromParcel.
        if (ifFindByEmail != null){
            parcel.writeInt(1)
            parcel.writeInt(if (ifFindByEmail==true) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because only ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalConfigModel> {
        override fun createFromParcel(parcel: Parcel): PersonalConfigModel {
            // Kotlin evaluates arguments left to right, so each presence int is read before its
            // value. A nonzero presence int triggers a second read, and zero yields null.
            return PersonalConfigModel(
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                    (if (parcel.readInt() != 0) parcel.readInt() != 0 else null))
        }

        /**
         * Used by the framework when unparcelling arrays of this type. Slots start null.
         */
        override fun newArray(size: Int): Array<PersonalConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
