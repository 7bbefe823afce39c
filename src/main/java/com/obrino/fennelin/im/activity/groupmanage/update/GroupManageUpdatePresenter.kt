/*
 * Builds the member-picker rows for a team and performs the two actions chosen from them: adding
 * administrators or handing over ownership. Listing fetches team members through the NimUIKit team
 * provider, removes accounts excluded by the LaunchParam and maps the rest to unchecked,
 * selectable rows. Adding admins sends a chat request, then fetches the member list again to build
 * GroupManagerItemModel entries for the new admins. Every outcome reaches the screen only through
 * mView callbacks, and responses that carry an error are routed into the same onError path as
 * failed calls.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import androidx.fragment.app.FragmentActivity

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManagerItemModel
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.chat.v1.AddAdminsToGroupChatRequest
import fennelin.api.chat.v1.AddAdminsToGroupChatResponse
import fennelin.api.chat.v1.TransferGroupChatOwnerRequest
import fennelin.api.chat.v1.TransferGroupChatOwnerResponse

class GroupManageUpdatePresenter(private val mView: IGroupManageUpdateView) : IGroupManageUpdatePresenter {

    override fun fetchGroupListByLaunchParam(teamId: String, param: LaunchParam) {
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
            override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                // A failed fetch and an empty member list are reported the same way, so the view
                // cannot tell them apart.
                if (!success || result.isNullOrEmpty()) {
                    mView.fetchGroupListFailure("")
                    return
                }
                val sources = transferMembers(result, param)
                mView.fetchGroupListSuccess(sources)
            }

        })
    }

    private fun transferMembers(members: List<TeamMember>, param: LaunchParam): List<GroupManagerUpdateItemModel> {
        // Accounts that must not be offered for selection
        val filters = when (param) {
            is LaunchParam.AddAdministrator -> {
                // The owner is appended to a copy of the exclusion list. For example, with exists
                // [a, b], owner o and members [o, a, c], only c is offered.
                val temp = param.exists.toMutableList()
                temp.add(param.owner)
                temp
            }
            is LaunchParam.TransferOwner -> listOf(param.owner)
        }

        return members.filter {
            !filters.contains(it.account)
        }.map {
            val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(it.account)
            // Every row starts unchecked and checkable; the name comes from the user-info
            // provider, not from the team member record.
            GroupManagerUpdateItemModel(it.account, userInfo.name, false, true)
        }
    }

    override fun addGroupManagers(teamId: String, userIds: List<String>, activity: FragmentActivity) {
        val request = AddAdminsToGroupChatRequest.newBuilder()
                .setGroupId(teamId)
                .addAllMemberIds(userIds)
                .build()
        ChatRequest.getStub().addAdminsToGroupChat(request, object : OnResultCallBack<AddAdminsToGroupChatResponse>(activity) {
            override fun onSuccess(value: AddAdminsToGroupChatResponse?) {
                if (value == null) return
                // A response that carries an error is handed to onError, so server-side and
                // transport failures share one failure callback.
                if (value.hasError()) {
                    onError(value.error)
                    return
                }
                // The admin call's response carries no member data, so the list is fetched again
                // to get each new admin's team nickname and display name.
                NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
                    override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                        if (success) {
                            // Only members whose account is in userIds are kept; a requested id
                            // that is not in the fetched list produces no row.
                            val models = result!!.filter { it.account in userIds}.map {
                                val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(it.account)
                                GroupManagerItemModel(userInfo.name, it.teamNick, it.account)
                            }
                            mView.onAddGroupManagersSuccess(models)
                        } else {
                            // This is reached after the server has accepted the admins; only the
                            // follow-up member fetch failed.
                            mView.onAddGroupManagersFailure(GroupManageUpdateErrors.FetchMemberListError)
                        }
                    }

                })

            }

            override fun onError(error: ErrorBean) {
                // The error details are dropped; every failure on this path maps to
                // AddMemberNetworkError.
                mView.onAddGroupManagersFailure(GroupManageUpdateErrors.AddMemberNetworkError)
            }

        })
    }

    override fun transferGroupOwner(teamId: String, targetId: String, activity: FragmentActivity) {
        val request = TransferGroupChatOwnerRequest.newBuilder()
                .setGroupId(teamId)
                .setTargetId(targetId)
                .setLeave(false)
                .build()
        ChatRequest.getStub().transferGroupChatOwner(request, object : OnResultCallBack<TransferGroupChatOwnerResponse>(activity) {
            override fun onSuccess(value: TransferGroupChatOwnerResponse?) {
                if (value == null) return

                if (value.hasError()) {
                    onError(value.error)
                    return
                }
                mView.onTransferOwnerSuccess()
            }

            override fun onError(error: ErrorBean) {
                // Unlike the admin path, the server's error message is passed through to the view.
                mView.onTransferOwnerFailure(GroupManageUpdateErrors.MessageError(error.errorMessage))
            }

        })



    }

}
