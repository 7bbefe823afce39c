/*
 * Holds one team search result as a parcelable row that shows the team name and content, and never
 * offers more entries.
 */
package com.obrino.fennelin.database.model.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SearchItemTeamModel(
    var teamId: String,
    var teamName: String,
    var avatarUrls: String,
    var owner: String,
    var content: String? = "",
    var remarks: String? = "",
    var inGroup: Int? = 1,
    var ext: String? = ""
):IRecentSearchBase, Parcelable{
    override fun getShowName(): String {
        return teamName
    }

    override fun getShowContent(): CharSequence? {
        return content
    }

    override fun hasMore(): Boolean {
        return false
    }

    /**
     * The constant 3 tags team rows, which keeps them apart from the 100 that title rows return.
     */
    override fun getItemType(): Int {
        return 3
    }

    override fun getOther(): String? {
        return null
    }

}
