/*
 * Contact search result holding a name, a content line and a contact id for display; unlike the
 * other two search models here, it is not Parcelable.
 */
package com.obrino.fennelin.database.model.search

data class SearchItemContactModel(var name: String, var content: String, var contactId: String) : IRecentSearchBase {
    override fun getShowName(): String? {
        return name
    }

    override fun getShowContent(): CharSequence? {
        return content
    }

    override fun hasMore(): Boolean {
        return false
    }

    override fun getItemType(): Int {
        return 2
    }

    override fun getOther(): String? {
        return ""
    }
}
