/*
 * Shows LocalMedia items in a list, each as a GPUImageView fitted to the screen width with a
 * sticker overlay of the same height. Each bind records which GPUImageView belongs to that
 * position and then notifies an optional listener, so outside code can look the view up by
 * position. Before a bind adds an item's tag and text stickers, it clears the stickers left from
 * the previous item, because holder views are reused.
 */
package com.obrino.fennelin.photo.preview

import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.circle.view.sticker.TextSticker
import com.obrino.fennelin.circle.view.sticker.TopicSticker
import com.obrino.fennelin.netmodule.model.circle.PostPictureTagBean
import com.obrino.fennelin.netmodule.model.circle.PostPictureTextBean
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView

class SimplePreviewAdapter : BaseRecyclerAdapter<DataRecyclerViewHolder<LocalMedia>, LocalMedia>(ArrayList()) {

    /**
     * Maps adapter position to the GPUImageView last bound there; an entry is dropped when its
     * view is bound to another position.
     */
    val gpuImageViews by lazy { HashMap<Int, GPUImageView>() }

    /**
     * Every view type gets the same holder layout.
     */
    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<LocalMedia> {
        return SimplePreviewHolder(parent)
    }

    override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<LocalMedia>?, position: Int) {
        viewHolder?.showViewContent(getItem(position),position)
    }

    /**
     * Set this before items are bound, or those binds send no notification.
     */
    var callback : OnGPUImageLoadedListener? = null

    /**
     * Read once on first use, so later changes to the screen width are not picked up.
     */
    private val screenWidth: Int by lazy { ScreenUtils.getScreenWidth() }

    interface OnGPUImageLoadedListener {

        /**
         * Called after gpuImageViews already maps this position to its view, but before that
         * view's image is set.
         */
        fun onLoaded(position: Int)
    }

    inner class SimplePreviewHolder(parent: ViewGroup) : DataRecyclerViewHolder<LocalMedia>(parent, R.layout.item_simple_preview) {
        override fun showViewContent(t: LocalMedia?, position: Int) {
            // A null item leaves the old content and the map entry unchanged.
            if (t == null) return
            // fit the image to the screen width, keeping its aspect ratio
            val height = if (t.width > 0) (screenWidth * 1F * t.height / t.width).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.findViewById<GPUImageView>(R.id.content).layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height).apply {
                gravity = Gravity.CENTER
            }

            // A recycled view may still be stored under its old position, so it is removed by
            // identity first; each view then maps to only one position.
            gpuImageViews.values.removeAll { it === itemView.findViewById<GPUImageView>(R.id.content) }
            gpuImageViews[position] = itemView.findViewById(R.id.content)
            callback?.onLoaded(position)

            itemView.findViewById<GPUImageView>(R.id.content).setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            itemView.findViewById<GPUImageView>(R.id.content).setImage(Uri.parse(t.preCropPath))


            // The overlay gets the same height and centering as the image, so the stickers line up
            // with it; the layout must give it FrameLayout params.
            itemView.findViewById<StickerView>(R.id.stickerView).layoutParams =
                    (itemView.findViewById<StickerView>(R.id.stickerView).layoutParams as FrameLayout.LayoutParams)
                            .apply { this.height = height
                                gravity = Gravity.CENTER
                            }

            itemView.findViewById<StickerView>(R.id.stickerView).isConstrained = true

            // Clears the stickers of the item this holder showed before.
            itemView.findViewById<StickerView>(R.id.stickerView).removeAllStickers()

            if (t.tagList != null) {
                // post queues the adding of stickers, so it runs after the height change above has
                // been applied.
                itemView.findViewById<StickerView>(R.id.stickerView).post {

                    t.tagList.forEach {
                        // Entries of any other type are skipped.
                        if (it is PostPictureTagBean)
                            itemView.findViewById<StickerView>(R.id.stickerView).addSticker(
                                    TopicSticker(context, it))
                        else if (it is PostPictureTextBean) {
                            itemView.findViewById<StickerView>(R.id.stickerView).addSticker(TextSticker(context, it).resizeText())
                        }
                    }
                }
            }

        }

    }

}
