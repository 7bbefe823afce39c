/*
 * Backs the group chat settings screen by calling chat and campus gRPC services and the NIM UI
 * kit, then handing results to the view. Loading members is a chain: fetchTeamMember gets the
 * group detail, fetchGroupManagers adds the admin ids, and mergeMemberInfos pulls the member list,
 * caches it and builds the display lists. The other methods are single requests: invitation code,
 * report, quit, school lookup, recommended groups and a pending-request indicator. Every request
 * is tied to the view's lifecycle, so the view passed in must also be a LifecycleOwner.
 */
package com.obrino.fennelin.mvp.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.contract.ITeamChatSettingPresenter
import com.obrino.fennelin.mvp.contract.ITeamChatSettingView
import com.obrino.fennelin.mvp.contract.TeamChatSettingError
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.netmodule.model.other.ReportModel
import com.obrino.fennelin.utils.common.http.CampusRequest
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest
import fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse
import fennelin.api.campus.v1.GetSchoolByIDRequest
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetGroupChatAdminsRequest
import fennelin.api.chat.v1.GetGroupChatAdminsResponse
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.GetJoinGroupChatRequestsRequest
import fennelin.api.chat.v1.GetJoinGroupChatRequestsResponse
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeResponse
import fennelin.api.chat.v1.QuitGroupChatRequest
import fennelin.api.chat.v1.QuitGroupChatResponse

/**
 * Each method casts mView to LifecycleOwner when it builds its callback or subscription, so a view
 * that does not implement it fails with a ClassCastException on the first call.
 */
class TeamChatSettingPresenter(private val mView: ITeamChatSettingView) : ITeamChatSettingPresenter {

    /**
     * Starts the three-step member load. If the detail response itself is null, nothing is
     * reported to the view and the chain stops silently.
     */
    override fun fetchTeamMember(teamId: String) {
        val request = GetGroupChatDetailRequest.newBuilder().setGroupId(teamId).build()
        ChatRequest.getStub().getGroupChatDetail(
            request,
            object : OnResultCallBack<GetGroupChatDetailResponse>(mView as LifecycleOwner) {
                override fun onSuccess(value: GetGroupChatDetailResponse?) {
                    if (value != null) {
                        if (value.hasError()) {
                            // A server-side error inside a successful reply goes through the same
                            // failure path as a transport error.
                            onError(value.error)
                        } else {
                            // The detail response is passed along so its settings can be combined
                            // with the admin ids in the next step.
                            fetchGroupManagers(teamId, value)
                        }
                    }
                }

                override fun onError(error: ErrorBean) {
                    mView.onFetchTeamMemberFailure(TeamChatSettingError.SimpleMessageError(error.errorMessage))
                }
            }
        )

    }

    /**
     * Second step of the member load; it only runs after a detail response without an error.
     */
    private fun fetchGroupManagers(teamId: String, info: GetGroupChatDetailResponse) {
        val request = GetGroupChatAdminsRequest.newBuilder().setGroupId(teamId).build()
        ChatRequest.getStub().getGroupChatAdmins(
            request,
            object : OnResultCallBack<GetGroupChatAdminsResponse>(mView as LifecycleOwner) {
                override fun onSuccess(value: GetGroupChatAdminsResponse?) {
                    if (value != null) {
                        if (value.hasError()) {
                            onError(value.error)
                        } else {
                            val managerIds = arrayListOf<String>()
                            // Only the user ids are kept from the admin entries; they are later
                            // matched against member accounts to sort people into roles.
                            value.adminsList?.forEach {
                                managerIds.add(it.userId)
                            }
                            // Arguments are positional; the ones passed as empty strings are not
                            // available from the detail response, while owner, creation time and
                            // the permission flags come from it.
                            val groupInfo = GroupDetailModel(
                                teamId,
                                info.name,
                                "",
                                "",
                                "",
                                info.owner,
                                info.createdTime,
                                "",
                                "",
                                "",
                                info.memberCanUpdateGroupName,
                                info.memberCanUpdateGroupNotice,
                                info.memberCanAtAll,
                                "",
                                "",
                                info.adminMessageOnly,
                                info.joinApproval,
                                info.schoolEmailValidation
                            )
                            mergeMemberInfos(teamId, groupInfo, managerIds)
                        }
                    }
                }

                override fun onError(error: ErrorBean) {
                    mView.onFetchTeamMemberFailure(TeamChatSettingError.SimpleMessageError(error.errorMessage))
                }
            }
        )
    }

    /**
     * Final step of the member load. It sorts members into owner, admins and ordinary members,
     * stores them in the local database when save is true (the default), and sends both a trimmed
     * grid list and the full list to the view.
     */
    private fun mergeMemberInfos(
        teamId: String,
        groupInfo: GroupDetailModel,
        managers: List<String>,
        save: Boolean = true,
    ) {
        val teamOwner = groupInfo.groupOwner
        NimUIKit.getTeamProvider()
            .fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
                override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                    // A failed fetch is reported as NetworkError. A successful fetch that returns
                    // null or no members is reported as EmptyMemberError.
                    if (success && !result.isNullOrEmpty()) {
                        val currentLoginUser = KVCacheManager.getUserInfo()
                        val isOwner = currentLoginUser.id == teamOwner
                        val isManager = managers.contains(currentLoginUser.id)
                        // A group nickname is taken only if it is not blank. Otherwise the
                        // logged-in user's account nickname is used, and that is also the fallback
                        // when the user is not in the result.
                        val ssrMe = result.find {
                            it.account == currentLoginUser.id && it.teamNick.isNotBlank()
                        }
                        val ssrTeamNick = ssrMe?.teamNick ?: currentLoginUser.nickName
                        val memberList = ArrayList<TeamMemberListModel>()
                        val ownerList = ArrayList<TeamMemberListModel>()
                        val managerList = ArrayList<TeamMemberListModel>()
                        // Keeps the visible grid size the same when the extra admin entry is shown
                        val count = if (isOwner || isManager) 5 else 6
                        val teamMembers = arrayListOf<ItemTeamMemberModel>()
                        LogUtils.d("TeamMember====================count:>" + result.size)
                        result.forEach { itemResult ->
                            val userInfo = (NimUIKit.getUserInfoProvider().getUserInfo(itemResult.account))
                            teamMembers.add(
                                ItemTeamMemberModel(
                                    teamId = teamId,
                                    userId = itemResult.account,
                                    picId = userInfo?.avatar ?: "{}",
                                    nickname = userInfo?.name,
                                    remarks = itemResult.teamNick
                                )
                            )
                            // The owner check comes first, so an owner who also appears in the
                            // admin ids is listed once, as owner (type 3) and not as admin (type
                            // 4). Everyone else is type 0.
                            if (itemResult.account == teamOwner) {
                                ownerList.add(TeamMemberListModel(itemResult.account, itemResult.teamNick, 3))
                            } else {
                                if (managers.contains(itemResult.account)) {
                                    managerList.add(TeamMemberListModel(itemResult.account, itemResult.teamNick, 4))
                                } else {
                                    memberList.add(TeamMemberListModel(itemResult.account, itemResult.teamNick, 0))
                                }
                            }
                        }
                        // The cache write happens before the view is notified. Passing save =
                        // false skips it.
                        if (teamMembers.isNotEmpty() && save)
                            DBHelper.insertTeamMemberInfo(teamMembers)

                        // Insert position 0 on an empty list puts the owner first, followed by
                        // admins and then members, each in the order returned by the provider.
                        val sortIndex = 0
                        val allMemberList = arrayListOf<TeamMemberListModel>()
                        allMemberList.addAll(sortIndex, ownerList)
                        allMemberList.addAll(managerList)
                        allMemberList.addAll(memberList)
                        val showList = ArrayList<TeamMemberListModel>()
                        // Example: 12 members and the user is not an admin, so count is 6 and the
                        // first 6 of the ordered list are shown. With 4 members, all 4 are shown.
                        showList.addAll(if (allMemberList.size > count) allMemberList.subList(0, count) else allMemberList)
                        // Every shown list ends with one type 1 entry that has empty id and name,
                        // whatever the user's role.
                        showList.add(TeamMemberListModel("", "", 1))
                        if (isOwner || isManager)
                            // Only the owner or an admin gets the extra type 2 entry.
                            showList.add(TeamMemberListModel("", "", 2))
                        mView.onFetchTeamMemberSuccess(
                            ssrTeamNick,
                            showList,
                            groupInfo,
                            managerList.map {
                                it.id
                            }.toMutableList(),
                            allMemberList
                        )
                    } else {
                        if (!success) {
                            mView.onFetchTeamMemberFailure(TeamChatSettingError.NetworkError)
                        } else {
                            mView.onFetchTeamMemberFailure(TeamChatSettingError.EmptyMemberError)
                        }
                    }
                }
            })
    }

    /**
     * Asks for the current user's invitation code for the group. A null response produces no
     * callback.
     */
    override fun fetchGroupLoopLink(teamId: String) {
        val request = GetMyGroupChatInvitationCodeRequest.newBuilder().setGroupId(teamId).build()
        ChatRequest.getStub().getMyGroupChatInvitationCode(
            request,
            object : OnResultCallBack<GetMyGroupChatInvitationCodeResponse>(mView as LifecycleOwner) {
                override fun onSuccess(value: GetMyGroupChatInvitationCodeResponse?) {
                    value?.let {
                        if (it.hasError())
                            onError(it.error)
                        else
                            mView.onFetchQrCodeSuccess("${it.code.linkCode},,${it.code.linkCode}")
                    }
                }

                override fun onError(error: ErrorBean) {
                    error.let { mView.onFetchQrCodeFailure(TeamChatSettingError.SimpleMessageError(error.errorMessage)) }
                }
            })
    }

    /**
     * Sends a report where the group id fills the third field of ReportModel and the type is
     * "GROUP". The result goes to the view through the LoadingNetObserver success and failure
     * lambdas, and the subscription is disposed with the view's lifecycle.
     */
    @SuppressLint("CheckResult")
    override fun reportTeam(context: Context, teamId: String) {
        ApiNetManager.reportUser(ReportModel("", "", teamId, "GROUP"))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe(LoadingNetObserver(context, true, false, {
                mView.onReportTeamSuccess()
            }, {
                mView.onReportTeamFailure(TeamChatSettingError.SimpleMessageError(it))
            }))
    }


    /**
     * Leaves the group on the server. A null response produces no callback.
     */
    override fun quitTeam(context: Context, teamId: String) {
        val request = QuitGroupChatRequest.newBuilder().setGroupId(teamId).build()
        ChatRequest.getStub().quitGroupChat(
            request, object : OnResultCallBack<QuitGroupChatResponse>(mView as LifecycleOwner) {
                override fun onSuccess(value: QuitGroupChatResponse?) {
                    if (value != null) {
                        if (value.hasError()) {
                            onError(value.error)
                            // Returning here leaves the local record untouched when the server
                            // rejects the quit.
                            return
                        }
                        // Marks the local record with 0 before telling the view, so anything
                        // reading the database after onQuitTeamSuccess already sees the changed
                        // value.
                        DBHelper.updateTeamExist(0, teamId)
                        mView.onQuitTeamSuccess()
                    }
                }


                override fun onError(error: ErrorBean) {
                    mView.onQuitTeamFailure(TeamChatSettingError.SimpleMessageError(error.errorMessage))
                }
            }
        )
    }

    /**
     * Opens its own SSL channel for this one call and shuts it down when the stream errors or
     * completes. Every error is swallowed by the empty consumer. The view is called only when the
     * detail has no error and a non-empty school id.
     */
    override fun requestSchoolIdByGroupId(groupId: String) {
        Observable.create(ObservableOnSubscribe<GetGroupChatDetailResponse> { mEmitter ->
            val managedChannel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(managedChannel)
            GRPCUtils.withCallOptions(stub)
            stub.getGroupChatDetail(
                GetGroupChatDetailRequest.newBuilder()
                    .setGroupId(groupId)
                    .build(), object : StreamObserver<GetGroupChatDetailResponse> {

                    override fun onNext(value: GetGroupChatDetailResponse?) {
                        if (value != null) {
                            // The emitter is never completed from onCompleted, so the subscriber
                            // only sees onNext values or an error.
                            mEmitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // The original throwable is replaced by a new one that keeps only its
                        // message, or "error" when there is none, so the cause and stack are lost
                        // to the subscriber.
                        mEmitter.onError(Throwable(t?.message ?: "error"))
                        managedChannel.shutdown()
                    }

                    override fun onCompleted() {
                        managedChannel.shutdown()
                    }
                })
        }).compose(RxHelper.singleModeThread<GetGroupChatDetailResponse>())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe(Consumer { it: GetGroupChatDetailResponse ->
                if (!it.hasError()) {
                    if (!TextUtils.isEmpty(it.schoolId)) {
                        mView.requestSchoolIdByGroupIdSuccess(it.schoolId)
                    }
                }
            }, Consumer { _: Throwable? -> })
    }

    /**
     * Same per-call channel pattern as requestSchoolIdByGroupId. Failures and empty results are
     * both dropped without telling the view.
     */
    override fun requestRecommendGroupBySchoolId(schoolId: String) {
        Observable.create(ObservableOnSubscribe<GetDiscoverSchoolGroupChatsResponse> { mEmitter ->
            val managedChannel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(managedChannel)
            GRPCUtils.withCallOptions(stub)
            stub.getDiscoverSchoolGroupChats(
                GetDiscoverSchoolGroupChatsRequest.newBuilder()
                    .setSchoolId(schoolId)
                    .build(), object : StreamObserver<GetDiscoverSchoolGroupChatsResponse> {

                    override fun onNext(value: GetDiscoverSchoolGroupChatsResponse?) {
                        if (value != null) {
                            mEmitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        mEmitter.onError(Throwable(t?.message ?: "error"))
                        managedChannel.shutdown()
                    }

                    override fun onCompleted() {
                        managedChannel.shutdown()
                    }
                })
        }).compose(RxHelper.singleModeThread<GetDiscoverSchoolGroupChatsResponse>())
            .`as`(bindToLifecycle(mView as LifecycleOwner))
            .subscribe(Consumer { response: GetDiscoverSchoolGroupChatsResponse ->
                if (!response.hasError()) {
                    // An empty group list is not reported, so the view keeps whatever it showed
                    // before.
                    if (response.infosList.isNotEmpty()) {
                        mView.requestRecommendGroupSuccess(response.infosList)
                    }
                }
            }, Consumer { _: Throwable? -> })
    }


    /**
     * Looks up a school through the shared campus stub. hasError is not checked here, so any
     * non-null reply is passed to the view, while transport errors are ignored.
     */
    override fun requestSchoolBySchoolId(schoolId: String) {
        val request = GetSchoolByIDRequest.newBuilder().setSchoolId(schoolId).build()
        CampusRequest.getStub().getSchoolByID(
            request, object : OnResultCallBack<GetSchoolByIDResponse>(mView as LifecycleOwner) {
                override fun onSuccess(value: GetSchoolByIDResponse?) {
                    value?.let { mView.requestSchoolBySchoolIdSuccess(it.school) }
                }

                override fun onError(error: ErrorBean) {
                }

            }
        )
    }


    /**
     * Sets the given view's visibility from the pending join requests for the group: visible only
     * when the request succeeds and returns at least one entry. Any error, error response or empty
     * list hides it with INVISIBLE, which keeps its layout space.
     */
    fun getUserApplyCount(context: Context, groupId: String, view: View) {
        // Uses the same per-call channel pattern as the other stream methods, and the subscription
        // is bound to the presenter's view lifecycle, not to the view passed in.
        val observable = Observable.create(ObservableOnSubscribe<GetJoinGroupChatRequestsResponse> { mEmitter ->
            val managedChannel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(managedChannel)
            GRPCUtils.withCallOptions(stub)
            stub.getJoinGroupChatRequests(
                GetJoinGroupChatRequestsRequest.newBuilder()
                    .setGroupId(groupId)
                    .build(), object : StreamObserver<GetJoinGroupChatRequestsResponse> {

                    override fun onNext(value: GetJoinGroupChatRequestsResponse?) {
                        if (value != null) {
                            mEmitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        mEmitter.onError(Throwable(t?.message ?: "error"))
                        managedChannel.shutdown()
                    }

                    override fun onCompleted() {
                        managedChannel.shutdown()
                    }
                })
        },
        ).compose(RxHelper.singleModeThread<GetJoinGroupChatRequestsResponse>())
            .`as`(bindToLifecycle(mView as LifecycleOwner))

        // Both branches set visibility on whichever thread RxHelper.singleModeThread delivers on,
        // so that thread must be the main thread for the view update to be valid.
        observable.subscribe(Consumer { response: GetJoinGroupChatRequestsResponse ->
            if (response.hasError()) {
                view.visibility = View.INVISIBLE
            } else {
                if (response.infosList.isNullOrEmpty()) {
                    view.visibility = View.INVISIBLE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
        }, Consumer { repElse: Throwable? ->
            view.visibility = View.INVISIBLE
        }
        )
    }

}
