/*
 * Shows a row of locally picked photos in a RecyclerView, with an "add" tile after them while
 * there are not yet nine. getItemCount and getItemViewType decide the layout together: view type 0
 * is the add tile and 1 is a photo, and onCreateViewHolder maps those types to AddImageViewHolder
 * or ImageViewHolder. The host registers three callbacks through the setters, and a tap does
 * nothing until its callback is set.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.circle.PhotoData

import java.io.File

class CirclePicAdapter(val mContext: Context,var data:MutableList<PhotoData> ) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var itemPicClick:((view: View,data: PhotoData,position: Int) ->Unit)?=null
    private var addPicClick:(()->Unit)?=null
    private var deletePicClick:((view: View,data: PhotoData,position: Int) ->Unit)?=null

    inner class ImageViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var ivPic:RCImageView=itemView.findViewById(R.id.riv_pic)
        var ivDelete:ImageView=itemView.findViewById(R.id.iv_delete_pic)
    }
    inner class AddImageViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
    }

    fun setOnItemPicClick(itemClick:(view: View,data: PhotoData,position: Int) ->Unit){
        itemPicClick=itemClick
    }

    fun setOnAddItemPicClick(imageClick:()->Unit){
        addPicClick=imageClick
    }

    fun setOnDeleteItemPicClick(deleteClick:(view: View,data: PhotoData,position: Int) ->Unit){
        deletePicClick=deleteClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts are inflated on each call; type 0 returns the add layout and any other type
        // the photo layout.
        var itemView:View=LayoutInflater.from(mContext).inflate(R.layout.circle_pic_item, parent,false)
        var addItemView:View=LayoutInflater.from(mContext).inflate(R.layout.circle_add_pic_item, parent,false)
        when(viewType){
            0->{
                return AddImageViewHolder(addItemView)
            }
            else->{
                return ImageViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder){
            // Listeners are set again on every bind, so a recycled holder never keeps the previous
            // row's handler. The photo is read using the position given at bind time, while the
            // callback gets adapterPosition, which can differ if items moved after binding.
            holder.ivDelete.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    deletePicClick?.invoke(holder.ivDelete,data.get(position),holder.adapterPosition)
                }
            })
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    itemPicClick?.invoke(holder.itemView,data.get(position),position)
                }
            })
            var path=data.get(position).path
            var uri=Uri.fromFile(File(path))
            holder.ivPic.setImageURI(uri)
        }else{
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    addPicClick?.invoke()
                }
            })
        }
    }

    /**
     * Exactly nine photos give nine rows, so the add tile disappears; any other size adds one row
     * for it. Example: 4 photos give 5 rows, and an empty list gives 1 row holding only the add
     * tile.
     */
    override fun getItemCount(): Int {
        return if (data!=null&&data.size==9){
            if(data.size>9){
                9
            }else{
                data.size
            }
        }else{
            data.size+1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The slot just past the last photo is the add tile. Example with 4 photos: positions 0 to
        // 3 return 1 and position 4 returns 0; with an empty list, position 0 returns 0.
        return if(data.size==0||position==data.size){
            0
        }else{
            if(data.size>9){
                0
            }else{
                1
            }
        }
    }
}
