/*
 * Binds account models to rows that use one of two looks, depending on whether the account is
 * revoked. onRealCreateViewHolder builds every row as an ItemVH on the same layout.
 * showViewContent sets the name and then the icon, the invalid label, the background and two text
 * colours. Both branches set all five, so a recycled row never keeps the other state's styling.
 */
package com.obrino.fennelin.ui.adapter.calendar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenderio.calendar.bean.AuthAccountModel
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class AuthAccountListAdapter constructor(dataList: List<AuthAccountModel>) :
    BaseRecyclerAdapter<DataRecyclerViewHolder<AuthAccountModel>, AuthAccountModel>(dataList) {


    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<AuthAccountModel> {
        // viewType is ignored, so every row uses the same layout.
        return ItemVH(parent!!, R.layout.item_calendar_auth_account)
    }

    class ItemVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<AuthAccountModel>(parent, layoutId) {

        override fun showViewContent(item: AuthAccountModel, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_account_name)!!.text = item.account
            // Revoked accounts get the grey icon, the visible invalid label, the light stroke
            // background and partly transparent grey text. In "#BB666666" the alpha is 0xBB, which
            // is 187 of 255.
            if (item.revoked) {
                itemView.findViewById<ImageView>(R.id.iv_account_type)!!.setImageResource(R.drawable.icon_grey_gmail)
                itemView.findViewById<TextView>(R.id.tv_invalid)!!.visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.cl_item_root)!!
                    .setBackgroundResource(R.drawable.alpha_f1f1f1_stroke_bg)
                itemView.findViewById<TextView>(R.id.tv_account_name)!!.setTextColor(Color.parseColor("#BB666666"))
                itemView.findViewById<TextView>(R.id.tv_account_type)!!.setTextColor(Color.parseColor("#BB666666"))
            } else {
                // Active accounts hide the label with GONE, so it takes no space, and use white
                // text on the coloured stroke background.
                itemView.findViewById<TextView>(R.id.tv_invalid)!!.visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_account_type)!!.setImageResource(R.drawable.icon_light_gmail)
                itemView.findViewById<ConstraintLayout>(R.id.cl_item_root)!!
                    .setBackgroundResource(R.drawable.alpha_4050b7_stroke_bg)
                itemView.findViewById<TextView>(R.id.tv_account_name)!!.setTextColor(Color.parseColor("#FFFFFF"))
                itemView.findViewById<TextView>(R.id.tv_account_type)!!.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }


}
