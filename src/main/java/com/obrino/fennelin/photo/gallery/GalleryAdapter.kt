/*
 * Shows local media items in a list and lets the user pick several, numbering each pick by the
 * order it was chosen. Selection state lives in idList, the realPaths in pick order, and idMap,
 * which maps each path to its item. Taps go through performClickItem, which toggles the pick,
 * refreshes the rows whose numbers may change and reports the new count to checkedListener.
 * Binding reads idList to show either the order number or the empty mark.
 */
package com.obrino.fennelin.photo.gallery

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.luck.picture.lib.entity.LocalMedia
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class GalleryAdapter :
    BaseRecyclerAdapter<DataRecyclerViewHolder<LocalMedia>, LocalMedia>(ArrayList()) {


    var checkedListener: CheckedListener? = null

    /**
     * Index plus one is the number drawn on that item.
     */
    private val idList = arrayListOf<String>()

    /**
     * Built fresh on every read in pick order; any path without an idMap entry is skipped.
     */
    val checkedData: ArrayList<LocalMedia>
        get() = idList.mapNotNullTo(ArrayList()) { idMap[it] }

    private val idMap = hashMapOf<String, LocalMedia>()

    /**
     * Sets the pick order to data's paths and refreshes those rows so their numbers redraw; idMap
     * is left as it was.
     */
    fun updateSort(data: ArrayList<LocalMedia>) {
        idList.clear()
        idList.addAll(data.map { it.realPath })
        idList.map { getSelectPosition(it) }.forEach {
            notifyItemChanged(it)
        }
    }


    override fun onRealCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataRecyclerViewHolder<LocalMedia> {
        return GalleryItemHolder(parent)
    }

    override fun onRealBindViewHolder(
        viewHolder: DataRecyclerViewHolder<LocalMedia>?,
        position: Int
    ) {
        viewHolder?.showViewContent(getItem(position), position)
    }


    interface CheckedListener {
        fun update(size: Int)
    }

    fun performClickItem(t: LocalMedia) {
        // Once PhotoPickerActivity.max items are picked, only unpicking still works.
        if (idList.size == PhotoPickerActivity.max && !idList.contains(t.realPath)) return

        // positions of the currently selected items, whose order marks need refreshing
        val positions = idList.mapTo(ArrayList()) { getSelectPosition(it) }

        // Unpicking b from [a, b, c] changes c's number from 3 to 2, so every previously picked
        // row is refreshed.
        if (!idList.contains(t.realPath)) {
            positions.add(getSelectPosition(t.realPath))
            idList.add(t.realPath)
            idMap[t.realPath] = t
        } else {
            idList.remove(t.realPath)
            idMap.remove(t.realPath)
        }

        positions.forEach {
            notifyItemChanged(it)
        }

        checkedListener?.update(idList.size)
    }


    private fun getSelectPosition(path: String): Int {
        // Gives -1 when no item has this path.
        return list.indexOfFirst {
            it.realPath == path
        }
    }

    inner class GalleryItemHolder(
        parent: ViewGroup
    ) : DataRecyclerViewHolder<LocalMedia>(parent, R.layout.item_circle_gallery) {
        override fun showViewContent(t: LocalMedia?, position: Int) {
            t ?: return
            itemView.findViewById<View>(R.id.cover).gone()
            if (idList.contains(t.realPath)) {
                itemView.findViewById<View>(R.id.cover).visible()
                itemView.findViewById<ImageView>(R.id.mark_iv).gone()
                itemView.findViewById<TextView>(R.id.mark_tv).visible()
                itemView.findViewById<TextView>(R.id.mark_tv).text =
                    (idList.indexOf(t.realPath) + 1).toString()
            } else {
                itemView.findViewById<View>(R.id.cover).gone()
                itemView.findViewById<ImageView>(R.id.mark_iv).visible()
                itemView.findViewById<TextView>(R.id.mark_tv).gone()
            }

            // Set again on every bind so the tap acts on the item now shown.
            itemView.setOnClickListener {
                performClickItem(t)
            }

            // A path with no scheme, such as /sdcard/x.jpg, is loaded as a file Uri.
            val uri = Uri.parse(t.realPath).let {
                if (it.scheme == null) Uri.fromFile(File(t.realPath)) else it
            }
            Glide.with(context).load(uri).into(itemView.findViewById<RCImageView>(R.id.content_iv))

        }
    }
}
