/*
 * Describes a header row in the search list: its title is the display name, and its hasMore flag
 * is passed through, unlike result rows.
 */
package com.obrino.fennelin.database.model.search

data class SearchItemTitleModel(
    var title: String,
    var hasMore: Boolean = false,
    var showTopView:Boolean = false,
    var type: Int = 0,
    var pos: Int = 0
) :IRecentSearchBase{
    override fun getShowName(): String {
        return title
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    fun showTopViewMore(): Boolean? {
        return showTopView
    }

    /**
     * Returns 100 for every header, whatever its type field holds.
     */
    override fun getItemType(): Int {
        return 100
    }

    override fun getShowContent(): CharSequence? {
        return null
    }

    override fun getOther(): String? {
        return null
    }
}
