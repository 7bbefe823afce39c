/*
 * Chat message search result that shows its content text, reports an item type chosen by
 * itemViewType, and formats its send time as a month-year label. writeToParcel and
 * CREATOR.createFromParcel must handle the eighteen constructor fields in the same order, with a
 * presence flag written before the nullable extLong, so adding or moving a field means changing
 * both in step.
 */
package com.obrino.fennelin.database.model.search

import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SearchItemChatMsgModel(var id: Int = 0,
                                  var type: Int = 0,
                                  var msgId: String = "",
                                  var sessionType: Int = 0,
                                  var content: String = "",
                                  var contactId: String = "",
                                  var fileId: String? = "",
                                  var fileId2: String? = "",
                                  var from: String? = "",
                                  var ext: String? = "",
                                  var extLong: Double? = 0.0,
                                  var time: Long = 0,
                                  var sendTime: Long = 0,
                                  var owner: String? = "",

                                  var count: Int = 0,
                                  var width: Int = 0,
                                  var height: Int = 0,
                                  var itemViewType: Int = -1) : Parcelable, IRecentSearchBase {
    override fun getShowName(): String? {

        return ""
    }

    override fun getItemType(): Int {
        // The -1 default means no view type was set, so the message falls back to type 4; any
        // other value, such as 7, is returned as is.
        return if (itemViewType == -1) 4 else itemViewType
    }

    override fun getOther(): String? {

        return ""
    }

    override fun getShowContent(): CharSequence? {
        return content
    }

    override fun hasMore(): Boolean {
        return false
    }

    private var monthYear: String? = null

    // Falls back to the send time formatted as "MMM yyyy"
    fun getMonthYear(): String {
        if (monthYear == null) {
            // sendTime is read as epoch milliseconds in the device time zone, so 0 gives "Jan
            // 1970" in UTC but "Dec 1969" in zones behind UTC.
            return converTime(sendTime)
        }

        return monthYear ?: ""
    }

    private fun converTime(time: Long): String {

        val date = Date(time)
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language; a
        // new formatter is built on each call.
        val format = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)

        return format.format(date)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(msgId)
        parcel.writeInt(sessionType)
        parcel.writeString(content)
        parcel.writeString(contactId)
        parcel.writeString(fileId)
        parcel.writeString(fileId2)
        parcel.writeString(from)
        parcel.writeString(ext)
        // The 1 or 0 flag lets a null extLong survive the round trip, because createFromParcel
        // reads the flag first and only then reads the double.
        if (extLong != null) {
            parcel.writeInt(1)
            parcel.writeDouble(extLong!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(time)
        parcel.writeLong(sendTime)
        parcel.writeString(owner)

        parcel.writeInt(count)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(itemViewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchItemChatMsgModel> {
        override fun createFromParcel(parcel: Parcel): SearchItemChatMsgModel {
            // Arguments follow the write order exactly; msgId, content and contactId were written
            // from non-null Strings, so their !! reads hold.
            return SearchItemChatMsgModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),

                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Parcelable arrays start filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<SearchItemChatMsgModel?> {
            return arrayOfNulls(size)
        }
    }
}
