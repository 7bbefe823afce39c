/*
 * Shows a grid of picked photos or one video, plus a trailing add tile, in a RecyclerView. Entries
 * of dataList are bound into ImagePickVH holders, sized from a width measured in
 * onCreateViewHolder. While the list is below maxSize, one extra position follows the data. Every
 * item's view type depends on whether the first entry is a video, and the span lookup uses that
 * type to widen a leading video and hide the add tile. Taps go through a throttled click stream to
 * the listener held by each holder.
 */
package com.obrino.fennelin.widget.imagepicker

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.imageLoader.GlideApp
import com.obrino.fennelin.netmodule.IPickerModel
import com.obrino.fennelin.netmodule.PickModel
import com.obrino.fennelin.utils.getDp

import java.util.concurrent.TimeUnit

/**
 * When usual is false, no add tile is bound: the extra position from getItemCount is left unbound.
 */
class ImagePickerAdapter(var dataList: MutableList<IPickerModel>, private val usual: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var width = 0
    private var imagePickListener: OnImagePickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_picker, parent, false)
        // Tile edge is a third of the screen width after a 20-dp inset; with a 1080-pixel screen
        // and an inset of 60 pixels, (1080 - 60) / 3 = 340. Each new holder recomputes it, and
        // every bind uses it.
        width = (ScreenUtils.getScreenWidth() - 20.getDp()) / 3
        return ImagePickVH(view,imagePickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImagePickVH) {
            // Position dataList.size is the add tile, and with an empty list that is position 0.
            // No add icon is bound after a leading video, matching the zero span getSpanSize gives
            // it.
            if (usual) {
                if (dataList.isEmpty()) {
                    holder.showAddIcon(position, width)
                } else if (dataList.size == position) {
                    // last item
                    if (!(dataList[0] as PickModel).isVideo()) {//is there's video, do not show add icon
                        holder.showAddIcon(position, width)
                    }
                } else {
                    holder.showData(dataList[position], position, width)
                }
            } else {
                if (position < dataList.size) {
                    holder.showData(dataList[position], position, width)
                }
            }
        }
    }

    /**
     * With 4 entries and a max of 9 the count is 5, the fifth being the add tile; with 9 entries
     * it is 9 and no add tile remains.
     */
    override fun getItemCount(): Int {
        val count = if (dataList.size < maxSize) {
            dataList.size + 1
        } else {
            maxSize
        }
        return count
    }

    /**
     * A new value applies on the next count query; setMaxSize issues no notify.
     */
    private var maxSize = DEFAULT_MAX_SIZE

    companion object {
        const val DEFAULT_MAX_SIZE = 9
        const val ITEM_IMAGE = 199
        const val ITEM_VIDEO = 200
    }

    fun setMaxSize(maxSize: Int) {
        this.maxSize = maxSize
    }


    fun getList(): MutableList<IPickerModel> {
        return dataList
    }

    fun setOnImagePickListener(listener: OnImagePickListener?) {
        this.imagePickListener = listener
    }

    /**
     * The result ignores position: every position, the add tile included, gets ITEM_VIDEO when the
     * first entry is a PickModel video.
     */
    override fun getItemViewType(position: Int): Int {
        var type: Int
        val haveSelectedData = dataList.isNotEmpty() && dataList[0] is PickModel
        type = if (haveSelectedData) {
            if((dataList[0] as PickModel).isVideo()) {
                ITEM_VIDEO
            } else {
                ITEM_IMAGE
            }
        } else {
            ITEM_IMAGE
        }
        return type
    }

    /**
     * 使GridLayoutManager 按类型（图片/视频）显示不同布局
     * pos0: 显示视频 但占两列的宽度
     * 最后一个显示 添加按钮（此乃位“占0列宽度的视频”）
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val lm = recyclerView.layoutManager
        if (lm is GridLayoutManager) {
            // With one video in a 3-column grid, the video fills 2 columns and the add tile at
            // position 1 gets 0, so it takes no room.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 && getItemViewType(position) == ITEM_VIDEO) {
                        2
                    } else if (position == dataList.size && getItemViewType(
                            position
                        ) == ITEM_VIDEO
                    ) {
                        0
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * The listener is captured at creation, so a later setOnImagePickListener reaches only holders
     * created afterwards.
     */
    class ImagePickVH(itemView: View,var imagePickListener: OnImagePickListener?) :
        RecyclerView.ViewHolder(itemView) {

        fun showAddIcon(position: Int, width: Int) {
            initClick(itemView.findViewById(R.id.iv_img), itemView.findViewById(R.id.fl_container), position, 0)
            itemView.findViewById<RCImageView>(R.id.iv_img).layoutParams.height = width
            itemView.findViewById<RCImageView>(R.id.iv_img).layoutParams.width = width
            itemView.findViewById<RCImageView>(R.id.iv_img).setImageResource(R.drawable.post_circle_selector)
        }

        fun showData(pickerModel: IPickerModel, position: Int, width: Int) {
            initClick(itemView.findViewById(R.id.iv_img), itemView.findViewById(R.id.fl_container),position, 1)

            // Videos keep their layout size and are centered inside it; images are forced square
            // and the play badge is hidden.
            if ((pickerModel as PickModel).isVideo()) {
                itemView.findViewById<RCImageView>(R.id.iv_img).scaleType = ImageView.ScaleType.CENTER_INSIDE
            } else {
                itemView.findViewById<RCImageView>(R.id.iv_img).layoutParams.height = width
                itemView.findViewById<RCImageView>(R.id.iv_img).layoutParams.width = width
                itemView.findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
            }
            GlideApp.with(itemView.context)
                .load(pickerModel.getPickerPath()).addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any ,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if ((pickerModel as PickModel).isVideo()) {
                            itemView.findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                        }
                        return false
                    }
                }).into(itemView.findViewById<RCImageView>(R.id.iv_img))


        }

        /**
         * Only the first tap on iv_img within any two seconds is delivered. The subscription ends
         * with the lifecycle of the item's context, which must be a LifecycleOwner or the cast
         * throws.
         */
        @SuppressLint("CheckResult")
        private fun initClick(v: ImageView, viewGroup: ViewGroup, position: Int, type: Int) {//type 1图片， 0添加按钮
            itemView.findViewById<RCImageView>(R.id.iv_img).clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .`as`((itemView.context as LifecycleOwner).bindToLifecycle())
                .subscribe {
                    if (type == 0) {
                        imagePickListener?.onAddClick()
                    } else if (type == 1) {
                        imagePickListener?.onPicClick(v, viewGroup, position)
                    }
                }
        }
    }
}
