/*
 * Shows picked photos as large image rows: each bound row loads its photo's uri through Glide as a
 * bitmap into the row's image view.
 */
package com.netease.nim.uikit.business.session.module.input.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.basephoto.photos.models.album.entity.Photo
import com.bumptech.glide.Glide
import com.netease.nim.uikit.R

/**
 * Keeps the caller's list by reference, not as a copy, so changes to that list show only after the
 * owner notifies this adapter.
 */
class EditImageAdapter(val mContext: Context, val data: ArrayList<Photo>) :
    RecyclerView.Adapter<EditImageAdapter.EditImageHoler>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditImageHoler {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_iamge_big, parent, false)
        return EditImageHoler(view)
    }

    override fun onBindViewHolder(holder: EditImageHoler, position: Int) {
        val photo = data[position]
        Glide.with(mContext).asBitmap().load(photo.uri).into(holder.ivEdit)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class EditImageHoler(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivEdit : ImageView = itemView.findViewById<ImageView>(R.id.iv_edit_image)
    }
}
