/*
 * Holds one calendar event as shown on a day of the task list, and formats its day, weekday and
 * time range for display. It also passes between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same sixteen fields in the same order and with the same
 * types.
 */
package com.obrino.fennelin.netmodule.model.calendar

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
    private val name: String?,
    val calendar: Calendar,
    val color: Int,
    val startMills: Long,//event start millis
    private val endMills: Long,//event end millis
    val isAllDay: Boolean,
    val location: String?,
    val source: String,
    var isShowStartLine: Boolean,
    var isShowEndLine: Boolean,
    var isShowDate: Boolean,
    val totalDay: Int, //event total days
    val curDay: Int,//current showing day
) : ITask, Parcelable {

    /**
     * Each bean keeps its own formatter instance, because SimpleDateFormat is not safe to share
     * across threads.
     */
    private val mFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun getDay(): String{
        // Locale.US keeps Western digits, so a day of 7 always renders as "7".
        return java.lang.String.format(Locale.US, "%s", calendar.day)
    }

    fun getWeek(): String{
        // calendar.week is used directly as an index into week_string_array. A value outside the
        // array's bounds throws ArrayIndexOutOfBoundsException.
        return Utils.getApp()
            .resources
            .getStringArray(R.array.week_string_array)[calendar.week]
    }

    fun getTime(): String{
        // All-day events get a fixed label. Timed events format both ends as 24-hour times in the
        // default time zone, for example "09:00 - 10:30".
        return if (isAllDay) "All Day" else java.lang.String.format(
            Locale.getDefault(), "%s - %s",
            TimeUtils.millis2String(startMills, mFormat),
            TimeUtils.millis2String(endMills, mFormat)
        )
    }

    override fun getTaskName(): String = name?:"No Title"

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TaskBean> {
        override fun createFromParcel(source: Parcel): TaskBean {
            // The !! reads match the non-null calendarId, eventId and source. A null written in
            // any of those slots makes this throw.
            val createdFromParcel =
                TaskBean(
                    source.readString(),//1
                    source.readString()!!,//2
                    source.readString()!!,//3
                    source.readString(),//4
                    source.readSerializable() as Calendar,//5
                    source.readInt(),
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),//15
                    source.readInt()
                  )
            return createdFromParcel
        }

        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskBean> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authId)//1
        dest.writeString(calendarId)//2
        dest.writeString(eventId)//3
        dest.writeString(name)//4
        // Written as Serializable, so the reader's cast back to Calendar depends on the same class
        // being present.
        dest.writeSerializable(calendar)//5
        dest.writeInt(color)
        dest.writeLong(startMills)
        dest.writeLong(endMills)
        // Booleans travel as 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if(isAllDay) 1 else 0)
        dest.writeString(location)
        dest.writeString(source)
        dest.writeInt(if(isShowStartLine) 1 else 0)
        dest.writeInt(if(isShowEndLine) 1 else 0)
        dest.writeInt(if(isShowDate) 1 else 0)
        dest.writeInt(totalDay)
        dest.writeInt(curDay)
    }
}
