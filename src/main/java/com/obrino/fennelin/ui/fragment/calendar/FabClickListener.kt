/*
 * Handles the floating action button click. It opens EditScheduleActivity and then posts the
 * button's rotation to the fragment's handler.
 */
package com.obrino.fennelin.ui.fragment.calendar

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.obrino.fennelin.ui.activity.calendar.EditScheduleActivity

class FabClickListener(val fragment: CalendarFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityUtils.startActivity(EditScheduleActivity::class.java)
        fragment.mHandler.post(FabRotateRunnable(this))
    }
}
