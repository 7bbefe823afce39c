/*
 * Shows and edits the settings of one group chat: name, avatar, members, notice, mute and pin
 * switches, shortcuts to shared pictures, files, links and text, and the management, quit,
 * clear-history and report actions. The Team passed to start is read back in initData, and
 * onCreate then asks TeamChatSettingPresenter for the link, the members and the school. The
 * presenter answers through the ITeamChatSettingView callbacks, which fill groupDetailModel and
 * groupManagers. Most owner or manager features read those two fields, so they stay inactive until
 * onFetchTeamMemberSuccess has run. EventBus events and an SDK team-member observer, registered in
 * binds and released in onDestroy, trigger refetches while the screen is open.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver
import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.business.recent.RecentContactConstant
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.group.GroupNoticeParam
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.activity.groupmanage.management.GroupManagementActivity
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeActivity
import com.obrino.fennelin.im.adapter.GroupRecommendAdapter
import com.obrino.fennelin.mvp.contract.ITeamChatSettingView
import com.obrino.fennelin.mvp.contract.TeamChatSettingError
import com.obrino.fennelin.mvp.presenter.TeamChatSettingPresenter
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.activity.profile.NewMyQrCodeActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.im.TeamMemberAdapter
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.utils.toast

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit

import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.School
import fennelin.api.chat.v1.GetGroupChatNoticeRequest
import fennelin.api.chat.v1.GetGroupChatNoticeResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx_activity_result2.RxActivityResult

/**
 * Acts as the presenter's view, and as the click listener for the buttons wired in binds that are
 * not handled through Rx streams.
 */
class TeamChatSettingActivity : BaseActivity(), View.OnClickListener, ITeamChatSettingView {
    /**
     * The presenter holds this activity and reports back through the on…Success and on…Failure
     * overrides below.
     */
    private val mPresenter = TeamChatSettingPresenter(this)
    /**
     * Time of the last accepted onClick, shared by every view routed to onClick, so a tap on any
     * of them blocks taps on all the others for 800 ms.
     */
    private var lastClickTime = 0L
    /**
     * Set when the activity is constructed and read only by the pin switch stream. An emission
     * within 500 ms of it is dropped and pushes it forward.
     */
    private var lastTime = System.currentTimeMillis()
    /**
     * Stays null until the observer first sees a removal. After that it holds the accounts
     * reported as removed, and drops an account again if that member is later reported as updated.
     */
    private var removedIdSet: MutableSet<String>? = null
    private lateinit var groupRecommendAdapter: GroupRecommendAdapter
    /**
     * Set only by requestSchoolBySchoolIdSuccess. While it is null, the management page is opened
     * with a null school name.
     */
    private var curGroupSchool: School? = null

    /**
     * Needs mTeam to be assigned by initData before these presenter calls, since mTeam is lateinit
     * and reading it earlier throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.fetchGroupLoopLink(mTeam.id)
        mPresenter.fetchTeamMember(mTeam.id)
        mPresenter.requestSchoolIdByGroupId(mTeam.id)
    }

    companion object {
        /**
         * Puts the team under "app_data", the key initData reads. The activity is started for a
         * result so the caller can receive the "quit" or "groupName" result data set later.
         */
        fun start(activity: Activity, team: Team, requestId: Int) {
            val intent = Intent(activity, TeamChatSettingActivity::class.java)
            intent.putExtra("app_data", team)
            activity.startActivityForResult(intent, requestId)
        }
    }

    /**
     * Holds the group this screen edits. Its extension field is overwritten by
     * onFetchQrCodeSuccess and by TYPE_UPDATE_GROUP_LINK events.
     */
    private lateinit var mTeam: Team
    /**
     * Member strip adapter. Its list starts empty and is replaced on every
     * onFetchTeamMemberSuccess.
     */
    internal lateinit var adapter: TeamMemberAdapter
    /**
     * Keeps removedIdSet in step with SDK member callbacks. It is registered in binds and
     * unregistered in onDestroy, so it only works while the activity lives.
     */
    private val teamMemberDataChangedObserver = object : TeamMemberDataChangedObserver() {
        override fun onUpdateTeamMember(members: List<TeamMember>?) {
            if (members.isNullOrEmpty()) {
                return
            }
            // Updates matter only for accounts already recorded as removed, so there is nothing to
            // do before the first removal.
            if (removedIdSet == null) {
                return
            }
            members.forEach { member ->
                removedIdSet?.remove(member.account)
            }
        }

        override fun onRemoveTeamMember(member: List<TeamMember>?) {
            if (member.isNullOrEmpty()) {
                return
            }
            if (removedIdSet == null) {
                // The set is created lazily on the first non-empty removal batch. Duplicate
                // accounts collapse because it is a set.
                removedIdSet = HashSet(8)
            }
            member.forEach { member ->
                removedIdSet?.add(member.account)
            }
        }
    }

    /**
     * The cast fails if the activity was started without a Team under "app_data", for example by a
     * path other than start.
     */
    override fun initData() {
        mTeam = intent.getSerializableExtra("app_data") as Team
    }


    /**
     * updateToggleView sets the pin switch before binds subscribes to it, so the first emitted
     * state matches the stored sticky tag. The management entry and the recommendation block start
     * hidden: the first is shown later for owners and managers, the second once recommendations
     * arrive.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        initMemberRecyclerView()
        updateToggleView()
        val context = this
        UserInfoHelper.setUserTitleName(context, null, findViewById(R.id.tv_chat_name), mTeam.id, SessionTypeEnum.Team)
        findViewById<AppCompatTextView>(R.id.tv_people_number).text = mTeam.memberCount.toString()
        // Reflects the SDK notify type. checkedChanges in binds emits this value on subscription,
        // so muteTeam is called once with the current state.
        findViewById<SwitchMaterial>(R.id.tv_stick_mute).isChecked =
                mTeam.messageNotifyType == TeamMessageNotifyTypeEnum.Mute
        // The view group with id "group" is shown only when mTeam.isMyTeam is true.
        if (!mTeam.isMyTeam) {
            findViewById<Group>(R.id.group).visibility = View.GONE
        }
        // The team id is stored on the avatar view under R.id.image_id before GroupHeaderHelper
        // loads the header into it.
        findViewById<HeadImageView>(R.id.iv_avatar).setTag(R.id.image_id, mTeam.id)
        GroupHeaderHelper.load(context, mTeam.id, findViewById(R.id.iv_avatar))
        findViewById<FrameLayout>(R.id.fl_group_management).visibility = View.GONE
        binds()
        findViewById<TextView>(R.id.tag_tv).setTag(mTeam.id)
        GroupTagCache.handleTagTextView(mTeam.id, findViewById(R.id.tag_tv))
        findViewById<LinearLayout>(R.id.llGroupRecommend).visibility = View.GONE
        findViewById<Space>(R.id.dividerGroupRecommend).visibility = View.GONE
        groupRecommendAdapter = GroupRecommendAdapter(findViewById(R.id.rvRecommend))
    }


    /**
     * Horizontal member strip. Each item's model type decides what a tap does in onItemClick.
     */
    private fun initMemberRecyclerView() {
        val list = ArrayList<TeamMemberListModel>()
        adapter = TeamMemberAdapter(list, 1001)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).overScrollMode = View.OVER_SCROLL_NEVER
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val model = adapter.getItem(position) as TeamMemberListModel
                // Types 0, 3 and 4 open the full member list, 2 opens the kick screen and 1 starts
                // a new-chat picker seeded with all current member accounts.
                when (model.type) {
                    0, 3, 4 -> {
                        // Does nothing until groupDetailModel and its owner are known, i.e. before
                        // the first successful member fetch.
                        groupDetailModel?.groupOwner?.let {
                            GroupMemberActivity.start(this@TeamChatSettingActivity, mTeam, it, groupManagers)
                        }
                    }
                    2 -> {
                        // requireNotNull throws IllegalArgumentException if this item is tapped
                        // before groupDetailModel is set.
                        GroupKickActivity.start(this@TeamChatSettingActivity, mTeam.id, groupManagers, requireNotNull(groupDetailModel).groupOwner)
                    }
                    1 -> {
                        val list = ArrayList<String>()
                        // A null team id ends onItemClick without opening anything.
                        val teamId = mTeam.id ?: return
                        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
                            override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                                // On failure, a null result or an empty result, the picker is
                                // simply not opened.
                                if (success && result != null && result.isNotEmpty()) {
                                    result.forEach {
                                        list.add(it.account)
                                    }
                                    // Falls back to "" for a null id and "Group Chat" for a null
                                    // name. Mode 2 is passed through to SelectNewChatActivity
                                    // unchanged.
                                    SelectNewChatActivity.start(this@TeamChatSettingActivity, list.toTypedArray(), mTeam.id ?: "", 2, mTeam.name
                                            ?: "Group Chat")
                                }
                            }
                        })
                    }
                }
            }

            override fun onItemLongClick(v: View, position: Int) {

            }
        })
    }

    /**
     * Refreshes the join-request red dot each time the screen returns to the foreground, not only
     * on creation.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getUserApplyCount(this, mTeam.id, findViewById(R.id.view_red_circle))
    }

    /**
     * Group details from the presenter, null until onFetchTeamMemberSuccess. The notice fields are
     * later overwritten by requestGroupChatNotice and by the notice editor result.
     */
    internal var groupDetailModel: GroupDetailModel? = null

    /**
     * With a non-empty notice, the text line is shown and the header arrow removed. With an empty
     * notice, the line is hidden and the header gets a right arrow. A null groupDetailModel leaves
     * both views as they are.
     */
    private fun updateGroupNotice() {
        groupDetailModel?.run {
            if (groupNotice.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_group_notice).text = groupNotice
                findViewById<TextView>(R.id.tv_group_notice).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_group_notice_top).setCompoundDrawables(null, null, null, null)
            } else {
                findViewById<TextView>(R.id.tv_group_notice).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_group_notice_top).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(Utils.getApp(), R.drawable.nim_arrow_right), null)
            }
        }
    }

    /**
     * The Rx streams are bound to the lifecycle through bindToLifecycle. throttleFirst keeps only
     * the first click in each window: 2000 ms for management and name, 800 ms for the shortcuts
     * and member links.
     */
    private fun binds() {
        findViewById<FrameLayout>(R.id.fl_group_management).clicks()
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    // Management opens only when KVCacheManager already has cached details for
                    // this group. Otherwise the click is silently ignored.
                    KVCacheManager.getGroupDetail(mTeam.id)?.run {
                        GroupManagementActivity.launch(this@TeamChatSettingActivity, mTeam, curGroupSchool?.name)
                    }
                }
        // Maps on to Mute and off to All. Success and exceptions are ignored and failures only
        // logged, so the switch stays where the user put it even if the SDK call fails.
        findViewById<SwitchMaterial>(R.id.tv_stick_mute).checkedChanges().`as`(bindToLifecycle())
                .subscribe { isChecked ->
                    val tmnte = if (isChecked) {
                        TeamMessageNotifyTypeEnum.Mute
                    } else {
                        TeamMessageNotifyTypeEnum.All
                    }
                    NIMClient.getService(TeamService::class.java).muteTeam(mTeam.id, tmnte)
                            .setCallback(object : RequestCallback<Void> {
                                override fun onSuccess(param: Void?) {
                                }

                                override fun onFailed(code: Int) {
                                    LogUtils.e("Mute mTeam failed===>" + code)
                                }

                                override fun onException(exception: Throwable?) {
                                }
                            })
                }
        // Drops an emission arriving within 500 ms of lastTime. This absorbs the initial value
        // emitted on subscription when binds runs within 500 ms of construction, so stickMsg is
        // not re-run for the stored state.
        findViewById<SwitchMaterial>(R.id.tv_stick_switch).checkedChanges().`as`(bindToLifecycle())
                .subscribe {
                    if (System.currentTimeMillis() - lastTime < 500) {
                        lastTime = System.currentTimeMillis()
                        return@subscribe
                    }
                    stickMsg(it)
                }
        // The name editor opens only if the user has rename rights, and onUpdateGroupNameClicked
        // checks those rights.
        findViewById<AppCompatTextView>(R.id.tv_group_chat_name).clicks()
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    onUpdateGroupNameClicked()

                }
        findViewById<ImageView>(R.id.bt_img).clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    // The four shortcuts open ChatSettingMsgActivity in picture, file, link or
                    // text mode for this team. The shared true flag is passed through unchanged.
                    ChatSettingMsgActivity.startPicActivity(this, true, mTeam.id)
                }
        findViewById<ImageView>(R.id.bt_file).clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    ChatSettingMsgActivity.startFileActivity(this, true, mTeam.id)
                }
        findViewById<ImageView>(R.id.bt_link).clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    ChatSettingMsgActivity.startLinkActivity(this, true, mTeam.id)
                }
        findViewById<ImageView>(R.id.bt_search).clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    ChatSettingMsgActivity.startTextMsgActivity(this, true, mTeam.id)
                }
        findViewById<AppCompatTextView>(R.id.tv_group_chat_member).clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    // Both the member title and the member count open the member list, and both
                    // wait until the owner is known.
                    groupDetailModel?.groupOwner?.let { it1 ->
                        GroupMemberActivity.start(this@TeamChatSettingActivity, mTeam, it1, groupManagers)
                    }
                }
        findViewById<AppCompatTextView>(R.id.tv_people_number).clicks()
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    groupDetailModel?.groupOwner?.let { it1 ->
                        GroupMemberActivity.start(this@TeamChatSettingActivity, mTeam, it1, groupManagers)
                    }
                }
        // These views go through onClick and share its single 800 ms debounce, unlike the
        // Rx-throttled views above.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_group_chat_qrcode).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_my_nickname).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_clear_chat).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_report).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_group_notice).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_group_notice_top).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_chat_folder).setOnClickListener(this)
        // Both registrations are released in onDestroy. Registering here ties them to initView
        // running once per instance.
        registerTeamMemberUpdateObserver(true)
        EventBus.getDefault().register(this)
    }


    /**
     * A tap within 800 ms of the previous accepted tap on any of these views is dropped. For
     * example, taps at 1000 ms and 1500 ms: the second is ignored and lastClickTime stays 1000.
     */
    override fun onClick(v: View?) {
        //防抖
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // A null view ends onClick without action, but lastClickTime has already been updated.
        val id = v?.id ?: return
        when (id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_group_chat_qrcode -> {
                NewMyQrCodeActivity.start(this, 1, mTeam)
            }
            // Mode 2 of GroupChatNameSetActivity, seeded with the current nickname text and the
            // owner id (null if details have not loaded).
            R.id.tv_my_nickname -> {
                val intent = Intent(this, GroupChatNameSetActivity::class.java)
                intent.putExtra("app_data", 2)
                // With a null team id, the method returns before anything is launched.
                intent.putExtra("page_data", mTeam.id ?: return)
                intent.putExtra("Name", findViewById<AppCompatTextView>(R.id.tv_nickname)?.text.toString())
                intent.putExtra("ownerId", groupDetailModel?.groupOwner)
                RxActivityResult.on(this).startIntent(intent)
                        .map { t -> t.data() }
                        .`as`(bindToLifecycle())
                        .subscribe({
                            // A null result intent leaves the nickname unchanged. Errors from the
                            // result stream are swallowed by the empty handler.
                            if (it != null) {
                                val result = it.getStringExtra("result_data")
                                findViewById<AppCompatTextView>(R.id.tv_nickname)?.text = result
                                val intentResult = Intent()
                                intentResult.putExtra("result_data", "groupName")
                                // Tells the activity that started this screen that a name changed,
                                // via result data "groupName".
                                setResult(Activity.RESULT_OK, intentResult)
                            }
                        }, {

                        })
            }
            R.id.tv_clear_chat -> {
                handleClearChatHistory()
            }
            R.id.tv_report -> {
                onReportButtonClicked()
            }
            R.id.tv_delete -> {
                handleQuitTeam()
            }
            // The notice editor needs the loaded details to build its parameters, so taps before
            // the first member fetch are ignored.
            R.id.tv_group_notice, R.id.tv_group_notice_top -> {
                if (groupDetailModel == null) {
                    return
                }
                handleGroupNotice()
            }
            R.id.tv_chat_folder -> {
                startActivity(Intent(this, SettingChatFolderActivity::class.java).putExtra("data", mTeam.id).putExtra("isTeam", true))
            }
        }
    }

    /**
     * Safe to use !! here only because onClick returns early when groupDetailModel is null. Null
     * operator and time are sent as empty strings.
     */
    private fun handleGroupNotice() {
        val param = GroupNoticeParam(
                groupDetailModel!!.id,
                groupDetailModel!!.groupNotice,
                groupDetailModel!!.noticeOperator ?: "",
                groupDetailModel!!.noticeUpdatedTime ?: "",
                groupDetailModel!!.memberCanUpdateGroupNotice
        )
        val intent = Intent(this, GroupNoticeActivity::class.java).apply {
            putExtra("app_data", param)
        }
        RxActivityResult.on(this).startIntent(intent)
                .`as`(bindToLifecycle())
                .subscribe {
                    // Cancelling the editor, or returning without a GroupNoticeParam, leaves the
                    // model and view untouched.
                    val result = it.data()?.getParcelableExtra<GroupNoticeParam>("result_data")
                                ?: return@subscribe
                    // Updates both the in-memory model and the KVCacheManager copy, so the
                    // management entry in binds sees the new notice.
                    groupDetailModel?.run {
                        this.noticeOperator = result.groupOperator
                        this.noticeUpdatedTime = result.noticeUpdateTime
                        this.groupNotice = result.groupNotice
                        KVCacheManager.saveGroupDetail(this.id, this)
                    }
                    updateGroupNotice()
                }
    }

    /**
     * Two-entry sheet: entry 0 carries the description text, and only choosing entry 1 clears
     * anything.
     */
    private fun handleClearChatHistory() {
        val list = arrayListOf(
                BottomSelectDialogModel(0, getString(R.string.str_delete_chat_history), R.color.color_grey_999999, 11, false),
                BottomSelectDialogModel(1, "Clear", R.color.color_222222)
        )
        BottomSelectDialog.newInstance(list).apply {
            setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                    // Clears the SDK history, then the local database rows for this contact, then
                    // posts CHAT_CLEAR_CHAT_HISTORY so listening screens can drop the messages.
                    // The success toast is shown before these calls run.
                    if (selectModel.id == 1) {
                        toast(this@TeamChatSettingActivity, this@TeamChatSettingActivity.getString(R.string.str_clear_success), "success")
                        NIMClient.getService(MsgService::class.java)
                                .clearChattingHistory(mTeam.id, SessionTypeEnum.Team)
                        DBHelper.delChatMsgByContact(mTeam.id!!)
                        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_CLEAR_CHAT_HISTORY, mTeam.id!!))
                    }
                }
            })
        }
                .show(this.supportFragmentManager, "ta")
    }

    /**
     * Same two-entry sheet layout as clearing history. Choosing entry 1 only asks the presenter to
     * quit; local cleanup waits for onQuitTeamSuccess.
     */
    private fun handleQuitTeam() {
        val list = arrayListOf(
                BottomSelectDialogModel(0, getString(R.string.str_quit_group), R.color.color_grey_999999, 13, false),
                BottomSelectDialogModel(1, "Quit", R.color.color_222222)
        )
        BottomSelectDialog.newInstance(list).apply {
            setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                    if (selectModel.id == 1) {
                        Log.d("Team1", "退群----------------------")
                        mPresenter.quitTeam(this@TeamChatSettingActivity, mTeam.id)
                    }
                }
            })
        }
                .show(this.supportFragmentManager, "ta")
    }


    /**
     * Confirmation dialog. Only the positive button sends the report, and the outcome arrives in
     * onReportTeamSuccess or onReportTeamFailure.
     */
    private fun onReportButtonClicked() {
        MaterialDialog(this).show {
            message(text = "Report This Group?")
            positiveButton(text = "Yes") {
                mPresenter.reportTeam(this@TeamChatSettingActivity, mTeam.id)
            }
            negativeButton(text = "Cancel")
        }
    }

    /**
     * Owners and managers may always rename. Other members may rename only when
     * memberCanUpdateGroupName is true. Example: a member who is neither, with the flag false,
     * gets isAdmin false and nothing opens.
     */
    private fun onUpdateGroupNameClicked() {
        if (groupDetailModel == null) {
            return
        }
        // Manager and owner ids are compared with the cached user's id. groupManagers is empty
        // until the member fetch, so before it only the owner check can pass.
        val userInfo = KVCacheManager.getUserInfo()
        val isAdmin = if (groupManagers.contains(userInfo.id).not()
                && groupDetailModel!!.groupOwner != userInfo.id) {
            groupDetailModel!!.memberCanUpdateGroupName
        }
        else {
            true
        }
        if (isAdmin.not()) {
            return
        }
        val intent = Intent(this, GroupChatNameSetActivity::class.java)
        intent.putExtra("app_data", 1)
        intent.putExtra("page_data", mTeam.id ?: return)
        intent.putExtra("Name", findViewById<AppCompatTextView>(R.id.tv_group_name)?.text.toString())
        // On return, the new name is written to both the settings row and the title, and the
        // caller receives result data "groupName".
        RxActivityResult.on(this).startIntent(intent)
                .map { t -> t.data() }
                .`as`(bindToLifecycle())
                .subscribe {
                    if (it != null) {
                        val result = it.getStringExtra("result_data")
                        findViewById<AppCompatTextView>(R.id.tv_group_name)?.text = result
                        findViewById<AppCompatTextView>(R.id.tv_chat_name).text = result
                        val intentResult = Intent()
                        intentResult.putExtra("result_data", "groupName")
                        setResult(Activity.RESULT_OK, intentResult)
                    }
                }
    }

    /**
     * Adds or removes the sticky tag on the recent contact. With no recent contact for this team,
     * neither happens, but the stick event is still posted.
     */
    private fun stickMsg(isChecked: Boolean) {
        val service = NIMClient.getService(MsgService::class.java)
        val contact = service.queryRecentContact(mTeam.id, SessionTypeEnum.Team)
        if (isChecked) {
            contact?.let { CommonUtil.addTag(it, RecentContactConstant.RECENT_TAG_STICKY, true) }
        } else {
            contact?.let { CommonUtil.removeTag(it, RecentContactConstant.RECENT_TAG_STICKY, true) }
        }
        // CHAT_EVENT_STICK is posted with an empty payload, so receivers are not told which chat
        // changed.
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_EVENT_STICK, ""))
    }

    /**
     * The switch is on only when a recent contact exists and carries the sticky tag. It is off
     * when there is no recent contact.
     */
    private fun updateToggleView() {
        val service = NIMClient.getService(MsgService::class.java)
        val contact = service.queryRecentContact(mTeam.id, SessionTypeEnum.Team)
        val toggleOpen = contact != null && CommonUtil.isTagSet(contact, RecentContactConstant.RECENT_TAG_STICKY)
        findViewById<SwitchMaterial>(R.id.tv_stick_switch).isChecked = toggleOpen
    }

    /**
     * Account ids of the group managers, empty until the first successful member fetch and
     * replaced on each one.
     */
    private var groupManagers: List<String> = emptyList()

    /**
     * Main sink for the presenter's member fetch. It stores details and managers, sets owner or
     * manager UI, refills the strip and then requests the notice, which needs groupDetailModel to
     * exist before it can be written into.
     */
    override fun onFetchTeamMemberSuccess(
            nickName: String,
            showMembers: MutableList<TeamMemberListModel>,
            groupInfo: GroupDetailModel,
            managerIds: MutableList<String>,
            allMembers: MutableList<TeamMemberListModel>
    ) {
        this.groupDetailModel = groupInfo
        this.groupManagers = managerIds
        val me = KVCacheManager.getUserInfo()
        // Management is shown only to the owner or a manager. This is re-evaluated on each
        // refetch, so a role change takes effect after the next fetch.
        findViewById<FrameLayout>(R.id.fl_group_management).visibility = if (groupInfo.groupOwner == me.id || managerIds.contains(me.id)) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
        findViewById<AppCompatTextView>(R.id.tv_group_name).text = if (TextUtils.isEmpty(mTeam.name)) {
            ""
        }
        else {
            mTeam.name
        }
        // The arrow marks the name as editable and follows the same rule as
        // onUpdateGroupNameClicked.
        if (groupInfo.groupOwner == me.id || managerIds.contains(me.id) || groupInfo.memberCanUpdateGroupName) {
            findViewById<AppCompatTextView>(R.id.tv_group_name)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nim_arrow_right, 0)
        }
        else {
            findViewById<AppCompatTextView>(R.id.tv_group_name)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        findViewById<AppCompatTextView>(R.id.tv_nickname).text = nickName
        // The strip shows showMembers while the count uses allMembers, so the strip may hold fewer
        // entries than the number shown.
        adapter.list.clear()
        adapter.list.addAll(showMembers)
        adapter.notifyDataSetChanged()
        findViewById<AppCompatTextView>(R.id.tv_people_number).text = allMembers.size.toString()
        //请求群公告
        requestGroupChatNotice(mTeam.id)
    }

    override fun onFetchTeamMemberFailure(failure: TeamChatSettingError) {
        LogUtils.e("onFetchTeamMemberFailure: $failure")
    }

    /**
     * Delivered on the main thread. Adds, kicks and removals refetch members, a link update
     * replaces mTeam.extension and a join-request change refreshes the red dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.GROUP_ADD_USER, EventHelper.GROUP_KICK_USER -> {
                mPresenter.fetchTeamMember(mTeam.id)
            }
            EventHelper.TYPE_UPDATE_GROUP_LINK -> {
                // The cast fails if an event with this key carries a non-String value.
                mTeam.extension = event.value as String
            }
            EventHelper.RECEIVE_GROUP_REQUEST_CHANGE -> {
                mPresenter.getUserApplyCount(this, mTeam.id, findViewById<View>(R.id.view_red_circle))
            }
            EventHelper.GROUP_MEMBER_REMOVE -> {
                mPresenter.fetchTeamMember(mTeam.id)
            }
        }
    }

    /**
     * The combined link from the presenter is kept in mTeam.extension, which the QR code screen
     * receives together with mTeam.
     */
    override fun onFetchQrCodeSuccess(urlCombine: String) {
        mTeam.extension = urlCombine
    }

    override fun onFetchQrCodeFailure(throwable: Throwable) {
        LogUtils.e("onFetchQrCodeFailure: $throwable")
    }

    override fun onReportTeamSuccess() {
        ToastUtils.showShortNormal(0, "", "success")
    }

    override fun onReportTeamFailure(throwable: TeamChatSettingError.SimpleMessageError) {
        LogUtils.e("onReportTeamFailure: ${throwable.msg}")
    }

    /**
     * The tracking event runs first because it reads the tag view's text before finish. The caller
     * gets result data "quit". Then the local messages, the team row, the members and the recent
     * contact are deleted, and CHAT_QUIT_GROUP is posted before the screen closes.
     */
    override fun onQuitTeamSuccess() {
        uploadQuitTeamEvent()
        val intent = Intent()
        intent.putExtra("result_data", "quit")
        setResult(Activity.RESULT_OK, intent)
        DBHelper.delChatMsgByContact(mTeam.id)
        DBHelper.removeTeam(mTeam.id)
        DBHelper.clearTeamMember(mTeam.id)
        val service = NIMClient.getService(MsgService::class.java)
        service.deleteRecentContact2(mTeam.id, SessionTypeEnum.Team)
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.CHAT_QUIT_GROUP, mTeam.id))
        finish()
    }

    /**
     * Sends the group id and the text currently shown in the tag view as the group type.
     */
    private fun uploadQuitTeamEvent() {
        val jsonObject = JSONObject()
        jsonObject.put("group_id", mTeam.id)
        jsonObject.put("group_type", findViewById<TextView>(R.id.tag_tv).text)
        MixTrack.getInstance().eventUpload("left a group", jsonObject)
    }

    override fun onQuitTeamFailure(throwable: TeamChatSettingError.SimpleMessageError) {
        LogUtils.e("onQuitTeamFailure: ${throwable.msg}")
    }

    /**
     * The school id starts two independent requests: recommended groups, which fill the
     * recommendation block, and the school itself, which fills curGroupSchool. They can finish in
     * either order.
     */
    override fun requestSchoolIdByGroupIdSuccess(schoolId: String) {
        //请求群推荐
        mPresenter.requestRecommendGroupBySchoolId(schoolId)
        mPresenter.requestSchoolBySchoolId(schoolId)
    }

    override fun requestSchoolBySchoolIdSuccess(school: School) {
        curGroupSchool = school
    }

    /**
     * The recommendation block stays hidden unless this success arrives. The list is copied before
     * it is handed to the adapter.
     */
    override fun requestRecommendGroupSuccess(list: MutableList<CampusGroupChatInfo>) {
        groupRecommendAdapter.handleData(ArrayList(list))
        findViewById<LinearLayout>(R.id.llGroupRecommend).visibility = View.VISIBLE
        findViewById<Space>(R.id.dividerGroupRecommend).visibility = View.VISIBLE
    }

    /**
     * true registers and false unregisters the same observer instance, so both calls must pass
     * teamMemberDataChangedObserver.
     */
    private fun registerTeamMemberUpdateObserver(register: Boolean) {
        NimUIKit.getTeamChangedObservable()
                .registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register)
    }

    /**
     * Only RESULT_OK results with request code 1011 are handled. Callback tag 4352 refetches
     * members. Tag 4096 passes "quit" back through this activity's own intent and closes the
     * screen. A missing tag reads as -1 and is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            1011 -> {
                val callbackTag = data?.getIntExtra("callback_tag", -1)
                when (callbackTag) {
                    4352 -> {
                        mPresenter.fetchTeamMember(mTeam.id)
                    }
                    4096 -> {
                        intent.putExtra("result_data", "quit")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Undoes both registrations made in binds, so the observer and EventBus stop calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        registerTeamMemberUpdateObserver(false)
        EventBus.getDefault().unregister(this)
    }


    //请求群公告
    private fun requestGroupChatNotice(groupId: String) {
        // Called after each successful member fetch. The result is written into groupDetailModel,
        // so a null model means only updateGroupNotice runs, with no effect.
        val request = GetGroupChatNoticeRequest.newBuilder().setGroupId(groupId).build()
        ChatRequest.getStub()
                .getGroupChatNotice(request, object : OnResultCallBack<GetGroupChatNoticeResponse>(this@TeamChatSettingActivity) {
                    override fun onSuccess(value: GetGroupChatNoticeResponse?) {
                        if (value == null) {
                            return
                        }
                        // A response carrying an error is passed to the callback's onError. A null
                        // response is ignored.
                        if (value.hasError()) {
                            onError(value.error)
                        }
                        else {
                            // Copies content, last editor and update time (as a string) into the
                            // model and into KVCacheManager, then redraws the notice rows.
                            groupDetailModel?.run {
                                this.groupNotice = value.content
                                this.noticeOperator = value.lastEditor
                                this.noticeUpdatedTime = value.updatedTime.toString()
                                KVCacheManager.saveGroupDetail(this.id, this)
                            }
                            updateGroupNotice()
                        }
                    }
                })

    }

    override fun getLayoutId(): Int = R.layout.activity_team_chat_setting
}
