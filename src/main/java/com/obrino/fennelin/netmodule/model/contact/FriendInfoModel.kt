/*
 * Carries a contact user and optional friend record, serializable and indexable for list views.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.indexview.entity.IEntity
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.FriendModel
import java.io.Serializable

data class FriendInfoModel(
    val user: ContactUserModel
    , val friend: FriendModel?
    , val revers: Boolean? = false
) : Serializable, IEntity {

    /**
     * The index key is always the user's nickname, whatever the friend record holds.
     */
    override fun getIndexField(): String {
        return this.user.nickname
    }
}
