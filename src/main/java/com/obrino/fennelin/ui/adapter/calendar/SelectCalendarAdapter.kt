/*
 * Renders calendar rows with one chosen calendar, matched by id and marked with a tick.
 * setSelected stores the id and refreshes only the previously selected row and the new one.
 * convert then compares each calendar row's id with the stored id.
 */
package com.obrino.fennelin.ui.adapter.calendar

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.widget.CircleView
import com.obrino.fennelin.R

class SelectCalendarAdapter constructor(data: List<CalendarBean> = ArrayList()) :
    BaseMultiItemQuickAdapter<CalendarBean, BaseViewHolder>(data) {


    private var mSelectId = ""
    /**
     * -1 means no row has been selected yet, so there is no earlier row to refresh.
     */
    private var mSelectPostion = -1
    fun setSelected(selectId: String, position: Int) {
        mSelectId = selectId
        // Example: selecting position 3 and then position 5 refreshes 3, which no longer matches,
        // and then 5. After that, 5 is stored.
        if (mSelectPostion >= 0) {
            notifyItemChanged(mSelectPostion)
        }
        notifyItemChanged(position)
        mSelectPostion = position
    }


    init {
        addItemType(CalendarBean.ITEM_TITLE, R.layout.item_calender_select_title)
        addItemType(CalendarBean.ITEM_TITLE_JUMP, R.layout.item_calender_select_title_jump)
        addItemType(CalendarBean.ITEM_CALENDAR, R.layout.item_calender_select_calender)
    }

    override fun convert(helper: BaseViewHolder, item: CalendarBean) {

        helper.setText(R.id.tv_name, item.name)
        if (item.itemType == CalendarBean.ITEM_CALENDAR) {
            // The match uses the id, not the position, so the tick stays correct on any rebind.
            if (mSelectId == item.id) {
                helper.setGone(R.id.iv_selected, true)
            } else {
                helper.setGone(R.id.iv_selected, false)
            }
            val view = helper.getView<CircleView>(R.id.v_dot)
            if (view != null) {
                view.setColor(if (item.color == null) 0 else item.color!!)
            }
        }
    }
}
