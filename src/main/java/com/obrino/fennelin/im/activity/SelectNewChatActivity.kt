/*
 * Shows the user's contacts from the local database as an indexed, searchable list with toggleable
 * rows, then acts on the picked contacts according to the mode in the launching Intent: it opens a
 * one-to-one session, creates a group chat over gRPC, invites members to an existing group, or
 * returns the selection to the caller. The companion start functions write the extras that
 * initView reads back. selectList is filled by row taps and by preselection in selector mode, and
 * refreshDoneText, onClick and qualifyAddUsers all read it. Each group call wraps a gRPC stream in
 * an Rx Observable behind a loading popup, and its response leads to a team session, a result
 * dialog or an EventBus post.
 */
package com.obrino.fennelin.im.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.readContactsFromDB
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.IndexStickyViewDecoration
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.im.CreateGroupResultModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.activity.profile.LinkGenerator
import com.obrino.fennelin.ui.adapter.im.SelectContactAdapter
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.appendPushConfig
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.toast

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_select_contact_layout.*

import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatResponse
import fennelin.api.chat.v1.FailedMember
import fennelin.api.chat.v1.InviteNewMembersToGroupChatRequest
import fennelin.api.chat.v1.InviteNewMembersToGroupChatResponse

import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener so the back and Done buttons share onClick, which tells them
 * apart by view id.
 */
class SelectNewChatActivity : BaseActivity(), View.OnClickListener {

    /**
     * The three type constants are the modes stored under "page_data". initView falls back to
     * INVITE_TYPE_SINGLE when that extra is absent, while the inviteType field starts at
     * INVITE_TYPE_GROUP until initView overwrites it.
     */
    companion object {
        const val EXTRA_CHAT_WITH_OTHERS = "is_chat_with_others"
        /**
         * Cap on selectList. In every mode a tap that would select a sixteenth contact is ignored,
         * but only SIMPLE_SELECTOR shows the warning toast.
         */
        private const val MAX_INVITE_COUNT = 15
        const val INVITE_TYPE_SINGLE = 1
        const val INVITE_TYPE_GROUP = 2
        const val SIMPLE_SELECTOR = 3
        const val RESULT_DATA = "RESULT_DATA"
        /**
         * Convenience overload that always passes false for chat-with-others and add-members, so
         * the page mode comes from type alone.
         */
        fun start(
            context: Context,
            name: Array<String>,
            groupId: String,
            type: Int,
            groupName: String? = null
        ) {
            start(context, name, groupId, type, false, false, groupName)
        }

        /**
         * Packs the arguments into extras under the keys initView reads: name becomes the filter
         * id array under "app_data", type the mode under "page_data", and showAddMembers the
         * boolean under "data". groupName is written only when non-null, so getStringExtra returns
         * null for it later in the other case.
         */
        fun start(
            context: Context,
            name: Array<String>,
            groupId: String,
            type: Int,
            isChatWithOthers: Boolean,
            showAddMembers: Boolean = false,
            groupName: String? = null
        ) {
            val intent = Intent(context, SelectNewChatActivity::class.java)
            intent.putExtra("app_data", name)
            intent.putExtra("page_data", type)
            intent.putExtra("groupId", groupId)
            intent.putExtra(EXTRA_CHAT_WITH_OTHERS, isChatWithOthers)
            intent.putExtra("data", showAddMembers)
            if (groupName != null) {
                intent.putExtra("group_info", groupName)
            }
            context.startActivity(intent)
        }

        /**
         * 以选择器方式打开，选中结果通过 RESULT_DATA 返回
         */
        fun startForResult(context: Context, filter: Array<String>, requestCode: Int) {
            // Always opens selector mode with add-members off. The picked contacts come back under
            // RESULT_DATA to the caller's onActivityResult.
            val intent = Intent(context, SelectNewChatActivity::class.java)
            intent.putExtra("app_data", filter)
            intent.putExtra("page_data", SIMPLE_SELECTOR)
            intent.putExtra(EXTRA_CHAT_WITH_OTHERS, true)
            intent.putExtra("data", false)
            // The Intent is launched only when the context is an Activity or Fragment. For any
            // other Context nothing starts.
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else if ((context as Any) is Fragment) {
                (context as Any as Fragment).startActivityForResult(intent, requestCode)
            }
        }
    }

    private lateinit var adapter: SelectContactAdapter
    /**
     * User ids handed in by the launcher. In selector mode these contacts are preselected, and in
     * other modes they are hidden from the list. In single or create mode they also join the new
     * group's member list.
     */
    private var filterList: Array<String>? = null
    private var isChatWithOthers = false
    /**
     * Contacts currently ticked, in tap order. Every Done path reads this list, and its size
     * drives the Done label.
     */
    private val selectList: ArrayList<FriendsModel> by lazy {
        ArrayList<FriendsModel>()
    }
    var inviteType = INVITE_TYPE_GROUP
    /**
     * Target group for invites. It is read from the Intent only in group or add-members mode and
     * otherwise stays empty.
     */
    var groupId = ""
    var groupName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_select_contact_layout
    }

    /**
     * Every contact shown after filtering. queryNickNameById and getNameById also use it to look
     * up display names.
     */
    private var dataList: ArrayList<FriendsModel> = arrayListOf()
    /**
     * Reads the launch extras, sets the header for the mode, then loads contacts asynchronously
     * and wires listeners. Done starts disabled at half opacity until refreshDoneText sees a
     * non-empty selection.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        intent.run {
            filterList = getStringArrayExtra("app_data")
            inviteType = getIntExtra("page_data", INVITE_TYPE_SINGLE)
            isChatWithOthers = getBooleanExtra(EXTRA_CHAT_WITH_OTHERS, false)
            val showAddMembers = getBooleanExtra("data", false)
            groupName = getStringExtra("group_info")

            // The first branch wins whenever showAddMembers is true, even for type single. Such a
            // launch gets the Add Members title and a groupId, while inviteType keeps the value it
            // was given.
            when {
                inviteType == INVITE_TYPE_GROUP || showAddMembers -> {
                    groupId = getStringExtra("groupId") ?: ""
                    tv_title.text = "Add Members"
                    ll_create_tip.visibility = View.GONE
                    space.visibility = View.GONE
                }
                inviteType == SIMPLE_SELECTOR -> {
                    ll_create_tip.visibility = View.GONE
                    tv_title.text = "Add Members"
                }
                else -> {
                    tv_title.text = "Create New Chat"
                }
            }
        }
        tv_right_text.text = getString(R.string.done)
        tv_right_text.alpha = 0.5f
        tv_right_text.isEnabled = false

        // The adapter starts empty. Rows arrive later through adapter.add in the database
        // callback.
        val list: MutableList<FriendsModel> = arrayListOf()
        adapter = SelectContactAdapter(list)
        index_view.adapter = adapter
        val indexViewDecoration = IndexStickyViewDecoration(this)
        indexViewDecoration.setLeftMargin(107.dp)
        index_view.addItemDecoration(indexViewDecoration)
        // This callback runs once contacts are read. It needs a cached user info, because the
        // non-null assertion throws when that is absent.
        readContactsFromDB(this, {
            val myId = KVCacheManager.getUserInfo()!!.id
            it.forEach { friendsModel ->
                // 过滤官方账号和自己
                if (CommonUtils.isOfficialAccount(
                        friendsModel.user.id
                    ) || friendsModel.user.id
                    == myId
                ) {
                } else {
                    // Official accounts and the current user are dropped before this check in
                    // every mode. Example: with filterList [a, b] and contacts a and c, selector
                    // mode shows a ticked and c unticked with selectList [a], while other modes
                    // show only c.
                    if (filterList != null && !filterList.isNullOrEmpty()) {
                        if (filterList!!.contains(friendsModel.user.id)) {
                            // 选择器模式下已在列表中的成员默认选中，其他模式下不显示
                            if (inviteType == SIMPLE_SELECTOR) {
                                friendsModel.itemSelected = true
                                selectList.add(friendsModel)
                                dataList.add(friendsModel)
                            }
                        } else {
                            dataList.add(friendsModel)
                        }
                    } else {
                        dataList.add(friendsModel)
                    }

                }
            }
            // The whole list is pushed at once, then the Done label is synced so preselected
            // members already count. Two preselected contacts show Done (2).
            adapter.add(dataList)
            refreshDoneText(selectList.size)
        })
        initListener()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        tv_back.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)
        adapter.setOnItemClickListener(object : OnItemClickListener<Any?> {
            override fun onItemClick(view: View?, position: Int, item: Any?) {
                val selected = item as FriendsModel
                val inverseSelect = selected?.itemSelected?.not()
                // Only a tap that would select is capped. When selectList already holds
                // MAX_INVITE_COUNT entries, the tap returns before touching the item. Deselecting
                // is always allowed.
                if (inverseSelect == true) {
                    if (selectList.size >= MAX_INVITE_COUNT) {
                        if (inviteType == SIMPLE_SELECTOR) {
                            toast(
                                this@SelectNewChatActivity, getString(
                                    R.string.group_size_warn,
                                    MAX_INVITE_COUNT
                                ), "hint"
                            )
                        }
                        return
                    }
                }
                // The flag is set first and then mirrored into selectList, so list membership and
                // itemSelected stay paired. remove finds the entry through FriendsModel equality.
                selected?.itemSelected = inverseSelect == true
                if (selected?.itemSelected == true) {
                    selectList.add(selected)
                } else {
                    selectList.remove(selected)
                }
                val size = selectList.size
                refreshDoneText(size)
                // Only the tapped row is rebound, which redraws its check state.
                adapter.notifyItemChanged(position)
            }
        })

        iv_clear.setOnClickListener {
            et_search.setText("")
        }
        // Each text change reruns the adapter filter with the full query. An empty query hides the
        // clear button and any other query shows it. Visibility is written only when it differs.
        et_search.textChanges().`as`(bindToLifecycle(this)).subscribe {
            adapter.filter.filter(it.toString())
            if (it.isEmpty()) { if (iv_clear.visibility != View.GONE) iv_clear.visibility = View.GONE }
            else { if (iv_clear.visibility != View.VISIBLE) iv_clear.visibility = View.VISIBLE }
        }
        adapter.setOnSearchResultListener(object : OnSearchResultListener {
            override fun hasResult(hasResult: Boolean) {
                // Posted through the view's message queue, so the visibility change runs on the UI
                // thread.
                tv_no_result.post {
                    if (hasResult) {
                        tv_no_result.visibility = View.GONE
                    } else {
                        tv_no_result.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Label and enabled state follow the count. A count of 0 gives Done on a disabled button at
     * alpha 0.5. A count of 3 gives Done (3), enabled at full alpha. The enabled checks skip
     * rewriting a state that is already correct.
     */
    private fun refreshDoneText(size: Int) {
        tv_right_text.text = if (size == 0) "Done" else "Done ($size)"
        when (size) {
            0 -> {
                if (tv_right_text.isEnabled) {
                    tv_right_text.isEnabled = false
                    tv_right_text.alpha = 0.5f
                }
            }
            else -> {
                if (!tv_right_text.isEnabled) {
                    tv_right_text.isEnabled = true
                    tv_right_text.alpha = 1.0f
                }
            }
        }
    }

    /**
     * Back just finishes. Done is debounced through ClickUtils.isFastDoubleClick and then routed
     * by inviteType.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_right_text -> {
                if (ClickUtils.isFastDoubleClick()) return
                when (inviteType) {
                    INVITE_TYPE_GROUP -> qualifyAddUsers()
                    // Selector mode sets RESULT_OK with the selection only when it is non-empty.
                    // An empty selection finishes without a result, so the caller receives the
                    // default RESULT_CANCELED.
                    SIMPLE_SELECTOR -> {
                        if (selectList.isNotEmpty()) setResult(
                            RESULT_OK, Intent().putParcelableArrayListExtra(
                                RESULT_DATA, selectList
                            )
                        )
                        finish()
                    }
                    else -> {
                        // Non-group, non-selector modes. One pick with no filter list opens a
                        // one-to-one session. So does one pick when the filter list holds only the
                        // current user and the type is single. Anything else, such as two picks or
                        // a filter naming another user, goes through qualifyAddUsers.
                        when {
                            selectList.size == 1 && filterList == null -> {
                                MixTrack.getInstance().eventUpload("chat_created")
                                NimUIKit.startP2PSession(this, selectList[0].user.id, false)
                                finish()
                            }
                            selectList.size == 1 && filterList != null -> {
                                when {
                                    filterList!!.size == 1 && filterList!![0] == NimUIKit.userId && inviteType == INVITE_TYPE_SINGLE -> {
                                        MixTrack.getInstance().eventUpload("chat_created")
                                        NimUIKit.startP2PSession(this, selectList[0].user.id, false)
                                        finish()
                                    }
                                    else -> {
                                        qualifyAddUsers()
                                    }
                                }
                            }
                            else -> qualifyAddUsers()
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the picked ids in selection order. In single mode, filter ids other than the
     * current user are appended, so picks [b, c] with filter [me, a] give [b, c, a]. Group mode
     * sends the list as invites, and every other mode creates a new group.
     */
    private fun qualifyAddUsers() {
        val idList = ArrayList<String>()
        selectList.forEach {
            idList.add(it.user.id)
        }
        if (inviteType == INVITE_TYPE_SINGLE) {
            filterList?.forEach {
                if (NimUIKit.userId != it) idList.add(it)
            }
        }
        if (inviteType == INVITE_TYPE_GROUP) {
            inviteToJoinGroup(idList)
        } else {
            createGroup(idList)
        }
    }

    /**
     * Finds a label for uid. The first dataList entry with a matching friendsId supplies its
     * indexField. Failing that, the NIM user cache name is used, and failing both, an empty
     * string.
     */
    private fun queryNickNameById(uid: String): String {
        var nameItem: String = ""
        for (it in dataList) {
            if (it.friendsId == uid) {
                nameItem = it.indexField
                break
            }
        }
        if (TextUtils.isEmpty(nameItem)) {
            val userInfo =
                NimUserInfoCache.getInstance().getUserInfo(uid)
            nameItem = (userInfo?.name ?: "")
        }
        return nameItem
    }

    /**
     * Merges every filter id not already present into memberIds, including the current user's id
     * when the filter holds it. Continuing the example, [b, c, a] with filter [me, a] becomes [b,
     * c, a, me]. The caller's list is mutated in place.
     */
    private fun createGroup(memberIds: ArrayList<String>) {
        if (filterList != null) {
            val size = filterList!!.size
            for (i in 0 until size) {
                if (!memberIds.contains(filterList!![i])) memberIds.add(filterList!![i])
            }
        }
        // Loading popup that ignores outside touches but closes on back. Both subscribe branches
        // dismiss it.
        val toast = XPopup.Builder(this).hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
            .apply { show() }
        // Each subscription opens a fresh SSL channel and shuts it down in onError or onCompleted,
        // so the channel lives for this one call only. The request leaves the type unspecified and
        // carries the merged member ids.
        Observable.create<CreateGroupChatResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request = CreateGroupChatRequest.newBuilder()
                .setType(CreateGroupChatRequest.TypeEnum.TYPE_ENUM_UNSPECIFIED)
                .addAllMemberUserIds(memberIds).build()
            stub.createGroupChat(request, object : StreamObserver<CreateGroupChatResponse> {
                override fun onNext(value: CreateGroupChatResponse?) {
                    // A null response is not forwarded to the emitter, and a null throwable in
                    // onError only shuts the channel down.
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({
                toast.dismiss()
                // On an error response the first detail is mapped through GrpcErrorHandler to a
                // toast message. getDetails(0) requires at least one detail to be present.
                if (it.hasError()) {
                    val detail = it.error.getDetails(0)
                    ToastUtils.showError(GrpcErrorHandler.handle(detail).errorMessage)
                } else {
                    // 被拉黑和非好友的失败成员
                    val blockedList: MutableList<String> = arrayListOf()
                    val notFriendList: MutableList<String> = arrayListOf()
                    // Failed members are sorted by error code into blocked and not-mutual-friend
                    // lists, and each is removed from memberIds. A member failing with any other
                    // code stays in memberIds.
                    if (it.failedMembersList.isNotEmpty()) {
                        it.failedMembersList.forEach { member ->
                            if (member.errorCode.number == FailedMember.ErrorCode.ERROR_CODE_MEMBER_IN_BLOCKED_LIST.number) {
                                blockedList.add(member.userId)
                                memberIds.remove(member.userId)
                            }
                            if (member.errorCode.number == FailedMember.ErrorCode.ERROR_CODE_NOT_MUTUAL_FRIEND.number) {
                                notFriendList.add(member.userId)
                                memberIds.remove(member.userId)
                            }
                        }
                    }
                    // Only not-friend failures produce a chat tip, posted as a ChatEventModel
                    // carrying the map from generateTipMessage. The team session opens either way.
                    if (notFriendList.isNotEmpty()) {
                        EventBus.getDefault().post(
                            ChatEventModel(
                                ChatEventModel.SEND_NONE_DOUBLE_SIDE_TIP,
                                generateTipMessage(it.groupId, notFriendList)
                            )
                        )
                    }
                    doFinishStuff(it.groupId)
                }
            }, {
                toast.dismiss()
                ToastUtils.showError(it.message)
            })
    }

    /**
     * Opens the new team session and closes the picker, so backing out of the session skips the
     * contact list.
     */
    private fun doFinishStuff(groupId: String) {
        NimUIKit.startTeamSession(this, groupId, false)
        finish()
    }

    /**
     * Follows the same Observable-over-StreamObserver pattern as createGroup, but targets the
     * groupId field. memberIds is the list from qualifyAddUsers and is trimmed in place by
     * failures.
     */
    private fun inviteToJoinGroup(memberIds: MutableList<String>) {
        val toast = XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
            .apply { show() }

        Observable.create<InviteNewMembersToGroupChatResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            val request =
                InviteNewMembersToGroupChatRequest.newBuilder().setGroupId(groupId)
                    .addAllMemberIds(memberIds).build()
            stub.inviteNewMembersToGroupChat(
                request,
                object : StreamObserver<InviteNewMembersToGroupChatResponse> {
                    override fun onNext(value: InviteNewMembersToGroupChatResponse?) {
                        if (value != null) {
                            it.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
                        }
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({

                toast.dismiss()
                if (it.hasError()) {
                    val detail = it.error.getDetails(0)
                    val bean = GrpcErrorHandler.handle(detail)
                    // Error code 9 leads to the invitation-message dialog, but only when the
                    // current user is neither manager nor owner. A manager or owner getting that
                    // code sees no message, and the page stays open. Any other code shows a toast.
                    if (bean.errorCode == 9) {
                        if (!isGroupManager()) {
                            createApplyDialog(memberIds)
                        }
                    } else {
                        ToastUtils.showError(bean.errorMessage)
                    }
                } else {
                    // 被拉黑和非好友的失败成员
                    val blockedList: MutableList<String> = arrayListOf()
                    val notFriendList: MutableList<String> = arrayListOf()
                    if (it.failedMembersList.isNotEmpty()) {
                        it.failedMembersList.forEach { member ->
                            if (member.errorCode.number == FailedMember.ErrorCode.ERROR_CODE_MEMBER_IN_BLOCKED_LIST.number) {
                                blockedList.add(member.userId)
                                memberIds.remove(member.userId)
                            }
                            if (member.errorCode.number == FailedMember.ErrorCode.ERROR_CODE_NOT_MUTUAL_FRIEND.number) {
                                notFriendList.add(member.userId)
                                memberIds.remove(member.userId)
                            }
                        }
                    }
                    // GROUP_ADD_USER is posted with the trimmed memberIds, so listeners receive
                    // only ids that did not fail as blocked or not-friend.
                    EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_ADD_USER, memberIds))
                    val model = CreateGroupResultModel(groupId, memberIds, blockedList, notFriendList)
                    // The non-null assertions require the model to have limitUsers and
                    // isNotFriends populated. Either list being non-empty leads to the dialog.
                    if (model.limitUsers!!.isNotEmpty() || model.isNotFriends!!.isNotEmpty()) {
                        // inviteToJoinGroup is reached only from qualifyAddUsers in group mode, so
                        // this check holds there. Any failure then shows a non-cancelable dialog
                        // whose OK finishes the page, and return@subscribe skips the success
                        // toast.
                        if (inviteType == INVITE_TYPE_GROUP) {
                            // 显示邀请失败界面
                            MaterialDialog(this)
                                .cancelOnTouchOutside(false)
                                .cancelable(false)
                                .apply {
                                    message(text = getNoticeMessage(model))
                                    positiveButton(null, "Ok") {
                                        finish()
                                    }
                                    show()
                                }
                            return@subscribe
                        }
                    }
                    ToastUtils.showShortNormal(0, "", "success")
                    finish()
                }
            }, {
                toast.dismiss()
                ToastUtils.showError(it.message)
            })
    }

    /**
     * Builds group-share text from the groupName and the link LinkGenerator returns, then sends it
     * to userId as a P2P custom message once getFriendInfo confirms the friendship. A null
     * groupName is interpolated as the text null.
     */
    private fun sendInviterMsg(userId: String, groupId: String, team: Team) {
        LinkGenerator.getLink(groupId, this) { linkUrl ->
            val content = StringBuilder(
                this@SelectNewChatActivity.getString(
                    R.string.group_share_content_new,
                    "${this@SelectNewChatActivity.groupName}"
                )
            ).append("\n").append(linkUrl).toString()
            val attachment = MessageAttachment("text", content, "", false)
            val imMsg = MessageBuilder.createCustomMessage(
                userId,
                SessionTypeEnum.P2P,
                Utils.getApp().getString(R.string.str_digest_group_invitation),
                attachment
            )

            ApiNetManager.getFriendInfo(userId)
                .compose(RxHelper.singleModeThread())
                .subscribe(Consumer<BaseModel<FriendsModel>> {
                    val friendsModel = it.data
                    val friend = friendsModel.friend
                    // When the other side has not added back, or no friend record or friend id
                    // exists, nothing is sent. The invite is stored locally with fail status, and
                    // a local tip naming the user as not a friend is stored beside it.
                    if (!friendsModel.revers || friend == null || friend.friendId.isNullOrEmpty()) {
                        imMsg.status = MsgStatusEnum.fail
                        NIMClient.getService(MsgService::class.java)
                            .saveMessageToLocalEx(
                                imMsg,
                                false,
                                System.currentTimeMillis()
                            )
                        val remote = java.util.HashMap<String, Any>()
                        val createTipMessage =
                            MessageBuilder.createTipMessage(userId, SessionTypeEnum.P2P)
                        remote["content"] =
                            "You are not friends with ${friendsModel.user.nickname}, Send a request to connect with ${friendsModel.user.nickname}."
                        createTipMessage.remoteExtension = remote
                        // The tip is configured not to raise the unread count.
                        createTipMessage.config = CustomMessageConfig().apply {
                            enableUnreadCount = false
                        }
                        createTipMessage.status = MsgStatusEnum.success

                        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(
                            createTipMessage,
                            true,
                            System.currentTimeMillis()
                        )

                        return@Consumer
                    }
                    // Push settings are appended only on the path that actually sends. The send
                    // callbacks only log success or failure.
                    imMsg.appendPushConfig()
                    NIMClient.getService(MsgService::class.java).sendMessage(imMsg, false)
                        .setCallback(object : RequestCallback<Void?> {
                            override fun onSuccess(param: Void?) {
                                Log.d(
                                    "sendGroupInviterMsg",
                                    "------------run--------msg send success-----"
                                )
                            }

                            override fun onFailed(code: Int) {
                                LogUtils.e(
                                    "sendGroupInviterMsg" + "------------run--------msg send fail $code-----"
                                )
                            }

                            override fun onException(exception: Throwable?) {
                                LogUtils.e(
                                    "sendGroupInviterMsg" + "------------run--------msg send fail -----",
                                    exception
                                )
                            }
                        })
                }, Consumer<Throwable> { error ->
                    LogUtils.e("sendGroupInviterMsg", error)
                })
        }
    }

    /**
     * Nickname of the listed contact with this friendsId, or an empty string when the id is not in
     * dataList.
     */
    private fun getNameById(uid: String): String {
        return dataList.find { it.friendsId == uid }?.user?.nickname ?: ""
    }

    /**
     * Builds the failure text, not-friend part first and banned part second. Names come from
     * getNameById, so ids outside dataList contribute empty names. Example: not-friends [a, b, c,
     * d, e] prints the first three names followed by "and other 2 people", while exactly two
     * prints both names joined by a comma.
     */
    private fun getNoticeMessage(data: CreateGroupResultModel): String {
        val sb = StringBuffer()
        val notFriends = data.isNotFriends
        if (!notFriends.isNullOrEmpty()) {
            val list = arrayListOf<String?>()
            notFriends.forEach {
                list.add(getNameById(it))
            }
            when (notFriends.size) {
                1 -> {
                    sb.append(list[0] + " is not your friends,The invitation failed!\n")
                }
                in 2..3 -> {
                    list.forEachIndexed { index, name -> sb.append(if (index == 0) "" else ",").append(name) }
                    sb.append(" are not your friends,The invitation failed!\n")
                }
                else -> {
                    // This branch means at least four entries, so indices 0 to 2 exist.
                    for (index in 0..2) {
                        sb.append(if (index == 0) "" else ",").append(list[index])
                    }
                    sb.append(" and other ${notFriends.size - 3} people ")
                    sb.append("are not your friends,The invitation failed!\n")
                }
            }
        }

        val limitUsers = data.limitUsers
        if (!limitUsers.isNullOrEmpty()) {
            val list = arrayListOf<String?>()
            limitUsers.forEach {
                list.add(getNameById(it))
            }
            when (limitUsers.size) {
                1 -> {
                    sb.append(list[0] + " has been banned from the group,Please contact the administrator!")
                }
                in 2..3 -> {
                    list.forEachIndexed { i, name -> sb.append(if (i == 0) "" else ",").append(name) }
                    sb.append(" have been banned from the group,Please contact the administrator!")
                }
                else -> {
                    for (i in 0..2) {
                        sb.append(if (i == 0) "" else ",").append(list[i])
                    }
                    sb.append(" and other ${limitUsers.size - 3} people ")
                    sb.append("have been banned from the group,Please contact the administrator!")
                }
            }
        }
        return sb.toString()
    }

    fun createApplyDialog(list: List<String>?) {
        // OK sends a share-link invitation to each listed id through sendInviterMsg and finishes
        // the page. Cancel only closes the dialog and leaves the page open. A null list sends
        // nothing, but OK still finishes.
        MaterialDialog(this).apply {
            message(text = "To join this closed group, invitees need to click on the invitation sent in chats.")
            positiveButton(text = "OK") {
                val team = NimUIKit.getTeamProvider().getTeamById(groupId)
                list?.forEach {
                    sendInviterMsg(it, groupId, team)
                }
                finish()
            }
            negativeButton(text = "Cancel")
            show()
        }
    }


    /**
     * 邀请失败的提示
     */
    private fun generateInviteFailedDialog(model: CreateGroupResultModel?) {
        // Summarises an invite result from the model's three lists, each defaulting to empty when
        // the model or list is null. It fetches user info asynchronously and shows nothing when
        // the fetch fails or returns no users.
        val successList = model?.successList ?: arrayListOf()
        val notFriends = model?.isNotFriends ?: arrayListOf()
        val limitUsers = model?.limitUsers ?: arrayListOf()
        val successlist = successList
        val noList = notFriends
        val limitList = limitUsers
        val builder = StringBuilder()
        val list = hashMapOf<String, Int>().apply {
            put("success",
                if (successlist.size > 3) 3 else successlist.size
            )
            put("noFriend",
                if (noList.size > 3) 3 else noList.size
            )
            put("limit",
                if (limitList.size > 3) 3 else limitList.size
            )
        }
        val userList = ArrayList<String>()
        // Each loop adds the item before testing the index, so a list of ten contributes indices 0
        // through 3, which is four ids.
        for ((i, s) in successlist.withIndex()) {
            userList.add(s)
            if (i >= 3) break
        }
        for ((i, s) in noList.withIndex()) {
            userList.add(s)
            if (i >= 3) break
        }
        for ((i, s) in limitList.withIndex()) {
            userList.add(s)
            if (i >= 3) break
        }
        NimUIKit.getUserInfoProvider()
            .getUserInfoAsync(userList, object : SimpleCallback<List<NimUserInfo>> {
                override fun onResult(
                    success: Boolean,
                    result: List<NimUserInfo>?,
                    code: Int
                ) {
                    if (!success) {
                        return
                    }
                    if (result!!.isEmpty()) {
                        return
                    }
                    showNoteDialog(result, successlist, builder, noList, limitList)
                }
            })
    }

    /**
     * Maps each account to its name, then appends the success, not-friend and banned sections in
     * that order to the shared builder. It notifies GROUP_ADD_USER listeners with the success ids
     * and shows a dialog whose OK finishes the page.
     */
    private fun showNoteDialog(
        result: List<NimUserInfo>,
        successlist: List<String>,
        builder: StringBuilder,
        noList: List<String>,
        limitList: List<String>
    ) {
        val resultMap = HashMap<String, String>()
        for (userInfo in result) {
            resultMap[userInfo.account] = userInfo.name
        }
        //成功的
        appendSuccessMsg(successlist, builder, resultMap)
        //不是好友的
        appendNoFriend(limitList, noList, builder, resultMap)
        //被禁止入群的
        appendLimit(limitList, noList, builder, resultMap)
        if (successlist.isNotEmpty()) {
            //通知邀请成功的成员
            EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_ADD_USER, successlist))
        }
        var dim = MaterialDialog(this)
        dim.message(text = builder.toString())
        dim.positiveButton(text = "OK") {
            finish()
        }
        dim.show()
    }

    /**
     * Appends the banned section when limitList is non-empty. Up to four names come from
     * findAppendName, and above three entries the count of the rest follows. For example, six
     * entries give four names, then "and other 3 people".
     */
    private fun appendLimit(
        limitList: List<String>,
        noList: List<String>,
        builder: StringBuilder,
        resultMap: HashMap<String, String>
    ) {
        if (limitList.isNotEmpty()) {
            findAppendName(limitList, builder, resultMap)
            if (limitList.size <= 3) builder.append(" are not your friends. The invitation failed.\n ")
            else {
                builder.append("and other ${limitList.size - 3} people have been banned from the group. Please contact the administrator!\n")
                builder.append(" \n")
            }
        }
    }

    /**
     * For at most three ids the fixed text follows the names directly. Beyond three it adds the
     * number of ids past the first three.
     */
    private fun appendNoFriend(
        limitList: List<String>,
        noList: List<String>,
        builder: StringBuilder,
        resultMap: HashMap<String, String>
    ) {
        if (noList.isNotEmpty()) {
            findAppendName(noList, builder, resultMap)
            if (noList.size <= 3) builder.append("are not your friends. The invitation failed.\n\n ")
            else builder.append("and other ${noList.size - 3} people are not your friends. The invitation failed.\n\n ")
        }
    }

    /**
     * Starts with "You have invited", lists the names, then ends either plainly or with a count of
     * ids past three. For example, five ids give four names, then "and other 2 people".
     */
    private fun appendSuccessMsg(
        successlist: List<String>,
        builder: StringBuilder,
        resultMap: HashMap<String, String>
    ) {
        if (successlist.isNotEmpty()) {
            builder.append("You have invited ")
            findAppendName(successlist, builder, resultMap)
            if (successlist.size <= 3) {
                builder.append("to enter the groupChat!\n\n ")
            } else {
                builder.append("and other ${successlist.size - 3} people to enter the groupChat!\n\n ")
            }
        }
    }

    /**
     * Writes names for at most indices 0 to 3. Every name before the last one written gets ", ",
     * and the last one gets a space, so [a, b] gives "A, B ". An id whose looked-up name equals
     * the id itself is written as Loading, and an id missing from resultMap is appended as null.
     */
    private fun findAppendName(
        list: List<String>,
        builder: StringBuilder,
        resultMap: HashMap<String, String>
    ) {
        for ((i, s) in list.withIndex()) {
            builder.append(if (resultMap[s] == s) "Loading" else resultMap[s])
            if (i > 2 || i == list.size - 1) builder.append(" ")
            else builder.append(", ")
            if (i >= 3) break
        }
    }

    /**
     * Returns null for an empty list. Otherwise it returns a map whose content reads "The
     * invitation to ", then the names from queryNickNameById joined by ", ", then the singular or
     * plural string resource. Two ids give "The invitation to A, B" plus the plural text.
     */
    private fun generateTipMessage(groupId: String, users: List<String>): Map<String, Any>? {
        if (users.isEmpty()) return null
        val builder = StringBuilder()
        users.forEachIndexed { index, s ->
            if (index != users.lastIndex) {
                builder.append(queryNickNameById(s))
                builder.append(", ")
            } else {
                builder.append(queryNickNameById(s))
            }
        }
        builder.run {
            insert(0, "The invitation to ")
            if (users.size == 1) append(getString(R.string.str_invite_group_single))
            else append(getString(R.string.str_invite_group_failed_plural))
        }
        // A team tip message is configured with the same map as its local extension, no unread
        // count and success status, and the map is returned to the caller.
        val message = MessageBuilder.createTipMessage(groupId, SessionTypeEnum.Team)
        val map = mapOf("tipType" to "inviteGroup", "idList" to users, "content" to builder.toString(), "groupId" to groupId)
        message.localExtension = map
        val config = CustomMessageConfig()
        config.enableUnreadCount = false
        message.config = config
        message.status = MsgStatusEnum.success
        return map
    }

    /**
     * 是否是群管理者（包含群主）
     */
    fun isGroupManager(): Boolean {
        // A null member record from the team provider yields false, because both type comparisons
        // fail.
        val teamMember =
            NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.userId)
        return teamMember?.type == TeamMemberType.Manager || teamMember?.type == TeamMemberType.Owner
    }

    /**
     * index_view is released after the superclass teardown, and only when the synthetic lookup
     * still finds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (index_view != null) {
            index_view.destroy()
        }
    }
}
