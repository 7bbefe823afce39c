/*
 * Carries a message count and a contacts-permission flag, which defaults to granted, as an IEntity
 * whose index field is the same constant for every instance.
 */
package com.obrino.fennelin.netmodule.model.other

import com.obrino.indexview.entity.IEntity

data class ContactMessageModel(var messageCount: Int, var hasContactsPermission: Boolean = true) : IEntity {
    override fun getIndexField(): String {
        return ""
    }
}
