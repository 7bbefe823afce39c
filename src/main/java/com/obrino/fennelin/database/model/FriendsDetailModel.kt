/*
 * Parcelable record of one friendship between userId and friendId, holding status, source and
 * times; only remarks can be reassigned after creation.
 */
package com.obrino.fennelin.database.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendsDetailModel(
    // 好友记录ID
    val id: String,
    // 自己的ID
    val userId: String,
    // 好友的ID
    val friendId: String,
    // 备注
    var remarks: String?,
    // 好友状态
    val status: String,
    // 加好友时间
    val addTime: String,
    // 来源
    val source: Int,
    // 更新时间
    val updateTime: String?
) : Parcelable
