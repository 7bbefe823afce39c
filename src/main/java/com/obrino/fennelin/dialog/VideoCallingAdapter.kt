/*
 * Supplies a RecyclerView with a fixed set of ten rows, each inflated from item_calling. Each
 * row's ll_sofa background cycles through three sofa drawables by position. Nothing else is bound,
 * so the adapter holds no item data of its own.
 */
package com.obrino.fennelin.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R

class VideoCallingAdapter :
    RecyclerView.Adapter<VideoCallingAdapter.CallingHolder>() {

    private val iconList = arrayListOf(
        R.drawable.icon_sofa_yellow,
        R.drawable.icon_sofa_green,
        R.drawable.icon_sofa_blue
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallingHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calling, parent, false)
        return CallingHolder(itemView)
    }

    override fun onBindViewHolder(holder: CallingHolder, position: Int) {
        // For example, position 4 gives 4 % 3 = 1, which selects the green drawable. Positions 0,
        // 3, 6 and 9 get yellow, and 2, 5 and 8 get blue.
        val i = position % 3
        if(i == 0){
            holder.llSofa.setBackgroundResource(iconList[0])
        }else if(i == 1){
            holder.llSofa.setBackgroundResource(iconList[1])
        }else{
            holder.llSofa.setBackgroundResource(iconList[2])
        }
    }
    override fun getItemCount(): Int {
        return 10
    }

    class CallingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once per holder, so rebinding a recycled row only changes its
         * background.
         */
        val llSofa = itemView.findViewById<LinearLayout>(R.id.ll_sofa)
    }
}
