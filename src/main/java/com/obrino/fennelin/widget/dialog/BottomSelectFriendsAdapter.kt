/*
 * Binds friend recommendations to list rows. The adapter creates one RecommendationVH per row, and
 * each bind passes the item, its position and the list size to showViewContent. That method fills
 * in the name, id, avatar, gender icon, a position-based background, a status label and an intro
 * line, then attaches tap handlers. Delete taps report tag 0 and add taps report tag 1, each with
 * the row position, through the constructor callback. Other taps open screens directly, and the
 * status handlers decide what to do by reading back the label text that setFriendStatus wrote.
 */
package com.obrino.fennelin.widget.dialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.github.ybq.android.spinkit.style.Circle
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.view.GeneralRoundImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.RequestAddFriendActivity
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.loadUserAvatar
import java.util.concurrent.TimeUnit

/**
 * onItemClickCallback receives (tag, position): tag 0 comes from the delete icon and tag 1 from
 * tapping the status area on a row that is not yet sent or added.
 */
class BottomSelectFriendsAdapter(dataList: MutableList<RecommendationModel>,
                                 private val onItemClickCallback: (Int, Int) -> Unit) : BaseRecyclerAdapter<DataRecyclerViewHolder<RecommendationModel>, RecommendationModel>(dataList) {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<RecommendationModel> {
        return RecommendationVH(parent, R.layout.item_new_discover_people)
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onRealBindViewHolder(holder: DataRecyclerViewHolder<RecommendationModel>, position: Int) {
        if (holder is RecommendationVH) {
            // itemCount is passed so the holder can tell whether this row is first, last or alone
            // when it picks a background.
            holder.showViewContent(getItem(position), position, itemCount) { clickTag, clickPosition -> onItemClickCallback(clickTag, clickPosition) }
        }
    }

    inner class RecommendationVH(parent: ViewGroup, layoutId: Int) : DataRecyclerViewHolder<RecommendationModel>(parent, layoutId) {

        /**
         * Each holder owns one spinner drawable, created on first use. A call to stop() also
         * creates it if this holder never showed the sending state.
         */
        private val circleDrawable: Circle by lazy {
            return@lazy setupCircleDrawable()
        }

        private fun setupCircleDrawable() = Circle().apply {
            // The bounds are fixed at 55 by 55 pixels.
            setBounds(0, 0, 55, 55)
            color = ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color)
        }

        /**
         * A null item leaves the row exactly as it was last bound.
         */
        fun showViewContent(t: RecommendationModel?, position: Int, totalCount: Int, clickAction: (Int, Int) -> Unit) {
            t?.let { itemData ->
                var name = itemData.user.nickname

                // Both null and empty nicknames fall back to the placeholder text.
                if (name.isNullOrEmpty()) {
                    name = "Unname"
                }

                itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = name
                itemView.findViewById<TextView>(R.id.tv_loop_id).text = itemData.user.userId
                when {
                    // An empty or null picture shows the bundled default avatar. Any other value
                    // is handed to loadUserAvatar.
                    TextUtils.isEmpty(itemData.user.profilePic) -> {
                        itemView.findViewById<GeneralRoundImageView>(R.id.iv_avatar).setImageResource(R.drawable.chat_icon_default_avatar_changed)
                    }
                    TextUtils.isEmpty(itemData.user.profilePic) -> {
                        itemView.findViewById<GeneralRoundImageView>(R.id.iv_avatar).setImageResource(R.drawable.chat_icon_default_avatar_changed)
                    }
                    else -> {
                        context.loadUserAvatar(itemView.findViewById(R.id.iv_avatar), itemData.user.profilePic)
                    }
                }

                // These steps reset the background, gender icon and status on every bind, because
                // recycled rows keep views from their previous item.
                setBackground(totalCount, position)
                setGender(itemData)
                setFriendStatus(itemData)

                // Being in contacts takes priority over the friend count. For example, a count of
                // 45 shows "30+ Friends on FenneLin" and 12 shows "12 Friends on FenneLin".
                when {
                    itemData.if_contact -> {
                        itemView.findViewById<TextView>(R.id.tv_intro).text = "IN YOUR CONTACT"
                    }
                    itemData.friend_count != 0 -> {
                        val friendCount = if (itemData.friend_count > 30) "30+" else itemData.friend_count.toString()
                        itemView.findViewById<TextView>(R.id.tv_intro).text = "$friendCount Friends on FenneLin"
                    }
                    else -> {
                        // The text is cleared explicitly so a recycled row does not keep the
                        // previous item's intro.
                        itemView.findViewById<TextView>(R.id.tv_intro).text = ""
                    }
                }

                // The handlers are attached again on every bind, with the current id, contact flag
                // and position.
                addClickEvent(itemData.user.id, itemData.if_contact, { clickTag, clickPosition -> clickAction(clickTag, clickPosition) }, position)
                addLongClickEvent(itemData)
            }
        }

        /**
         * A long press on the status area opens the add-friend request screen with origin "10",
         * unless the label already reads "SENT" or "ADDED".
         */
        private fun addLongClickEvent(model: RecommendationModel) {
            itemView.findViewById<LinearLayout>(R.id.tv_status).setOnLongClickListener {
                val textStatus = itemView.findViewById<TextView>(R.id.mTvRegisterState).text.toString()
                // This compares the displayed text, so it only matches when str_sent and str_added
                // render exactly as these literals.
                if (textStatus == "SENT" || textStatus == "ADDED") {
                    return@setOnLongClickListener true
                } else {
                    // Only the id, user id, nickname and picture are copied, and the remaining
                    // fields are null, false or empty. Returning true in both branches consumes
                    // the long press, so no click follows it.
                    val contactUserModel = ContactUserModel(model.user.id, model.user.userId, model.user.nickname, null, model.user.profilePic, null,
                        null, false, null, "","","","")
                    RequestAddFriendActivity.startActivity(context, contactUserModel, "10")
                    return@setOnLongClickListener true
                }
            }
        }

        /**
         * Only the four listed status values are handled. Any other value leaves the label, colour
         * and icon from the row last bound to this holder.
         */
        private fun setFriendStatus(model: RecommendationModel) {
            when (model.status) {
                // The sending state keeps the "add" text but swaps the icon for the animated
                // spinner. Sent and already-friend states stop the spinner.
                RecommendationModel.TYPE_REQUEST_SENDING -> {
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).text = Utils.getApp().getString(R.string.str_add)
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
                    itemView.findViewById<ImageView>(R.id.mIvRegisterState).setImageDrawable(circleDrawable)
                    circleDrawable.start()
                }
                RecommendationModel.TYPE_NOT_FRIEND -> {
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).text = Utils.getApp().getString(R.string.str_add)
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
                    itemView.findViewById<ImageView>(R.id.mIvRegisterState).setImageResource(R.drawable.icon_friend_request_add)
                }
                RecommendationModel.TYPE_REQUEST_SENT -> {
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).text = Utils.getApp().getString(R.string.str_sent)
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_sent_color))
                    itemView.findViewById<ImageView>(R.id.mIvRegisterState).setImageResource(R.drawable.icon_friend_request_sent)
                    circleDrawable.stop()
                }
                RecommendationModel.TYPE_FRIEND_ALREADY -> {
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).text = Utils.getApp().getString(R.string.str_added)
                    itemView.findViewById<TextView>(R.id.mTvRegisterState).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_sent_color))
                    itemView.findViewById<ImageView>(R.id.mIvRegisterState).setImageResource(R.drawable.icon_friend_request_sent)
                    circleDrawable.stop()
                }
            }
        }

        /**
         * Each stream keeps only the first tap in any 500 ms window. Each stream is also tied to
         * the lifecycle of context, which must be a LifecycleOwner, or the cast throws
         * ClassCastException.
         */
        @SuppressLint("CheckResult")
        private fun addClickEvent(targetId: String, ifInContact: Boolean, clickAction: (Int, Int) -> Unit, position: Int) {
            // Delete taps only forward tag 0 and the position, and errors in the stream are
            // logged.
            itemView.findViewById<AppCompatImageView>(R.id.iv_delete).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(context as LifecycleOwner)).subscribe({
                    clickAction(0, position)
                }, { e ->
                    LogUtils.e("删除好友推荐失败==>${e.message}")
                })

            // The action depends on the current label text: "SENT" does nothing, "ADDED" opens the
            // detail screen with origin "10", and any other text forwards tag 1.
            itemView.findViewById<LinearLayout>(R.id.tv_status).clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .`as`(bindToLifecycle(context as LifecycleOwner)).subscribe {
                        val textStatus = itemView.findViewById<TextView>(R.id.mTvRegisterState).text.toString()
                        // These literals must match the text set from str_sent and str_added in
                        // setFriendStatus.
                        when (textStatus) {
                            "SENT" -> {
                                //Do nothing
                            }
                            "ADDED" -> {
                                NewFriendDetailActivity.start(context, targetId, false, "10")
                            }
                            else -> {
                                clickAction(1, position)
                            }
                        }
                    }

            // This listens on the row itself, so a tap anywhere on the row opens the detail screen
            // with the origin label below.
            itemView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(context as LifecycleOwner))
                .subscribe {
                    val originLabel = if (ifInContact) "10" else "9"
                    NewFriendDetailActivity.start(context, targetId, false, originLabel)
                }
        }

        /**
         * Shows the gender icon on the right side of the name.
         */
        private fun setGender(model: RecommendationModel) {
            // -1: not set, 0: female, 1: male
            when (model.user.translateGender()) {
                0 -> {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_name)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, itemView.context.getDrawable(R.drawable.icon_user_female), null)
                }
                1 -> {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_name)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, itemView.context.getDrawable(R.drawable.icon_user_male), null)
                }
                -1 -> {
                    itemView.findViewById<AppCompatTextView>(R.id.tv_name)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }

        /**
         * Picks the background from the row's place in the list so that rows form one rounded
         * block. For example, with 4 items position 0 is top, 3 is bottom, and 1 and 2 are middle.
         */
        private fun setBackground(totalCount: Int, position: Int) {
            when {
                // This is checked first, so a lone row gets the single background rather than top.
                totalCount == 1 -> {
                    itemView.findViewById<ConstraintLayout>(R.id.root_view)
                        .setBackgroundResource(R.drawable.bg_item_contact_single_select)
                }
                position == 0 -> {
                    itemView.findViewById<ConstraintLayout>(R.id.root_view)
                        .setBackgroundResource(R.drawable.bg_item_contact_top_select)
                }
                position == totalCount - 1 -> {
                    itemView.findViewById<ConstraintLayout>(R.id.root_view)
                        .setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                }
                else -> {
                    itemView.findViewById<ConstraintLayout>(R.id.root_view)
                        .setBackgroundResource(R.drawable.bg_item_contact_middle_select)
                }
            }
        }

    }
}
