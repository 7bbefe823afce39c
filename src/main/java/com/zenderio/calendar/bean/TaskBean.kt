/*
 * Describes one calendar event as it appears on one day of the task list. The getters turn its
 * fields into display text: day number, weekday name and time range. The class implements ITask
 * for the list and Parcelable for passing between components. The three show flags are mutable,
 * while every other field is fixed at construction.
 */
package com.zenderio.calendar.bean

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.zenderio.calendar.R
import com.zenderio.calendar.calendarview.Calendar
import com.zenderio.calendar.tasklist.task.ITask
import java.text.SimpleDateFormat
import java.util.Locale

class TaskBean(
    val authId: String? = null,
    val calendarId: String,
    val eventId: String,
    val name: String?,
    val calendar: Calendar,
    val color: Int,
    val startMills: Long,
    val endMills: Long,
    val isAllDay: Boolean,
    val location: String?,
    val source: String,
    var isShowStartLine: Boolean,
    var isShowEndLine: Boolean,
    var isShowDate: Boolean,
    val totalDay: Int,
    val curDay: Int
): ITask, Parcelable {

    /**
     * This HH:mm formatter is created per instance in the default locale and is used only by time.
     */
    private val mFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    val day: String
        get() {
            // Gives the day of the month as plain text, e.g. day 7 gives "7".
            return String.format(Locale.US, "%s", calendar.day)
        }

    val week: String
        get() {
            val resources = Utils.getApp().resources
            // calendar.week is used directly as an index into week_string_array, so it must be a
            // valid index or this throws.
            return resources.getStringArray(R.array.week_string_array)[calendar.week];
        }

    val time: String
        get() {
            // All-day events skip formatting and show fixed text. Otherwise a 09:00 start and a
            // 10:30 end give "09:00 - 10:30".
            if (isAllDay) {
                return "All Day"
            }
            return String.format(
                Locale.getDefault(),
                "%s - %s",
                TimeUtils.millis2String(
                    startMills,
                    mFormat
                ),
                TimeUtils.millis2String(endMills, mFormat)
            )
        }

    override fun getTaskName(): String {
        return name ?: "No Title"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel layout, and createFromParcel must read in exactly
     * this order. Booleans are stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authId)
        parcel.writeString(calendarId)
        parcel.writeString(eventId)
        parcel.writeString(name)
        // The Calendar goes into the parcel as a single Serializable, not field by field.
        parcel.writeSerializable(calendar)
        parcel.writeInt(color)
        parcel.writeLong(startMills)
        parcel.writeLong(endMills)
        parcel.writeInt(if (isAllDay) 1 else 0)
        parcel.writeString(location)
        parcel.writeString(source)
        parcel.writeInt(if (isShowStartLine) 1 else 0)
        parcel.writeInt(if (isShowEndLine) 1 else 0)
        parcel.writeInt(if (isShowDate) 1 else 0)
        parcel.writeInt(totalDay)
        parcel.writeInt(curDay)
    }

    companion object CREATOR : Parcelable.Creator<TaskBean> {
        override fun createFromParcel(parcel: Parcel): TaskBean {
            // Reads in the same order as writeToParcel. calendarId, eventId and source must have
            // been written non-null, and any nonzero int reads back as true.
            return TaskBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Calendar,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }
    }


}
