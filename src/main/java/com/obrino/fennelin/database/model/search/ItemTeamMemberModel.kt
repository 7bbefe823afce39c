/*
 * Team member search result that can travel in an Android Parcel; its name, content, more and
 * other getters return null or false, so it carries only its five string fields and its item type,
 * and CREATOR rebuilds it by reading the strings back in the order writeToParcel wrote them.
 */
package com.obrino.fennelin.database.model.search

import android.os.Parcel
import android.os.Parcelable

data class ItemTeamMemberModel(var teamId: String = "", var userId: String, var picId: String? = "", var nickname: String?, var remarks: String? = "") :
        Parcelable, IRecentSearchBase {
    override fun getShowName(): String? {

        return null
    }

    override fun getShowContent(): CharSequence? {

        return null
    }

    override fun hasMore(): Boolean {

        return false
    }

    override fun getItemType(): Int {

        // Type 3 sets team members apart from contacts (2) and the default chat message type (4).
        return 3
    }

    override fun getOther(): String? {

        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamId)
        parcel.writeString(userId)
        parcel.writeString(picId)
        parcel.writeString(nickname)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemTeamMemberModel> {
        override fun createFromParcel(parcel: Parcel): ItemTeamMemberModel {
            // teamId and userId were written from non-null Strings, so the first two !! reads
            // hold.
            return ItemTeamMemberModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemTeamMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
