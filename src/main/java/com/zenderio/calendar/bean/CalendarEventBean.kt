/*
 * Carries one calendar event's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and createFromParcel reads them back in that
 * same order, so both lists must change together whenever a field is added, removed or moved.
 * Strings and Longs are written directly. Nullable Int and Boolean fields are written as a
 * presence flag followed by the value.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Only calendarId, eventId, start and end have no defaults, so every construction must supply
 * them; the other properties fall back to the listed values.
 */
data class CalendarEventBean(
    var authId:String?="",
    var calendarId:String,
    var eventId:String,
    var eventParentId:String?="",
    var reminders:String?="",
    var description:String?="",
    var location:String?="",
    var summary:String?="",
    var status:String?="",
    var creator:String?="",
    var organizer:String?="",
    var created:String?="",
    var updated:String?="",
    var start:Long,
    var end:Long,
    var account:String?="",
    var timeZone:String?="UTC",
    var sequence:Int?=0,
    var transparency:String?="",
    var visibility:String?="",
    var recurrence:String?="",
    var guestsCanInviteOthers:Boolean?=false,
    var guestsCanModify:Boolean?=false,
    var guestsCanSeeOtherGuests:Boolean?=false,
    var phone:Boolean?=false,
    var color:Int?=-16728875,
    var isAllDay:Boolean?=false,
    var startTime:String?="",
    var endTime:String?="",
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<CalendarEventBean> {
        override fun createFromParcel(parcel: Parcel): CalendarEventBean {
            // Arguments are positional and must match the write order, since a mismatch shifts
            // every later field. The !! on calendarId and eventId relies on writeToParcel writing
            // them from non-null properties. Each if-expression reads the flag first and reads the
            // value only when the flag is nonzero: a flag of 1 followed by 0 rebuilds false, and a
            // flag of 0 rebuilds null.
            return CalendarEventBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for building arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CalendarEventBean?> {
            return arrayOfNulls(size)
        }
    }

    // Copies this event, leaving startTime and endTime at their defaults.
    fun copy(): CalendarEventBean {
        return CalendarEventBean(
            authId, calendarId, eventId, eventParentId, reminders, description, location,
            summary, status, creator, organizer, created, updated, start, end, account, timeZone, sequence,
            transparency, visibility, recurrence, guestsCanInviteOthers, guestsCanModify, guestsCanSeeOtherGuests,
            phone, color, isAllDay
        )
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(authId)
            writeString(calendarId)
            writeString(eventId)
            writeString(eventParentId)
            writeString(reminders)
            writeString(description)
            writeString(location)
            writeString(summary)
            writeString(status)
            writeString(creator)
            writeString(organizer)
            writeString(created)
            writeString(updated)
            writeLong(start)
            writeLong(end)
            writeString(account)
            writeString(timeZone)
            // The presence flag lets a null survive the round trip: sequence 5 writes 1 and then
            // 5, while null writes only 0. This is why the reader checks the flag before reading a
            // second Int.
            sequence?.let {
                writeInt(1)
                writeInt(it)
            }?: kotlin.run { writeInt(0) }
            writeString(transparency)
            writeString(visibility)
            writeString(recurrence)
            // Booleans use the same flag and then encode true as 1 and false as 0. So false takes
            // two Ints (1, 0) and null takes one (0).
            guestsCanInviteOthers?.let {
                writeInt(1)
                writeInt(if (it) { 1 } else { 0 })
            }?: kotlin.run { writeInt(0) }
            guestsCanModify?.let {
                writeInt(1)
                writeInt(if (it) { 1 } else { 0 })
            }?: kotlin.run { writeInt(0) }
            guestsCanSeeOtherGuests?.let {
                writeInt(1)
                writeInt(if (it) { 1 } else { 0 })
            }?: kotlin.run { writeInt(0) }
            phone?.let {
                writeInt(1)
                writeInt(if (it) { 1 } else { 0 })
            }?: kotlin.run { writeInt(0) }
            // color is written as-is after its flag, so negative values such as the default come
            // back unchanged.
            color?.let {
                writeInt(1)
                writeInt(it)
            }?: kotlin.run { writeInt(0) }
            isAllDay?.let {
                writeInt(1)
                writeInt(if (it) { 1 } else { 0 })
            }?: kotlin.run { writeInt(0) }
            // startTime and endTime are written last, and the reader's final two readString calls
            // depend on this position.
            writeString(startTime)
            writeString(endTime)
        }
    }
}
