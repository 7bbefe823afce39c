/*
 * Shows a fixed list of mini apps in a RecyclerView, with each row holding an icon, a name line,
 * an intro line and a click callback. onBindViewHolder passes the item at its position to the row
 * holder. The holder loads the icon and routes clicks to whichever Consumer was set most recently.
 */
package com.obrino.fennelin.ui.adapter.mini

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import io.reactivex.functions.Consumer

class MiniListAdapter(val dataList : List<MiniAppModel>) : RecyclerView.Adapter<MiniListAdapter.MiniListVH>() {

    /**
     * This field is read when a row is clicked, not when it is bound, so a callback set after the
     * rows are shown still takes effect.
     */
    private var mOnItemClick: Consumer<MiniAppModel>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniListVH {
        return MiniListVH(parent, R.layout.item_miniapp_list)
    }

    fun getData() = dataList

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: MiniListVH, position: Int) {
        holder.showViewContent(dataList[position], position)
    }

    fun setOnItemClick(onItemClick: Consumer<MiniAppModel>) {
        this.mOnItemClick = onItemClick
    }

    inner class MiniListVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<MiniAppModel>(parent, layoutId) {
        override fun showViewContent(t: MiniAppModel?, position: Int) {
            t?.let { model ->
                if (model.appIcon.isNullOrEmpty()){
                    itemView.findViewById<RCImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_float_item_header)
                }else{
                    ImageLoaderHelper.loadImage(itemView.context,itemView.findViewById<RCImageView>(R.id.iv_icon),t.appIcon,
                        ImageLoaderType.THUMBNAIL,R.drawable.icon_float_item_header)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_name).setText(model.appName)
                itemView.findViewById<AppCompatTextView>(R.id.tv_intro).setText(model.appName)
                // The listener is replaced on every bind, so a recycled row always reports the
                // model it currently shows.
                itemView.setOnClickListener {
                    mOnItemClick?.accept(t)
                }
            }
        }


    }
}
