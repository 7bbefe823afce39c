/*
 * Wraps a contact user with an optional friendship record and supplies the IEntity index field,
 * preferring the trimmed remark over the nickname.
 */
package com.obrino.fennelin.database.model

import android.os.Parcelable
import android.text.TextUtils
import com.obrino.indexview.entity.IEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendsModel @JvmOverloads constructor(
        var friendsId: String,
        // 用户信息
        val user: ContactUserModel,
        // 好友信息
        var friend: FriendsDetailModel?,
        // 是否反转
        val revers: Boolean,
        // item 是否选择了
        var itemSelected: Boolean = false
) : IEntity, Parcelable {

    override fun getIndexField(): String {
        // A null friend or an empty remark falls back to the nickname, which must not be null.
        if (TextUtils.isEmpty(this.friend?.remarks)) { // 没有备注名搁用户名
            return this.user.nickname!!.trim()
        }
        return this.friend?.remarks?.trim() ?: ""
    }
}
