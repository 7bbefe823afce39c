/*
 * Pairs a friend-circle post with one of its messages as a notice list row whose adapter item type
 * comes from the mutable type field. getUser looks a user up first through the local friend query
 * and, when that yields null, over the network, then hands the result or null to the caller's
 * callback. Parceling writes the two nested models in order, and CREATOR reads them back in that
 * same order.
 */
package com.obrino.fennelin.netmodule.model.circle

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.queryFriendByIdMaybeEmpty
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper

data class CircleNoticeModel(
    val friendCircle: FriendCircleModel,
    val friendCircleMsg: FriendCircleMsgModel
) : CircleNoticeBaseModel() {

    /**
     * Stays 0, the base item type, until a caller assigns another value.
     */
    var type = 0

    override fun getItemType() = type

    fun getUser(lifecycleOwner: LifecycleOwner, userId: String, action: (FriendsModel?) -> Unit) {
        queryFriendByIdMaybeEmpty(lifecycleOwner, userId) {
            if (it != null) {
                action(it)
            } else {
                getUserInfoById(userId, lifecycleOwner, action)
            }
        }
    }

    private fun getUserInfoById(
        userId: String,
        lifecycleOwner: LifecycleOwner,
        action: (FriendsModel?) -> Unit
    ) {
        // The request is bound to lifecycleOwner's lifecycle, and on error the callback receives
        // null.
        ApiNetManager.getFriendInfo(userId).compose(RxHelper.singleModeThread()).`as`(
            bindToLifecycle(lifecycleOwner)
        )
            .subscribe(NetObserver({
                it.friendsId = it.user.id
                action(it)
            }, {
                action(null)
            }))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        friendCircle.writeToParcel(parcel, 0)
        friendCircleMsg.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<CircleNoticeModel> {
        override fun createFromParcel(parcel: Parcel): CircleNoticeModel {
            return CircleNoticeModel(
                FriendCircleModel.CREATOR.createFromParcel(parcel),
                FriendCircleMsgModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CircleNoticeModel?> {
            return arrayOfNulls(size)
        }
    }


}
