/*
 * Shows a list of RemindRepeatBean rows in which one row is marked as selected by a highlight text
 * color and a visible right-hand icon. The selection lives in mSelectedItem. It is set through
 * setSeleted, or defaults to the first entry when setList receives data. VH compares each bound
 * bean against it.
 */
package com.obrino.fennelin.ui.adapter.calendar

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.calendar.RemindRepeatBean
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class RemindRepeatAdapter : BaseRecyclerAdapter<RemindRepeatAdapter.VH, RemindRepeatBean>() {

    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent!!, R.layout.item_layout_remind_repeat)
    }

    /**
     * Rows compare against this with ==, so which row is marked depends on RemindRepeatBean.equals
     * rather than on object identity.
     */
    private var mSelectedItem: RemindRepeatBean? = null

    /**
     * Only stores the choice; rows already on screen show the new selection only once they are
     * bound again.
     */
    fun setSeleted(selected: RemindRepeatBean) {
        this.mSelectedItem = selected
    }

    override fun setList(listData: MutableList<RemindRepeatBean>?) {
        super.setList(listData)
        // Default to the first entry when nothing has been selected yet
        if (mSelectedItem == null && !listData.isNullOrEmpty()) {
            // An earlier selection is kept across later setList calls, even if the new list no
            // longer contains it.
            mSelectedItem = listData?.get(0)
        }
    }

    inner class VH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<RemindRepeatBean>(parent, layoutId) {
        override fun showViewContent(t: RemindRepeatBean?, position: Int) {
            t?.let {
                itemView.findViewById<TextView>(R.id.tv_name)!!.text =
                    if (TextUtils.isEmpty(t.name)) "" else t.name
                if (t == mSelectedItem) {
                    itemView.findViewById<TextView>(R.id.tv_name)!!
                        .setTextColor(Color.parseColor("#037bfe"))
                    itemView.findViewById<ImageView>(R.id.iv_right)!!.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_name)!!
                        .setTextColor(Color.parseColor("#222222"))
                    itemView.findViewById<ImageView>(R.id.iv_right)!!.visibility = View.GONE
                }
            }

        }
    }
}
