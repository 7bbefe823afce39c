/*
 * Lists room members in a RecyclerView, with moderators and speakers first, then one divider row,
 * then the audience. updateData builds the ordered list through RxHelper.singleModeThread() and,
 * on delivery, swaps it into mListData and records the divider index. getRealItemViewType uses
 * that index to choose among the three holders. Holders show names and avatars through
 * displayNameAvatar, which caches them in userInfoMap or fetches them, and uses view tags so a
 * recycled row never shows another user's data.
 */
package com.obrino.fennelin.room.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.room.model.MemberInRoom
import com.obrino.fennelin.room.model.SpeakerApplication
import com.obrino.fennelin.room.view.RoomSpeakHeadView
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.loadUserAvatar
import fennelin.api.room.v1.Role
import io.reactivex.Observable

class RoomAdapter(
        private var owner: LifecycleOwner,
        private val onTargetClick: (String) -> Unit) :
        BaseRecyclerAdapter<DataRecyclerViewHolder<MemberInRoom>, MemberInRoom>(arrayListOf()) {

    /**
     * Index of the divider row, equal to the number of moderators plus speakers; for example, 2
     * moderators, 1 speaker and 4 audience give 3, so rows 0–2 are speakers, row 3 is the divider
     * and rows 4–7 are audience.
     */
    private var divider = 0
    private val TYPE_SPEACKER = 1
    private val TYPE_DIVIDER = 2
    private val TYPE_AUDIENCE = 3

    /**
     * Maps a user id to (nickname, avatar url); entries are added on fetch and never removed.
     */
    private val userInfoMap = hashMapOf<String, Pair<String, String>>()


    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<MemberInRoom> {
        return when (viewType) {
            TYPE_SPEACKER -> SpeakerHolder(parent)
            TYPE_DIVIDER -> DividerHolder(parent)
            else -> AudienceHolder(parent)
        }
    }

    /**
     * With no audience, no placeholder is added, so the list size equals divider and no position
     * reaches the divider branch.
     */
    override fun getRealItemViewType(position: Int): Int {
        return when {
            position < divider -> TYPE_SPEACKER
            position == divider -> TYPE_DIVIDER
            else -> TYPE_AUDIENCE
        }
    }


    fun updateData(memberMap: HashMap<String, MemberInRoom>,
                   speakerMap: HashMap<String, SpeakerApplication>) {
        // Members whose role is none of the three known values are left out; handsUp is set on the
        // caller's own objects according to whether speakerMap has their key.
        Observable.create<Pair<ArrayList<MemberInRoom>, Int>> {
            val moderatorList = arrayListOf<MemberInRoom>()
            val speakList = arrayListOf<MemberInRoom>()
            val audienceList = arrayListOf<MemberInRoom>()
            for ((k, v) in memberMap) {
                v.handsUp = speakerMap[k] != null
                when (v.role) {
                    Role.ROLE_MODERATOR.number -> moderatorList.add(v)
                    Role.ROLE_SPEAKER.number -> speakList.add(v)
                    Role.ROLE_AUDIENCE.number -> audienceList.add(v)
                }
            }
            // Audience ascend by seq_num and moderators by latest_updated_time; speakers stay in
            // the map's iteration order.
            if (audienceList.size > 1){
                audienceList.sortBy { it.seq_num }
            }
            val totalList = arrayListOf<MemberInRoom>()
            if (moderatorList.size > 1) {
                moderatorList.sortBy { it.latest_updated_time }
            }
            totalList.addAll(moderatorList)
            totalList.addAll(speakList)
            // Taken before the placeholder is added, so it is both the speaker count and the
            // placeholder's index.
            val divider = totalList.size
            // empty placeholder item shown as the divider row
            if (audienceList.isNotEmpty()) {
                totalList.add(MemberInRoom())
            }
            totalList.addAll(audienceList)
            it.onNext(totalList to divider)
        }.compose(RxHelper.singleModeThread())
                .`as`(owner.bindToLifecycle())
                .subscribe {
                    // Locks on the adapter, because `this` in this lambda is the enclosing
                    // RoomAdapter; divider and list are replaced together before the full refresh.
                    synchronized(this) {
                        this.divider = it.second
                        val arrayList = it.first
                        mListData.clear()
                        mListData.addAll(arrayList)
                        notifyDataSetChanged()
                    }
                }
    }

    fun getDividerPosition() = divider

    inner class SpeakerHolder(parent: ViewGroup) :
            DataRecyclerViewHolder<MemberInRoom>(parent, R.layout.item_room_audience) {


        override fun showViewContent(t: MemberInRoom?, position: Int) {
            t?.apply {
                // Tags are set before the name and avatar are loaded, so the tag checks in
                // displayNameAvatar match the user now bound to this row.
                itemView.findViewById<HeadImageView>(R.id.portrait_iv).tag = user_id
                itemView.findViewById<TextView>(R.id.name_tv).tag = user_id
                displayNameAvatar(itemView.findViewById(R.id.name_tv), itemView.findViewById(R.id.portrait_iv), user_id)
                // The mute icon hides the speaking indicator; an audience role or unmuted state
                // shows the indicator only while speaking.
                if (mute && role != Role.ROLE_AUDIENCE.number) {
                    itemView.findViewById<ImageView>(R.id.mute_iv).visible()
                    itemView.findViewById<RoomSpeakHeadView>(R.id.speaking_iv).gone()
                } else {
                    itemView.findViewById<ImageView>(R.id.mute_iv).invisible()
                    if (speaking) {
                        itemView.findViewById<RoomSpeakHeadView>(R.id.speaking_iv).visible()
                    } else {
                        itemView.findViewById<RoomSpeakHeadView>(R.id.speaking_iv).gone()
                    }
                }
                if (role == Role.ROLE_MODERATOR.number) {
                    itemView.findViewById<FrameLayout>(R.id.moderator_layout).visible()
                } else {
                    itemView.findViewById<FrameLayout>(R.id.moderator_layout).gone()
                }
                itemView.setOnClickListener {
                    onTargetClick(user_id)
                }
                // A tap on the moderator badge reports "-1" instead of the user id.
                itemView.findViewById<FrameLayout>(R.id.moderator_layout)
                        .setOnClickListener { onTargetClick("-1") }
                itemView.findViewById<ImageView>(R.id.hands_iv).gone()
            }
        }
    }


    inner class DividerHolder(parent: ViewGroup) :
            DataRecyclerViewHolder<MemberInRoom>(parent, R.layout.item_room_divider) {
        override fun showViewContent(t: MemberInRoom?, position: Int) {
        }

    }

    inner class AudienceHolder(parent: ViewGroup) :
            DataRecyclerViewHolder<MemberInRoom>(parent, R.layout.item_room_audience) {
        /**
         * Audience rows never show mute, speaking or moderator marks; only the raised-hand icon
         * varies, following handsUp.
         */
        override fun showViewContent(t: MemberInRoom?, position: Int) {
            t?.apply {
                itemView.findViewById<RoomSpeakHeadView>(R.id.speaking_iv).gone()
                itemView.findViewById<ImageView>(R.id.mute_iv).invisible()
                itemView.findViewById<HeadImageView>(R.id.portrait_iv).tag = user_id
                itemView.findViewById<TextView>(R.id.name_tv).tag = user_id
                displayNameAvatar(itemView.findViewById(R.id.name_tv), itemView.findViewById(R.id.portrait_iv), user_id)
                itemView.setOnClickListener {
                    onTargetClick(user_id)
                }
                itemView.findViewById<FrameLayout>(R.id.moderator_layout).gone()
                if (handsUp){
                    itemView.findViewById<ImageView>(R.id.hands_iv).visible()
                } else {
                    itemView.findViewById<ImageView>(R.id.hands_iv).gone()
                }
            }
        }

    }

    /**
     * On a cache hit, it writes the avatar and name only to views whose tag still equals userId;
     * the cast needs owner to be a Context, or it throws ClassCastException. On a miss, it fetches
     * the friend info, caches (nickname, profilePic or "Unname"), and calls itself again, which
     * now takes the cache branch. A failed fetch is ignored, so a later bind tries again.
     */
    private fun displayNameAvatar(tv: TextView,iv: ImageView, userId: String) {
        if (userInfoMap[userId] != null) {
            if (iv.tag == userId) {
                (owner as Context).loadUserAvatar(iv, userInfoMap[userId]!!.second, R.drawable.icon_default_avatar_changed)
            }
            if (tv.tag == userId) {
                tv.text = userInfoMap[userId]!!.first
            }
        } else {
            ApiNetManager.getFriendInfo(userId)
                    .compose(RxHelper.singleModeThread())
                    .`as`(owner.bindToLifecycle())
                    .subscribe(NetObserver({
                        userInfoMap[userId] = it.user.nickname to (it.user.profilePic ?: "Unname")
                        // If either view has since been rebound to another user, the result is
                        // only cached and not drawn, so a recycled row is not overwritten.
                        if (tv.tag == userId && iv.tag == userId) {
                            displayNameAvatar(tv, iv,userId)
                        }
                    }, {}))
        }
    }

}
