/*
 * Shows a list of AccountInfo rows, each with a name, a formatted creation date and a profile head
 * image, and reports row taps to a listener. Binding a row that has a profile picture id starts a
 * picture URL lookup through CircleImageHelper. The completed URL is stored under that id so that
 * a later tap can pass it on. Taps reach the caller only after setOnItemInvitePeopleClick has been
 * called, and a tap before the lookup finishes passes an empty URL.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.format2MDDateString

import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat

class InvitePeopleAdapter(
    val mContext: Context,
    var data: List<AccountInfo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row tap callback that receives the head view, the row's account, its bind position and its
     * stored URL; while it is null, taps do nothing.
     */
    private var itemInvitePeopleClick: ((ImageView, AccountInfo, Int, String) -> Unit)? = null
    fun setOnItemInvitePeopleClick(action: (ImageView, AccountInfo, Int, String) -> Unit) {
        itemInvitePeopleClick = action
    }

    /**
     * One field for every row, overwritten by each completed URL lookup.
     */
    private var imageUrl = ""

    /** Completed lookup URLs keyed by picture id, read when a row is clicked. */
    private val imageUrls = HashMap<String, String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.invite_people_item, parent, false)
        return InviteHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InviteHolder) {
            val info = data[position]
            holder.tvName.text = info.name
            holder.tvDate.text = info.createdTime.format2MDDateString()
            info.profilePicture.let {
                if (!it.id.isNullOrEmpty()) {
                    // The request asks for the WebP format at the picture's original width and
                    // height.
                    val desc = GetPicturesURLRequest.PictureDesc.newBuilder().setId(it.id)
                        .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                        .setWidth(it.originalWidth).setHeight(it.originalHeight)
                        .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                        .build()
                    // Tags the head view with the requested id before the lookup begins.
                    holder.ivHead.tag = it.id
                    val pictureId = it.id
                    CircleImageHelper.getPicturesURL(
                        mContext,
                        desc,
                        holder.ivHead
                    ) { url ->
                        imageUrl = url
                        imageUrls[pictureId] = url
                    }
                }
            }
            holder.itemView.setOnClickListener {
                // Position is read at click time; the URL is looked up by this row's picture id.
                val rowUrl = info.profilePicture.id?.let { id -> imageUrls[id] } ?: ""
                // The position passed here is the one given to this bind call.
                itemInvitePeopleClick?.invoke(holder.ivHead, info, position, rowUrl)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Finds the three views of invite_people_item once per holder.
     */
    class InviteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivHead = itemView.findViewById<RCImageView>(R.id.rci_invite_head)
        var tvName = itemView.findViewById<TextView>(R.id.tv_invite_name)
        var tvDate = itemView.findViewById<TextView>(R.id.tv_invite_date)
    }
}
