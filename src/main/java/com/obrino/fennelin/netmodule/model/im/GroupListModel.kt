/*
 * Serializable IEntity entry for one group; isSelected is its only mutable field, so selection
 * state lives on the instance.
 */
package com.obrino.fennelin.netmodule.model.im

import com.obrino.indexview.entity.IEntity
import java.io.Serializable

data class GroupListModel(val groupId: String,
                          val groupName: String,
                          val groupNotice: String,
                          val createTime: String,
                          val groupOwner: String,
                          val linkCode: String,
                          val qrcode: String,
                          var isSelected: Boolean) : IEntity, Serializable {
    /**
     * The index key is the group name, so groups with the same name share one key.
     */
    override fun getIndexField(): String {
        return groupName
    }
}
