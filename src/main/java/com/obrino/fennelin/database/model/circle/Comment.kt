/*
 * Represents one comment or reply on a post and gives comment views its data through IComment,
 * where getData returns the comment itself. It is Parcelable: writeToParcel writes every field in
 * declaration order, and CREATOR rebuilds the object by reading them in the same order, with
 * booleans stored as ints.
 */
package com.obrino.fennelin.database.model.circle

import android.os.Parcel
import android.os.Parcelable
import com.obrino.fennelin.IComment

data class Comment(
    var id: String,
    var content: String?,
    var fromUserId: String,
    var toUserId: String,
    var creatorName: String?,
    var replyName: String?,
    var parentCommentId: String?,
    var uniqueId: String?,
    var type: Int,
    var status: Int,
    var isShow: Boolean,
    override var expand: Boolean
) : Parcelable, IComment<Comment> {

    override fun getCommentCreatorName(): String? {
        return creatorName
    }

    override fun getReplyerName(): String? {
        return replyName
    }

    /**
     * Null content is returned as an empty string, so callers always get text.
     */
    override fun getCommentContent(): String {
        return content ?: ""
    }

    override fun getData(): Comment {
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order needs the same change in createFromParcel; isShow and expand are
     * written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(fromUserId)
        parcel.writeString(toUserId)
        parcel.writeString(creatorName)
        parcel.writeString(replyName)
        parcel.writeString(parentCommentId)
        parcel.writeString(uniqueId)
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeInt(if (expand) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            // id, fromUserId and toUserId are non-null fields, so writeToParcel never writes null
            // for them, and the !! reads succeed for parcels this class wrote.
            return Comment(
                id = parcel.readString()!!,
                content = parcel.readString(),
                fromUserId = parcel.readString()!!,
                toUserId = parcel.readString()!!,
                creatorName = parcel.readString(),
                replyName = parcel.readString(),
                parentCommentId = parcel.readString(),
                uniqueId = parcel.readString(),
                type = parcel.readInt(),
                status = parcel.readInt(),
                isShow = parcel.readInt() != 0,
                expand = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
