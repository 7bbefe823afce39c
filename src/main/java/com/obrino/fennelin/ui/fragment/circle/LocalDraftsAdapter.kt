/*
 * Binds draft PublishEntity items into cards that show the title (or the content), a relative
 * creation time and the first picture. The thumbnail height is derived from that picture's aspect
 * ratio. Taps on the card and on its delete area are forwarded to the lambdas set through
 * setOnItemCircleClick and setOnItemDeleteClick, along with the bound entity and its adapter
 * position. The adapter reads `data` directly, so changes the owner makes to that list appear only
 * after a notify call.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.circle.PublishEntity
import com.obrino.fennelin.utils.formatAgoStyleForWeChat

class LocalDraftsAdapter constructor(
    val mContext: Context, var data: MutableList<PublishEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Heights keyed by picture path; when an entry exists, the ratio calculation is skipped and
     * the full width with the stored height is used instead.
     */
    var heightMap = mutableMapOf<String, Int>()


    private var itemCircleClick: ((view: View, info: PublishEntity, position: Int) -> Unit)? = null
    fun setOnItemCircleClick(action: (view: View, info: PublishEntity, position: Int) -> Unit) {
        itemCircleClick = action
    }

    private var itemDeleteClick: ((view: View, info: PublishEntity, position: Int) -> Unit)? =
        null

    fun setOnItemDeleteClick(action: (view: View, info: PublishEntity, position: Int) -> Unit) {
        itemDeleteClick = action
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PublicCircleHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_local_drafts, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PublicCircleHolder) {
            var info = data[position]
            // The description is hidden only when both title and content are empty; when both are
            // present, the title takes precedence.
            if (info.content.isNullOrEmpty() && info.title.isNullOrEmpty()) {
                holder.tvDes.visibility = View.GONE
            } else {
                holder.tvDes.visibility = View.VISIBLE
            }
            if (!info.title.isNullOrEmpty()) {
                holder.tvDes.text = info.title
            } else {
                holder.tvDes.text = info.content
            }
            holder.tvTime.text = formatAgoStyleForWeChat(info.createTime)
            // Screen width minus 24dp; each of the two grid columns gets half of this.
            var widthScreen = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
            val params = holder.ivPic.layoutParams
            // Reads picList[0] without a check, so every draft must have at least one picture or
            // binding throws.
            var height = heightMap[info.picList[0].path]
            if (height == null) {
                var width = info.picList[0].width
                height = info.picList[0].height
                // Aspect ratio is clamped between 3:4 and 4:3 for the thumbnail height
                if (width == height) {
                    params.width = widthScreen / 2
                    params.height = widthScreen / 2
                } else {
                    // The ratio is clamped between 3:4 and 4:3. With a half-width of 500, a
                    // 1600x900 picture (1.78) gives height 375, a 900x1600 picture (0.56) gives
                    // 666, and a 1000x900 picture (1.11) gives 450.
                    if (width / height.toFloat() >= (4 / 3f)) {
                        params.width = widthScreen / 2
                        params.height = ((widthScreen / 2) / (4 / 3f)).toInt()
                    } else if (width / height.toFloat() < (3 / 4f)) {
                        params.width = widthScreen / 2
                        params.height = ((widthScreen / 2) / (3 / 4f)).toInt()
                    } else {
                        params.width = widthScreen / 2
                        params.height = ((widthScreen / 2) / (width / height.toFloat())).toInt()
                    }
                }
            } else {
                params.width = widthScreen
                params.height = height
            }
            holder.ivPic.layoutParams = params
            // Glide decodes the image at the full width computed above and a fixed 110dp height,
            // independent of the view size just set. The default drawable is shown if loading
            // fails.
            Glide.with(mContext)
                .load(info.picList[0].path)
                .override(widthScreen, SizeUtils.dp2px(110f))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.drawable_image_default)
                .into(holder.ivPic)

            // The position is captured at bind time, so after the owner removes an item, rows must
            // be rebound (as notifyDataSetChanged does) before positions match `data` again.
            holder.ivDelete.setOnClickListener { itemDeleteClick?.invoke(it, info, position) }
            holder.itemView.setOnClickListener {
                itemCircleClick?.invoke(it, info, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up the row's child views once per inflated row, so binding reuses them rather than
     * searching the view tree each time.
     */
    class PublicCircleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPic = itemView.findViewById<RCImageView>(R.id.rci_circle)
        var tvDes = itemView.findViewById<TextView>(R.id.tv_circle_des)
        var ivDelete = itemView.findViewById<LinearLayout>(R.id.ll_delete)
        var clCircle = itemView.findViewById<ConstraintLayout>(R.id.cl_circle)
        var tvTime = itemView.findViewById<TextView>(R.id.tv_drafts_time)

    }

}
