/*
 * Shows a list of time zones and returns the chosen entry's first string to the caller as the
 * "result_data" extra with RESULT_OK. Tapping the search field opens TimeZoneSearchActivity for a
 * result. A successful result from it is passed straight back, so one pick closes both screens.
 * Each resume hands the adapter the current time.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.calendar.TimeZoneAdapter

import kotlinx.android.synthetic.main.activity_timezone_list.*

class TimeZoneListActivity : BaseActivity() {

    private val mAdapter = TimeZoneAdapter(false)
    // Request code for the search screen; onActivityResult forwards only results whose code
    // matches it.
    private val REQUEST_TIMEZONE = 1000

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        iv_close.setOnClickListener {
            finish()
        }

        setStatusBarColor(R.color.main_bg_color)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_content.layoutManager = layoutManager
        rv_content.overScrollMode = View.OVER_SCROLL_NEVER
        rv_content.adapter = mAdapter

        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemLongClick(v: View?, position: Int) {

            }

            override fun onItemClick(v: View?, position: Int) {
                // Each item is read as a list of strings, and its first entry is the value
                // returned to the caller.
                val item = mAdapter.getItem(position) as List<String>
                val intent = Intent()
                intent.putExtra("result_data", item[0])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        et_search.setOnClickListener {
            val intent = Intent(this, TimeZoneSearchActivity::class.java)
            startActivityForResult(intent, REQUEST_TIMEZONE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled search or a null intent falls through to the superclass and leaves this list
        // open.
        if (requestCode == REQUEST_TIMEZONE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not only at creation, so returning to the screen later gives the
        // adapter a fresh timestamp.
        mAdapter.setCurrentTime(System.currentTimeMillis())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timezone_list
    }
}
