/*
 * Shows a preview card for a campus group chat and lets the user join it, open its chat, accept an
 * invitation or send a join request. Callers build the intent with startActivityJoinGroup, which
 * packs the group into a CampusGroupChatBean plus invite extras. initData unpacks them, and
 * initView draws the card and either looks the group up by code or sets the button from the invite
 * status. Presenter callbacks feed setButtonStatus, which sets the isMessage and isJoinGroup flags
 * that onClick reads. goSendRequest swaps the card for an approval fragment, and onBackPressed
 * swaps it back.
 */
package com.obrino.fennelin.discover.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.basephoto.photos.utils.String.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.JoinGroupContract
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.discover.presenter.JoinGroupPresenter
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.invitgroup.fragment.WithGroupApprovalFragment
import com.obrino.fennelin.localmodel.CampusGroupChatBean
import com.obrino.fennelin.localmodel.PublicGroupChatBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.im.GroupInfoModel
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.dp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.GetCampusAuthResponse
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.campus.v1.UserSchool
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, receiving each lookup result through the contract callbacks, and
 * handles its own clicks.
 */
class JoinGroupActivity : BaseMvpActivity<JoinGroupContract.View, JoinGroupPresenter>()
        , JoinGroupContract.View, View.OnClickListener {

    /**
     * The presenter is built with this activity as its view, so its results come back through the
     * override methods below.
     */
    override var mPresenter = JoinGroupPresenter(this)
    /**
     * Read on first use, which is the short-screen check in initView.
     */
    private val screenHeight by lazy {
        ScreenUtils.getAppScreenHeight()
    }
    /**
     * When true, tapping the action button opens the group's chat session instead of joining.
     */
    private var isMessage = false
    private var msgId: String? = null
    /**
     * When true, tapping the action button looks the group up by code again; the result then goes
     * through setButtonStatus.
     */
    private var isInvitationClick: Boolean = false
    private var inviteId: String? = null
    /**
     * Filled from the START_INVITE_TYPE extra, then replaced by the bean's earlier group id when a
     * code lookup returns.
     */
    private var groupId: String? = null
    /**
     * 0 sends lookups as a link code; any other value sends them as a QR code.
     */
    private var fromType: Int = 0
    private var isJoinGroup: Boolean = false
    private var isJumpRegist: Boolean = false
    private var groupInfo: CampusGroupChatBean? = null
    private var isClick = false
    private var isInTeam = false
    /**
     * Empty until getSchoolByIDsSuccess runs; the verified-school check in setButtonStatus matches
     * against it.
     */
    private var mSchoolId: String = ""
    private var isShortScreen: Boolean = false
    /**
     * Only the exact value "pending" leaves the accept button active.
     */
    private var inviteStatus: String? = null

    companion object {
        const val START_JOIN_GROUP = "school_group_info"
        const val START_JOIN_TYPE = "school_group_info_type"
        const val START_INVITE_TYPE = "school_invite_type"
        const val START_INVITE_ID = "school_invite_id"
        const val START_INVITE_STATUS = "school_invite_status"
        const val START_MSG_ID = "school_msg_id"

        /**
         * type defaults to 0, so callers that omit it get link-code lookups.
         */
        fun startActivityJoinGroup(
                context: Context, info: CampusGroupChatInfo, type: Int = 0,
                groupId: String? = null, inviteId: String? = null, status: String? = null, msgId: String? = null
        ) {
            context.startActivity(configureIntent(context, info, type, groupId, inviteId, status, msgId))
        }

        private fun configureIntent(
                context: Context, info: CampusGroupChatInfo, type: Int,
                groupId: String?, inviteId: String?, status: String?, msgId: String?
        ): Intent {
            val toIntent = Intent(context, JoinGroupActivity::class.java)
            // Avatar URLs are copied into an ArrayList held by the bean, which initData reads back
            // with getSerializableExtra.
            val mutableListOf = arrayListOf<String>()
            info.info.let {
                it.avatarUrlsList.forEach {
                    mutableListOf.add(it)
                }
                // The bean takes its link code from the outer info, while every other field comes
                // from info.info.
                toIntent.putExtra(
                        START_JOIN_GROUP,
                        CampusGroupChatBean(
                                PublicGroupChatBean(
                                        it.groupName, mutableListOf, it.memberCount,
                                        it.schoolId, it.courseId, it.schoolEmailValidation, it.joinApproval, it.groupId
                                ), info.linkCode
                        )
                )
            }
            toIntent.putExtra(START_JOIN_TYPE, type)
            // groupId travels under the START_INVITE_TYPE key; initData reads the same key, so
            // both sides must change together.
            toIntent.putExtra(START_INVITE_TYPE, groupId)
            toIntent.putExtra(START_INVITE_ID, inviteId)
            toIntent.putExtra(START_INVITE_STATUS, status)
            toIntent.putExtra(START_MSG_ID, msgId)
            return toIntent
        }
    }

    /**
     * Needs initData to have set groupInfo first; when it is null, only the short-screen layout
     * change below runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        groupInfo?.let {
            // Sorting in place fixes the grid order, so it does not depend on the order the URLs
            // arrived in.
            it.info.avatarUrls.sort()
            GroupHeaderHelper.load(
                    this,
                    findViewById<HeadImageView>(R.id.iv_avatar),//头像
                    it.info.avatarUrls,
                    R.drawable.chat_icon_group_avatar_default, // 占位使用 + 九宫格为空使用
                    R.drawable.chat_icon_default_avatar_changed, // 单个头像为空使用
                    10.dp
            )
            // Listeners are attached only when group info exists, so with none even the close
            // button does nothing.
            initListener()
            findViewById<TextView>(R.id.tv_group_name).text = it.info.groupName//群名称
            // For example 1 gives "1 Member", and 0 also gives "0 Member", while 3 gives "3
            // Members".
            findViewById<TextView>(R.id.tv_group_count).text = if (it.info.memberCount > 1)//群人数
                "${it.info.memberCount} Members"
            else
                "${it.info.memberCount} Member"
            // For example, a 19-character segment starting with 1 becomes 18 characters; a
            // 17-character one becomes 16, and other lengths stay as they are.
            var poi = StringUtils.getLastPathSegment(it.linkCode)
            // 以 1 开头且长度为 19 或 17 的码去掉开头的 1
            if (poi[0] == '1' && (poi.length == 19 || poi.length == 17)) {
                poi = poi.replaceFirst(poi[0].toString(), "")
            }

            // Without an inviter, the group is fetched by code and
            // getPublicGroupChatInfoByCodeSuccess then decides the button.
            if (inviteId == null) {
                mPresenter.getPublicGroupChatInfoByCode(
                        this, poi,
                        if (fromType == 0) GetPublicGroupChatInfoByCodeRequest.CodeCase.LINK_CODE else GetPublicGroupChatInfoByCodeRequest.CodeCase.QR_CODE
                )
            } else {
                // groupId may be null here; a missing team leaves isInTeam false.
                val team = NimUIKit.getTeamProvider().getTeamById(groupId)
                isInTeam = team?.isMyTeam ?: false
                // The user who sent the invitation gets a dimmed, unclickable button.
                if (inviteId == NimUIKit.userId) { // 用户是邀请人
                    findViewById<TextView>(R.id.tv_action).text =
                            "Invitation sent"
                    findViewById<TextView>(R.id.tv_action).isClickable = false
                    findViewById<TextView>(R.id.tv_action).alpha = 0.3f
                } else {
                    // A null or any non-"pending" status is shown as already accepted.
                    if ("pending" == inviteStatus) {
                        findViewById<TextView>(R.id.tv_action).text =
                                "Accept invitation"
                        findViewById<TextView>(R.id.tv_action).isClickable = true
                        findViewById<TextView>(R.id.tv_action).alpha = 1f
                        isInvitationClick = true
                    } else {
                        findViewById<TextView>(R.id.tv_action).text =
                                "Accepted invitation"
                        findViewById<TextView>(R.id.tv_action).isClickable = false
                        findViewById<TextView>(R.id.tv_action).alpha = 0.3f
                    }
                }
                findViewById<View>(R.id.v_line).visible()
                // Uses the non-short-circuit or, so both sides are evaluated; the block runs when
                // either id is present.
                if (!it.info.courseId.isNullOrEmpty() or !it.info.schoolId.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_group_school_des).invisible()
                    if (it.info.schoolEmailValidation)
                        findViewById<TextView>(R.id.tv_email_validation).visible()
                    else {
                        findViewById<TextView>(R.id.tv_email_validation).invisible()
                    }
                    //通过学校id获取学校
                    if (!it.info.schoolId.isNullOrEmpty())
                        // The answer arrives in getSchoolByIDsSuccess, which also stores
                        // mSchoolId.
                        mPresenter.getSchoolByID(this, it.info.schoolId)
                    //通过课程id获取课程
                    if (!it.info.courseId.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_group_info).visible()
                        mPresenter.getCourseByID(this, it.info.courseId)
                    } else {
                        findViewById<TextView>(R.id.tv_group_info).invisible()
                    }
                } else {
                    findViewById<View>(R.id.v_line).invisible()
                    findViewById<LinearLayout>(R.id.ll_university).invisible()
                    findViewById<TextView>(R.id.tv_email_validation).invisible()
                    findViewById<TextView>(R.id.tv_group_info).invisible()
                    findViewById<TextView>(R.id.tv_group_school_des).invisible()
                    // This return leaves only the group block; the short-screen layout change
                    // below still runs for a group with no school or course.
                    return@let
                }
            }
        }
        // A height of 1280 counts as short; 1281 does not.
        isShortScreen = screenHeight <= 1280

        // Short screens drop the top image and zero the top margins of both content containers.
        if (isShortScreen) {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = 0
            findViewById<ConstraintLayout>(R.id.cl_join_content).layoutParams = layoutParams
            findViewById<ImageView>(R.id.iv_join_top).gone()
            val flContentLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            flContentLayoutParams.topMargin = 0
            findViewById<FrameLayout>(R.id.fl_join_content).layoutParams = flContentLayoutParams
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_join_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_action).setOnClickListener(this)
    }

    override fun initData() {
        // The nullable cast yields null when the extra is missing.
        groupInfo = intent.getSerializableExtra(START_JOIN_GROUP) as CampusGroupChatBean?
        LogUtils.e(groupInfo?.linkCode ?: "null code")
        // Keeps the default 0 when the caller sent no type.
        fromType = intent.getIntExtra(START_JOIN_TYPE, fromType)
        groupId = intent.getStringExtra(START_INVITE_TYPE)
        inviteId = intent.getStringExtra(START_INVITE_ID)
        inviteStatus = intent.getStringExtra(START_INVITE_STATUS)
        msgId = intent.getStringExtra(START_MSG_ID)
    }

    override fun getLayoutId(): Int = R.layout.activity_join_group

    /**
     * Recommended groups are not shown on this screen, so the callback does nothing.
     */
    override fun getRecommendGroupSuccess(list: List<CampusGroupChatInfo>) {}

    /**
     * True while the approval fragment covers the card; it makes back restore the card instead of
     * closing the screen.
     */
    private var goRegist = false
    override fun onBackPressed() {
        if (goRegist) {
            findViewById<ConstraintLayout>(R.id.cl_join_content).visible()
            // The top image comes back only on tall screens, matching initView, which hides it on
            // short ones.
            if (!isShortScreen)
                findViewById<ImageView>(R.id.iv_join_top).visible()
            findViewById<FrameLayout>(R.id.fl_join_content).gone()
            goRegist = false
        } else {
            finish()
        }
    }

    /**
     * The action flags are checked by separate ifs, so more than one branch can run on a single
     * tap.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_join_close -> onBackPressed()
            R.id.tv_action -> {
                //通过群组id进入群聊、
                if (isMessage) {
                    NimUIKit.startTeamSession(this, groupInfo?.info?.groupId, false)//进入群聊天界面
                    EventBus.getDefault().post(EventHelper.create(529))
                    finishActivity()
                }
                if (isJoinGroup) {
                    // Starts getCampusAuth, then getCampusAuthSuccess, then setButtonStatus with
                    // isJoin true, which requests the join.
                    mPresenter.getCampusAuth(this)
                }
                if (isJumpRegist) {
                    startActivity(Intent(this, MainActivity::class.java))
                    EventBus.getDefault().post(EventHelper.create(409))
                    finishActivity()
                }
                // Re-queries by code. Because inviteId is set on this path, the result reaches
                // setButtonStatus with isJoin true.
                if (isInvitationClick) groupInfo!!.let {
                    var getLinkCode = StringUtils.getLastPathSegment(it.linkCode)
                    // 以 1 开头且长度为 19 或 17 的码去掉开头的 1
                    if (getLinkCode[0] == '1' && (getLinkCode.length == 19 || getLinkCode.length == 17)) {
                        getLinkCode = getLinkCode.replaceFirst(getLinkCode[0].toString(), "")
                    }
                    mPresenter.getPublicGroupChatInfoByCode(
                            this, getLinkCode,
                            if (fromType
                                    == 0
                            ) GetPublicGroupChatInfoByCodeRequest.CodeCase.LINK_CODE else GetPublicGroupChatInfoByCodeRequest.CodeCase.QR_CODE
                    )
                }
            }
        }
    }

    // 结束当前页面
    fun finishActivity() {
        // Closes the screen 500 ms after being called, on a Handler created on the calling thread.
        try {
            Handler().postDelayed({
                this@JoinGroupActivity.finish()
            }, 500)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the info rows and button mode. For example, with isJoin false, no course or school and
     * an empty groupId, it shows the join label and sets isJoinGroup.
     */
    fun setButtonStatus(
            schoolEmailValidation: Boolean,
            groupId: String,
            courseId: String,
            schoolId: String,
            isJoin: Boolean = false
    ) {
        if (schoolEmailValidation) findViewById<TextView>(R.id.tv_email_validation).visible()
        else findViewById<TextView>(R.id.tv_email_validation).invisible()

        // The school lookup finishes later; the verified check below uses whatever mSchoolId a
        // completed response has already stored.
        if (schoolId.isNotEmpty())
            mPresenter.getSchoolByID(this, schoolId)

        if (courseId.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_group_info).visible()
            mPresenter.getCourseByID(this, courseId)
        } else findViewById<TextView>(R.id.tv_group_info).invisible()

        // The join path: unless the school check stops it, this always ends in joinGroupByCode
        // below.
        if (isJoin) {
            findViewById<View>(R.id.v_line).visible()
            if (courseId.isEmpty() && schoolId.isEmpty()) {
                // 加入本群
                findViewById<View>(R.id.v_line).invisible()
                findViewById<LinearLayout>(R.id.ll_university).invisible()
                findViewById<TextView>(R.id.tv_email_validation).invisible()
                findViewById<TextView>(R.id.tv_group_info).invisible()
                findViewById<TextView>(R.id.tv_group_school_des).invisible()

                // Either flag is set, and the method still continues to the join request after the
                // if chain.
                if (groupId.isEmpty()) {
                    isJoinGroup = true
                } else {
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.message)
                    isMessage = true
                }
            } else if (schoolEmailValidation) {
                //在用户的学校中查找本群学校且已认证的那一个
                val verifiedSchool = DiscoverCache.getUserSchools().schoolsList.find {
                    it.school.id == mSchoolId && it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED
                }
                // With no verified entry for this school, the button is dimmed and the method
                // returns before any join request is made.
                if (verifiedSchool == null) {//都不属于
                    findViewById<TextView>(R.id.tv_group_school_des).visible()
                    findViewById<TextView>(R.id.tv_group_school_des).text =
                            getString(R.string.dif_school)
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.str_join_this_group)
                    findViewById<TextView>(R.id.tv_action).alpha = 0.3f
                    findViewById<TextView>(R.id.tv_action).isClickable = false
                    return
                }
            }
            groupInfo?.let {
                var poi = StringUtils.getLastPathSegment(it.linkCode)
                // 以 1 开头且长度为 19 或 17 的码去掉开头的 1
                if (poi[0] == '1' && (poi.length == 19 || poi.length == 17)) {
                    poi = poi.replaceFirst(poi[0].toString(), "")
                }
                // The result comes back through joinGroupByCode.
                mPresenter.joinGroupByCode(this, poi)
            }
        } else {
            findViewById<View>(R.id.v_line).visible()
            if (courseId.isEmpty() && schoolId.isEmpty()) {
                findViewById<View>(R.id.v_line).invisible()
                findViewById<LinearLayout>(R.id.ll_university).invisible()
                findViewById<TextView>(R.id.tv_email_validation).invisible()
                findViewById<TextView>(R.id.tv_group_info).invisible()
                findViewById<TextView>(R.id.tv_group_school_des).invisible()

                if (groupId.isEmpty()) {
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.str_join_this_group)
                    isJoinGroup = true
                } else {
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.message)
                    isMessage = true
                }
            } else if (groupId.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_action).text = getString(R.string.message)
                isMessage = true
                findViewById<TextView>(R.id.tv_group_school_des).invisible()
            } else {
                findViewById<TextView>(R.id.tv_group_school_des).invisible()
                findViewById<TextView>(R.id.tv_action).text = getString(R.string.str_join_this_group)
                isJoinGroup = true
            }
        }
    }

    /**
     * Prefers the short name and falls back to the full name when the short name is null or empty.
     */
    override fun getSchoolByIDsSuccess(value: GetSchoolByIDResponse) {
        if (value.school.shortName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_university_name).text = value.school.name
            findViewById<TextView>(R.id.tv_university_name).visible()
        } else {
            findViewById<TextView>(R.id.tv_university_name).text = value.school.shortName
            findViewById<TextView>(R.id.tv_university_name).visible()
        }
        // Stored for the verified-school match in setButtonStatus.
        mSchoolId = value.school.id
    }

    override fun getCourseByIDsSuccess(value: GetCourseByIDResponse) {
        // For example, code "CS101" with name "Intro" shows "CS101 Intro"; an empty name hides the
        // row.
        if (value.course.name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_group_info).invisible()
        } else {
            findViewById<TextView>(R.id.tv_group_info).text =
                    "${value.course.code} ${value.course.name}"
            findViewById<TextView>(R.id.tv_group_info).visible()
        }
    }

    /**
     * Opens the joined group's session, posts event 529 and closes this screen 500 ms later.
     */
    override fun joinGroupByCode(groupId: String) {
        NimUIKit.startTeamSession(this@JoinGroupActivity, groupId, false)
        EventBus.getDefault().post(EventHelper.create(529))
        Handler().postDelayed({
            this@JoinGroupActivity.finish()
        }, 500)
    }

    override fun getPublicGroupChatInfoByCodeSuccess(value: GetPublicGroupChatInfoByCodeResponse) {
        groupInfo?.let {
            // The field takes the bean's previous group id; the next line then replaces the bean's
            // id with the server's.
            this.groupId = it.info.groupId//群聊的唯一id
            it.info.groupId = value.info.groupId
            // An invitation passes isJoin true, so the lookup goes straight on to joining;
            // otherwise it only sets the button.
            if (inviteId != null)
                setButtonStatus(value.info.schoolEmailValidation, value.info.groupId, it.info.courseId, it.info.schoolId, true)
            else
                setButtonStatus(value.info.schoolEmailValidation, value.info.groupId, it.info.courseId, it.info.schoolId)
        }
    }

    override fun getCampusAuthSuccess(value: GetCampusAuthResponse) {
        isClick = true
        groupInfo?.let {
            // Uses the bean's group id, which an earlier code lookup may have replaced with the
            // server's value.
            setButtonStatus(it.info.schoolEmailValidation, it.info.groupId, it.info.courseId, it.info.schoolId, true)
        }
    }

    /**
     * Fetches the group by its stripped link code. On success it shows the approval fragment in
     * place of the card; on error the empty consumer leaves the screen unchanged.
     */
    override fun goSendRequest() {
        var getLinkCode = StringUtils.getLastPathSegment(groupInfo!!.linkCode)
        // 以 1 开头且长度为 19 或 17 的码去掉开头的 1
        if (getLinkCode[0] == '1' && (getLinkCode.length == 19 || getLinkCode.length == 17)) {
            getLinkCode = getLinkCode.replaceFirst(getLinkCode[0].toString(), "")
        }

        ApiNetManager.getLinkGroupInfo(getLinkCode)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(this))
                .subscribe(Consumer<BaseModel<GroupInfoModel>> {
                    // Recomputes the same stripped code from the same link code.
                    getLinkCode = StringUtils.getLastPathSegment(groupInfo!!.linkCode)
                    // 以 1 开头且长度为 19 或 17 的码去掉开头的 1
                    if (getLinkCode[0] == '1' && (getLinkCode.length == 19 || getLinkCode.length == 17)) {
                        getLinkCode = getLinkCode.replaceFirst(getLinkCode[0].toString(), "")
                    }
                    // From here on, a tap on the action button re-queries the group by code.
                    isInvitationClick = true
                    findViewById<ConstraintLayout>(R.id.cl_join_content).gone()
                    findViewById<ImageView>(R.id.iv_join_top).gone()
                    findViewById<FrameLayout>(R.id.fl_join_content).visible()
                    supportFragmentManager?.beginTransaction()?.let { transaction ->
                        val fragment = WithGroupApprovalFragment()
                        val bundle = Bundle()
                        // Passes the returned group id, the code and, for invitations, the message
                        // id (otherwise the code again) to the fragment.
                        bundle.putString("app_data", it.data.id)
                        bundle.putString("page_data", getLinkCode)
                        if (inviteId != null)
                            bundle.putString("data", msgId)
                        else
                            bundle.putString("data", getLinkCode)
                        fragment.arguments = bundle
                        transaction.add(R.id.fl_join_content, fragment)
                        transaction.commit()
                    }
                    // Makes back return to the card instead of closing the screen.
                    goRegist = true
                }, Consumer {})
    }
}
