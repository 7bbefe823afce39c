/*
 * Binds one row of the add-phone-contact list, choosing between two layouts held in the same item
 * view: a registered-user row with an add state, or an unregistered-contact row for inviting.
 * binds shows or hides a section header from the row's background drawable, then hands off to one
 * of the two render methods. Taps are reported by pushing AddPhoneContactItemEvent values into the
 * PublishSubject the caller passes in, and the unregistered row also flips the model's own
 * isSelected. Recycled holders may have shown the other kind of row, so each render resets both
 * layouts' visibility, the background and every click listener.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.utils.loadUserAvatar

import io.reactivex.subjects.PublishSubject

class AddPhoneContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Section header above the row, set or hidden on every bind.
     */
    private val mTvDecoration = itemView.findViewById<TextView>(R.id.mTvDecoration)

    /**
     * Views of the registered-user layout, used only by renderExistFriends.
     */
    private val mClRegisterLayout = itemView.findViewById<View>(R.id.mClRegisterLayout)
    private val mIvRegisterAvatar = itemView.findViewById<RCImageView>(R.id.mIvRegisterAvatar)
    private val mTvRegisterName = itemView.findViewById<TextView>(R.id.mTvRegisterName)
    private val mTvRegisterPhoneNumber = itemView.findViewById<TextView>(R.id.mTvRegisterPhoneNumber)
    private val mTvRegisterFriendsCount = itemView.findViewById<TextView>(R.id.mTvRegisterFriendsCount)
    private val mBtnRegisterAdd = itemView.findViewById<View>(R.id.mBtnRegisterAdd)
    private val mTvRegisterState = itemView.findViewById<TextView>(R.id.mTvRegisterState)
    private val mIvRegisterState = itemView.findViewById<ImageView>(R.id.mIvRegisterState)


    /**
     * Views of the unregistered-contact layout, used only by renderNoExistFriends.
     */
    private val mClUnregisterLayout = itemView.findViewById<View>(R.id.mClUnregisterLayout)
    private val mCbUnregister = itemView.findViewById<CheckBox>(R.id.mCbUnregister)
    private val mIvUnregisterAvatar = itemView.findViewById<ImageView>(R.id.mIvUnregisterAvatar)
    private val mTvUnregisterName = itemView.findViewById<TextView>(R.id.mTvUnregisterName)
    private val mTvUnregisterPhoneNumber = itemView.findViewById<TextView>(R.id.mTvUnregisterPhoneNumber)
    private val mBtnUnregisterAdd = itemView.findViewById<View>(R.id.mBtnUnregisterAdd)
    private val mTvUnregisterState = itemView.findViewById<TextView>(R.id.mTvUnregisterState)
    private val mIvUnregisterState = itemView.findViewById<ImageView>(R.id.mIvUnregisterState)

    fun binds(itemType: PhoneContactItemState, drawable: Int, itemSubject: PublishSubject<AddPhoneContactItemEvent>) {

        // The header shows only for rows drawn with the top or single background; any other
        // drawable hides it, so a recycled row never keeps a stale header.
        if (drawable == R.drawable.bg_item_contact_top || drawable == R.drawable.bg_item_contact_single) {
            mTvDecoration.visibility = View.VISIBLE
            // This when is an expression with no else, so it compiles only while these two cases
            // cover every PhoneContactItemState; a new subtype needs its own header text here.
            mTvDecoration.text = when (itemType) {
                is PhoneContactItemState.FriendExist -> "Friends Already on FenneLin"
                is PhoneContactItemState.FriendNoInvited -> "Invite Them to FenneLin"
            }
        } else {
            mTvDecoration.visibility = View.GONE
        }

        when (itemType) {
            is PhoneContactItemState.FriendExist -> renderExistFriends(itemType.friendType, itemType.item, drawable, itemSubject)
            is PhoneContactItemState.FriendNoInvited -> renderNoExistFriends(itemType.item, drawable, itemSubject)
        }
    }

    /**
     * Fills the invite row from the contact's name and number alone; the model's user is not read.
     */
    private fun renderNoExistFriends(item: PhoneContactModel, drawable: Int, itemSubject: PublishSubject<AddPhoneContactItemEvent>) {
        // Both layouts are set because the holder may last have bound a registered row.
        mClRegisterLayout.visibility = View.GONE
        mClUnregisterLayout.visibility = View.VISIBLE

        mClUnregisterLayout.background = ContextCompat.getDrawable(itemView.context, drawable)

        mIvUnregisterAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.chat_icon_default_avatar_changed))
        mTvUnregisterName.text = item.contactName
        mTvUnregisterPhoneNumber.text = item.phoneNumber

        mTvUnregisterState.text = "INVITE"
        mIvUnregisterState.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.icon_add_phone_contact_invite))

        // In read mode each row has its own invite button and no checkbox; otherwise the checkbox
        // shows the selection, with a null isSelected drawn as unchecked.
        val isReadMode = item.isReadMode
        if (isReadMode) {
            mCbUnregister.visibility = View.GONE
            mBtnUnregisterAdd.visibility = View.VISIBLE
        } else {
            mCbUnregister.visibility = View.VISIBLE

            mCbUnregister.background = ContextCompat.getDrawable(mCbUnregister.context, if (item.isSelected == true) R.drawable.nim_contact_checkbox_checked_green else R.drawable.nim_contact_checkbox_unchecked)
            mBtnUnregisterAdd.visibility = View.GONE
        }

        // Set even when the button is hidden; the event carries the current read mode and
        // selection so the receiver can tell the cases apart.
        mBtnUnregisterAdd.setOnClickListener {
            val event = AddPhoneContactItemEvent.FriendInvitedEvent.InviteButtonClickEvent(item, item.isReadMode, item.isSelected == true)
            itemSubject.onNext(event)
        }

        // Toggles selection on the model itself, so it survives recycling, and redraws the
        // checkbox at once; null becomes true. This also runs in read mode, where the checkbox is
        // hidden.
        mClUnregisterLayout.setOnClickListener {
            item.isSelected = !(item.isSelected ?: false)
            mCbUnregister.background = ContextCompat.getDrawable(mCbUnregister.context, if (item.isSelected == true) R.drawable.nim_contact_checkbox_checked_green else R.drawable.nim_contact_checkbox_unchecked)
            val event = AddPhoneContactItemEvent.FriendInvitedEvent.ItemClickEvent(item, item.isReadMode, item.isSelected == true)
            itemSubject.onNext(event)
        }
    }

    /**
     * Fills the registered row; friendType picks the add button's look and whether it takes
     * clicks.
     */
    private fun renderExistFriends(friendType: Int, item: PhoneContactModel, drawable: Int, itemSubject: PublishSubject<AddPhoneContactItemEvent>) {
        mClUnregisterLayout.visibility = View.GONE
        mClRegisterLayout.visibility = View.VISIBLE

        mClRegisterLayout.background = ContextCompat.getDrawable(itemView.context, drawable)

        // requireNotNull throws when item.user is null, so every FriendExist item must carry a
        // user; a null profilePic is passed on as an empty string.
        loadUserAvatar(itemView.context, mIvRegisterAvatar, requireNotNull(item.user).profilePic ?: "")
        // Falls back to the phone-book name when the user or its nickname is null.
        mTvRegisterName.text = item.user?.nickname?:item.contactName
        mTvRegisterPhoneNumber.text = item.phoneNumber

        // 0 or less hides the label, 12 shows "12 Friends on FenneLin" and 45 shows "30+ Friends
        // on FenneLin".
        if (item.friendCount <= 0) {
            mTvRegisterFriendsCount.visibility = View.GONE
        } else if (item.friendCount in 1..30) {
            mTvRegisterFriendsCount.visibility = View.VISIBLE
            mTvRegisterFriendsCount.text = "${item.friendCount} Friends on FenneLin"
        } else if (item.friendCount > 30) {
            mTvRegisterFriendsCount.visibility = View.VISIBLE
            mTvRegisterFriendsCount.text = "30+ Friends on FenneLin"
        }

        // Types 0 and 1 draw the same enabled ADD state; 2 draws ADDED at 0.7 alpha with the
        // button disabled.
        when (friendType) {
            0 -> {
                mIvRegisterState.alpha = 1f
                mTvRegisterState.alpha = 1f
                mTvRegisterState.text = "ADD"
                mTvRegisterState.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
                mIvRegisterState.setImageResource(R.drawable.icon_friend_request_add)
                // Re-enabled here because a recycled holder may have been disabled by type 2.
                mBtnRegisterAdd.isEnabled = true
                mBtnRegisterAdd.setOnClickListener {
                    val event = AddPhoneContactItemEvent.FriendExistEvent.AddButtonClickEvent(item)
                    itemSubject.onNext(event)
                }
            }
            1 -> {
                mIvRegisterState.alpha = 1f
                mTvRegisterState.alpha = 1f
                mTvRegisterState.text = "ADD"
                mTvRegisterState.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_normal_color))
                mIvRegisterState.setImageResource(R.drawable.icon_friend_request_add)
                mBtnRegisterAdd.isEnabled = true
                mBtnRegisterAdd.setOnClickListener {
                    val event = AddPhoneContactItemEvent.FriendExistEvent.AddButtonClickEvent(item)
                    itemSubject.onNext(event)
                }
            }
            2 -> {
                mIvRegisterState.alpha = 0.7f
                mTvRegisterState.alpha = 0.7f
                mTvRegisterState.text = "ADDED"
                mTvRegisterState.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.request_sent_color))
                mIvRegisterState.setImageResource(R.drawable.icon_friend_request_sent)
                // No new listener is set, so the last one stays attached, but a disabled view
                // delivers no clicks.
                mBtnRegisterAdd.isEnabled = false
            }
        }

        mIvUnregisterState.setImageDrawable(ContextCompat.getDrawable(mIvRegisterState.context, R.drawable.icon_friend_request_add))

        // Row taps send only the model, with no read-mode or selection fields as in the invite
        // events.
        mClRegisterLayout.setOnClickListener {
            val event = AddPhoneContactItemEvent.FriendExistEvent.ItemClickEvent(item)
            itemSubject.onNext(event)
        }

    }

}
