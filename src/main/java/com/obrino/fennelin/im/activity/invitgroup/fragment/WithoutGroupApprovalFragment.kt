/*
 * Shows a group's name, member count and avatar to a user who may join it, and drives one action
 * button whose label and click behaviour depend on membership, invite status and the group's join
 * mode. onViewCreated reads ids from the arguments and takes one of two loading paths: by group id
 * with an optional invite message, or by share code. Both paths zip REST calls, fill the views on
 * the main thread and set isNeedApply. The click then opens the team session, swaps in
 * WithGroupApprovalFragment, or makes a gRPC invite or join call. Each gRPC call builds its own
 * channel and shuts it down when the stream ends.
 */
package com.obrino.fennelin.im.activity.invitgroup.fragment

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.TextView

import androidx.core.util.component1
import androidx.core.util.component2
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.BaseModel2
import com.obrino.fennelin.netmodule.model.im.CreateGroupResultModel
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.group.GroupInviterMsg
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.ChannelUtil

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Triple

import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.FailedMember
import fennelin.api.chat.v1.InviteNewMembersToGroupChatRequest
import fennelin.api.chat.v1.InviteNewMembersToGroupChatResponse
import fennelin.api.chat.v1.JoinGroupChatRequest
import fennelin.api.chat.v1.JoinGroupChatResponse
import fennelin.api.errors.v1.GlobalErrorEnum

import org.greenrobot.eventbus.EventBus

/**
 * Every load path looks up its views through requireView(), which throws if it runs while this
 * fragment has no view.
 */
class WithoutGroupApprovalFragment : Fragment(R.layout.fragment_without_group_qualify) {

    /**
     * Invite message id from the "data" argument; getGroupInfoById fetches its status only when it
     * is non-empty and the current user is not the inviter.
     */
    private var msgId: String = ""

    /**
     * Group id from "app_data"; used for selectGroupById, the invite request, opening the team
     * session and the bundle given to WithGroupApprovalFragment.
     */
    var teamId: String = ""

    /**
     * Share code from "page_data"; empty selects the id path, anything else selects the code path.
     */
    private var subCode: String = ""

    /**
     * Inviter id from "data2"; compared with NimUIKit.userId to tell an invite the user sent from
     * one the user received.
     */
    var inviterId: String = ""

    /**
     * Copied from joinMode of the selectGroupById result; when true and the user is not a member,
     * a click moves to the approval fragment instead of joining directly.
     */
    var isNeedApply: Boolean = false

    /**
     * Only getGroupInfoByCode assigns it; on the id path it keeps its starting value of false.
     */
    var isInTeam: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or keys become empty strings, so later checks compare against "" and
        // never see null.
        teamId = arguments?.getString("app_data") ?: ""
        subCode = arguments?.getString("page_data") ?: ""
        msgId = arguments?.getString("data") ?: ""
        inviterId = arguments?.getString("data2") ?: ""
        Log.d("WithoutGroup", "WithoutGroupApprovalFragment init --$msgId---$teamId   $subCode")
        // Both loaders read the fields assigned above, so those assignments must come first.
        getGroupInfo()

    }

    private fun getGroupInfo() {
        if (subCode.isEmpty()){
            getGroupInfoById(teamId)
        }else{
            getGroupInfoByCode(subCode)
        }
    }

    /**
     * Zips three sources, so the views are filled once, only after all three have emitted; an
     * error from any source goes to the error callback and the views stay unfilled.
     */
    private fun getGroupInfoById(groupId: String) {
        Observable.zip(ApiNetManager.getGroupInfo(groupId)
            .map { it.data }, selectGroupById()
            .map { it.data }, if (msgId.isNotEmpty() && inviterId != NimUIKit.userId) {
                ApiNetManager.getInviteMsg(msgId).map {
                    it.data
                }
            }else{
                // Stands in as the third zip item when there is no message id or the user sent the
                // invite, so the zip still emits.
                Observable.just(GroupInviterMsg())

            }
        ) { t1, t2,msg -> Triple(t1,t2,msg) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe({ (groupInfoModel,infoModel,groupInviterMsg) ->
                isNeedApply = infoModel.joinMode
                requireView().findViewById<TextView>(R.id.tv_group_name).text = "${groupInfoModel.groupName}"
                // Members_num of 0 or 1 gets the singular label: 1 gives "1 Member", 5 gives "5
                // Members".
                if (groupInfoModel.members_num <= 1) {
                    requireView().findViewById<TextView>(R.id.tv_group_count).text =
                        groupInfoModel.members_num.toString() + " Member"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_group_count).text =
                        groupInfoModel.members_num.toString() + " Members"
                }

                // Null when the local team provider has no team with this id, which sends control
                // to the not-a-member branch below.
                val team = NimUIKit.getTeamProvider().getTeamById(groupInfoModel.id)
                // The click branch is chosen when the click happens, from the current isInTeam and
                // isNeedApply, not when the listener is set.
                requireView().findViewById<TextView>(R.id.tv_action).setOnClickListener {
                    if (isInTeam){
                        NimUIKit.startTeamSession(requireContext(),teamId,false)
                    }else if (isNeedApply){
                        replaceRequest()
                    }else{
                        // Invites only the current user into teamId over gRPC.
                        inviteToJoinGroup(mutableListOf(NimUIKit.userId))
                    }
                }
                // For a member the button is always disabled; only its label changes with who sent
                // the invite.
                if (team?.isMyTeam == true){
                    if(inviterId == NimUIKit.userId){
                        requireView().findViewById<TextView>(R.id.tv_action).text = "Invitation sent"
                        requireView().findViewById<TextView>(R.id.tv_action).isEnabled= false
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_action).isEnabled= false

                        requireView().findViewById<TextView>(R.id.tv_action).text = "Accepted invitation"
                    }
                }else{
                    if (inviterId == NimUIKit.userId){
                        requireView().findViewById<TextView>(R.id.tv_action).text = "Invitation sent"
                        requireView().findViewById<TextView>(R.id.tv_action).isEnabled= false
                    }else{
                        // Status mapping: "invited" and "sending" give "Invitation sent", "joined"
                        // gives "Accepted invitation", and "pending" or any other value gives an
                        // empty label that leaves the button enabled. For example, status
                        // "pending" with a non-empty inviterId shows "Accept invitation".
                        groupInviterMsg?.let {
                            val tx = when(it.status){
                                "invited" -> {
                                    "Invitation sent"
                                }
                                "sending" -> {
                                    "Invitation sent"
                                }
                                "pending" -> {
                                    ""
                                }
                                "joined" -> {
                                    "Accepted invitation"
                                }
                                else -> {
                                    ""
                                }
                            }
                            if (tx.isEmpty()){
                                requireView().findViewById<TextView>(R.id.tv_action).isEnabled= true
                                // A non-empty inviterId means another user invited this one, so
                                // the label offers to accept; with no inviter the generic join
                                // text is used.
                                if (inviterId.isNotEmpty()){
                                    requireView().findViewById<TextView>(R.id.tv_action).text = "Accept invitation"

                                }else{
                                    requireView().findViewById<TextView>(R.id.tv_action).setText(R.string.str_join_this_group)

                                }
                            }else{
                                requireView().findViewById<TextView>(R.id.tv_action).isEnabled= false
                                requireView().findViewById<TextView>(R.id.tv_action).text = tx
                            }
                        }?: kotlin.run {
                            // Runs only when groupInviterMsg is null, because the let block above
                            // always ends with a non-null Unit.
                            requireView().findViewById<TextView>(R.id.tv_action).isEnabled= true
                            requireView().findViewById<TextView>(R.id.tv_action).setText(R.string.str_join_this_group)
                        }

                    }

                }

                // Loads the avatar for the groupId argument using the placeholder and
                // changed-default drawables.
                GroupHeaderHelper.load(requireContext(), groupId, requireView().findViewById<HeadImageView>(R.id.iv_avatar), R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
            }, {
                // Failures are only logged, and the views keep their layout defaults.
                LogUtils.e("获取群信息失败===>"+it)
            })


    }

    /**
     * Replaces the fragment in R.id.fragmentContainer and does nothing when detached from an
     * activity. It passes teamId, subCode and msgId under the keys this fragment reads, but not
     * inviterId.
     */
    fun replaceRequest(){
        val activity = this.activity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = WithGroupApprovalFragment()
            val bundle = Bundle()
            bundle.putString("app_data",teamId)
            bundle.putString("page_data",subCode)
            bundle.putString("data",msgId)
            fragment.arguments = bundle
            fragmentTransaction.replace(R.id.fragmentContainer,fragment)
            fragmentTransaction.commit()
        }
    }

    private fun selectGroupById(): Observable<BaseModel<GroupDetailModel>> {
        // A null response fails here and reaches the zip's error callback, so the views stay
        // unfilled.
        return ApiNetManager.selectGroupById(teamId).map { it!! }
    }

    /**
     * Share-code path: it has no invite message, sets isInTeam, and labels the button "Message"
     * for members and join text for everyone else.
     */
    private fun getGroupInfoByCode(code: String) {
        Observable.zip(ApiNetManager.getLinkGroupInfo(code)
            .map { it.data }, selectGroupById()
            .map { it.data })
        { t1, t2 -> Pair(t1,t2) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe({ (groupInfoModel,infoModel) ->
                isNeedApply = infoModel.joinMode
                requireView().findViewById<TextView>(R.id.tv_group_name).text = "${groupInfoModel.groupName}"
                if (groupInfoModel.members_num <= 1) {
                    requireView().findViewById<TextView>(R.id.tv_group_count).text =
                        groupInfoModel.members_num.toString() + " Member"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_group_count).text =
                        groupInfoModel.members_num.toString() + " Members"
                }

                val team = NimUIKit.getTeamProvider().getTeamById(groupInfoModel.id)
                isInTeam = team?.isMyTeam ?: false
                if (team!= null && team.isMyTeam){
                    requireView().findViewById<TextView>(R.id.tv_action).text = "Message"
                }else{
                    requireView().findViewById<TextView>(R.id.tv_action).setText(R.string.str_join_this_group)
                }
                requireView().findViewById<TextView>(R.id.tv_action).setOnClickListener {
                    if (isInTeam){
                        NimUIKit.startTeamSession(requireContext(),teamId,false)
                    }else if (isNeedApply){
                        replaceRequest()
                    }else{
                        // Non-members in a group without approval join with the share code itself,
                        // not through an invite.
                        joinGroupByCode(code)
                    }
                }
                // Unlike the id path, this overload also passes the group's avatarUrls.
                GroupHeaderHelper.load(requireContext(), groupInfoModel.id, requireView().findViewById<HeadImageView>(R.id.iv_avatar), groupInfoModel.avatarUrls, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
            }, {
                LogUtils.e("获取群信息失败===>"+it)
            })


    }

   /**
    * The loading popup can be closed by back press but not by touching outside, and it is
    * dismissed on both the success path and the error path.
    */
   private fun inviteToJoinGroup(selected:MutableList<String>) {
        val loading = XPopup.Builder(requireContext()).hasShadowBg(false).dismissOnTouchOutside(false)
            .dismissOnBackPressed(true).asLoading("Loading...") as LoadingPopupView
        loading.show()
       // Bridges the async gRPC callbacks into an Observable; the channel is shut down on both
       // error and completion, so each call owns its channel.
       Observable.create<InviteNewMembersToGroupChatResponse> { emitter ->
           val channel = ChannelUtil.getSSLChannel()
           val prochatstub = ChatServiceGrpc.newStub(channel)
           GRPCUtils.withCallOptions(prochatstub)
           val request: InviteNewMembersToGroupChatRequest = InviteNewMembersToGroupChatRequest
               .newBuilder()
               .setGroupId(teamId)
               .addAllMemberIds(selected)
               .build()
           prochatstub.inviteNewMembersToGroupChat(
               request,
               object : StreamObserver<InviteNewMembersToGroupChatResponse?> {
                   override fun onNext(value: InviteNewMembersToGroupChatResponse?) {
                       if (value != null) {
                           emitter.onNext(value)
                       }
                   }

                   override fun onError(t: Throwable?) {
                       if (t != null) {
                           emitter.onError(t)
                       }
                       channel.shutdown()
                   }

                   override fun onCompleted() {
                       channel.shutdown()
                   }
               })
       }
           .compose(RxHelper.singleModeThread())
           .`as`(bindToLifecycle())
           .subscribe({res->
               loading.dismiss()
               // The error message comes from the first error detail, decoded by GrpcErrorHandler.
               if (res.hasError()) {
                   ToastUtils.showError(GrpcErrorHandler.handle(res.error.getDetails(0)).errorMessage)
               } else {
                   val bytelist: MutableList<String> = mutableListOf()
                   val feilist: MutableList<String> = mutableListOf()
                   // Blocked and not-mutual-friend members are moved out of selected into their
                   // own lists, and members with any other code stay in selected. For example,
                   // with [A,B,C], where A is blocked, B is not a mutual friend and C has another
                   // code, the result is selected [C], bytelist [A], feilist [B].
                   if (res.failedMembersList.isNotEmpty()) {
                       for (item in res.failedMembersList) {
                           if (item.errorCode == FailedMember.ErrorCode.ERROR_CODE_MEMBER_IN_BLOCKED_LIST) {
                               bytelist.add(item.userId)
                               selected.remove(item.userId)
                           } else if (item.errorCode == FailedMember.ErrorCode.ERROR_CODE_NOT_MUTUAL_FRIEND) {
                               feilist.add(item.userId)
                               selected.remove(item.userId)
                           }
                       }
                   }
                   // Wraps the outcome in a BaseModel2 with code 1000 and an empty message so
                   // addMemberHandler can treat it like a REST result.
                   val result = CreateGroupResultModel(teamId, selected, bytelist, feilist)
                   val res111 = BaseModel2<CreateGroupResultModel>(1000, "", result)
                   addMemberHandler(res111,selected)

               }
           },{
               loading.dismiss()
               ToastUtils.showError(it.message)

           })
    }

    /**
     * On isRequestSuccess it shows a toast and posts GROUP_ADD_USER with invitedAccount. On code
     * 5009 it posts the event and finishes the activity only when isNotFriends and limitUsers are
     * both null or empty, and otherwise does nothing. Any other code shows an error toast.
     */
    private fun addMemberHandler(result: BaseModel2<CreateGroupResultModel>,invitedAccount:List<String>) {
        if (result.isRequestSuccess()) {
            ToastUtils.showShortNormal(0, "", "success")
            EventBus.getDefault().post(
                EventHelper.create(
                    EventHelper.GROUP_ADD_USER,
                    invitedAccount
                ))
        } else if (result.code == 5009) {
            val data = result.data
            if (data != null) {
                val notFriends = data.isNotFriends
                if (notFriends.isNullOrEmpty()) {
                    val limitUsers = data.limitUsers
                    if (limitUsers.isNullOrEmpty()) {
                        EventBus.getDefault().post(
                            EventHelper.create(
                                EventHelper.GROUP_ADD_USER,
                                invitedAccount
                            ))
                        activity?.finish()
                    }
                }
            }
        } else {
            ToastUtils.showShortNormal(0, "", "error")
        }
    }

    /**
     * Follows the same callback-to-Observable pattern as inviteToJoinGroup, sending only the share
     * code and showing no loading popup.
     */
    private fun joinGroupByCode(code: String) {
        Observable.create<JoinGroupChatResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val prochatstub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(prochatstub)
            val request: JoinGroupChatRequest = JoinGroupChatRequest.newBuilder().setCode(code).build()
            prochatstub.joinGroupChat(
                request,
                object : StreamObserver<JoinGroupChatResponse?> {
                    override fun onNext(value: JoinGroupChatResponse?) {
                        if (value != null) {
                            emitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            emitter.onError(t)
                        }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({res->
                if (res!!.hasError()){
                    // The first error detail is decoded once here and reused by both the dialog
                    // check and the toast.
                    val error = GrpcErrorHandler.handle(res.error.getDetails(0))
                    // Only a detail whose typeUrl contains "GlobalError" with PERMISSION_DENIED or
                    // FAILED_PRECONDITION shows the banned dialog and returns early; every other
                    // error, including other global codes, reaches the toast.
                    if (res.error.getDetails(
                            0
                        ).typeUrl.contains("GlobalError") ){
                        if(error.errorCode == GlobalErrorEnum.PERMISSION_DENIED.number ||
                            error.errorCode == GlobalErrorEnum.FAILED_PRECONDITION.number){
                            MaterialDialog(this.requireContext()).show {
                                message(R.string.str_been_banned)
                                positiveButton(R.string.str_ok)
                            }
                            return@subscribe
                        }
                    }
                    ToastUtils.showError(error.errorMessage)
                }else{
                    // On success it opens the session for teamId, not for the code it joined with,
                    // and finishes the host activity.
                    NimUIKit.startTeamSession(requireContext(),teamId,false)
                    activity?.finish()

                }

            },{
                // Transport or stream failures show the throwable's message as given.
                ToastUtils.showError(it.message)
            })

    }



}
