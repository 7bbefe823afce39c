/*
 * Presents one single-choice list of either reminder or repeat options for a schedule entry. An
 * int extra under EditScheduleActivity.REQUEST_DATA picks the list: 1 gives timed reminders, 2
 * gives all-day reminders and 3 gives repeat rules. Tapping a row marks it selected in the shared
 * adapter and rebinds the list.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.netmodule.model.calendar.RemindRepeatBean
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.calendar.RemindRepeatAdapter
import kotlinx.android.synthetic.main.activity_remind_selected.*

class RemindSelectActivity : BaseActivity() {

    // Holds the list type read in initData, where only 1, 2 and 3 fill the list.
    private var mType = 0

    // Every list type loads into this single adapter through setList.
    private val mAdapter = RemindRepeatAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_remind_selected
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.main_bg_color)
        iv_close.setOnClickListener{finish()}

        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rc_content.layoutManager = mLayoutManager
        //禁止 rc 阴影
        rc_content.overScrollMode = View.OVER_SCROLL_NEVER
        rc_content.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                mAdapter.setSeleted(mAdapter.getItem(position))
                // Rebinds every row rather than one position, so every row is redrawn after the
                // selection changes.
                mAdapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(v: View?, position: Int) {
            }

        })

        iv_close.setOnClickListener{finish()}
    }

    override fun initData() {
        super.initData()

        // A missing extra defaults to 0, which matches no branch and leaves the list empty.
        mType = intent.getIntExtra(EditScheduleActivity.REQUEST_DATA, 0)

        when(mType){
            1 ->{
                initRemind()
            }
            2 ->{
                initAllDayRemind()
            }
            3->{
                initRepeat()
            }
        }
    }

    // From the third entry on, each value is the lead time in minutes, for example "1 Day Ago" is
    // 1440 = 24 × 60.
    private fun initRemind(){
        val list: MutableList<RemindRepeatBean> = mutableListOf<RemindRepeatBean>()
        list.add(RemindRepeatBean("No Reminder", "0"))
        list.add(RemindRepeatBean("When The Event Occor", "1"))
        list.add(RemindRepeatBean("5 Minutes Ago", "5"))
        list.add(RemindRepeatBean("15 Minutes Ago", "15"))
        list.add(RemindRepeatBean("30 Minutes Ago", "30"))
        list.add(RemindRepeatBean("1 Hour Ago", "60"))
        list.add(RemindRepeatBean("1 Day Ago", "1440"))
        mAdapter.setList(list)
    }

    private fun initAllDayRemind(){
        val list: MutableList<RemindRepeatBean> = mutableListOf<RemindRepeatBean>()
        list.add(RemindRepeatBean("No Reminder", "0"))
        // These values are codes 1 to 3, not minutes, unlike the timed reminder list.
        list.add(RemindRepeatBean("1 Day ago 8 AM", "1"))
        list.add(RemindRepeatBean("2 Day ago 8 AM", "2"))
        list.add(RemindRepeatBean("1 Week Ago 8 AM", "3"))
        mAdapter.setList(list)
    }

    private fun initRepeat(){
        val list = mutableListOf<RemindRepeatBean>()
        // An empty value stands for no repeat, and the other values wrap the RRULE text in square
        // brackets.
        list.add(RemindRepeatBean("Does not repeat", ""))
        list.add(RemindRepeatBean("Every day", "[RRULE:FREQ=DAILY]"))
        list.add(RemindRepeatBean("Every week", "[RRULE:FREQ=WEEKLY]"))
        list.add(RemindRepeatBean("Every month", "[RRULE:FREQ=MONTHLY]"))
        list.add(RemindRepeatBean("Every year", "[RRULE:FREQ=YEARLY]"))
        mAdapter.setList(list)
    }
}
