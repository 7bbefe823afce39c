/*
 * Binds each of the user's schools into a list row. A row shows a coloured initial badge and the
 * school name, with a verification-status icon drawn in place of a text tag. It also shows the
 * group-chat count and then either an empty-state layout or a nested horizontal list of that
 * school's chats. Counts and chat lists are read from fragment.groupData by school id, so a school
 * the fragment has not yet filled in shows as having none. Clicks go back to the fragment for
 * verify dialogs, or open the join, chat, create and view-all screens.
 */
package com.obrino.fennelin.discover

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.NewGroupChatActivity
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.widget.VerticalImageSpan

import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.UserSchool

/**
 * The fragment supplies the context, the groupData map, the text colours and the verify dialogs
 * used while binding.
 */
class CampusSchoolAdapter(internal val fragment: CampusGroupAuthFragment, context: Context, @LayoutRes layoutResId: Int, dataList: MutableList<UserSchool>) :
        SimpleAdapter<UserSchool>(context, layoutResId, dataList) {
    override fun bindData(holder: SimpleHolder, position: Int, item: UserSchool) {
        val convertView = holder.convertView

        // Different background color.
        val chooseColor = when (position % 3) {
            0 -> R.drawable.radius_green_max
            1 -> R.drawable.bg_5d4afd_circle
            else -> R.drawable.bg_4097f5_circle
        }

        convertView.findViewById<FrameLayout>(R.id.item_initial_layout).setBackgroundResource(chooseColor)
        // The badge shows the first character of the name upper-cased, so "oxford" becomes "O"; an
        // empty name shows "?".
        if (item.school.name.isNotEmpty()) convertView.findViewById<TextView>(R.id.item_initial_tv).text = item.school.name.subSequence(0, 1).toString().toUpperCase() else convertView.findViewById<TextView>(R.id.item_initial_tv).text = "?"

        // Choose icon to show.
        val (chooseIcon, size) = when (item.status) {
            UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED -> Pair(R.drawable.ic_verified_college1, arrayOf(59, 16))
            UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING -> Pair(R.drawable.ic_verifying_college, arrayOf(65, 16))
            else -> Pair(R.drawable.ic_unverified_college, arrayOf(72, 16))
        }

        // Insert icon.
        val schoolNamePre = "${item.school.name} [verified]"
        val schoolName = SpannableString(schoolNamePre)
        // The cast to BitmapDrawable below requires these icons to be bitmap resources; any other
        // drawable type would throw ClassCastException.
        val drawable = ContextCompat.getDrawable(fragment.requireContext(), chooseIcon)!!
        drawable.setBounds(0, 0, size[0].getDp(), size[1].getDp())
        val imageSpan = VerticalImageSpan(fragment.requireContext(), (drawable as BitmapDrawable).bitmap)
        schoolName.setSpan(imageSpan, schoolNamePre.length - 10, schoolNamePre.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        convertView.findViewById<TextView>(R.id.item_school_name).text = schoolName

        // A school with no entry in groupData counts as 0 chats and therefore gets the empty-state
        // layout.
        val groups = fragment.groupData[item.school.id]
        val count = groups?.groupChatCount ?: 0L
        convertView.findViewById<TextView>(R.id.item_group_count).text = count.toString()
        // The singular wording is used for 0 and 1, and the plural only for 2 or more.
        convertView.findViewById<TextView>(R.id.item_group_count_brief).text = if (count > 1) "  school chats created" else "  school chat created"

        // 1. If no group is available
        if (count <= 0) {
            convertView.findViewById<LinearLayout>(R.id.no_school_chat_layout).visible()
            convertView.findViewById<RecyclerView>(R.id.item_group_list).gone()
            convertView.findViewById<TextView>(R.id.item_create_chat_tv).setOnClickListener(CreateChatClickListener(this, item))
            convertView.findViewById<TextView>(R.id.item_view_tv).gone()
        } else {
            // 2. If school group is available
            convertView.findViewById<TextView>(R.id.item_view_tv).visible()
            convertView.findViewById<RecyclerView>(R.id.item_group_list).visible()
            convertView.findViewById<LinearLayout>(R.id.no_school_chat_layout).gone()
            // The protobuf repeated field is read-only, so it is copied into an ArrayList before
            // the create entry is appended.
            val groupList = ArrayList(groups!!.infosList)
            // 3. Append an empty entry that shows the “Create+” item
            groupList.add(CampusGroupChatInfo.newBuilder().build())
            // A fresh inner adapter is built on every bind, so the nested list always reflects
            // this row's current school and groupData.
            val adapter = object : SimpleAdapter<CampusGroupChatInfo>(fragment.requireContext(), R.layout.item_campus_school_group, groupList) {
                override fun bindData(holder: SimpleHolder, position: Int, innerItem: CampusGroupChatInfo) {
                    val convertView = holder.convertView
                    if (innerItem.hasInfo()) {
                        convertView.findViewById<LinearLayout>(R.id.llCreatNewChat).gone()
                        GroupHeaderHelper.load(fragment.requireContext(), convertView.findViewById<RCImageView>(R.id.group_portrait_iv), innerItem.info.avatarUrlsList, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed, 6.getDp())
                        convertView.findViewById<TextView>(R.id.group_name_tv).text = innerItem.info.groupName
                        convertView.findViewById<TextView>(R.id.member_count1_tv).text = "${innerItem.info.memberCount} People"

                        // A chat without a groupId is shown as joinable with a gray "Join" button,
                        // while one with a groupId shows "Joined" and opens its team session.
                        if (innerItem.info.groupId.isNullOrEmpty()) {
                            convertView.findViewById<ImageView>(R.id.item_join_iv).gone()
                            convertView.findViewById<TextView>(R.id.item_join_tv).setTextColor(fragment.black)
                            convertView.findViewById<TextView>(R.id.item_join_tv).text = "Join"
                            convertView.findViewById<LinearLayout>(R.id.join_layout).setBackgroundResource(R.drawable.btn_gray_radius)
                            // Joining is gated by the outer school's status: unverified shows the
                            // verify dialog, verifying shows the pending dialog, and any other
                            // status opens the join screen with this chat entry.
                            convertView.setOnClickListener {
                                if (item.status == UserSchool.VerifyStatus.VERIFY_STATUS_UNVERIFIED)
                                    fragment.showVerifyDialog()
                                else if (item.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING)
                                    fragment.showVerifyingDialog()
                                else {
                                    GroupJoinNewActivity.startActivityJoinGroup(fragment.requireContext(), innerItem)
                                }
                            }


                        } else {
                            convertView.findViewById<ImageView>(R.id.item_join_iv).visible()
                            convertView.findViewById<TextView>(R.id.item_join_tv).setTextColor(fragment.gray)
                            convertView.findViewById<TextView>(R.id.item_join_tv).text = "Joined"
                            convertView.findViewById<LinearLayout>(R.id.join_layout).setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
                            convertView.setOnClickListener {
                                NimUIKit.startTeamSession(fragment.requireContext(), innerItem.info.groupId, false)
                            }
                        }

                    } else {
                        convertView.findViewById<LinearLayout>(R.id.llCreatNewChat).visible()
                        convertView.findViewById<LinearLayout>(R.id.llCreatNewChat).setOnClickListener {
                            // The cast requires the fragment to be hosted in a BaseActivity; the
                            // school id is passed so the new chat is created for this school.
                            NewGroupChatActivity.startActivity((fragment.requireContext() as BaseActivity), 1, item.school.id)
                        }
                    }
                }

            }
            // The layout manager and adapter are replaced on every bind, since the row view may
            // have shown another school.
            convertView.findViewById<RecyclerView>(R.id.item_group_list).layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            convertView.findViewById<RecyclerView>(R.id.item_group_list).adapter = adapter
            // The decoration is added only when none exists, so rebinding a recycled row does not
            // stack extra spacing.
            if (convertView.findViewById<RecyclerView>(R.id.item_group_list).itemDecorationCount == 0) {
                convertView.findViewById<RecyclerView>(R.id.item_group_list).addItemDecoration(ItemSpacingDecoration(groupList))
            }
        }
        // These two listeners are set in both branches; the view-all listener stays attached even
        // while its view is hidden.
        convertView.findViewById<LinearLayout>(R.id.school_title).setOnClickListener(SchoolTitleClickListener(this, item))
        convertView.findViewById<TextView>(R.id.item_view_tv).setOnClickListener(ViewAllClickListener(this, item))
    }
}
