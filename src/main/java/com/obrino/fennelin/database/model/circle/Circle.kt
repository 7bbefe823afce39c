/*
 * Holds one post record whose files field is a JSON array of strings, each string being the JSON
 * of one CircleImageModel. imageModels decodes both layers, and imageUrlIds reduces the result to
 * ids. Parcelling depends on writeToParcel and Creator using the same field order, with locking
 * carried as an int.
 */
package com.obrino.fennelin.database.model.circle

import android.os.Parcel
import android.os.Parcelable
import com.obrino.fennelin.database.util.JsonUtil
import java.io.IOException

data class Circle(
    var availableTime: Int,
    var content: String?,
    var createTime: Long,
    var files: String,
    var id: String,
    var status: Int,
    var type: Int,
    var userId: String,
    var locking:Boolean = false //是否已上锁 默认未上锁
) : Parcelable {
    /**
     * Parses twice: files becomes a list of strings, then each string becomes a CircleImageModel.
     * A null from either parse throws NullPointerException through the !!, and a fresh list is
     * built on every access.
     */
    @get:Throws(IOException::class)
    val imageModels: List<CircleImageModel>
        get() {
            var models = ArrayList<CircleImageModel>()
            var jsonModels =  JsonUtil.getListFromJson(files, String::class.java)
            jsonModels!!.forEach {
                var model = JsonUtil.getObjectFromJson(it, CircleImageModel::class.java)!!
                models.add(model)
            }
            return models
        }

    /**
     * Keeps the order of imageModels, so entries with ids "a" then "b" give ["a", "b"]; files is
     * parsed again on each call.
     */
    @get:Throws(IOException::class)
    val imageUrlIds: ArrayList<String>
        get() {
            var list = ArrayList<String>()
            var models = this.imageModels
            models.forEach {
                list.add(it.id)
            }
            return list
        }

    class Creator : Parcelable.Creator<Circle> {
        override fun createFromParcel(parcel: Parcel): Circle {
            // The read order must match writeToParcel exactly: int, string, long, three strings,
            // two ints, string, int; any nonzero final int gives locking = true.
            return Circle(
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Circle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Circle> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableTime)
        parcel.writeString(content)
        parcel.writeLong(createTime)
        parcel.writeString(files)
        parcel.writeString(id)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeString(userId)
        parcel.writeInt(if (locking)1 else 0) //Boolean 不是Int 压缩进 当一个值提交
    }

}
