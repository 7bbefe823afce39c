/*
 * ListView adapter listing accounts with avatar, name, optional bio and a follow button whose look
 * reflects the follow relation in each AccountInfo. getView reuses rows through a FollowHolder
 * stored in the view tag and rebinds every field each time. Follow taps go to the callback from
 * setOnItemFollowClick. The host can record a changed state per position with setIsFollowing,
 * which then sets the isFollow value sent on later taps, while the button's look is still drawn
 * from model.follow.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.utils.PortraitLoader

import fennelin.api.circle.v1.AccountInfo

class FollowAdapter(val mContext: Context, var data:MutableList<AccountInfo> ):BaseAdapter() {

    private var isFollow=false
    private val praiseList: MutableMap<Int, Boolean> = LinkedHashMap()
    /**
     * Keyed by list position, not by account: after items are inserted into or removed from data,
     * each entry applies to whatever account now sits at that position.
     */
    private val isFollowList: MutableMap<Int, Boolean> = LinkedHashMap()

    /**
     * These are overwritten on each getView, so they hold the values of the last row bound, not of
     * any particular row.
     */
    private var amIAFollowing=false

    private var amIFollowed=false

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): AccountInfo {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private var itemFollowClick:((llFollow: View, model:AccountInfo,isFollow:Boolean,postion:Int) ->Unit)?=null

    fun setOnItemFollowClick(followClick:(llFollow:View, model:AccountInfo,isFollow:Boolean,postion:Int) ->Unit){
        this.itemFollowClick=followClick
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var bol= convertView==null
        var holder: FollowHolder
        var view= convertView
        // A fresh row gets a new FollowHolder saved in its tag; a recycled convertView is expected
        // to carry one from an earlier call.
        if(bol){
            view=View.inflate(mContext, R.layout.item_follow,null)
            holder=FollowHolder(view)
            view.tag = holder
        }else{
            holder = view!!.tag as FollowHolder
        }
        var model=data[position]
        // The placeholder colour clears the avatar a recycled row still shows before the portrait
        // for this user loads.
        holder.ivHead.setImageResource(R.color.gray_f5f5f5)
        holder.ivHead.tag = model.loopUserId
        PortraitLoader.load(model.loopUserId,holder.ivHead,mContext)
        if(!model.userBio.isNullOrEmpty()){
            holder.tvBio.visible()
            holder.tvBio.text = model.userBio
        }else{
            holder.tvBio.gone()
        }

        holder.tvName.setText(model.name)
        // The current user's own row hides the button with invisible rather than gone, so the row
        // keeps its layout.
        if(model.circleUserId==KVCacheManager.getCircleAccountInfo().circle_user_id){
            holder.llFollow.invisible()
        }else{
            holder.llFollow.visible()
        }
        // There are three states: mutual following gives the mutual icon and detail_following
        // text, following only in one direction gives the red heart and followed text, and
        // otherwise the blue follow button is shown.
        if(model.follow.amIAFollowing&&model.follow.amIFollowed){
            holder.llFollow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            holder.ivHeart.setBackgroundResource(R.drawable.icon_mutual_concern)
            holder.tvFollow.setText(mContext.getString(R.string.detail_following))
            holder.tvFollow.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black_1c1c1e
                )
            )

        }else if(model.follow.amIAFollowing){
            holder.llFollow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            holder.ivHeart.setBackgroundResource(R.drawable.icon_heart_red)
            holder.tvFollow.setText(mContext.getString(R.string.followed))
            holder.tvFollow.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black_1c1c1e
                )
            )
        }else{
            holder.llFollow.setBackgroundResource(R.drawable.blue_f4f9ff_solid_19_radius_bg)
            holder.ivHeart.setBackgroundResource(R.drawable.icon_detail_follow_blue)
            holder.tvFollow.setText(mContext.getString(R.string.follow))
            holder.tvFollow.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.mine_color_bg
                )
            )
        }
        amIAFollowing=model.follow.amIAFollowing
        amIFollowed=model.follow.amIFollowed
        holder.llFollow.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // The account is read from data at click time, using the position bound to this
                // row. A state set through setIsFollowing wins over the server's flag.
                itemFollowClick?.invoke(holder.llFollow,data[position],isFollowList[position] ?: data[position].follow.amIAFollowing,position)
            }
        })
        return view!!
    }

    fun setIsPraise(position: Int, isTrue: Boolean){
        praiseList[position]=isTrue
    }

    fun setIsFollowing(isTrue: Boolean,position: Int){
        isFollowList[position]=isTrue
    }

    /**
     * Returns false for a position never set, whatever the server flag says; unlike the click
     * handler, it does not fall back to model.follow.
     */
    fun getIsFollowing(postion:Int):Boolean{
        return isFollowList[postion]?:false
    }

    class FollowHolder(itemView:View){
        var ivHead:RCImageView=itemView.findViewById(R.id.rci_follow_head)
        var tvName:TextView=itemView.findViewById(R.id.tv_follow_name)
        var llFollow:LinearLayout=itemView.findViewById(R.id.ll_follow)
        var ivHeart:ImageView=itemView.findViewById(R.id.iv_follow_heart)
        var tvFollow:TextView=itemView.findViewById(R.id.tv_follow)
        var tvBio:TextView=itemView.findViewById(R.id.bio_tv)
    }
}
