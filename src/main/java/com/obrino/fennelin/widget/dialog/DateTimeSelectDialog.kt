package com.obrino.fennelin.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.functions.Consumer
import java.util.Calendar

/**
 * Picks a date and a time of day, starting from setLongTime, and hands the picked moment in
 * milliseconds to the result callback on OK.
 */
class DateTimeSelectDialog : DialogFragment() {
    private var timeMillis: Long = System.currentTimeMillis()
    private var resultBack: Consumer<Long>? = null

    fun setLongTime(millis: Long): DateTimeSelectDialog {
        timeMillis = millis
        return this
    }

    fun setResultBack(callback: Consumer<Long>) {
        resultBack = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        val datePicker = DatePicker(context).apply {
            init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null)
        }
        val timePicker = TimePicker(context).apply {
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
        }
        return AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val picked = Calendar.getInstance().apply {
                    clear()
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute)
                }
                resultBack?.accept(picked.timeInMillis)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
