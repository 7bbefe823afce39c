/*
 * Shows a vertical list of calendars to choose from: initView wires the back button and the
 * RecyclerView, lets a tap mark that row as selected in the adapter, then asks the presenter for
 * calendars and hands the result to the adapter.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.presenter.SelectCalendarPresenter
import com.obrino.fennelin.ui.adapter.calendar.SelectCalendarAdapter
import kotlinx.android.synthetic.main.activity_select_calendar.*

class SelectCalendarActivity : BaseMvpActivity<BaseMvpView, SelectCalendarPresenter>() {


    // A single adapter serves both the click handler and the load callback, so a selection always
    // refers to the rows that were last loaded.
    private val mAdapter:SelectCalendarAdapter = SelectCalendarAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setStatusBarColor(R.color.main_bg_color)

        tv_title.text = getString(R.string.title_calendar)
        iv_back.setOnClickListener { finish() }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_content.layoutManager = layoutManager
        rv_content.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        
        rv_content.adapter = mAdapter

        // The adapter gets both the tapped item's id and its position.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setSelected(mAdapter.getItem(position)!!.id, position)
        }

        // On success the loaded list replaces the adapter data; on failure the error is only
        // logged and the list is not touched.
        mPresenter.getCalendar({
            mAdapter.setNewData(it)
        }, {
            LogUtils.e("加载可创建日历失败",it)
        })

    }



    override var mPresenter: SelectCalendarPresenter = SelectCalendarPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_select_calendar

    }
}
