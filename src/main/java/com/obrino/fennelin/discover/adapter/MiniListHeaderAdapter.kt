/*
 * Shows a horizontal or header list of mini apps from a fixed list, with an icon and a name per
 * row. A click listener is optional and reports the row view, its position and its model.
 */
package com.obrino.fennelin.discover.adapter

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.view.RCImageView
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class MiniListHeaderAdapter(val dataList: List<MiniAppModel>) : RecyclerView.Adapter<MiniListHeaderAdapter.MiniListVH>() {

    private var mOnItemClickListener: OnItemClickListener<MiniAppModel>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<MiniAppModel>) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniListVH {
        return MiniListVH(parent, R.layout.item_minilist)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MiniListVH, position: Int) {
        holder.showViewContent(dataList[position])
        // The click handler is only attached during a bind, so rows bound before
        // setOnItemClickListener stay unclickable until they are rebound.
        mOnItemClickListener?.let {
            // The position is captured when the row is bound, so the callback reports that index
            // even if the row moves later.
            holder.itemView.setOnClickListener { v ->

               mOnItemClickListener!!.onItemClick(
                    holder.itemView,
                    position,
                    dataList[position]
                )
            }
        }
    }


    class MiniListVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<MiniAppModel>(parent, layoutId) {


        override fun showViewContent(t: MiniAppModel?) {
            t?.let {

                // Logs every bound model at error level.
                LogUtils.e(t)

                // Loads the app icon as a thumbnail into the rounded image view, with
                // icon_float_item_header as the fallback drawable.
                ImageLoaderHelper.loadImage(itemView.context, itemView.findViewById<RCImageView>(R.id.iv_icon), it.appIcon, ImageLoaderType.THUMBNAIL, R.drawable.icon_float_item_header)

                itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = it.appName

            }



        }

    }
}
