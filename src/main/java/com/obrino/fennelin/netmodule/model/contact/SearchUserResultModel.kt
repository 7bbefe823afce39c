/*
 * Search result pairing a user with untyped friend data, made Serializable and indexed by the
 * user's nickname.
 */
package com.obrino.fennelin.netmodule.model.contact

import com.obrino.indexview.entity.IEntity
import com.obrino.fennelin.database.model.ContactUserModel
import java.io.Serializable

data class SearchUserResultModel(
    val user : ContactUserModel,
    val friend : Any,
    val revers: Boolean? = false
) : Serializable, IEntity {

    override fun getIndexField(): String {
        return user.nickname
    }
}
