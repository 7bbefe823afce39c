package com.obrino.fennelin.database.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserApplyInfo(
    // 申请记录ID
    val id: String,
    // 申请发起人
    val fromUserId: String,
    // 申请接收人
    val toUserId: String,
    // 留言
    var msg: String?,
    // 申请状态
    var status: String,
    // 申请时间
    val applyTime: Long,
    // 处理时间
    val processTime: String?,
    // 来源
    val source: Int,
    // 来源群名称
    var sourceGroupName: String?
) : Parcelable {

    /**
     * Value that status takes once approved. status is a var, so an apply can change state in
     * place.
     */
    companion object {
        // 申请状态: 已通过
        const val TYPE_APPROVED = "approved"
    }

}
