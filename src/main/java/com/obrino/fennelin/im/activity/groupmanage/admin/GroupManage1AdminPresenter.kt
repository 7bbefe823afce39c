/*
 * Fetches a group's admins in two stages and removes an admin, reporting each outcome to the view.
 * The chat service supplies the admin entries, and their user ids then filter the NIM team member
 * list. Each match becomes a row of user name, team nickname and account. Removal sends an
 * unset-admin request and hands back the removed user id. The view must also be a LifecycleOwner,
 * since it is cast to one for callbacks and Rx binding.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import io.reactivex.Observable

import fennelin.api.chat.v1.GetGroupChatAdminsRequest
import fennelin.api.chat.v1.GetGroupChatAdminsResponse
import fennelin.api.chat.v1.GroupChatMemberInfo
import fennelin.api.chat.v1.UnsetAdminOfGroupChatRequest
import fennelin.api.chat.v1.UnsetAdminOfGroupChatResponse

class GroupManage1AdminPresenter(private val mView: IGroupManage1AdminView) : IGroupManage1AdminPresenter {
    override fun fetchGroupManagers(teamId: String, activity: FragmentActivity) {
        val request = GetGroupChatAdminsRequest.newBuilder()
                .setGroupId(teamId)
                .build()

        // This callback is scoped to the view's lifecycle, not to the activity argument; a view
        // that is not a LifecycleOwner throws ClassCastException here.
        ChatRequest.getStub().getGroupChatAdmins(request, object : OnResultCallBack<GetGroupChatAdminsResponse>(mView as LifecycleOwner) {
            override fun onSuccess(value: GetGroupChatAdminsResponse?) {
                // A null response reports nothing, so the view gets neither success nor failure.
                if (value == null)
                    return
                // Errors carried inside a response take the same onError path as transport errors.
                if (value.hasError()) {
                    onError(value.error)
                } else {
                    val accounts = mutableListOf<String>()
                    for (member in value.adminsList) {
                        // Entries with any other identity are skipped, even though the server
                        // listed them.
                        if (member.identity == GroupChatMemberInfo.IdentityEnum.IDENTITY_ENUM_ADMIN) {
                            accounts.add(member.userId)
                        }
                    }
                    // An empty id list still goes ahead and ends in an empty success list.
                    fetchGroupManagersByAccounts(teamId, accounts)

                }


            }

            override fun onError(error: ErrorBean) {
                mView.onFetchGroupManagersFailure(GroupManageAdminErrors.MessageError(error.errorMessage))
            }
        })

    }

    private fun fetchGroupManagersByAccounts(teamId: String, managerIds: List<String>) {
        // Wraps the callback-based member fetch; it emits one list and never calls onComplete.
        val fetchManagers = Observable.create<List<GroupManagerItemModel>> {
            NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
                override fun onResult(success: Boolean, result: List<TeamMember>, code: Int) {
                    if (success) {
                        // Rows follow the order of the team member list, and an id with no
                        // matching member produces no row.
                        it.onNext(result.filter { it.account in managerIds }.map { it ->
                            val user=NimUIKit.getUserInfoProvider().getUserInfo(it.account)

                            GroupManagerItemModel(user.name, it.teamNick, it.account)
                        })
                    } else {
                        // This error has no message, so the subscriber turns it into a
                        // MessageError with an empty string.
                        it.onError(GroupManageAdminErrors.FetchMemberListError)
                    }
                }
            })
        }.compose(RxHelper.singleModeThread())

        fetchManagers.`as`(bindToLifecycle(mView as LifecycleOwner))
                .subscribe({
                    mView.onFetchGroupManagersSuccess(it)
                }) {
                    mView.onFetchGroupManagersFailure(GroupManageAdminErrors.MessageError(it.message
                            ?: ""))
                }
    }

    override fun removeGroupManager(teamId: String, userId: String, activity: FragmentActivity) {
        val request = UnsetAdminOfGroupChatRequest.newBuilder()
                .setGroupId(teamId)
                .setMemberId(userId)
                .build()

        ChatRequest.getStub().unsetAdminOfGroupChat(request, object : OnResultCallBack<UnsetAdminOfGroupChatResponse>(activity){
            override fun onSuccess(value: UnsetAdminOfGroupChatResponse?) {
                if (value == null)
                    return
                if (value.hasError()) {
                    onError(value.error)
                } else {
                    // The removed id is passed back so the view can drop that row.
                    mView.onRemoveGroupManagerSuccess(userId)
                }
            }

            override fun onError(error: ErrorBean) {
                mView.onRemoveGroupManagerFailure(GroupManageAdminErrors.MessageError(error.errorMessage))
            }
        })
    }
}
