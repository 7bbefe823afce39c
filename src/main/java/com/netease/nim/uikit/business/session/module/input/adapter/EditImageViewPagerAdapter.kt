/*
 * Shows picked photos as small thumbnails with one of them highlighted as selected. Binding loads
 * each thumbnail with Glide. It paints the background blue when the row matches checkPosition and
 * white otherwise. A tap reports the position to mListener and then moves the highlight through
 * setCheckStatus, which redraws every row.
 */
package com.netease.nim.uikit.business.session.module.input.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.basephoto.photos.models.album.entity.Photo
import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.R

class EditImageViewPagerAdapter(val mContext: Context, val data: ArrayList<Photo>) :
    RecyclerView.Adapter<EditImageViewPagerAdapter.EditImageHoler>() {

    var mListener: EditImageSmallListener? = null
    /**
     * Starts at 0, so the first thumbnail is highlighted before any tap. With an empty list no row
     * shows.
     */
    private var checkPosition : Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditImageHoler {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_iamge_small, parent, false)
        return EditImageHoler(view)
    }

    override fun onBindViewHolder(holder: EditImageHoler, position: Int) {
        val photo = data[position]
        Glide.with(mContext).load(photo.uri).into(holder.ivEdit)
        if (position == checkPosition) {
            holder.llBg.setBackgroundResource(R.drawable.blue_solid_12_radius_bg)
        } else {
            holder.llBg.setBackgroundResource(R.drawable.bg_circle_white_12dp)
        }
        holder.llBg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mListener?.OnItemClickListener(position)
                // The listener is told first, then the highlight moves. For example, with
                // checkPosition 0, tapping row 3 sends 3 to mListener, and the rebind turns row 3
                // blue and row 0 white.
                setCheckStatus(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setCheckStatus(position: Int) {
        checkPosition = position
        // Rebinds all rows rather than just two, which clears the old highlight without keeping
        // its index.
        notifyDataSetChanged()
    }

    inner class EditImageHoler(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivEdit : RCImageView = itemView.findViewById<RCImageView>(R.id.iv_edit_image)
        val llBg = itemView.findViewById<LinearLayout>(R.id.ll_edit_image_bg)
    }

    interface EditImageSmallListener {
        fun OnItemClickListener(position: Int)
    }
}
