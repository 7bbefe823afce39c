/*
 * Binds one phone contact from a search result into a list row and reports taps on the row's
 * action button through a PublishSubject that the caller passes in. binds sets the divider, then
 * asks the item for its contact state and hands off to one of two renderers. One renderer handles
 * contacts who already have an app account, and the other handles contacts who still need an
 * invite. Each renderer sets every view it touches, including alpha, colour, enabled state and
 * click listener, because a recycled holder keeps whatever values the previous bind left on it.
 */
package com.obrino.fennelin.discover.activity.addphonecontact.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.getPhoneContactItemType
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemEvent
import com.obrino.fennelin.discover.activity.addphonecontact.PhoneContactItemState
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.utils.loadUserAvatar

import io.reactivex.subjects.PublishSubject

class AddPhoneContactSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val mIvAvatar: RCImageView = view.findViewById(R.id.mIvRegisterAvatar)
    private val mTvName: TextView = view.findViewById(R.id.mTvRegisterName)
    private val mTvPhoneNumber: TextView = view.findViewById(R.id.mTvRegisterPhoneNumber)
    private val mTvFriendsCount: TextView = view.findViewById(R.id.mTvRegisterFriendsCount)
    private val mBtnAdd: LinearLayout = view.findViewById(R.id.mBtnRegisterAdd)

    private val mIvState: ImageView = view.findViewById(R.id.mIvRegisterState)
    private val mTvState: TextView = view.findViewById(R.id.mTvRegisterState)

    private val divider: View = view.findViewById(R.id.divider)

    fun binds(item: PhoneContactModel, isLastItem: Boolean, layout: Int,
              subject: PublishSubject<AddPhoneContactItemEvent>) {
        // Hiding the divider on the last row means only rows between other rows get a separating
        // line.
        divider.visibility = if (isLastItem) View.GONE else View.VISIBLE

        // Only the FriendExist and FriendNoInvited states lead to a render call here.
        when (item.getPhoneContactItemType()) {
            is PhoneContactItemState.FriendExist -> {
                renderExistFriends(item, subject)
            }
            is PhoneContactItemState.FriendNoInvited -> {
                renderNoInvitedFriends(item, subject)
            }
        }
    }

    private fun renderExistFriends(item: PhoneContactModel, subject: PublishSubject<AddPhoneContactItemEvent>) {
        // A FriendExist item must carry a user; if the user is null, binding throws
        // IllegalArgumentException.
        val user = item.user ?: throw IllegalArgumentException("Required value was null.")

        // A missing profile picture is passed to the avatar loader as an empty string rather than
        // null.
        itemView.context.loadUserAvatar(mIvAvatar, user.profilePic ?: "")
        // The account nickname is shown when present; otherwise the name from the phone's address
        // book is used.
        mTvName.text = item.user?.nickname ?: item.contactName
        mTvPhoneNumber.text = item.phoneNumber

        when {
            // Counts are capped for display. For example, 0 or a negative count hides the label,
            // 12 shows "12 Friends on FenneLin", and 45 shows "30+ Friends on FenneLin".
            item.friendCount <= 0 -> {
                mTvFriendsCount.visibility = View.GONE
            }
            item.friendCount in (1..30) -> {
                mTvFriendsCount.visibility = View.VISIBLE
                mTvFriendsCount.text = String.format("%s Friends on FenneLin", "${item.friendCount}")
            }
            item.friendCount > 30 -> {
                mTvFriendsCount.visibility = View.VISIBLE
                mTvFriendsCount.text = "30+ Friends on FenneLin"
            }
        }

        // 0 and 1 can still be added; 2 means a request was already sent
        when ((item.getPhoneContactItemType() as PhoneContactItemState.FriendExist).friendType) {
            0, 1 -> {
                mIvState.alpha = 1.0f
                mTvState.alpha = 1.0f
                mTvState.text = "ADD"
                mTvState.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
                mIvState.setImageResource(R.drawable.icon_friend_request_add)
                // Re-enabling the button matters because this holder may have last shown a
                // disabled "ADDED" row.
                mBtnAdd.isEnabled = true
                mBtnAdd.setOnClickListener {
                    subject.onNext(AddPhoneContactItemEvent.FriendExistEvent.AddButtonClickEvent(item))
                }
            }
            2 -> {
                mIvState.alpha = 0.7f
                mTvState.alpha = 0.7f
                mTvState.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_sent_color))
                // No new listener is set in this branch, so a listener from an earlier bind may
                // remain, but the disabled button does not deliver clicks to it.
                mBtnAdd.isEnabled = false
                mIvState.setImageResource(R.drawable.icon_friend_request_sent)
                mTvState.text = "ADDED"
            }
        }
    }

    private fun renderNoInvitedFriends(item: PhoneContactModel, subject: PublishSubject<AddPhoneContactItemEvent>) {
        // Invite rows have no account, so a bundled default avatar is used instead of loading one.
        this.mIvAvatar.setImageDrawable(ContextCompat.getDrawable(this.itemView.context, R.drawable.chat_icon_default_avatar_changed))
        this.mTvName.text = item.contactName
        this.mTvPhoneNumber.text = item.phoneNumber
        this.mTvFriendsCount.visibility = View.GONE

        this.mIvState.alpha = 1.0f
        this.mTvState.alpha = 1.0f
        this.mTvState.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
        this.mBtnAdd.isEnabled = true
        this.mTvState.text = "INVITE"
        this.mIvState.setImageDrawable(ContextCompat.getDrawable(this.itemView.context, R.drawable.icon_add_phone_contact_invite))
        this.mBtnAdd.setOnClickListener {
            subject.onNext(AddPhoneContactItemEvent.FriendInvitedEvent.InviteButtonClickEvent(
                item,
                item.isReadMode,
                item.isSelected ?: false
            ))
        }
    }
}
