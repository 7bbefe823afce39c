/*
 * Fills in a group member's profile view with a "joined via" row and a member-management button,
 * based on the viewer's role and the shown member's role in the group. Each setupGroupManage
 * overload first decides from local team records whether the join row is visible, then asks the
 * chat server how the member joined and writes the inviter's name and join method into the row. It
 * then shows or hides the management button, which opens ManageGroupMemberActivity for a result.
 * The two overloads differ only in whether an Activity or a Fragment starts that activity, and so
 * receives the result.
 */
package com.obrino.fennelin.im.activity.invitgroup.helper

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.invitgroup.ManageGroupMemberActivity
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.chat.v1.GetGroupChatMemberJoinMethodRequest
import fennelin.api.chat.v1.GetGroupChatMemberJoinMethodResponse
import fennelin.api.chat.v1.GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_CREATOR_INVITATION
import fennelin.api.chat.v1.GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_FRIEND_INVITATION
import fennelin.api.chat.v1.GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_LINK_CODE
import fennelin.api.chat.v1.GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_QR_CODE

/**
 * Every view id used below is looked up inside this view on each setup call, so the layout passed
 * in must contain all of them.
 */
class GroupManageHelper(private val view: View) {


    /**
     * The result of the management screen comes back to this activity's onActivityResult, under
     * REQUEST_CODE_MANAGER.
     */
    fun setupGroupManage(activity: Activity, lifecycleOwner: LifecycleOwner, groupId: String, userId: String) {

        val tvMemberManage = view.findViewById<TextView>(R.id.tvMemberManage)
        val tvJoinedName = view.findViewById<TextView>(R.id.tvJoinedName)
        val tvJoinedType = view.findViewById<TextView>(R.id.tvJoinedType)
        val flJoinedLayout = view.findViewById<View>(R.id.flJoinedLayout)
        val divider3 = view.findViewById<View>(R.id.divider_3)
        // The join row is hidden when the profile shown is the viewer's own.
        if (NimUIKit.userId == userId) {
            flJoinedLayout.visibility = View.GONE
            divider3.visibility = View.GONE
        } else {
            // Both records come from the NimUIKit team provider: the viewer's and the shown
            // member's.
            val myTeamMember = NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.userId)
            val teamMember = NimUIKit.getTeamProvider().getTeamMember(groupId, userId)
            // An owner sees how any other member joined, managers included.
            if (myTeamMember.type == TeamMemberType.Owner) {
                flJoinedLayout.visibility = View.VISIBLE
                divider3.visibility = View.VISIBLE
            } else {
                // Managers only see how ordinary members joined
                val isShow = myTeamMember.type == TeamMemberType.Manager && teamMember.type == TeamMemberType.Normal
                flJoinedLayout.visibility = if (isShow) View.VISIBLE else View.GONE
                divider3.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
        // The request is sent even when the row was just hidden. The callback can hide the row but
        // never shows it, so the visibility set above stands unless the response has no join
        // method.
        getJoinVia(lifecycleOwner, tvJoinedName, tvJoinedType, groupId, userId, flJoinedLayout, divider3)

        // The button's visibility depends only on the owner and manager checks in
        // showMemberManager. It is separate from the join row's visibility.
        val isShowManage = showMemberManager(groupId, userId)
        if (isShowManage) {
            tvMemberManage.visibility = View.VISIBLE
            tvMemberManage.setOnClickListener {
                val intent = Intent(view.context, ManageGroupMemberActivity::class.java)
                // The receiving activity must read the group id from "app_data" and the member id
                // from "data".
                intent.putExtra("app_data", groupId)
                intent.putExtra("data", userId)
                activity.startActivityForResult(intent, REQUEST_CODE_MANAGER)
            }
        } else {
            tvMemberManage.visibility = View.GONE
        }
    }


    private fun getJoinVia(owner: LifecycleOwner, tvJoinedName: TextView, tvJoinedType: TextView, groupId: String, memberId: String,
                           flJoinedLayout: View, divider3: View) {
        val request = GetGroupChatMemberJoinMethodRequest.newBuilder()
                .setGroupId(groupId)
                .setMemberId(memberId)
                .build()
        ChatRequest.getStub()
                .getGroupChatMemberJoinMethod(
                        request,
                        object : OnResultCallBack<GetGroupChatMemberJoinMethodResponse>(owner) {
                            override fun onSuccess(res: GetGroupChatMemberJoinMethodResponse?) {
                                // A null response leaves every view as setup left it.
                                if (res == null) return
                                if (res.hasError()) {
                                    // A server error goes to the base class's onError, and no view
                                    // is changed.
                                    onError(res.error)
                                } else {
                                    // Hiding does not stop the code below. The type and name
                                    // fields are still written from whatever joinMethod returns on
                                    // the response.
                                    if (!res.hasJoinMethod()) {
                                        flJoinedLayout.visibility = View.GONE
                                        divider3.visibility = View.GONE
                                    }
                                    // The suffix follows the inviter's name shown in tvJoinedName,
                                    // for example "Alex" plus "'s FenneLinLink". Creator and
                                    // friend invitations share one label. Any other value gives an
                                    // empty suffix.
                                    val str = when (res.joinMethod.method) {
                                        METHOD_ENUM_LINK_CODE -> "'s FenneLinLink"
                                        METHOD_ENUM_CREATOR_INVITATION,
                                        METHOD_ENUM_FRIEND_INVITATION -> "'s Direct Invitation"

                                        METHOD_ENUM_QR_CODE -> "'s FenneLin QR Code"
                                        else -> ""
                                    }
                                    tvJoinedType.text = str
                                    // The cached user info is tried first, then the UIKit user
                                    // info provider. If both return null, tvJoinedName keeps its
                                    // previous text.
                                    var user: UserInfo? = NimUserInfoCache.getInstance().getUserInfo(res.joinMethod.invitedId)
                                    if (user == null) {
                                        user = NimUIKit.getUserInfoProvider().getUserInfo(res.joinMethod.invitedId)
                                        if (user != null && tvJoinedName != null) {
                                            tvJoinedName.text = user.name
                                        }
                                    } else {
                                        if (tvJoinedName != null) {
                                            tvJoinedName.text = user.name
                                        }
                                    }
                                }
                            }
                        }
                )
    }

    /**
     * Does the same work as the Activity overload, but the fragment starts the activity, so the
     * result goes to the fragment's onActivityResult.
     */
    fun setupGroupManage(fragment: Fragment, lifecycleOwner: LifecycleOwner, groupId: String, userId: String) {
        val tvJoinedVia = view.findViewById<TextView>(R.id.tvJoinedVia)
        val tvMemberManage = view.findViewById<TextView>(R.id.tvMemberManage)
        val tvJoinedName = view.findViewById<TextView>(R.id.tvJoinedName)
        val tvJoinedType = view.findViewById<TextView>(R.id.tvJoinedType)
        val flJoinedLayout = view.findViewById<View>(R.id.flJoinedLayout)
        val divider3 = view.findViewById<View>(R.id.divider_3)
        if (NimUIKit.userId == userId) {
            flJoinedLayout.visibility = View.GONE
            divider3.visibility = View.GONE
        } else {
            val myTeamMember = NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.userId)
            val teamMember = NimUIKit.getTeamProvider().getTeamMember(groupId, userId)
            if (myTeamMember.type == TeamMemberType.Owner) {
                flJoinedLayout.visibility = View.VISIBLE
                divider3.visibility = View.VISIBLE
            } else {
                // Managers only see how ordinary members joined
                val isShow = myTeamMember.type == TeamMemberType.Manager && teamMember.type == TeamMemberType.Normal
                flJoinedLayout.visibility = if (isShow) View.VISIBLE else View.GONE
                divider3.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }

        getJoinVia(lifecycleOwner, tvJoinedName, tvJoinedType, groupId, userId, flJoinedLayout, divider3)

        val isShowManage = showMemberManager(groupId, userId)
        if (isShowManage) {
            tvMemberManage.visibility = View.VISIBLE
            tvMemberManage.setOnClickListener {
                val intent = Intent(view.context, ManageGroupMemberActivity::class.java)
                intent.putExtra("app_data", groupId)
                intent.putExtra("data", userId)
                fragment.startActivityForResult(intent, REQUEST_CODE_MANAGER)
            }
        } else {
            tvMemberManage.visibility = View.GONE
        }

    }

    /**
     * The checks run in order, and the first match wins. If the member is the owner, the button is
     * hidden. Otherwise an owner viewer sees it, and a manager viewer sees it only for a member
     * who is neither owner nor manager. For example, a Manager viewing a Normal member gets true,
     * and a Manager viewing a Manager gets false. On one's own profile an owner gets false from
     * the first check, and a manager gets false because the member is then a manager.
     */
    private fun showMemberManager(sessionId: String, accountId: String): Boolean {
        val isJoinerOwner = isGroupOwner(sessionId, accountId)
        val isJoinerManager = isGroupManager(sessionId, accountId)
        val isMyOwner = isGroupOwner(sessionId, NimUIKit.userId)
        val isMyManager = isGroupManager(sessionId, NimUIKit.userId)
        return when {
            isJoinerOwner -> false
            isMyOwner -> true
            isMyManager && !isJoinerOwner && !isJoinerManager -> true
            else -> false
        }
    }

    companion object {
        /**
         * Both overloads pass this code to startActivityForResult, so the host matches on it to
         * recognise the management screen's result.
         */
        const val REQUEST_CODE_MANAGER = 1000
        const val TYPE_REMOVE = 1
        const val TYPE_REMOVE_AND_BLACKLIST = 2

        /**
         * A member record the team provider does not return gives false here, because the safe
         * call yields null, which never equals Owner.
         */
        fun isGroupOwner(sessionId: String, userId: String): Boolean {
            val teamMember = NimUIKit.getTeamProvider().getTeamMember(sessionId, userId)
            return teamMember?.type == TeamMemberType.Owner
        }

        /**
         * As with isGroupOwner, a missing record gives false rather than an exception.
         */
        fun isGroupManager(sessionId: String, userId: String): Boolean {
            val teamMember = NimUIKit.getTeamProvider().getTeamMember(sessionId, userId)
            return teamMember?.type == TeamMemberType.Manager
        }
    }
}
