/*
 * Holds one friend-circle post and carries it between Android components as a Parcelable.
 * writeToParcel flattens the nine fields in a fixed order, and the nested Creator, exposed as
 * CREATOR, rebuilds a model by reading that same order back. The files field stays a raw JSON
 * string until getImageModels parses it, and getImageUrlIds narrows that parse to image ids.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

import com.obrino.fennelin.database.model.circle.CircleImageModel
import com.obrino.fennelin.database.util.JsonUtil

import java.io.IOException

data class FriendCircleModel(var id: String, var userId: String,
                             var createTime: Long, var status: String,
                             var content: String, var files: String,
                             var availableTime: Int, var type: Int, var locking: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendCircleModel> = Creator()
    }

    class Creator : Parcelable.Creator<FriendCircleModel> {
        /**
         * The reads must follow writeToParcel's order field for field, or values land in the wrong
         * properties; each readString()!! throws NullPointerException if a null string was read.
         */
        override fun createFromParcel(`in`: Parcel): FriendCircleModel {
            return FriendCircleModel(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readLong(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FriendCircleModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeLong(createTime)
        parcel.writeString(status)
        parcel.writeString(content)
        parcel.writeString(files)
        parcel.writeInt(availableTime)
        parcel.writeInt(type)
        // locking travels as int 1 or 0, and createFromParcel turns any non-zero value back into
        // true.
        parcel.writeInt(if (locking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // files holds a JSON list whose items are themselves JSON-encoded image models
    @Throws(IOException::class)
    fun getImageModels(): List<CircleImageModel> {
        val list: MutableList<CircleImageModel> = mutableListOf()
        // The !! makes a null parse result throw NullPointerException instead of yielding an empty
        // list.
        val strList = JsonUtil.getListFromJson(files, String::class.java)!!
        strList.forEach {
            // Each string is parsed a second time into one model, so files holding two encoded
            // images gives a two-item list in the same order.
            list.add(JsonUtil.getObjectFromJson(it, CircleImageModel::class.java)!!)
        }
        return list
    }

    @Throws(IOException::class)
    fun getImageUrlIds(): ArrayList<String> {
        // files is parsed again on every call, and any exception from getImageModels passes
        // straight to the caller.
        val models = getImageModels()
        val list: ArrayList<String> = arrayListOf()
        models.forEach {
            list.add(it.id)
        }
        return list
    }
}
