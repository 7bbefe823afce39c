/*
 * Shows one user's profile and lays it out in one of five forms, by that user's relation to the
 * logged-in user: official account, own account, friend, pending friend request, or stranger. The
 * launch extras fill targetId, groupId and sourceType. initView then asks the presenter for the
 * stored record, and the answer comes back through handleFriendInfo. That method can run more than
 * once (fromServer tells the sources apart, and reloads call it again), so the bind steps guard
 * their one-time work with boolean flags. Later presenter callbacks fill the circle,
 * group-recommend and reply sections. Actions such as add, approve, unfriend and kick go back to
 * the presenter, and its success callbacks post EventBus events and close the screen.
 */
package com.obrino.fennelin.discover.activity.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.cache.contact.ContactManager
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.database.updateFriendAvatar
import com.obrino.fennelin.database.updateFriendNickName
import com.obrino.fennelin.database.queryFriendRequestById
import com.obrino.fennelin.database.saveFriendRequestsToDB
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.UserApplyInfo
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.dialog.SelectVideoCallDialog
import com.obrino.fennelin.discover.activity.RequestAddFriendActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.adapter.GroupRecommendAdapter
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.obrino.fennelin.ui.activity.profile.FriendSocialMediaActivity
import com.obrino.fennelin.ui.activity.profile.UserProfileEditActivity
import com.obrino.fennelin.ui.fragment.circle.CircleUserActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.ToastUtil
import com.obrino.fennelin.utils.colorSpan
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.zip
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.PhotoUtils
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.widget.VerticalImageSpan
import com.obrino.fennelin.widget.dialog.FriendRequestReplayDialogFragment
import com.teltatro.imagepreview.DefaultThumbInfo

import kotlinx.android.synthetic.main.activity_new_friend_detail.*
import kotlinx.android.synthetic.main.item_msg_text.view.*

import kotlin.ranges.IntRange

import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.chat.v1.GetGroupChatMemberJoinMethodRequest
import fennelin.api.circle.v1.GetUserCircleResponse
import fennelin.api.circle.v1.Picture
import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit
import com.afollestad.materialdialogs.MaterialDialog
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.widget.dialog.DialogTools
import com.obrino.fennelin.database.updateContact
import com.obrino.fennelin.discover.activity.SetAliasActivity
import com.obrino.fennelin.netmodule.model.contact.RequestMessageModel
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.utils.format2String
import com.obrino.fennelin.utils.toDateMills
import com.obrino.fennelin.utils.toast
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rx_activity_result2.Result
import rx_activity_result2.RxActivityResult
import java.util.Date
class NewFriendDetailActivity : BaseMvpActivity<NewFriendDetailContract.View, NewFriendDetailContract.Presenter>(), NewFriendDetailContract.View {

    /**
     * The presenter is built while the activity object is constructed, with this activity as its
     * view, so it exists before initView first calls it.
     */
    override var mPresenter: NewFriendDetailContract.Presenter = NewFriendDetailPresenter(this)

    /**
     * Set by bindFunctionBtn so the layout listener is added and the buttons are wired only once.
     * onActivityResult clears it after a friend request has been sent.
     */
    private var bindLayoutListener = false
    /**
     * true means the function button starts a friend request; false means it approves requestData.
     * The click listener reads this value at click time.
     */
    private var funcTypeAddFriend = true
    /**
     * Set by bindCircleData so getCircleBrief is requested once, however many times
     * handleFriendInfo rebinds.
     */
    private var fetchCircleData = false
    /**
     * Set by bindDataRequest so the stored friend request is queried once per screen.
     */
    private var friendRequestLoaded = false
    /**
     * Holds the expanded or collapsed state of the bio. bindBio resets it on each bind, and the
     * toggle listeners flip it after each click.
     */
    private var showMore = false
    private var isFriendRequest = false
    private var groupId: String? = null
    internal var targetId: String = ""
    private var sourceType: String = ""
    /**
     * Read from the login cache on first use, then reused. It marks which requests and messages
     * were sent by the current user.
     */
    private val mineId by lazy { KVCacheManager.getLoginResult().id }

    /**
     * Assigned in handleFriendInfo. Any read before the first callback throws, which is why the
     * avatar click is wrapped in a try.
     */
    internal lateinit var data: FriendsModel
    /**
     * Filled by the friend-request query (or RequestModelHandler). Approving, replying and
     * onReplyFriendRequestResult all read apply.id from it, so they need that query to have
     * returned a record.
     */
    private lateinit var requestData: FriendRequestResultModel
    /**
     * The same list instance is given to circleAdapter. bindCircleData refills it in place and
     * then notifies the adapter.
     */
    private val circleData = ArrayList<Picture>()
    private lateinit var circleAdapter: SimpleAdapter<Picture>

    /**
     * Kept so onPause and the confirm handler can dismiss the reply dialog that is showing.
     */
    private var mDialog: FriendRequestReplayDialogFragment? = null
    private val REQUEST_ADD_FRIEND = 1

    private lateinit var groupRecommendAdapter: GroupRecommendAdapter

    companion object {

        const val EXTRA_GROUP_ID = "group_id"
        const val EXTRA_SOURCE_TYPE = "source_type"

        /**
         * 非好友申请
         */
        fun start(context: Context, account: String) {
            // A plain profile view: not a request, and source type "1".
            start(context, account, false)
        }

        /**
         * @param isFriendRequest 是否为好友申请
         */
        fun start(context: Context, id: String, isFriendRequest: Boolean) {
            // Uses the default source type "1".
            start(context, id, isFriendRequest, "1")
        }

        /**
         * @param isFriendRequest 是否为好友申请
         * @param sourceType 好友来源类型
         */
        fun start(context: Context, id: String, isFriendRequest: Boolean, sourceType: String) {
            val extras = Intent(context, NewFriendDetailActivity::class.java)
            // "app_data" carries the user id and "page_data" the request flag. initData reads back
            // exactly these keys.
            extras.putExtra("app_data", id)
            extras.putExtra("page_data", isFriendRequest)
            extras.putExtra(EXTRA_SOURCE_TYPE, sourceType)
            context.startActivity(extras)
        }

        /**
         * Same as the four-argument form, plus the group the profile was opened from. A null or
         * missing group id turns into an empty string in initData, which turns group management
         * off.
         */
        fun start(context: Context, id: String, groupId: String?, isFriendRequest: Boolean, sourceType: String) {
            val extras = Intent(context, NewFriendDetailActivity::class.java)
            extras.putExtra("app_data", id)
            extras.putExtra("page_data", isFriendRequest)
            extras.putExtra(EXTRA_SOURCE_TYPE, sourceType)
            extras.putExtra(EXTRA_GROUP_ID, groupId)
            context.startActivity(extras)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_friend_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dark status-bar mode is set before anything else is drawn.
        StatusBarUtil.darkMode(this, true)
        back_btn.setOnClickListener { finish() }
        configureCircleList()
        // Both loads use targetId, which initData fills from the intent extras.
        mPresenter.fetchDataFromLocalDB(targetId)
        mPresenter.requestUserRecentCirclePost(targetId)
        // Stays hidden until getRecommendGroupSuccess delivers a list.
        llGroupRecommend.visibility = View.GONE
        groupRecommendAdapter = GroupRecommendAdapter(rvRecommend)
        iv_avatar.setOnClickListener {
            // Previews the original-size profile picture, zooming out from the avatar's on-screen
            // rectangle. Any exception is swallowed, including a tap before data is set.
            try {
                if (data.user.profilePic.isNullOrEmpty().not()) {
                    val rect = Rect()
                    iv_avatar.getGlobalVisibleRect(rect)
                    PhotoUtils.preview(this, arrayListOf(DefaultThumbInfo(data.user.profilePic, rect,"", true)),
                        GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun configureCircleList() {
        val layoutManager = LinearLayoutManager(this@NewFriendDetailActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        circle_list.layoutManager = layoutManager
        circleAdapter = CircleListAdapter(this, this, R.layout.item_pic_64, circleData)
        circle_list.adapter = circleAdapter
    }

    override fun initData() {
        // Every extra falls back to false or an empty string, so the string fields are never null
        // after this method.
        isFriendRequest = intent.getBooleanExtra("page_data", false)
        sourceType = intent.getStringExtra(EXTRA_SOURCE_TYPE) ?: ""
        targetId = intent.getStringExtra("app_data") ?: ""
        groupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: ""
    }

    private fun bindFunctionBtn() {
        // Later calls return at once until onActivityResult clears the flag. The label chosen here
        // therefore stays until then.
        if (bindLayoutListener) return
        bindLayoutListener = true
        // The layout listener decides which of the two buttons is shown: the inline func_btn or
        // the floating func_btn_scroll.
        scroller_child.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        val text = if (funcTypeAddFriend) "Add Friend" else "Approve"
        func_btn.text = text
        func_btn_scroll.text = text
        val clickListener = View.OnClickListener {
            if (funcTypeAddFriend) {
                // A null nickname is replaced with an empty string before the user object is
                // handed to RequestAddFriendActivity.
                if (data.user.nickname == null) {
                    data.user.nickname = ""
                }
                // The result comes back in onActivityResult under REQUEST_ADD_FRIEND (1).
                RequestAddFriendActivity.startActivityForResult(this, data.user, groupId, sourceType, REQUEST_ADD_FRIEND)
            } else {
                // Approves the request loaded by bindDataRequest or RequestModelHandler.
                mPresenter.acceptFriendRequest(requestData.apply.id)
            }
        }
        func_btn.setOnClickListener(clickListener)
        func_btn_scroll.setOnClickListener(clickListener)
    }

    override fun showMessage(message: String) {
        // Ignores the message text and closes the screen.
        finish()
    }

    override fun onDestroy() {
        // Works because globalLayoutListener is lazy and so always the same instance as the one
        // that was added.
        scroller_child.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroy()
    }

    override fun handleFriendInfo(it: FriendsModel, fromServer: Boolean) {
        data = it
        // A friend record with an id means an existing friendship. Inside it, official accounts
        // are checked first, then the logged-in user's own id. Without a friend id, the request
        // flag from the launch intent decides between the request layout and the stranger layout.
        if (data.friend?.id != null) {
            if (CommonUtils.isOfficialAccount(targetId)) {
                bindOfficialAccount()
            } else if (data.friendsId == KVCacheManager.getLoginResult().id) {
                bindSelfAccount()
            } else {
                bindDataFriend()
            }
        } else {
            if (isFriendRequest) {
                bindDataRequest()
            } else {
                bindDataStranger()
            }
        }
        // Only server answers write the nickname and avatar back to the database and reload the
        // avatar. A stored record is shown as it is.
        if (fromServer) {
            updateFriendNickName(data.friendsId, data.user.nickname, this)
            if (!data.user.profilePic.isNullOrEmpty()) {
                updateFriendAvatar(data.friendsId, data.user.profilePic!!, this)
                loadUserAvatar(this, iv_avatar, data.user.profilePic!!, R.drawable.icon_default_avatar_changed)
            }
        }
    }

    private fun bindOfficialAccount() {
        bindCommonData()
        tv_official_account.visible()
        detail_layout.visible()
        bindSocialData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ADD_FRIEND) {
            if (resultCode == Activity.RESULT_OK) {
                // Clears the once-only guard and removes the layout listener, so the next
                // bindFunctionBtn call can set up both again. Both buttons are hidden, and the
                // record is reloaded from the database so that handleFriendInfo lays out the new
                // state.
                bindLayoutListener = false
                scroller_child.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                func_btn.gone()
                func_btn_scroll.invisible()

                mPresenter.fetchDataFromLocalDB(targetId)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The own profile gets an edit button and a message button. No call listener is set, and the
     * call icon and text are greyed out.
     */
    private fun bindSelfAccount() {
        edit_btn.visible()
        edit_btn.setOnClickListener {
            startActivity(Intent(this, UserProfileEditActivity::class.java))
        }

        friend_operation_layout.visible()
        message_btn.setOnClickListener {
            NimUIKit.startP2PSession(this, targetId, false)
        }

        call_iv.setImageResource(R.drawable.ic_call_disable)
        call_tv.setTextColor(Color.parseColor("#919191"))

        bindCommonData()
        detail_layout.visible()
        bindSocialData()
        bindCircleData()
    }


    /**
     * The friend layout is the only one that adds alias, friend source and an unfriend action. It
     * also checks group management.
     */
    private fun bindDataFriend() {
        friend_operation_layout.visible()
        message_btn.setOnClickListener {
            NimUIKit.startP2PSession(this, targetId, false)
        }
        call_btn.setOnClickListener {
            makePhoneCall()
        }
        bindCommonData()
        detail_layout.visible()
        bindSocialData()
        bindAliasData()
        bindCircleData()
        bindFriendSource()
        bindGroupManagement()
    }

    private fun makePhoneCall() {
        // Another call is already running, so only a toast is shown.
        if (App.getInstance().getIsCalling()) {
            ToastUtil.showInBottom(this, getString(R.string.In_the_call))
            return
        }
        val selectVideoCallDialog = SelectVideoCallDialog.newInstance()
        selectVideoCallDialog.show(supportFragmentManager, "tag")
        selectVideoCallDialog.setOnBottomSelectListener(object : SelectVideoCallDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectType: Int) {
                // The chosen call type is handed to a new PhoneCallSelectListener for this
                // activity.
                PhoneCallSelectListener(this@NewFriendDetailActivity).onBottomSelect(selectType)
            }
        })
    }

    private fun bindDataStranger() {
        bindCommonData()
        detail_layout.visible()
        bindSocialData()
        bindCircleData()

        // Strangers always get the Add Friend button.
        funcTypeAddFriend = true
        bindFunctionBtn()
        bindGroupManagement()
    }

    private fun bindDataRequest() {
        bindCommonData()
        // bindCommonData still runs on every call, but the request query and its bindings run only
        // the first time.
        if (friendRequestLoaded) return
        friendRequestLoaded = true
        queryFriendRequestById(this, targetId) { request ->
            safeRun {
                if (request != null) {
                    requestData = request
                    // verifyStatus is "1" for an approved request and "0" for any other status.
                    when (request.verifyStatus) {
                        "0" -> {
                            tv_add.visible()
                            tv_status.visible()
                            // A request from the other user waits for my approval: the button
                            // offers Approve (funcTypeAddFriend false); my own request hides it.
                            if (request.apply.fromUserId != mineId) {
                                funcTypeAddFriend = false
                                bindFunctionBtn()
                            } else {
                                func_btn.gone()
                                func_btn_scroll.gone()
                            }
                            // isReplied is true once the history has a message from this user. In
                            // that case only a status text is shown; otherwise tapping the status
                            // opens the reply dialog.
                            if (request.isReplied) {
                                tv_status.text = "Waiting for Reply"
                            } else {
                                tv_status.setText(R.string.lack_of_reply)
                                tv_status.setOnClickListener {
                                    val replyListener = View.OnClickListener { v ->
                                        if (v.id == R.id.btn_confirm) {
                                            // replyInput was just set by showRequestReplyDialog
                                            // before it called this listener.
                                            val replyContent = replyInput
                                            if (replyContent.isNotEmpty()) {
                                                mDialog?.dismiss()
                                                // Saved so that onReplyFriendRequestResult can show
                                                // the text that was sent.
                                                this.replyContent = replyContent
                                                mPresenter.replyFriendRequest(this.requestData.apply.id, replyContent)
                                            } else {
                                                ToastUtil.showInBottom(this, "Please fill in the reply.")
                                            }
                                        }
                                    }
                                    // The dialog opens prefilled with "@nickname", because the
                                    // content passed in is empty.
                                    mDialog = showRequestReplyDialog(requestData.user.nickname, "", replyListener)
                                }
                            }
                        }
                        "1" -> {
                            // An approved request shows the agreed mark and no function button.
                            tv_agreed.visible()
                            func_btn.gone()
                            func_btn_scroll.gone()
                        }
                    }
                    // Shows the latest reply this user wrote, if there is one.
                    if (request.replyText.isNullOrEmpty().not()) {
                        tv_reply.text = request.replyText
                        tv_reply.visible()
                    }
                } else {
                    // No stored request was found, so the screen falls back to the Add Friend
                    // button.
                    funcTypeAddFriend = true
                    bindFunctionBtn()
                }
            }
        }
        bindSocialData()
        bindCircleData()
    }

    /**
     * The text of the last reply sent, set before replyFriendRequest is called.
     */
    private var replyContent = ""
    override fun onReplyFriendRequestResult() {
        // 拉取最新申请请求
        ApiNetManager.getLatestFriendRequest(requestData.apply.id)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(lifecycleOwner))
                .subscribe(NetObserver({
                    // userId is copied from the nested user before the request is stored, so the
                    // stored row carries the other user's id.
                    it.request.userId = it.request.user.id
                    saveFriendRequestsToDB(lifecycleOwner, it.request)
                }, { }))
        // 展示回复记录
        val view = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_msg_text, null)
        // For nickname "Ann" and reply "hi" this builds "Reply Ann: hi". The colored range ends at
        // 6 + 3 + 2 = 11, covering the "Reply " prefix, the name and ": ".
        val text = "Reply " + "${requestData.user.nickname}: $replyContent"
        view.tv.colorSpan(text, IntRange(0, requestData.user.nickname.length + 8), ContextCompat.getColor(App.getInstance(), R.color.deep_blue))
        // Keeps at most four rows: when four or more are shown, the oldest row is dropped before
        // the new one is added.
        if (ll_container.childCount >= 4) {
            ll_container.removeViewAt(0)
        }
        ll_container.addView(view)
    }

    override fun kickMemberSuccess() {
        // Event 324 carries the group and user ids of the removed member. The caller gets
        // RESULT_OK before the screen closes.
        val map = HashMap<String, String>()
        map["groupId"] = groupId ?: ""
        map["userId"] = targetId
        EventBus.getDefault().post(EventHelper.create(324, map))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any open reply dialog when the screen loses the foreground.
        mDialog?.dismiss()
    }

    /**
     * Fills the header from the chat SDK's user info. A non-empty signature is shown as the bio
     * and hides the college row; a missing name shows "Unname".
     */
    override fun bindSimpleData(userInfo: NimUserInfo) {
        val userBio = userInfo.signature
        if (userBio.isNullOrEmpty()) {
            school_bio_layout.gone()
        } else {
            school_bio_layout.visible()
            bindBio(userBio)
            college_layout.gone()
        }
        val name = userInfo.name
        name_tv.text = if (name.isNullOrEmpty()) "Unname" else name
        loadUserAvatar(this, iv_avatar, userInfo.avatar, R.drawable.icon_default_avatar_changed)
    }

    private fun bindCommonData() {
        name_tv.text = data.user.nickname
        loadUserAvatar(this, iv_avatar, data.user.profilePic, R.drawable.icon_default_avatar_changed)
        identify_tv.text = data.user.userId
        val gender = data.user.gender
        // Only the exact values "Female" and "Male" show an icon. Empty or other values hide it.
        if (gender.isNullOrEmpty()) {
            gender_iv.gone()
        } else {
            when (gender) {
                "Female" -> {
                    gender_iv.visible()
                    gender_iv.setImageResource(R.drawable.ic_female)
                }
                "Male" -> {
                    gender_iv.visible()
                    gender_iv.setImageResource(R.drawable.ic_male)
                }
                else -> gender_iv.gone()
            }
        }
        val userBio = data.user.userBio
        val schoolName = data.user.schoolName
        // With neither bio nor school, the section is left exactly as it was.
        if (userBio.isNullOrEmpty() && schoolName.isNullOrEmpty()) {
            return
        } else {
            school_bio_layout.visible()
        }

        if (!userBio.isNullOrEmpty()) {
            bio_layout.visible()
            bindBio(userBio)
        }
        if (schoolName.isNullOrEmpty().not()) {
            college_layout.visible()

            // For school "MIT" the text is "MIT [verified]" (14 characters). The span covers
            // characters 4 to 14, so the word "[verified]" is drawn as the badge image and the
            // space stays text.
            val textSpanned = "$schoolName [verified]"
            val sb = SpannableString(textSpanned)
            // The cast below requires this resource to be a bitmap drawable.
            val d = ContextCompat.getDrawable(this, R.drawable.ic_verified_college1)!!
            d.setBounds(0, 0, 59.dp, 15.dp)
            val imageSpan = VerticalImageSpan(this, (d as BitmapDrawable).bitmap)
            sb.setSpan(imageSpan, textSpanned.length - 10, textSpanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            college_tv.text = sb

        }

        //bio-college同时存在的情况---添加一条divider
        if (userBio.isNullOrEmpty().not() && schoolName.isNullOrEmpty().not()) {
            divider.visible()
        }
    }

    private fun bindBio(bio: String) {
        bio_layout.visible()
        // The text is first laid out at 8 lines; the check after layout then decides between the
        // toggle and the full text.
        bio_tv.maxLines = 8
        more_tv.gone()
        showMore = false
        more_tv.text = "View More"
        bio_tv.text = bio
        // post runs after the next layout pass, when lineCount and the ellipsis data are known.
        bio_tv.post(Runnable {
            if (shouldShowViewMore(bio_tv)) {
                showMore = true
                more_tv.visible()
                // A bio that overflows collapses to 5 lines and gets a View More / Less toggle.
                // Each tap flips between unlimited lines and 5.
                bio_tv.maxLines = 5
                more_tv.setOnClickListener {
                    if (showMore) {
                        more_tv.text = "Less"
                        bio_tv.maxLines = Int.MAX_VALUE
                    } else {
                        more_tv.text = "View More"
                        bio_tv.maxLines = 5
                    }
                    showMore = !showMore
                }
            } else {
                // A bio that fits is shown with no line limit and no toggle.
                bio_tv.maxLines = Int.MAX_VALUE
            }
        })
    }

    private fun shouldShowViewMore(textView: TextView): Boolean {
        // Only the last visible line is checked. TextView reports ellipsis counts only when an
        // ellipsize mode is set, and before layout lineCount is 0, so the result is false.
        val layout = textView.layout
        val lines = textView.lineCount
        if (lines > 0) {
            val ellipsisCount = layout.getEllipsisCount(lines - 1)
            if (ellipsisCount > 0) {
                return true
            }
        }
        return false
    }

    /**
     * Lazy, so the same listener instance is added in bindFunctionBtn and removed in
     * onActivityResult and onDestroy.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            val scrollerLoc = IntArray(2)
            val coordinatorLoc = IntArray(2)
            scroller.getLocationOnScreen(scrollerLoc)
            func_btn.getLocationOnScreen(coordinatorLoc)
            val baseLine = scrollerLoc[1]
            // This is how far below the scroller's top the inline button sits on screen. At
            // density 3, if the scroller starts at y 200 and the button at y 400, the gap is 200
            // px. That is under 90dp (270 px), so the floating button is used.
            var topPadding = coordinatorLoc[1] - baseLine

            if (topPadding < 90.dp) {
                // From here on, topPadding is reused as a 30dp scroll threshold. At density 3 that
                // is 90 px, so a scroll step of 120 px moves the floating button down 30 px, and
                // smaller steps put it back at 0.
                topPadding = 30.dp
                // The 120dp bottom padding leaves room under the content for the floating button.
                nsv.setPadding(30.dp, 37.dp, 30.dp, 120.dp + 0)
                nsv.setOnScrollChangeListener { _: NestedScrollView, _, scrollY, _, oldScrollY ->
                    val dy = scrollY - oldScrollY
                    func_btn_scroll.translationY = if (dy > topPadding) {
                        (dy - topPadding).toFloat()
                    } else {
                        0f
                    }
                }
                func_btn.visibility = View.INVISIBLE
                func_btn_scroll.visibility = View.VISIBLE

            } else {
                // When the inline button has room, the padding is reset, the inline button is
                // shown and the floating one is removed from layout.
                nsv.setPadding(30.dp, 0, 30.dp, 0)
                func_btn.visibility = View.VISIBLE
                func_btn_scroll.visibility = View.GONE
            }
        }
    }

    private fun bindAliasData() {
        // No alias row on the user's own profile.
        if (data.friendsId != NimUIKit.userId) {
            divider_alias.visible()
            alias_layout.visible()
            tv_alias_display.text = data.indexField
            alias_layout.setOnClickListener {
                // Assigned just below, before any click on the dialog can reach the listener.
                lateinit var alertDialog: AlertDialog
                val clickListener = View.OnClickListener {
                    if (it.id == R.id.btn_confirm) {
                        val replyContent = alertDialog.findViewById<EditText>(R.id.inputEt)!!.text.toString()
                        if (replyContent.isNotEmpty()) {
                            alertDialog.dismiss()
                            // The third argument is "1" when no alias is shown yet and "2" when
                            // one is being replaced.
                            mPresenter.updateAlias(data.friendsId, replyContent, if (TextUtils.isEmpty(data.indexField)) "1" else "2")
                        } else {
                            ToastUtil.showInBottom(this, "Please fill in the Alias.")
                        }
                    }
                }
                alertDialog = showInputDialog(clickListener, "Alias Name", "Set Alias", "Confirm")
                // The field opens with the current alias text.
                alertDialog.findViewById<EditText>(R.id.inputEt)!!.setText(data.indexField)
            }
        }
    }

    private fun bindSocialData() {
        divider_social.visible()
        social_layout.visible()
        // For the logged-in user's own profile, the cached user info is used instead of the loaded
        // record.
        val socialMediaStr = if (targetId == KVCacheManager.getUserInfo().id) KVCacheManager.getUserInfo().socialMedia else data.user.socialMedia
        bindSocialImageRes(socialMediaStr)
    }

    private fun bindSocialImageRes(socialMediaStr: String?) {
        if (socialMediaStr.isNullOrEmpty()) {
            git_iv.setImageResource(R.drawable.git_disable)
            ins_iv.setImageResource(R.drawable.ins_disable)
            linkin_iv.setImageResource(R.drawable.linkin_disable)
            twe_iv.setImageResource(R.drawable.twe_disable)
        } else {
            // The JSON is parsed into the four network fields. Each icon is enabled when its field
            // is not empty.
            val socialMediaModel = GsonUtils.fromJson(socialMediaStr, PersonalSocialMediaModel::class.java)
            git_iv.setImageResource(if (socialMediaModel.gitHub.isNullOrEmpty()) R.drawable.git_disable else R.drawable.git_enable)
            ins_iv.setImageResource(if (socialMediaModel.instagram.isNullOrEmpty()) R.drawable.ins_disable else R.drawable.ins_enable)
            linkin_iv.setImageResource(if (socialMediaModel.linkedin.isNullOrEmpty()) R.drawable.linkin_disable else R.drawable.linkin_enable)
            twe_iv.setImageResource(if (socialMediaModel.twitter.isNullOrEmpty()) R.drawable.twe_disable else R.drawable.twe_enable)
            // Taps pass through at most once per 800 ms. The subscription ends with this
            // activity's lifecycle and opens the detail screen with the parsed model.
            social_layout.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    FriendSocialMediaActivity.launch(this, socialMediaModel)
                }
        }
    }

    private fun bindCircleData() {
        // The brief is requested once per screen. The result comes back in the
        // bindCircleData(resp) overload.
        if (fetchCircleData) {
            return
        }
        fetchCircleData = true
        mPresenter.getCircleBrief(targetId)
    }

    override fun bindCircleData(resp: GetUserCircleResponse) {
        val circleUserInfo = resp.user
        // Users without a circle account leave the whole circle section hidden.
        if (circleUserInfo.circleUserId.isNullOrEmpty()) {
           return
        }
        divider_circle.visible()
        circle_layout.visible()
        count_tv.text = resp.postCount.zip
        follower_tv.text = resp.followerCount.zip
        likes_tv.text = resp.likesCount.zip
        circle_name.text = resp.user.name
        // The tag ties the portrait view to this user id while PortraitLoader fills it.
        circle_portrait.tag = data.user.id
        PortraitLoader.load(data.user.id, circle_portrait, this)
        circleData.clear()
        // With zero pictures the list is hidden, and circleData stays empty after the clear.
        if (resp.picturesCount == 0) {
            circle_brief.gone()
            circle_list.gone()
        } else {
            circle_brief.visible()
            circle_list.visible()
            circleData.addAll(resp.picturesList)
            circleAdapter.notifyDataSetChanged()
        }
        go_circle.setOnClickListener {
            // Fast double taps, and a failed account check, both stop the jump to the circle page.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (CircleUtils.checkCircleAccountStatus(this)) return@setOnClickListener
            CircleUserActivity.startActivity(this, resp.user.circleUserId)
        }
    }

    override fun getRecommendGroupSuccess(list: List<CampusGroupChatInfo>) {
        // The list is copied into a new ArrayList before it is handed to the adapter.
        groupRecommendAdapter.handleData(ArrayList(list))
        llGroupRecommend.visibility = View.VISIBLE
    }

    override fun setUserRecentCirclePost() {
        crpivRecentCirclePostIcon.visibility = View.VISIBLE
        ivRecentCirclePostText.visibility = View.VISIBLE
        tvCollegeCircleTitle.visibility = View.GONE
    }

    private fun bindFriendSource() {
        divider_source.visible()
        source_layout.visible()
        // source may be null, and toString then yields "null" for the lookup.
        tv_source_from.text = SendFriendRequestModel.getSourceFromType(data.friend?.source.toString())
        bt_delete.visible()
        bt_delete.setOnClickListener {
            val dialog = BottomSelectDialog.newInstance(listOf(BottomSelectDialogModel(0, "Unfriend", R.color.red), BottomSelectDialogModel(1, "Cancel", R.color.normal_text)))
            dialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                    // Only the "Unfriend" entry (id 0) acts. "Cancel" just closes the dialog.
                    if (selectModel.id == 0) {
                        mPresenter.deleteFriend(data.friendsId)
                    }
                }
            })
            dialog.show(supportFragmentManager, "")
        }
    }

    override fun deleteFriendSuccess() {
        // Event 311 carries the removed friend's id. The local contact cache drops the friend
        // before the screen closes.
        EventBus.getDefault().post(EventHelper.create(311, data.friendsId))
        ContactManager.removeFriend(data.friendsId)
        finish()
    }

    private fun bindGroupManagement() {
        // initData turns a missing group into "", so this returns for every launch without a
        // group.
        if (groupId.isNullOrEmpty()) return
        val myMember = NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.userId)
        // Nothing is shown if the target is not a member of the group.
        val target = NimUIKit.getTeamProvider().getTeamMember(groupId, targetId) ?: return
        // Only an owner or manager looking at a normal member gets the remove buttons and the
        // joined-via row.
        if ((myMember.type === TeamMemberType.Owner || myMember.type === TeamMemberType.Manager) && target.type === TeamMemberType.Normal) {
            management_layout.visible()
            tvRemove.visible()
            tvRemove.setOnClickListener { showRemoveConfirmDialog(1) }
            tvRemoveAndBlack.visible()
            tvRemoveAndBlack.setOnClickListener { showRemoveConfirmDialog(2) }

            // joined
            getJoinVia(tv_joined_name, tv_joined_type, groupId!!, targetId, fl_joined_via)
        }

        // Recommended groups are requested for any non-empty group, whatever the member roles.
        if (!groupId.isNullOrEmpty()) {
            mPresenter.getRecommendGroup(groupId!!)
        }
    }

    private fun getJoinVia(nameView: TextView, typeView: TextView, groupId: String, userId: String, flJoinedLayout: View) {
        // Asks the chat service how userId joined groupId. JoinViaCallback fills the name and type
        // views and the joined layout.
        val request = GetGroupChatMemberJoinMethodRequest.newBuilder().setGroupId(groupId).setMemberId(userId).build()
        ChatRequest.getStub().getGroupChatMemberJoinMethod(request, JoinViaCallback(
            this,
            flJoinedLayout,
            typeView,
            nameView,
            this
        ))
    }

    private fun showRemoveConfirmDialog(type: Int) {
        // Type 1 is a plain removal and type 2 is removal plus blacklist. The paired number is
        // passed to the dialog model as given.
        val (title, confirmTextColor) = if (type == 1) {
            getString(R.string.str_remove_member) to 13
        } else {
            getString(R.string.str_remove_member_blacklist) to 12
        }
        val dialog = BottomSelectDialog.newInstance(listOf(
            BottomSelectDialogModel(0, title, R.color.register_black, confirmTextColor),
            BottomSelectDialogModel(1, getString(R.string.str_confirm), R.color.register_black)
        ))
        dialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                // Only the confirm entry (id 1) acts. The boolean in KickMemberModel is true only
                // for the blacklist type.
                if (selectModel.id == 1) {
                    if (type == 1) {
                        mPresenter.kickGroupMembers(KickMemberModel(groupId!!, arrayListOf(targetId), false))
                    } else {
                        mPresenter.kickGroupMembers(KickMemberModel(groupId!!, arrayListOf(targetId), true))
                    }
                }
            }
        })
        dialog.show(supportFragmentManager, "tag1")
    }





    /**
     * Binds a loaded friend request into request_layout: the source line, the approve button and
     * the message history. The reply button is wired at the end.
     */
    private inner class RequestModelHandler : (FriendRequestResultModel?) -> Unit {

        override fun invoke(model: FriendRequestResultModel?) {
            if (model != null) {
                requestData = model
                request_layout.visible()
                // Truncates now to midnight of today, in milliseconds.
                val currentDate = Date().format2String("yyyy-MM-dd").toDateMills("yyyy-MM-dd")
                // The source line and approve mode are offered only for a request from someone
                // else that is not approved and whose applyTime is less than 2 × 86,400,000 =
                // 172,800,000 ms before today's midnight.
                if (mineId != requestData.apply.fromUserId && requestData.apply.status != "approved" &&
                        currentDate - requestData.apply.applyTime < TimeUnit.DAYS.toMillis(1) * 2) {
                    request_source.visible()
                    val sourceType = requestData.apply.source.toString()
                    val fromText = SendFriendRequestModel.getRequestTextFromType(sourceType, requestData.apply.sourceGroupName)
                    // Source type "6" shows its text without the "From " prefix.
                    request_source_from.text = if ("6" != sourceType) "From $fromText" else fromText

                    // Approve mode is skipped if the loaded profile is the logged-in user.
                    if (data.user.id != KVCacheManager.getLoginResult().id) {
                        funcTypeAddFriend = false
                        bindFunctionBtn()
                    }
                }

                // With no message history, the reply button stays unwired.
                if (TextUtils.isEmpty(requestData.apply.msg)) return

                // The parsed message list is reversed before the rows are added. A null parse adds
                // no rows.
                val messages = JsonUtil.getListFromJson(requestData.apply.msg
                        ?: "", RequestMessageModel::class.java)?.reversed()
                for (subModel in messages.orEmpty()) {
                    val view = LayoutInflater.from(App.instance).inflate(R.layout.item_msg_text, null)
                    if (subModel.from_user_id != mineId) {
                        // The colored range covers the name plus ": " (name length + 2). For this
                        // user's own messages, the "Reply " prefix adds 6 more (name length + 8).
                        view.tv.colorSpan(requestData.user.nickname + ": " + subModel.content,
                                IntRange(0, requestData.user.nickname.length + 2),
                                ContextCompat.getColor(App.instance, R.color.comment_text_color))
                    } else {
                        view.tv.colorSpan("Reply " + requestData.user.nickname + ": " + subModel.content,
                                IntRange(0, requestData.user.nickname.length + 8),
                                ContextCompat.getColor(App.instance, R.color.comment_text_color))
                    }
                    ll_container.addView(view)
                }

                reply_tv.setOnClickListener(ReplyClickListener())
            }
        }

        private inner class ReplyClickListener : View.OnClickListener {

            override fun onClick(p0: View?) {
                // The dialog opens with "@nickname" and is shown even after state is saved.
                mDialog = FriendRequestReplayDialogFragment.newInstance("@${requestData.user.nickname}")
                mDialog?.let { DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", it) }
                mDialog?.setOnSendMessageListener(object : FriendRequestReplayDialogFragment.OnSendMessageListener {
                    override fun onSendMessage(msg: String) {
                        // The text is stored before the empty check, so onReplyFriendRequestResult
                        // can show it.
                        replyContent = msg
                        if (TextUtils.isEmpty(replyContent)) {
                            this@NewFriendDetailActivity.toast("Reply cannot be empty", "hint")
                            return
                        }
                        mPresenter.replyFriendRequest(requestData.apply.id, msg)
                    }
                })
            }
        }
    }

    /**
     * Shows the View More toggle only when the bio's last line is ellipsized.
     */
    private inner class BioRunnable : Runnable {

        override fun run() {
            // 判断是否显示“查看更多”
            if (shouldShowViewMore(bio_tv)) {
                more_tv.visible()
                more_tv.setOnClickListener(MoreClickListener())
            } else {
                more_tv.gone()
            }
        }

        private inner class MoreClickListener : View.OnClickListener {

            override fun onClick(p0: View?) {
                // This toggle collapses to 8 lines, where bindBio's own toggle uses 5.
                if (!showMore) {
                    more_tv.text = "Less"
                    bio_tv.maxLines = Int.MAX_VALUE // 显示全部
                } else {
                    more_tv.text = "View More"
                    bio_tv.maxLines = 8 // 显示 8 行
                }
                showMore = !showMore
            }
        }
    }

    private inner class DeleteClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            this@NewFriendDetailActivity.let {
                // Asks for confirmation first. Only the positive button calls deleteFriend with
                // targetId.
                val err = MaterialDialog(this@NewFriendDetailActivity)
                err.message(text = "This person will no longer be able to contact you or see your circle.")
                err.positiveButton(R.string.delete, click = DeleteConfirmCallback())
                err.negativeButton(R.string.app_cancel)
                err.show()
            }
        }

        private inner class DeleteConfirmCallback : (MaterialDialog) -> Unit {
            override fun invoke(dialog: MaterialDialog) {
                // The dialog is closed before the delete request is sent.
                dialog.dismiss()
                mPresenter.deleteFriend(targetId)
            }

        }
    }

    private inner class AliasClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {

            val str = tv_alias_display.text.toString()
            // The alias screen gets the current alias under "app_data" and the user id under
            // "page_data".
            val intent = Intent(tv_alias_display.context, SetAliasActivity::class.java)
            intent.putExtra("app_data", str)
            intent.putExtra("page_data", targetId)
            this@NewFriendDetailActivity.let {
                // RxActivityResult delivers the result as a stream, bound to this activity's
                // lifecycle.
                RxActivityResult.on(it)
                        .startIntent(intent)
                        .map(AliasResultMapper())
                        .`as`(it.bindToLifecycle())
                        .subscribe(AliasResultConsumer())
            }
        }

        private inner class AliasResultMapper : Function<rx_activity_result2.Result<NewFriendDetailActivity>, Intent> {
            override fun apply(result: rx_activity_result2.Result<NewFriendDetailActivity>): Intent {
                // Passes on the returned intent, which is null when the alias screen returned no
                // data.
                return result.data()
            }
        }

        private inner class AliasResultConsumer : Consumer<Intent?> {
            override fun accept(intent: Intent?) {
                if (intent == null)
                    return


                val nickEdit = intent.getStringExtra("result_data")
                // The new alias is stored as the friend's remarks, or as an empty string when
                // missing. Nothing is stored when there is no friend record.
                data.friend?.remarks = nickEdit ?: ""

                // The row shows indexField again after remarks changed. The record is written to
                // the database and posted on EventBus.
                tv_alias_display.text = data.indexField
                updateContact(this@NewFriendDetailActivity, data)
                EventBus.getDefault().post(data)
            }

        }
    }


    private inner class SelfAccountClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            this@NewFriendDetailActivity.let {
                // Opens the personal detail screen and waits for its result through
                // RxActivityResult.
                RxActivityResult.on(it)
                        .startIntent(Intent(it, PersonalDetailActivity::class.java))
                        .`as`(it.bindToLifecycle())
                        .subscribe(SelfAccountResultConsumer())
            }


        }

        private inner class SelfAccountResultConsumer : Consumer<Result<NewFriendDetailActivity>> {
            override fun accept(result: Result<NewFriendDetailActivity>?) {
                // Anything other than RESULT_OK, including a null result, leaves the profile
                // unchanged.
                if (result?.resultCode() != Activity.RESULT_OK) {
                    return
                }

                // Reloads the record and posts event 515 after a successful edit.
                mPresenter.fetchDataFromLocalDB(targetId)
                EventBus.getDefault().post(EventHelper.create(515))
            }

        }
    }

    /** The reply typed into the dialog of showRequestReplyDialog. */
    private var replyInput = ""

    /** Runs block only while this screen is still alive (database answers can come late). */
    private inline fun safeRun(block: () -> Unit) {
        // isDestroyed is available from API 17.
        if (!isFinishing && !isDestroyed) block()
    }

    /**
     * The reply dialog of a pending friend request: what is sent is kept in replyInput and
     * handed to listener as a click on its confirm button.
     */
    private fun showRequestReplyDialog(nickname: String, content: String, listener: View.OnClickListener): FriendRequestReplayDialogFragment {
        // The content parameter replaces the "@nickname" prefill when it is not empty.
        val dialog = FriendRequestReplayDialogFragment.newInstance(if (content.isEmpty()) "@$nickname" else content)
        dialog.setOnSendMessageListener(object : FriendRequestReplayDialogFragment.OnSendMessageListener {
            override fun onSendMessage(msg: String) {
                replyInput = msg
                // Turns a send into a synthetic click on a view whose id is btn_confirm, so
                // listeners that check the id treat it as a confirm.
                listener.onClick(View(this@NewFriendDetailActivity).apply { id = R.id.btn_confirm })
            }
        })
        // Shown even after state has been saved, under the tag "reply".
        DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "reply", dialog)
        return dialog
    }

    /**
     * A titled dialog with one text field (inputEt) and a confirm button (btn_confirm) whose
     * clicks go to listener.
     */
    private fun showInputDialog(listener: View.OnClickListener, hint: String, title: String, confirm: String): AlertDialog {
        // Inflated with no parent. The hint, the button text and the button listener are set on
        // the inflated views before the dialog is shown.
        val content = LayoutInflater.from(this).inflate(R.layout.dialog_input_text, null)
        content.findViewById<EditText>(R.id.inputEt).hint = hint
        content.findViewById<TextView>(R.id.btn_confirm).apply {
            text = confirm
            setOnClickListener(listener)
        }
        // Builds and shows the dialog in one step. The returned AlertDialog lets callers look up
        // inputEt later.
        return AlertDialog.Builder(this).setTitle(title).setView(content).show()
    }
}

// The request state read from the apply record: "1" once approved, else "0". A reply is the newest
// message in the history that this user sent.
private val FriendRequestResultModel.verifyStatus
    get() = if (apply.status == UserApplyInfo.TYPE_APPROVED) "1" else "0"
/**
 * Parses apply.msg on every read. It is null when the parse gives null or no entry has the
 * logged-in user's id.
 */
private val FriendRequestResultModel.replyText: String?
    get() = JsonUtil.getListFromJson(apply.msg ?: "", RequestMessageModel::class.java)
        ?.firstOrNull { it.from_user_id == KVCacheManager.getLoginResult().id }?.content
/**
 * true once any message from the logged-in user exists in the history.
 */
private val FriendRequestResultModel.isReplied
    get() = replyText != null
