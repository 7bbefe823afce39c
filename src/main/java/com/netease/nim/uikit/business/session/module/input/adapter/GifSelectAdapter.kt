/*
 * Lists GIF previews as image cells, loading each preview_gif url with Glide using a cross-fade
 * and a shared placeholder and disk-cache setting. A tap on a cell hands its GifDataModel to the
 * ClickListener given through setListener.
 */
package com.netease.nim.uikit.business.session.module.input.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.model.gif.GifDataModel
import com.obrino.fennelin.imageLoader.GlideApp

class GifSelectAdapter(val fragment: Fragment? = null, var data: List<GifDataModel>) : RecyclerView.Adapter<GifSelectAdapter.GifVH>() {
    /**
     * Built once and reused by every bind. AUTOMATIC lets Glide choose what to cache on disk for
     * the remote url, and the placeholder shows until the image arrives.
     */
    private val requestOptions= RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.bg_placeholder_image)
    private var listener: ClickListener?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_pic, parent, false)
        return GifVH(view)
    }

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onBindViewHolder(holder: GifVH, position: Int) {
        // The listener is read at bind time, so rows bound before setListener have no listener
        // until they are bound again.
        holder.show(data.get(position),listener)

    }

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }

    inner class GifVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun show(item: GifDataModel, listener: ClickListener?) {
            // The click handler is replaced on every bind, so a recycled cell reports the item it
            // now shows.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.let { it.itemClick(item) }
                }
            })
            // With a fragment the request follows that fragment's lifecycle; otherwise it uses the
            // cell view's context.
            if(fragment!=null) {
                val requestBuilder  = GlideApp.with(fragment)
                        .load(item.images.preview_gif.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                requestBuilder .into( itemView.findViewById<ImageView>(R.id.iv_gif))
            }else{
                val requestBuilder  = GlideApp.with(itemView.context)
                        .load(item.images.preview_gif.url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                requestBuilder .into( itemView.findViewById<ImageView>(R.id.iv_gif))
            }
        }
    }

    interface ClickListener {
        fun itemClick(item: GifDataModel)
    }


}
