/*
 * Shows a drawer popup where the user picks a calendar view mode (list, day or three-day) and
 * toggles individual calendar rows. When the content is set up, it creates the presenter, wires
 * the mode buttons, then builds the menu list and loads it through the presenter. Picking a mode
 * stores it under KEY_CALENDAT_TYPE, reports it through onDrawerChange and closes the drawer.
 * doAfterShow reads the same key back to highlight the current mode. Row toggles collect in a map
 * that callers read through getChangeSelected, and each reload clears that map.
 */
package com.obrino.fennelin.widget.dialog.drawer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.zenderio.calendar.bean.CalendarBean
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.presenter.Calendar2Presenter
import com.obrino.fennelin.ui.activity.calendar.AuthListActivity
import com.obrino.fennelin.ui.adapter.calendar.CalendarMenuAdapter
import com.obrino.fennelin.widget.DrawerPopupView
import kotlinx.android.synthetic.main.dialog_calendar_drawer_layout.view.*

class CalendarDrawerView(mContext: Context) : DrawerPopupView(mContext) {
    // Created in initView. Until then, the safe call in refreshCalendar makes a reload do nothing.
    private var mCalendar2Presenter: Calendar2Presenter? = null
    private lateinit var mCalendarMenuAdapter: CalendarMenuAdapter
    var mContext = mContext
    // Maps a calendar id to the state left by the user's latest tap since the last reload. Tapping
    // a row twice leaves an entry holding its original value.
    private val mSelectedChangeMap = HashMap<String,Boolean>()

    var onShowChange: ((Boolean) -> Unit)? = null

    var onDrawerChange: ((Int) -> Unit)? = null

    companion object {
        const val TYPE_LIST_VIEW = 1
        const val TYPE_DAY_VIEW = 2
        const val TYPE_THREE_DAY_VIEW = 3
    }

    // The order matters: initView must create the presenter before initCalendar calls
    // refreshCalendar, or the first load is skipped.
    override fun initPopupContent() {
        super.initPopupContent()
        initView()
        initListener()
        initCalendar()
    }

    private fun initView() {
        mCalendar2Presenter = Calendar2Presenter(this)

    }


    private fun initCalendar() {
        val list = arrayListOf<CalendarBean>()
        mCalendarMenuAdapter = CalendarMenuAdapter(list)
        mCalendarMenuAdapter.setOnItemClickListener { _, _, position ->
            val item = mCalendarMenuAdapter.getItem(position)
            // Type 2 rows open AuthListActivity, type 0 rows flip their selection, and any other
            // type is ignored. Example: a selected row tapped once becomes unselected and records
            // false under its id.
            when(item?.type){
                2->{
                    mContext.startActivity(Intent(mContext,AuthListActivity::class.java))
                }
                0->{
                    item.selected = !item.selected!!
                    mSelectedChangeMap[item.id] =item.selected!!
                    mCalendarMenuAdapter.notifyItemChanged(position)
                }
            }
        }
        rv_content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_content.setHasFixedSize(true)
        rv_content.adapter = mCalendarMenuAdapter
        rv_content.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        refreshCalendar()
    }

    override fun doAfterShow() {
        // A stored 2 highlights day, a stored 3 highlights three-day, and any other value
        // highlights list. Every branch hides all three check icons, so only the text colour marks
        // the current mode.
        when(KVCacheManager.decodeInt(KVCacheManager.KEY_CALENDAT_TYPE)){
            2->{
                iv_list_selected.visibility = View.GONE
                iv_3_day_selected.visibility = View.GONE
                iv_day_selected.visibility = View.GONE
                tv_list.setTextColor(ContextCompat.getColor(context,R.color.color_222222))
                tv_3_day.setTextColor(ContextCompat.getColor(context,R.color.color_222222))
                tv_day.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
            }
            3->{
                iv_list_selected.visibility = View.GONE
                iv_3_day_selected.visibility = View.GONE
                iv_day_selected.visibility = View.GONE
                tv_list.setTextColor(ContextCompat.getColor(context,R.color.color_222222))
                tv_3_day.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
                tv_day.setTextColor(ContextCompat.getColor(context,R.color.color_222222))
            }
            else->{
                iv_list_selected.visibility = View.GONE
                iv_3_day_selected.visibility = View.GONE
                iv_day_selected.visibility = View.GONE
                tv_list.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
                tv_3_day.setTextColor(ContextCompat.getColor(context,R.color.color_222222))
                tv_day.setTextColor(ContextCompat.getColor(context,R.color.color_222222))
            }
        }
    }

    private fun initListener() {
        iv_list_view.setOnClickListener {
            // Each mode button follows the same three steps: persist the mode, notify the
            // listener, dismiss. The next doAfterShow reads back the value persisted here.
            KVCacheManager.encode(KVCacheManager.KEY_CALENDAT_TYPE,TYPE_LIST_VIEW)
            onDrawerChange?.invoke(TYPE_LIST_VIEW)
            dismiss()
        }

        iv_day_view.setOnClickListener {
            KVCacheManager.encode(KVCacheManager.KEY_CALENDAT_TYPE,TYPE_DAY_VIEW)
            onDrawerChange?.invoke(TYPE_DAY_VIEW)
            dismiss()
        }

        iv_3_days_view.setOnClickListener {
            KVCacheManager.encode(KVCacheManager.KEY_CALENDAT_TYPE,TYPE_THREE_DAY_VIEW)
            onDrawerChange?.invoke(TYPE_THREE_DAY_VIEW)
            dismiss()
        }

    }



    // Returns the live map itself, so a later refreshCalendar empties what the caller holds.
    fun getChangeSelected(): HashMap<String, Boolean> {
        return mSelectedChangeMap
    }

    fun refreshCalendar(){
       // The first callback only logs its argument. The second discards pending toggles before
       // replacing the adapter data, because the rows they referred to are being replaced.
       mCalendar2Presenter?.getCalendarList({
           LogUtils.e("calendar---:",it)
       },{
           mSelectedChangeMap.clear()
           mCalendarMenuAdapter.setNewData(it)
       })
    }


    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal handling and reports the drawer as hidden.
        onShowChange?.invoke(false)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_calendar_drawer_layout
    }
}
