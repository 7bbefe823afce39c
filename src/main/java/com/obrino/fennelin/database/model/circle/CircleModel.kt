/*
 * Holds one feed post together with its comments, likes and per-item UI flags, so that a
 * multi-type list can render it and it can be passed between components as a Parcel. The item's
 * list type comes from the post's own type, so the post must be set before the item is shown.
 * writeToParcel flattens the fields in a fixed order, and the parcel constructor reads them back
 * in that same order; CREATOR delegates to that constructor. The other helpers read the post's id,
 * parse the post's content as a link, or look up a friend asynchronously.
 */
package com.obrino.fennelin.database.model.circle

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.queryFriendByIdMaybeEmpty
import com.obrino.fennelin.database.util.JsonUtil

data class CircleModel(
    var _id: String,
    var friendCircle: Circle?,
    var comments: MutableList<Comment>,
    var likes: MutableList<Like>,
    var isSelected: Boolean = false,
    var isSubmitting: Boolean = false,
    var isDeleting: Boolean = false,
    var createUserId: String?,
    var pushId: String?,
    var operating: Boolean
) : MultiItemEntity, Parcelable {

    /**
     * Uses !!, so a null post throws here instead of falling back to a default type.
     */
    override fun getItemType(): Int = friendCircle!!.type

    /**
     * The order here must match the parcel constructor exactly; booleans are written as 1 or 0
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeParcelable(friendCircle, flags)
        parcel.writeList(comments)
        parcel.writeList(likes)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isSubmitting) 1 else 0)
        parcel.writeByte(if (isDeleting) 1 else 0)
        parcel.writeString(createUserId)
        parcel.writeString(pushId)
        parcel.writeByte(if (operating) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CircleModel> {

        override fun createFromParcel(parcel: Parcel): CircleModel = CircleModel(parcel)

        override fun newArray(size: Int): Array<CircleModel?> = arrayOfNulls(size)
    }

    // Calls the action only when the friend was found
    fun getUser(lifecycleOwner: LifecycleOwner, userId: String, action: (FriendsModel) -> Unit) {
        queryFriendByIdMaybeEmpty(lifecycleOwner, userId)
        {
            if (it != null) {
                action(it)
            }
        }
    }

    /**
     * Parses the post's content as JSON into a Link, and returns null when there is no post or the
     * post has no content.
     */
    fun getLinkModel(): Link? = friendCircle?.run {
        if (content != null)
            JsonUtil.getObjectFromJson(content ?: "", Link::class.java)
        else
            null
    }

    fun getCircleId(): String? {
        return friendCircle?.id
    }

    constructor(
        _id: String,
        friendCircle: Circle?,
        comments: MutableList<Comment>,
        likes: MutableList<Like>,
        isSubmitting: Boolean,
        isDeleting: Boolean,
        createUserId: String?,
        pushId: String?,
        operating: Boolean
    ) : this(_id, friendCircle, comments, likes, false, isSubmitting, isDeleting, createUserId, pushId, operating)

    /**
     * A null id read back becomes an empty string, and the comments and likes are read into new
     * ArrayLists.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readString() ?: "",
                parcel.readParcelable(Circle::class.java.classLoader),
                ArrayList<Comment>().also { parcel.readList(it, Comment::class.java.classLoader) },
                ArrayList<Like>().also { parcel.readList(it, Like::class.java.classLoader) },
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != 0.toByte()
            )
}
