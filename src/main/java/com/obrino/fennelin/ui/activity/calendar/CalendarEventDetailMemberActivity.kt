/*
 * Shows the guest list of a calendar event. start() passes only a key, and initData reads the list
 * stored under that key in MemoryManager, titles the screen with its size and fills the adapter.
 * Tapping a guest opens that guest's profile by account id.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.netmodule.model.calendar.CalendarMember
import com.obrino.fennelin.MemoryManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.adapter.CalendarDetailMemberAdapter

class CalendarEventDetailMemberActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.item_fe)

        findViewById<RecyclerView>(R.id.rv_member)!!.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_member)!!.overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        super.initData()
        val eventMemberKey = intent.getStringExtra(REQUEST_DATA) ?: ""
        val o = MemoryManager.get(eventMemberKey)

        val memberAdapter = CalendarDetailMemberAdapter(true)
        // The click handler's second argument is ignored; only the account id is used.
        memberAdapter.setOnItemClick { accId, _ ->
            NewFriendDetailActivity.start(this, accId)
        }
        // When nothing is stored under the key, the adapter gets an empty list and the title keeps
        // its layout text.
        if (o != null) {
            val list = o as List<CalendarMember>
            // For three guests the title reads Guests(3).
            findViewById<TextView>(R.id.tv_title)!!.text = "Guests(${list.size})"
            memberAdapter.addNewList(list)
        } else {
            memberAdapter.addNewList(ArrayList())
        }

        findViewById<RecyclerView>(R.id.rv_member)!!.adapter = memberAdapter


    }


    companion object {

        private const val REQUEST_DATA = "eventInfo"

        /**
         * Callers must store the member list in MemoryManager under eventMemberKey before calling,
         * since only the key travels in the intent.
         */
        fun start(context: Context, eventMemberKey: String) {

            val intent = Intent(context, CalendarEventDetailMemberActivity::class.java)
            intent.putExtra(REQUEST_DATA, eventMemberKey)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_calendar_event_member_detail
    }

}
