/*
 * Renders a calendar menu with three row types, each mapped to its own layout in init. convert
 * sets the name on every row. For calendar rows only, it also sets the tick from the item's
 * selected flag and sets the colour dot.
 */
package com.obrino.fennelin.ui.adapter.calendar

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenderio.calendar.bean.CalendarBean
import com.zenderio.calendar.widget.CircleView
import com.obrino.fennelin.R

class CalendarMenuAdapter constructor(data: List<CalendarBean> = ArrayList()) :
    BaseMultiItemQuickAdapter<CalendarBean, BaseViewHolder>(data) {

    init {
        addItemType(CalendarBean.ITEM_TITLE, R.layout.item_calender_title)
        addItemType(CalendarBean.ITEM_TITLE_JUMP, R.layout.item_calender_title_jump)
        addItemType(CalendarBean.ITEM_CALENDAR, R.layout.item_calender_calender)
    }

    override fun convert(helper: BaseViewHolder, item: CalendarBean) {

        helper.setText(R.id.tv_name, item.name)
        if (item.itemType == CalendarBean.ITEM_CALENDAR) {
            // A missing flag becomes true and is written back into the item, so after its first
            // bind the model itself counts as selected.
            if (item.selected == null) {
                item.selected = true
            }
            helper.setGone(R.id.iv_selected, item.selected!!)

            val view = helper.getView<CircleView>(R.id.v_dot)
            if (view != null) {
                // A missing colour is passed to the dot as 0.
                view.setColor(item.color ?: 0)
            }
        }
    }
}
