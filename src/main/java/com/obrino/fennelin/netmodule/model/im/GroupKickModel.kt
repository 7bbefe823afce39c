/*
 * Selectable entry whose nickname is returned as the IEntity index field, with a mutable
 * isSelected flag.
 */
package com.obrino.fennelin.netmodule.model.im

import com.obrino.indexview.entity.IEntity

data class GroupKickModel(
        var id: String,
        var nickName: String,
        var isSelected: Boolean
) : IEntity {
    override fun getIndexField(): String {
        return nickName
    }
}
