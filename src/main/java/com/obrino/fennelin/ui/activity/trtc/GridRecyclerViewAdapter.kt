/*
 * Lays out each call participant's video layout as a square grid cell. The cell size depends on
 * how many participants there are. On each bind, the entity's existing TRTCVideoLayout is detached
 * from any parent it already has and then added to the holder's RelativeLayout. An Android view
 * can have only one parent, so a layout that moves between recycled cells has to leave its old one
 * first.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.obrino.fennelin.R
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager

class GridRecyclerViewAdapter(
  private val mContext: Context, private var data: MutableList<TRTCVideoLayoutManager.TRTCLayoutEntity>, private val mTRTCCalling: MyTRTCCalling,
  val spanCount: Int
) : RecyclerView.Adapter<GridRecyclerViewAdapter.GridViewHolder>() {
    private lateinit var listener: TrtcItemClickListener

    fun setListener(listener: TrtcItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false)
        return GridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val layoutEntity = data[position]
        val layoutParams = holder.itemView.layoutParams
        val screenW = ScreenUtils.getScreenWidth()

        // The cell side is the screen width / 2 for up to four entries and the width / 3
        // otherwise. On a 1080px screen that gives 540px or 360px.
        if (data.size <= 4) {
            layoutParams.height = screenW / 2
            layoutParams.width = screenW / 2
        } else {
            layoutParams.height = screenW / 3
            layoutParams.width = screenW / 3
        }
        holder.itemView.layoutParams = layoutParams
        layoutEntity.layout?.let {
            val parent = it.parent
            // This clears the whole old parent, not just this layout. Any other children it held
            // are dropped too.
            if (parent != null) {
                (parent as ViewGroup).removeAllViews()
            }

        }

        holder.baseView.addView(layoutEntity.layout)
    }

    class GridViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var baseView: RelativeLayout = item.findViewById<RelativeLayout>(R.id.rl_grid)
    }

    interface TrtcItemClickListener {
        fun trtcItemClickListener(position: Int)
    }
}
