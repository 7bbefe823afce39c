/*
 * Hosts CalendarFragment under a white status bar; initView replaces the container's contents with
 * a new fragment instance each time it runs.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.os.Bundle
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ui.fragment.calendar.CalendarFragment

class CalendarActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CalendarFragment()).commit()
    }

    override fun getLayoutId() = R.layout.activity_calendar_layout

}
