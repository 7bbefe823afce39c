/*
 * Builds the header of a circle feed, showing an avatar and a name for one user, as a Header whose
 * view a RecyclerView asks for. createView inflates the layout and hands it at once to a one-off
 * ViewHolder. The holder's bind takes one of two paths. When userId matches the cached logged-in
 * user, it fills both views synchronously from KVCacheManager. Otherwise it fills them in the
 * callback of a friend lookup tied to the lifecycle owner.
 */
package com.obrino.fennelin.ui.adapter.circle.header

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.queryFriendByIdMaybeEmpty
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.ui.activity.circle.CircleRouter
import com.obrino.fennelin.ui.activity.circle.Parameter

/**
 * The type is compared only against CIRCLE, and it decides whether the user's own avatar opens
 * that user's personal circle.
 */
class CircleHeader(context: Context, private var lifecycleOwner: LifecycleOwner, private var userId: String, private var type: Int) : Header {

    companion object{
        const val CIRCLE = 1
        //个人
        const val PERSONAL = 2
    }

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The layout is inflated without attaching, because the RecyclerView places the header itself.
     * Each call binds its new view exactly once, so the header shows the data as it stood when the
     * view was created.
     */
    override fun createView(recyclerView: RecyclerView): View {
        val header = mLayoutInflater.inflate(R.layout.item_circle_header, recyclerView, false)
        ViewHolder(header).bind(lifecycleOwner, userId, type)
        return header
    }


    /**
     * This is a plain holder, not a RecyclerView.ViewHolder; it only looks up the two views and
     * fills them.
     */
    inner class ViewHolder(val itemView: View) {

        var avatar: RCImageView? = null
        var userName: TextView? = null

        private val options: RequestOptions = RequestOptions().placeholder(R.drawable.icon_default_avatar_changed)
                .error(R.drawable.icon_default_avatar_changed)
                .centerCrop()

        fun bind(owner: LifecycleOwner, targetUserId: String, type: Int) {
            avatar = itemView.findViewById<RCImageView>(R.id.avatar)
            userName = itemView.findViewById<TextView>(R.id.userName)
            val userInfo = KVCacheManager.userInfo
            // TextUtils.equals accepts a null cached id, which then simply never matches the
            // non-null targetUserId, so the friend branch runs.
            if(TextUtils.equals(userInfo.id,targetUserId)){
                //自己
                val imageRequestModel = userInfo.profilePic?.let { JsonUtil.getObjectFromJson(it,ImageRequestModel::class.java) }
                // profilePic holds JSON, and only the parsed model's id goes to the loader. A null
                // profilePic or a null parse result shows the default avatar directly instead.
                if (imageRequestModel != null) {
                    ImageLoaderHelper.loadImage(itemView.context, avatar!!, imageRequestModel.id, ImageLoaderType.HEADER, R.drawable.chat_icon_default_avatar_changed)
                } else {
                    avatar?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                }
                userName?.text = userInfo.nickName
                // Only the user's own header in CIRCLE mode is clickable; any other type value
                // leaves the avatar with no listener.
                if (type == CIRCLE){
                    avatar?.setOnClickListener {
                        //打开自己圈库
                        val parameter = Parameter(userInfo.id, userInfo.nickName)
                        CircleRouter.startPersonalCircleActivity(itemView.context,parameter)
                    }
                }
            }else{
                //朋友圈
                queryFriendByIdMaybeEmpty(owner,targetUserId) {
                    // The lookup may find no friend, in which case the name text becomes null and
                    // the TextView shows nothing.
                    userName?.text = it?.indexField
                    val imageRequestModel = userInfo.profilePic?.let { pic -> JsonUtil.getObjectFromJson(pic,ImageRequestModel::class.java) }
                    if (imageRequestModel != null) {
                        ImageLoaderHelper.loadImage(itemView.context, avatar!!, imageRequestModel.id, ImageLoaderType.HEADER, R.drawable.chat_icon_default_avatar_changed)
                    } else {
                        avatar?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                    }
                }
            }
        }

    }
}
