/*
 * Shows a preview of a group chat reached by link or invitation and leads the user through joining
 * it. A caller starts it with startActivityJoinGroup, which packs the group data into intent
 * extras; initData unpacks them, and initView fills the header and then either looks the group up
 * by its link code or shows the invitation state. The presenter's answers arrive in the ...Success
 * callbacks, two of which pass into setButtonStatus; that method sets the isMessage, isJoinGroup
 * and isInvitationClick flags, and onClick reads those flags to choose the next step. A completed
 * join ends in joinGroupByCode, which opens the team session, records an analytics event and
 * closes the screen.
 */
package com.obrino.fennelin.discover.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.basephoto.photos.utils.String.StringUtils
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ByteString
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.JoinGroupContract
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.discover.presenter.JoinGroupPresenter
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.im.adapter.GroupRecommendAdapter
import com.obrino.fennelin.localmodel.CampusGroupChatBean
import com.obrino.fennelin.localmodel.PublicGroupChatBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import io.grpc.stub.StreamObserver
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.GetCampusAuthResponse
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.campus.v1.UserSchool
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse
import fennelin.api.chat.v1.GroupChatTypeEnum
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as the presenter's view, so the presenter's results come back through the overridden
 * ...Success methods, and it handles taps on the close icon and on the action button.
 */
class GroupJoinNewActivity : BaseMvpActivity<JoinGroupContract.View, JoinGroupPresenter>(), JoinGroupContract.View, View.OnClickListener {

    /**
     * Starts as the extra stored under START_INVITE_TYPE and is used in initView for the team
     * lookup. When the code lookup succeeds it is replaced with the group id held in the bean,
     * just before the bean's own id is overwritten.
     */
    private var groupId: String? = null

    /**
     * Bean read from the START_JOIN_GROUP extra. Its info.groupId is later replaced by the id the
     * code lookup returns.
     */
    private var groupInfo: CampusGroupChatBean? = null

    /**
     * Read only by uploadEvent: 0 reports the source as "group_link" and any other value as
     * "owner_link".
     */
    private var fromType = 0
    /**
     * Null means the screen was opened from a link and the code is looked up at once. Non-null
     * switches initView to the invitation display, and after a lookup it makes setButtonStatus
     * join straight away.
     */
    private var inviteId: String? = null
    private var inviteStatus: String? = null
    internal var msgId: String? = null

    /**
     * These flags are set by setButtonStatus and by the invitation branch, and onClick reads them
     * to decide what a tap on tv_action does. onClick checks them one after another rather than as
     * alternatives, so more than one can act on the same tap.
     */
    private var isMessage = false
    private var isJoinGroup = false
    private var isClick = false
    private var isInTeam = false
    internal var isInvitationClick = false

    /**
     * Set to the id of the school returned by the school lookup.
     */
    private var mSchoolId = ""

    /**
     * Holds the full protobuf group record, rebuilt in initData from the "INFO" extra.
     */
    private lateinit var campusGroupChatInfo: CampusGroupChatInfo

    override fun getLayoutId(): Int {
        return R.layout.activity_group_join_new
    }

    override var mPresenter: JoinGroupPresenter = JoinGroupPresenter(this)

    /**
     * The recommendation list stays hidden until getRecommendGroupSuccess shows it. It is
     * requested only when groupInfo already holds a non-empty school id at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        findViewById<TextView>(R.id.tvRecommend).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvRecommend).visibility = View.GONE
        val schoolId = groupInfo?.info?.schoolId
        if (!TextUtils.isEmpty(schoolId)) {
            mPresenter.requestRecommendGroupBySchoolId(schoolId!!)
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvRecommend).isFocusable = false
        findViewById<RecyclerView>(R.id.rvRecommend).clearFocus()
        // The adapter is bound to the same RecyclerView, and getRecommendGroupSuccess fills it
        // later.
        groupRecommendAdapter = GroupRecommendAdapter(findViewById(R.id.rvRecommend))
    }

    private lateinit var groupRecommendAdapter: GroupRecommendAdapter

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        initListener()
        if (groupInfo != null) {
            // Sorts the avatar URL list in place before it is handed to GroupHeaderHelper, so the
            // header images load in sorted order.
            groupInfo!!.info.avatarUrls.sort()
            GroupHeaderHelper.load(this, findViewById<HeadImageView>(R.id.iv_avatar), groupInfo!!.info.avatarUrls)
            findViewById<TextView>(R.id.tv_group_name).text = groupInfo!!.info.groupName
            // A count of 1 or less takes the singular label, for example 1 gives "1 Member" and 0
            // gives "0 Member".
            if (groupInfo!!.info.memberCount > 1) {
                findViewById<TextView>(R.id.tv_group_count).text = "${groupInfo!!.info.memberCount} Members"
            } else {
                findViewById<TextView>(R.id.tv_group_count).text = "${groupInfo!!.info.memberCount} Member"
            }
            // A code taken from the link's last path segment that starts with '1' and is 19 or 17
            // characters long loses that leading '1'. For example, a 17-character "1…" code
            // becomes 16 characters. replaceFirst removes the first '1', and since code[0] is '1'
            // that is the first character.
            var code = StringUtils.getLastPathSegment(groupInfo!!.linkCode)
            if (code[0] == '1' && (code.length == 19 || code.length == 17)) {
                code = code.replaceFirst(code[0].toString(), "")
            }
            // In the link case the label and flags wait for getPublicGroupChatInfoByCodeSuccess.
            // In the invitation case no lookup is made until the user taps "Accept invitation".
            if (inviteId == null) {
                mPresenter.getPublicGroupChatInfoByCode(this@GroupJoinNewActivity, code)
            } else {
                isInTeam = NimUIKit.getTeamProvider().getTeamById(groupId)?.isMyTeam ?: false
                // An invitation sent by the current user cannot be acted on, so the button is
                // disabled and dimmed to 0.3 alpha.
                if (inviteId == NimUIKit.userId) {
                    findViewById<TextView>(R.id.tv_action).text = "Invitation sent"
                    findViewById<TextView>(R.id.tv_action).isClickable = false
                    findViewById<TextView>(R.id.tv_action).alpha = 0.3f
                } else {
                    // Only the status string "pending" enables the button, and it sets
                    // isInvitationClick so that a tap starts the code lookup. Any other status,
                    // including null, is shown as already accepted.
                    if ("pending" == inviteStatus) {
                        findViewById<TextView>(R.id.tv_action).text = "Accept invitation"
                        findViewById<TextView>(R.id.tv_action).isClickable = true
                        findViewById<TextView>(R.id.tv_action).alpha = 1f
                        isInvitationClick = true
                    } else {
                        findViewById<TextView>(R.id.tv_action).text = "Accepted invitation"
                        findViewById<TextView>(R.id.tv_action).isClickable = false
                        findViewById<TextView>(R.id.tv_action).alpha = 0.3f
                    }
                }
                findViewById<View>(R.id.v_line).visible()
                // A group with neither a course nor a school hides the school row, the email
                // badge, the course text and the divider. Otherwise the school and course lookups
                // are started, and their answers fill these views.
                if (groupInfo!!.info.courseId.isNullOrEmpty() &&
                    groupInfo!!.info.schoolId.isNullOrEmpty()) {
                    findViewById<View>(R.id.v_line).invisible()
                    findViewById<LinearLayout>(R.id.ll_university).invisible()
                    findViewById<TextView>(R.id.tv_email_validation).invisible()
                    findViewById<TextView>(R.id.tv_group_info).gone()
                    findViewById<TextView>(R.id.tv_group_school_des).invisible()
                } else {
                    findViewById<TextView>(R.id.tv_group_school_des).invisible()
                    if (groupInfo!!.info.schoolEmailValidation) {
                        findViewById<TextView>(R.id.tv_email_validation).visible()
                    } else {
                        findViewById<TextView>(R.id.tv_email_validation).invisible()
                    }
                    if (!groupInfo!!.info.schoolId.isNullOrEmpty()) {
                        mPresenter.getSchoolByID(this, groupInfo!!.info.schoolId)
                    }
                    if (!groupInfo!!.info.courseId.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_group_info).visible()
                        mPresenter.getCourseByID(this, groupInfo!!.info.courseId)
                    } else {
                        findViewById<TextView>(R.id.tv_group_info).gone()
                    }
                }
            }
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_join_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_action).setOnClickListener(this)
    }

    override fun initData() {
        // The bean and the "INFO" ByteString both come back through getSerializableExtra, matching
        // how configureIntent stored them.
        groupInfo = intent.getSerializableExtra(START_JOIN_GROUP) as CampusGroupChatBean?
        LogUtils.e(groupInfo?.linkCode ?: "null code")
        fromType = intent.getIntExtra(START_JOIN_TYPE, 0)
        // The group id is carried under the START_INVITE_TYPE key, as configureIntent puts it
        // there.
        groupId = intent.getStringExtra(START_INVITE_TYPE)
        inviteId = intent.getStringExtra(START_INVITE_ID)
        inviteStatus = intent.getStringExtra(START_INVITE_STATUS)
        msgId = intent.getStringExtra(START_MSG_ID)
        campusGroupChatInfo = CampusGroupChatInfo.parseFrom(intent.getSerializableExtra("INFO") as ByteString)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_join_close -> {
                finish()
            }
            R.id.tv_action -> {
                // Taps that come too soon after the previous one are dropped before any flag is
                // checked.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The group is already joined, so the tap opens its team session and posts the
                // same event that joinGroupByCode posts.
                if (isMessage) {
                    val groupId = groupInfo?.info?.groupId
                    NimUIKit.startTeamSession(this@GroupJoinNewActivity, groupId, false)
                    EventBus.getDefault().post(EventHelper.create(529))
                    finish()
                }
                // The join starts with a campus auth request, and getCampusAuthSuccess then calls
                // setButtonStatus with isJoin set.
                if (isJoinGroup) {
                    mPresenter.getCampusAuth(this)
                }
                if (isInvitationClick) {
                    // Uses the same link-code trimming as initView. The lookup result reaches
                    // getPublicGroupChatInfoByCodeSuccess, which joins because inviteId is set.
                    var code = StringUtils.getLastPathSegment(groupInfo!!.linkCode)
                    if (code[0] == '1' && (code.length == 19 || code.length == 17)) {
                        code = code.replaceFirst(code[0].toString(), "")
                    }
                    mPresenter.getPublicGroupChatInfoByCode(this@GroupJoinNewActivity, code)
                }
            }
        }
    }

    /**
     * groupId here is the id returned by the code lookup (or held in the bean after that lookup),
     * and a non-empty value is treated as membership. With isJoin false the method only labels the
     * button and sets the flag for the next tap. With isJoin true it also calls joinGroupByCode,
     * unless the school check blocks it.
     */
    fun setButtonStatus(schoolEmailValidation: Boolean,
                        groupId: String, courseId: String,
                        schoolId: String, isJoin: Boolean = false) {
        if (schoolEmailValidation) {
            findViewById<TextView>(R.id.tv_email_validation).visible()
        } else {
            findViewById<TextView>(R.id.tv_email_validation).invisible()
        }
        // The school and course lookups run on every call, so the school name and course text are
        // refreshed whenever the button state is recomputed.
        if (schoolId.isNotEmpty()) {
            mPresenter.getSchoolByID(this, schoolId)
        }
        if (courseId.isEmpty()) {
            findViewById<TextView>(R.id.tv_group_info).gone()
        } else {
            findViewById<TextView>(R.id.tv_group_info).visible()
            mPresenter.getCourseByID(this, courseId)
        }
        // Reached from the auth success or from an invitation lookup. Every branch that does not
        // return reaches the join call, including the branch that only sets isMessage.
        if (isJoin) {
            findViewById<View>(R.id.v_line).visible()
            if (courseId.isEmpty() && schoolId.isEmpty()) {
                findViewById<View>(R.id.v_line).invisible()
                findViewById<LinearLayout>(R.id.ll_university).invisible()
                findViewById<TextView>(R.id.tv_email_validation).invisible()
                findViewById<TextView>(R.id.tv_group_info).gone()
                findViewById<TextView>(R.id.tv_group_school_des).invisible()
                if (groupId.isEmpty()) {
                    //加入这个群
                    isJoinGroup = true
                } else {
                    //已加入
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.message)
                    isMessage = true
                }
            } else {
                // Only groups that need school email validation are checked against the user's
                // cached schools, and a match counts only when its status is VERIFIED.
                if (schoolEmailValidation) {
                    //需要学校认证
                    val data = DiscoverCache.getUserSchools()
                    // Matches against the group's own school id, which is known before the
                    // school lookup answers.
                    val findUserSchool = data.schoolsList.firstOrNull { it.school.id == schoolId && it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED }
                    if (findUserSchool != null) {
                        ///有学校认证

                    } else {
                        //无学校认证
                        findViewById<TextView>(R.id.tv_group_school_des).visible()
                        findViewById<TextView>(R.id.tv_group_school_des).text = getString(R.string.dif_school)
                        // Without a verified match the button is disabled and dimmed, and the
                        // early return skips the join call below.
                        findViewById<TextView>(R.id.tv_action).text = getString(R.string.str_join_this_group)
                        findViewById<TextView>(R.id.tv_action).alpha = 0.3f
                        findViewById<TextView>(R.id.tv_action).isClickable = false
                        return
                    }
                }
            }
            // Uses the same link-code trimming as initView before joining by code.
            groupInfo?.let {
                var code = StringUtils.getLastPathSegment(it.linkCode)
                if (code[0] == '1' && (code.length == 19 || code.length == 17)) {
                    code = code.replaceFirst(code[0].toString(), "")
                }
                mPresenter.joinGroupByCode(this@GroupJoinNewActivity, code)
            }
        } else {
            findViewById<View>(R.id.v_line).visible()
            if (courseId.isEmpty() && schoolId.isEmpty()) {
                findViewById<View>(R.id.v_line).invisible()
                findViewById<LinearLayout>(R.id.ll_university).invisible()
                findViewById<TextView>(R.id.tv_email_validation).invisible()
                findViewById<TextView>(R.id.tv_group_info).gone()
                findViewById<TextView>(R.id.tv_group_school_des).invisible()
                if (groupId.isEmpty()) {
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.str_join_this_group)
                    isJoinGroup = true
                } else {
                    findViewById<TextView>(R.id.tv_action).text = getString(R.string.message)
                    isMessage = true
                }
            } else {
                // When the group has a school or course, the choice between message and join rests
                // only on whether groupId is empty.
                if (groupId.isNotEmpty()) {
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
    }

    override fun getSchoolByIDsSuccess(value: GetSchoolByIDResponse) {
        findViewById<TextView>(R.id.tv_university_name).run {
            // Shows the short name when there is one and falls back to the full name.
            if (value.school.shortName.isNullOrEmpty()) {
                setText(value.school.name)
            } else {
                text = value.school.shortName
            }
            visible()
        }
        mSchoolId = value.school.id
    }

    override fun getCourseByIDsSuccess(value: GetCourseByIDResponse) {
        findViewById<TextView>(R.id.tv_group_info).run {
            // The course text is hidden when the name is empty. Otherwise it reads code and name
            // separated by a space, for example code "MATH101" and name "Calculus" give "MATH101
            // Calculus".
            if (value.course.name.isNullOrEmpty()) {
                gone()
            } else {
                text = value.course.code + " " + value.course.name
                visible()
            }
        }
    }

    /**
     * The session is opened and the event posted first, and the screen finishes 500 ms later
     * through a Handler on the current thread's looper.
     */
    override fun joinGroupByCode(groupId: String) {
        uploadEvent(groupId)
        NimUIKit.startTeamSession(this@GroupJoinNewActivity, groupId, false)
        EventBus.getDefault().post(EventHelper.create(529))
        Handler().postDelayed({ finish() }, 500)
    }

    /**
     * Opens its own SSL channel, requests the group detail only to classify the group for
     * analytics, and shuts the channel down when the stream completes or fails.
     */
    private fun uploadEvent(groupId: String) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = ChatServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)

        stub.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(groupId).build(), object : StreamObserver<GetGroupChatDetailResponse> {
            override fun onNext(value: GetGroupChatDetailResponse?) {
                if (value != null) {
                    val json = JSONObject()
                    json.put("group_id", groupId)
                    // The school, course and public enum values map to their own labels, and every
                    // other type value is reported as "private".
                    val type = when (value.type) {
                        GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_SCHOOL -> "school"
                        GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_COURSE -> "course"
                        GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_PUBLIC -> "public"
                        else -> "private"
                    }
                    json.put("group_type", type)
                    // The event carries the group id, the type label and the source chosen from
                    // fromType, for example fromType 0 with a course group gives group_type
                    // "course" and group_source "group_link".
                    json.put("group_source", if (fromType == 0) "group_link" else "owner_link")
                    MixTrack.getInstance().eventUpload("group_joined", json)
                }
            }

            override fun onError(t: Throwable?) {
                channel.shutdown()
            }

            override fun onCompleted() {
                channel.shutdown()
            }

        })
    }


    override fun getPublicGroupChatInfoByCodeSuccess(value: GetPublicGroupChatInfoByCodeResponse) {
        // The local copy lets the nullable field be used without repeated !! checks.
        val groupInfo = this.groupInfo
        if (groupInfo != null) {
            groupId = groupInfo.info.groupId
            // From here on, groupInfo.info.groupId holds the server's id, which
            // getCampusAuthSuccess passes on to setButtonStatus.
            groupInfo.info.groupId = value.info.groupId
            // An invitation lookup joins immediately (isJoin true), while a link lookup only sets
            // up the button.
            if (this.inviteId != null) {
                setButtonStatus(value.info.schoolEmailValidation, value.info.groupId,
                    groupInfo.info.courseId, groupInfo.info.schoolId, true)
            } else {
                setButtonStatus(value.info.schoolEmailValidation, value.info.groupId,
                    groupInfo.info.courseId, groupInfo.info.schoolId)
            }
        }

    }

    override fun getCampusAuthSuccess(value: GetCampusAuthResponse) {
        // isClick is set when the auth succeeds, and then setButtonStatus runs with isJoin true
        // using the id stored by the earlier code lookup.
        isClick = true
        groupInfo?.let {
            setButtonStatus(it.info.schoolEmailValidation, it.info.groupId,
                it.info.courseId, it.info.schoolId, true)
        }
    }

    override fun goSendRequest() {
        // Uses the same link-code trimming as initView, and the trimmed code is also passed on to
        // the next screen.
        var code = StringUtils.getLastPathSegment(groupInfo!!.linkCode)
        if (code[0] == '1' && (code.length == 19 || code.length == 17)) {
            code = code.replaceFirst(code[0].toString(), "")
        }
        val request = GetPublicGroupChatInfoByCodeRequest.newBuilder()
            .setLinkCode(code).build()
        ChatRequest.getStub().getPublicGroupChatInfoByCode(request,
            object : OnResultCallBack<GetPublicGroupChatInfoByCodeResponse>(this) {
                override fun onSuccess(value: GetPublicGroupChatInfoByCodeResponse?) {
                    value?.let {
                        // A response that carries an error is sent to the callback's onError
                        // instead of opening the request screen.
                        if (it.hasError()) {
                            onError(it.error)
                        } else {
                            isInvitationClick = true
                            // Opens the send-request screen with the looked-up info, the trimmed
                            // code and msgId, with "" used when msgId is null.
                            GroupJoinSendRequestActivity.startActivity(
                                this@GroupJoinNewActivity,
                                it.info,
                                code,
                                msgId ?: ""
                            )
                        }
                    }
                }
            })
    }

    /**
     * Replaces the adapter's data and then shows both the heading and the list that onCreate hid.
     */
    override fun getRecommendGroupSuccess(list:List<CampusGroupChatInfo>){
        groupRecommendAdapter.setNewData(list)
        findViewById<TextView>(R.id.tvRecommend).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvRecommend).visibility = View.VISIBLE

    }

    companion object {

        /**
         * Intent extra keys shared by configureIntent, which writes them, and initData, which
         * reads them.
         */
        const val START_JOIN_GROUP = "school_group_info"
        const val START_JOIN_TYPE = "school_group_info_type"
        const val START_INVITE_TYPE = "school_invite_type"
        const val START_INVITE_ID = "school_invite_id"
        const val START_INVITE_STATUS = "school_invite_status"
        const val START_MSG_ID = "school_msg_id"

        fun startActivityJoinGroup(
            context: Context,
            info: CampusGroupChatInfo,
            type: Int = 0,
            groupId: String? = null,
            inviteId: String? = null,
            status: String? = null,
            msgId: String? = null
        ) {
            // Builds the intent with configureIntent and starts it from the given context.
            context.startActivity(configureIntent(context, info, type, groupId, inviteId, status, msgId))
        }

        private fun configureIntent(
            context: Context,
            info: CampusGroupChatInfo,
            type: Int = 0,
            groupId: String? = null,
            inviteId: String? = null,
            status: String? = null,
            msgId: String? = null
        ): Intent {
            val intent = Intent(context, GroupJoinNewActivity::class.java)
            // The avatar URLs are copied into an ArrayList before they go into the bean.
            val list = ArrayList<String>()
            for (s in info.info.avatarUrlsList) {
                list.add(s)
            }
            val groupName = info.info.groupName
            val memberCount = info.info.memberCount
            val schoolId = info.info.schoolId
            val courseId = info.info.courseId
            val schoolEmailValidation = info.info.schoolEmailValidation
            val joinApproval = info.info.joinApproval
            val infoGroupId = info.info.groupId
            // Flattens the group fields into a bean and pairs it with the link code, and this bean
            // travels under START_JOIN_GROUP.
            val publicGroupChatBean = PublicGroupChatBean(
                groupName,
                list,
                memberCount,
                schoolId,
                courseId,
                schoolEmailValidation,
                joinApproval,
                infoGroupId
            )
            intent.putExtra(START_JOIN_GROUP, CampusGroupChatBean(
                publicGroupChatBean, info.linkCode))
            intent.putExtra(START_JOIN_TYPE, type)
            intent.putExtra(START_INVITE_TYPE, groupId)
            intent.putExtra(START_INVITE_ID, inviteId)
            intent.putExtra(START_INVITE_STATUS, status)
            intent.putExtra(START_MSG_ID, msgId)
            // The complete protobuf is also stored as a ByteString under "INFO", which initData
            // parses back into campusGroupChatInfo.
            intent.putExtra("INFO", info.toByteString())
            return intent
        }
    }
}
