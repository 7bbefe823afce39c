/*
 * Runs the multi-party TRTC voice or video meeting screen. It is entered in one of three ways: an
 * outgoing group call with an invitee list, an incoming invite, or joining from a meeting card
 * link, and initView branches on which. Each participant is a TRTCLayoutEntity tile kept in both
 * mLayoutEntityList and mLayoutEntityMap; GridViewPagerAdapter renders that list inside vp_view,
 * while listData holds the MemberInMeeting records that are posted to other screens over EventBus.
 * Presenter callbacks enter the TRTC room once the server answers. getTrtcUserListSuccess then
 * reconciles the server member list against the tiles, listData and the localStatus/serverStatus
 * maps that refreshUi reads. Every exit path ends in stopCameraAndFinish, and the floating-window
 * and dialog callbacks mirror the main controls using their own m-prefixed flags.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.google.protobuf.InvalidProtocolBufferException
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.dialog.SelectDeclineDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.grpcerror.TrtcError
import com.obrino.fennelin.im.session.actions.VideoCallAction
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.ui.activity.trtc.participant.ParticipantActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.ToastUtil
import com.obrino.fennelin.utils.floating.RomUtils
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.MyTRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.GenerateTestUserSig
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager.TRTCLayoutEntity
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CallServiceError
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickResponse
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryResponse
import fennelin.api.call.v1.QueryResponse
import fennelin.api.call.v1.RoomMemberDetail
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_my_trtc_view_room.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, the click listener for the bottom controls, the host for the
 * floating call window, and the listener for the big-tile dialog and grid clicks, so nearly all
 * call state lives in the fields below.
 */
class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View, View.OnClickListener,
    FloatingWindowHost, TrtcBigDialog.DealTrtcViewListener, GridViewPagerAdapter.VideoClickListener {
    private val MAX_SHOW_INVITING_USER = 4

    /**
     * Invitees handed over through PARAM_USER on an outgoing call. An empty list means the caller
     * starts the meeting alone. In uploadStatusChageSuccess it decides between inviting these
     * users and simply fetching the member list.
     */
    private var mCallUserInfoList: List<TrtcUserInfoBean> = mutableListOf()

    ///拨出视频的model
    private val mCallUserModelMap: MutableMap<String, TrtcUserInfoBean> = mutableMapOf()

    /**
     * Assigned in initView from PARAM_SELF_INFO, so any member that reads it must run after
     * initView; reading it earlier throws. Many call sites also force its userId with !!, so a
     * null id would throw there.
     */
    lateinit var mSelfModel: TrtcUserInfoBean

    private var mSponsorUserInfo: TrtcUserInfoBean? = null

    ///视频通话场景(拨打)
    var mCallType = -1

    ///是否是免提
    private var isHandsFree = true

    ///是否摄像头打开
    private var cameraIsOpen = true

    ///是否是前置摄像头
    private var isFrontCamera = true

    var viewList: MutableList<View> = mutableListOf()

    ///主要控制room视频画面的ui布局
    private var mVideoLayout: TRTCVideoLayout? = null

    /**
     * The same list instance is handed to GridViewPagerAdapter, so every add, remove or retain
     * here must be followed by notifyDataSetChanged before the pager shows it. Its size also
     * stands for the current member count when getTrtcUserListSuccess compares it with the server
     * list.
     */
    val mLayoutEntityList = mutableListOf<TRTCVideoLayoutManager.TRTCLayoutEntity>()

    ///视频布局信息列表
    var mLayoutEntityMap = hashMapOf<String, TRTCVideoLayoutManager.TRTCLayoutEntity>()

    ///本地的用户的视频布局信息
    private var packUpData: TRTCVideoLayoutManager.TRTCLayoutEntity? = null

    /**
     * Member records for the participant screen, which is handed this list as the "data" extra.
     * findMemberInMeetingInfo searches it linearly. In getTrtcUserListSuccess, ids found here but
     * missing from the server list are treated as members who have left.
     */
    var listData= arrayListOf<MemberInMeeting>()

    /**
     * Read from the intent for incoming and card calls, and replaced with the server's value in
     * createRoomSuccess for outgoing calls. Every presenter request below sends it.
     */
    var callId = ""

    private var groupId = ""

    private var invitorId = ""

    /**
     * Per-user video flag, looked up in getTrtcUserListSuccess. A missing key leaves that tile's
     * video state untouched.
     */
    var videoState = hashMapOf<String, Boolean>()

    /**
     * Call media as used throughout: 1 selects DIAL_TYPE_VOICE and keeps the camera closed, 2
     * selects video. The default is 2 when the extra is absent.
     */
    var isVideo = 2

    /**
     * User id of the tile treated as the main view. It is enlarged in onResume and shown in the
     * floating window. It starts as the logged-in user and is changed by getClickInfo and
     * onVideoClickListener.
     */
    var mainViewId=KVCacheManager.loginResult.id

    ///开启的扬声器ID
    var soundId = -1

    ///被叫邀请消息类型（带视频1、带音频3、迭代）
    private var getInfoType = -1

    /**
     * Owner of the room. It is set to self when dialing out and overwritten with roomDetail.owner
     * on every member-list refresh. The hangup branch in onClick compares it with the local user
     * id.
     */
    var hostId=""

    private var roomName=""

    ///变成统一的内部自定义的字段
    //        "CALLING"  正在接通

    var localStatus = mapOf<String, String>().toMutableMap()

    ////告诉服务端的业务字段
    private var serverStatus = mapOf<String, String>().toMutableMap()

    /**
     * Values stored in serverStatus, mapped from RoomMemberDetail statuses in
     * getTrtcUserListSuccess. REJECTED covers both MEMBER_STATUS_BUSY and
     * MEMBER_STATUS_UNANSWERED.
     */
    private val REJECTED = "REJECTED"

    private val IN_ROOM = "IN_ROOM"  //用户在房间

    private val LEFT = "LEFT"        //用户离开房间

    private val CALLING = "CALLING"

    /**
     * Marker stored in localStatus. In this class only the local user's id is ever put there, so
     * refreshUi sees a null localInfo for every remote user and OUT is never written.
     */
    val IN = "IN"

    val OUT = "OUT"

    /**
     * Receives the TRTC SDK callbacks. It is added to the shared MyTRTCCalling in initView and
     * removed in both stopCameraAndFinish and onDestroy.
     */
    private val mTRTCCallingDelegate: TRTCCallingDelegate = TrtcViewRoomCallingDelegate(this)

    ///多人语音会议是否中途加入一个新成员
    var isAdd=false

    /**
     * Becomes true once the local user has answered, or when a host starts alone. Both the 20 s
     * and 30 s countdowns finish the screen only while it is false. It also picks the
     * floating-window status and, for non-hosts, lets getTrtcUserListSuccess proceed past its
     * early return.
     */
    var isAccept=false

    var isUpdata = false

    /**
     * Shared SDK singleton from MyTRTCCallingImpl.sharedInstance. Most uses force it with !!, so
     * they depend on initView having run first.
     */
    var mTRTCCalling: MyTRTCCalling? = null

    ///计时器
    private var mTimeHandlerThread: HandlerThread? = null

    /**
     * Seconds elapsed since showTimeCount started. TimeCountRunnable increments it on the timer
     * thread, and getShowTime formats it on the UI thread.
     */
    var mTimeCount = 0

    /**
     * Bound to the looper of mTimeHandlerThread, which initData creates. showTimeCount posts onto
     * it, so initData must run before the first timer start.
     */
    var mTimeHandler: Handler? = null

    /**
     * Non-null exactly while the call timer is running. showTimeCount uses it to refuse a second
     * start, and stopTimeCount clears it.
     */
    var mTimeRunnable: Runnable? = null

    ///通话开始记录的时间
    private var startTime: Long =0

    ///屏幕适配
    var mWidth: Int = 0

    var mHeight: Int = 0

    var mLeft: Int = 0

    var mTop: Int = 0

    var mRight: Int = 0

    var mButtom: Int = 0

    //是否是群名片
    private var groupCard=false

    //是否扫码
    var fromCard=false

    //页面打开方式
    private var goPop =false

    //是否静音
    private var isMuteMic=false

    //拨打倒计时
    private var timer: CountDownTimer? = null

    var mAdapter: GridViewPagerAdapter? = null

    /**
     * True while a single tile is enlarged. onResume re-applies the full-screen size when
     * returning from the floating window, and iv_back and the double-click handler reset it.
     */
    var isClick = false

    /**
     * Holds the ivSilence visibility captured just before onResume hides that icon on the enlarged
     * tile.
     */
    private var isShow = 0

    private val onAcceptCalling = false
    private var select = 0
    private var showLocal = true

    //是否正在通话通道的初始化中
    private var isOpening = false
    private var enterState = 0//本次是从URI进入，还是其他方式呼入

    private var type = 0
    private var toImId: String? = null//需要呼叫的用户id

    //主叫被叫标记  0被叫车  1主叫车
    private var recipient = 0
    private var userCount = 0
    private var userPos = 0
    private var userPosWithSelf = 0
    private var userCountWithSelf = 0//包含自己

    private var timerRemain = TIME_READY
    private var isBindService = false//标记是否绑定

    //祖用户信息
    private var mSelf: TrtcUserInfoBean? = null

    //通话远端用户信息
    private var mUsers: List<TrtcUserInfoBean>? = null
    private var mHandlerNetwork: Handler? = null

    /**
     * Built at field initialization with this activity as its view, so presenter callbacks land in
     * the override methods below.
     */
    public override var mPresenter: TrtcViewPresenter = TrtcViewPresenter(this)

    /**
     * Wraps the invitee list so it travels as a single Serializable extra under PARAM_USER.
     * startCallSomeone writes it and initView reads it back, which requires TrtcUserInfoBean to be
     * Serializable as well.
     */
    private class IntentParams(var mUserInfos: List<TrtcUserInfoBean>) : Serializable

    /**
     * Reads the launch extras and builds the first layout for one of three entry paths. A card
     * join applies the saved mic and speaker settings and returns early. An incoming invite rings,
     * shows answer and decline, and starts a 20 s auto-finish timer. An outgoing call either shows
     * the host alone in trtc_layout_manager or fills the grid with a self tile plus one "Calling"
     * tile per invitee, then asks the presenter to create the room. Only the incoming and outgoing
     * paths reach the shared camera-icon setup at the end.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The delegate is attached before any enterRoom call can happen, which is triggered later
        // by presenter callbacks, so no SDK callback is missed.
        mTRTCCalling = MyTRTCCallingImpl.sharedInstance(this)
        mTRTCCalling?.setIsGroup("1")
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)
        // The adapter keeps references to mLayoutEntityList and mTRTCCalling, so later edits to
        // the list show up after notifyDataSetChanged without creating a new adapter.
        mAdapter =
            GridViewPagerAdapter(
                this,
                isFrontCamera,
                mLayoutEntityList,
                mTRTCCalling!!,
                supportFragmentManager,
                this@TrtcViewRoomActivity,
                this as GridViewPagerAdapter.VideoClickListener
            )
        findViewById<ViewPager>(R.id.vp_view).adapter = mAdapter
        // Keeps two pages on each side of the current one alive, so their tiles and video views
        // are not torn down on every swipe.
        findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = 2
        //自己的信息
        mSelfModel = intent.getSerializableExtra(PARAM_SELF_INFO) as TrtcUserInfoBean
        //类型 1被邀请 其他为发起
        mCallType = intent.getIntExtra(PARAM_TYPE, 1)
        //房间名称
        roomName = intent.getStringExtra(ROOM_NAME) ?: ""
        //视频还是音频
        isVideo = intent.getIntExtra(CALL_TYPE, 2)
        // Card intents from startCallByCard carry FROM_CARD but no PARAM_TYPE, so mCallType falls
        // back to 1 for them as well.
        fromCard = intent.getBooleanExtra(FROM_CARD, false)
        // The card path joins by link code and returns before any ringtone, countdown or tile
        // setup. No tiles are created here.
        if (fromCard) {
            // startTime is only used in the elapsed-time log at the end of getTrtcUserListSuccess.
            startTime = System.currentTimeMillis()
            App.instance.setIsCalling(true)
            //链接code
            val link: String = intent.getStringExtra(LINK_CODE) ?: ""
            //房间号
            callId = intent.getStringExtra(CALL_ID) ?: ""
            //是否禁言
            isMuteMic = intent.getBooleanExtra(IS_MUTE_MIC, false)
            //是否免提
            isHandsFree = intent.getBooleanExtra(IS_HANDS_FREE, true)
            // Resolved in joinTrtcRoomByLinkSuccess, which enters the TRTC room, or in
            // joinTrtcRoomByLinkFail, which finishes the screen.
            mPresenter.joinTrtcRoomByLink(this, callId, link)
            if (isHandsFree) {
                findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.icon_speaker_open)
            } else {
                findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
            }
            // The speaker state is pushed to the SDK after the icon is set, so the icon and the
            // audio route start out matching the saved setting.
            mTRTCCalling!!.setHandsFree(isHandsFree)
            if (isMuteMic) {
                findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
            } else {
                findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
            }
            mTRTCCalling!!.setMicMute(isMuteMic)
            // isVideo 1 is a voice call, so the camera starts closed and iv_turn_camara becomes
            // unclickable through setCameraIcon.
            if (isVideo == 1) {
                cameraIsOpen = false
            } else {
                cameraIsOpen = true
            }
            if (cameraIsOpen) {
                findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
            } else {
                findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.icon_close_camera)
            }
            setCameraIcon(cameraIsOpen)
            initListener()
            // Marking self as IN lets refreshUi clear the call-status label on the local tile.
            mSelfModel!!.userId?.let {
                localStatus.put(it, IN)
            }
            return
        }
        initListener()
        // Incoming invite path. mCallType 1 matches TYPE_BEING_CALLED, which startBeingCall
        // writes.
        if (mCallType == 1) {
            // The returned sound id is kept so that every exit path can stop the ringtone. It
            // stays -1 only when no sound pool was set up, and the stopSound calls check for that.
            soundId = SoundPoolUtils.initSoundPool(this, false)
            SoundPoolUtils.playSound(this, soundId)
            callId = intent.getStringExtra(CALL_ID) ?: ""
            invitorId = intent.getStringExtra(INVITOR_ID) ?: ""
            // The userId is forced with !!, so an incoming call whose self info has no user id
            // throws here.
            localStatus[mSelfModel!!.userId!!] = IN
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.GONE
            findViewById<ViewPager>(R.id.vp_view).visibility = View.VISIBLE
            //获取邀请人信息
            mPresenter.getFriendInfo(
                this,
                invitorId,
                TextView(this),
                findViewById<RCImageView>(R.id.riv_avatar),
                "first"
            )
            //获取房间信息
            mPresenter.getTrtcRoomInfo(this, callId)
            // Shows the answer and decline controls. Answering leads to getTrtcUserSig and then
            // getTrtcUserSigSuccess, which enters the room.
            showWaitingResponseView()
            //20s未接听则自动挂断
            timer = object : CountDownTimer(20000, 1000) {
                // onTick is empty; only the final onFinish after 20000 ms matters.
                override fun onTick(millisUntilFinished: Long) {}
                // On expiry the screen finishes only if the call was never answered. Nothing is
                // reported to the server from here.
                override fun onFinish() {
                    if (!isAccept) {
                        stopCameraAndFinish()
                    }
                }
            }.start()
        } else {
            // Outgoing path. The 30 s countdown is later cancelled or replaced inside
            // getTrtcUserListSuccess once the member list shows someone else in the room or
            // dialing.
            soundId = SoundPoolUtils.initSoundPool(this, true)
            timer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (!isAccept) {
                        stopCameraAndFinish()
                    }
                }
            }.start()
            // The caller owns the room, which the host-only hangup dialog and the member-card
            // logic depend on.
            hostId = mSelfModel!!.userId.toString()
            localStatus[mSelfModel!!.userId!!] = IN
            App.instance.setIsCalling(true)
            findViewById<Group>(R.id.g_audio).visibility = View.GONE
            // The cast is to a non-null IntentParams, so the PARAM_USER extra must be present. The
            // null check below only guards a value that has already passed the cast.
            val bean: IntentParams? = intent.getSerializableExtra(PARAM_USER) as IntentParams
            groupId = intent.getStringExtra(GROUP_ID)
            if (isVideo == 2) {
                findViewById<TextView>(R.id.tv_room_creater).text =
                    "Video conference initiated by ${mSelfModel!!.userName}"
            } else {
                findViewById<TextView>(R.id.tv_room_creater).text =
                    "Voice conference initiated by ${mSelfModel!!.userName}"
            }
            if (bean != null) {
                // Video unless isVideo is 1, which mirrors how isVideo is read everywhere else.
                var callType: DialType = DialType.DIAL_TYPE_VIDEO
                if (isVideo == 1) {
                    callType = DialType.DIAL_TYPE_VOICE
                }
                mCallUserInfoList = bean.mUserInfos as MutableList<TrtcUserInfoBean>
                // With no invitees, the host appears alone in trtc_layout_manager instead of the
                // grid and is treated as accepted right away, so the 30 s timer will not finish
                // the screen.
                if (mCallUserInfoList.size == 0) {
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.VISIBLE
                    findViewById<ViewPager>(R.id.vp_view).visibility = View.GONE
                    showInvitingView()
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(mSelfModel!!.userId)
                    // addUserToManager can return null, which is why the layout is used with safe
                    // calls.
                    val layout = addUserToManager(mSelfModel!!)
                    if (isVideo == 1) {
                        layout?.setVideoAvailable(false)
                    } else {
                        layout?.setVideoAvailable(true)
                        mTRTCCalling!!.openCamera(isFrontCamera, layout?.videoView)
                    }
                    // Accepted immediately because there is nobody to wait for.
                    isAccept = true
                    //自己默认添加
                    val selfInfo = MemberInMeeting(
                        mSelfModel!!.userName,
                        mSelfModel!!.userId,
                        mSelfModel!!.userAvatar,
                        true,
                        true,
                        isMuteMic,
                        MemberInMeeting.ITEM_JOINED,
                        MemberInMeeting.CALL_STATUS_SUCCEED
                    )
                    // The constructor already passes CALL_STATUS_SUCCEED; status is then set again
                    // explicitly.
                    selfInfo.status = MemberInMeeting.CALL_STATUS_SUCCEED
                    listData.add(selfInfo)
                    // Posts this member over EventBus so the participant list stays in step with
                    // listData.
                    updateUser(selfInfo)
                } else {
                    // With invitees, the grid pager replaces trtc_layout_manager and the local
                    // tile goes first in mLayoutEntityList.
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.GONE
                    findViewById<ViewPager>(R.id.vp_view).visibility = View.VISIBLE
                    val entity = TRTCLayoutEntity()
                    entity.userId = mSelfModel?.userId
                    //添加本地的画面
                    val layout = TRTCVideoLayout(this)
                    // A voice call shows the no-video placeholder; a video call opens the camera
                    // straight into this tile's view.
                    if (isVideo == 1) {
                        layout.setVideoAvailable(false)
                    } else {
                        layout.setVideoAvailable(true)
                        mTRTCCalling!!.openCamera(isFrontCamera, layout.videoView)
                    }
                    // The local tile never shows a call status or the down icon.
                    layout.llCallStatus?.visibility = View.GONE
                    layout.callStatusTv?.text = ""
                    layout.ivDown?.visibility = View.GONE
                    layout.userNameTv.text = mSelfModel?.userName
                    loadUserAvatar(this, layout.headImg, mSelfModel?.userAvatar)
                    entity.layout = layout
                    // Self is added before any invitee, so it sits at index 0 and appears on the
                    // first page.
                    mLayoutEntityList.add(entity)
                    mSelfModel?.userId?.let {
                        mLayoutEntityMap.put(it, entity)
                    }
                    //自己默认添加 （加载中）
                    val selfInfo = MemberInMeeting(
                        mSelfModel!!.userName,
                        mSelfModel!!.userId,
                        mSelfModel!!.userAvatar,
                        true,
                        true,
                        false,
                        MemberInMeeting.ITEM_NO_JOINED,
                        MemberInMeeting.CALL_STATUS_CALLING
                    )
                    // Constructed as CALLING, then immediately marked SUCCEED, so the participant
                    // list shows the caller as connected.
                    selfInfo.status = MemberInMeeting.CALL_STATUS_SUCCEED
                    listData.add(selfInfo)
                    updateUser(selfInfo)
                    //显示其他加载中
                    for (data in mCallUserInfoList) {
                        // Invitees without a userId get no tile and no member entry, and are also
                        // skipped when invites are built.
                        data.userId?.let {
                            val inviteeEntity = TRTCLayoutEntity()
                            inviteeEntity.userId = it
                            val inviteeLayout = TRTCVideoLayout(this)
                            inviteeLayout.userNameTv.text = data.userName
                            inviteeLayout.llCallStatus.visibility = View.VISIBLE
                            // Each invitee starts with the "Calling" label, no down icon and a
                            // hidden volume bar until the server reports their status.
                            inviteeLayout.callStatusTv.text = getString(R.string.Calling)
                            inviteeLayout.ivDown.visibility = View.GONE
                            inviteeLayout.setAudioVolumeProgressBarVisibility(View.GONE)
                            loadUserAvatar(this, inviteeLayout.headImg, data.userAvatar)
                            inviteeEntity.layout = inviteeLayout
                            mLayoutEntityList.add(inviteeEntity)
                            // Keying by user id lets getTrtcUserListSuccess skip these ids when it
                            // adds tiles for newly reported members.
                            mLayoutEntityMap.put(it, inviteeEntity)
                            val bean = MemberInMeeting(
                                data.userName,
                                it,
                                data.userAvatar,
                                false,
                                false,
                                false,
                                MemberInMeeting.ITEM_NO_JOINED,
                                MemberInMeeting.CALL_STATUS_CALLING
                            )
                            // The status is set again explicitly, matching the CALLING value
                            // passed to the constructor.
                            bean.status = MemberInMeeting.CALL_STATUS_CALLING
                            listData.add(bean)
                            updateUser(bean)
                        }
                    }
                }
                // createRoomSuccess stores the server call id and enters the room. Inviting
                // mCallUserInfoList happens later, in uploadStatusChageSuccess with fromType
                // TYPE_CREATE_ROOM_SUCCEEDED.
                mPresenter.createRoom(this, roomName, callType, CallOrigin.CALL_ORIGIN_GROUP, groupId)
            }
        }

        // Reached by the incoming and outgoing paths only; the card path returned earlier.
        if (isVideo == 1) {
            cameraIsOpen = false
        } else {
            cameraIsOpen = true
        }
        if (cameraIsOpen) {
            findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
        } else {
            findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.icon_close_camera)
        }
        // Rebuilds the pager pages from the tiles added above.
        mAdapter?.notifyDataSetChanged()
        setCameraIcon(cameraIsOpen)
        updataPeopleCount()
    }

    /**
     * Shows the number of tiles, which counts self and any invitees still ringing. For example,
     * self plus three invitees shows "4"; an empty list hides the counter.
     */
    private fun updataPeopleCount() {
        if (mLayoutEntityList.size == 0) {
            findViewById<TextView>(R.id.tv_count).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_count).text = mLayoutEntityList.size.toString()
        }
    }

    /**
     * Posts ADD_UPDATE_USER with one member on the default EventBus. No listener is called
     * directly.
     */
    fun updateUser(member: MemberInMeeting) {
        EventBus.getDefault().post(EventHelper.create(EventHelper.ADD_UPDATE_USER,member))
    }

    /**
     * List variant that posts ADD_UPDATE_USERS with the whole list in a single event.
     */
    fun updateUser(members: java.util.ArrayList<MemberInMeeting>) {
        EventBus.getDefault().post(EventHelper.create(EventHelper.ADD_UPDATE_USERS,members))
    }

    /**
     * Posts REMOVE_USER for one id. Local listData and tiles are not touched here; callers remove
     * those themselves.
     */
    fun removeUser(userId: String) {
        EventBus.getDefault().post(EventHelper.create(EventHelper.REMOVE_USER,userId))
    }

    /**
     * Posts REMOVE_USERS with the id list in a single event.
     */
    fun removeUser(userIds: ArrayList<String>) {
        EventBus.getDefault().post(EventHelper.create(EventHelper.REMOVE_USERS,userIds))
    }

    /**
     * Posts REMOVE_ALL_USERS with no payload.
     */
    fun removeAllUser() {
        EventBus.getDefault().post(EventHelper.create(EventHelper.REMOVE_ALL_USERS))
    }

    /**
     * Starts the thread that drives the call timer and registers for EventBus member-edit
     * requests. onDestroy quits the thread and unregisters.
     */
    override fun initData() {
        BarUtils.setStatusBarVisibility(this, false)//去掉状态栏
        mTimeHandlerThread = HandlerThread("time-count-thread").apply { start() }
        mTimeHandler = Handler(mTimeHandlerThread!!.looper)
        EventBus.getDefault().register(this)
    }

    /**
     * Tears down in order: clears the app-wide calling flag, unregisters from EventBus, detaches
     * the delegate, stops and quits the timer thread, cancels the countdown, then runs
     * stopCameraAndFinish before super.onDestroy. mTimeHandlerThread is forced with !!, so
     * initData must have run.
     */
    override fun onDestroy() {
        App.getInstance().setIsCalling(false)
        EventBus.getDefault().unregister(this)
        mTRTCCalling!!.removeDelegate(mTRTCCallingDelegate)
        stopTimeCount()
        mTimeHandlerThread!!.quit()
        timer?.cancel()
        stopCameraAndFinish()
        super.onDestroy()
        // Only pending messages are cleared here, and the field is dropped.
        mHandlerNetwork?.removeMessages(WHAT_UPDATE_NETWORK)
        mHandlerNetwork?.removeMessages(WHAT_UPDATE_TIME)
        mHandlerNetwork?.removeMessages(WHAT_SEND_NOT_HANDLE)
        mHandlerNetwork = null
    }

    fun onAcceptCalling() {
        if (enterState == ENTER_STATE_URI) {
            mPresenter.handleInviting(toImId, groupId, true, callId, invitorId)
        } else {
            mPresenter.handleInviting(toImId, groupId, true, callId, invitorId)
        }
    }

    /**
     * Handles EventBus requests on the main thread. Mute keys act on local SDK playback only.
     * CALL, CALL_ALL and ADD_PARTICIPANT send invites, KICK_PARTICIPANT removes members, and
     * CALL_UPDATE refreshes the member list. The value must match each key's cast (MemberInMeeting
     * or ArrayList<MemberInTeam>), or a ClassCastException is thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberEditRequest(model: EventMessage) { //会议成员编辑请求
        when (model.key) {
            EventHelper.MUTE -> { // 通知其他人进行静音某人
                (model.value as MemberInMeeting).run {
                    // Mutes that user's audio on this device only, through the SDK.
                    mTRTCCalling?.muteRemoteAudio(this.userId,true)
                }
            }
            EventHelper.UNMUTE -> { // 通知其他人取消静音某人
                (model.value as MemberInMeeting).run {
                    mTRTCCalling?.muteRemoteAudio(this.userId,false)
                }
            }
            // Mutes every remote stream on this device.
            EventHelper.MUTE_ALL -> { // 设置全部静音
                mTRTCCalling?.muteAllRemoteAudio(true)
            }
            EventHelper.UNMUTE_ALL -> { // 取消全部静音
                mTRTCCalling?.muteAllRemoteAudio(false)
            }
            // Re-invites one member. The tile goes back to "Calling", the member status becomes
            // CALLING and is posted, and the invite is sent only when the member has a userId.
            EventHelper.CALL -> { // 通知重新call某人
                (model.value as MemberInMeeting).run {
                    // Looks the tile up in mLayoutEntityList; if the member has no tile, only the
                    // member record is updated.
                    val userView = findCloudViewView(this.userId)
                    userView?.callStatusTv?.text = getString(R.string.Calling)
                    userView?.llCallStatus?.visibility = View.VISIBLE
                    userView?.ivDown?.visibility = View.GONE
                    this.status = MemberInMeeting.CALL_STATUS_CALLING
                    updateUser(this) //以下为给该user重新call
                    val list = mutableListOf<Member>()
                    this.userId?.let {
                        list.add(Member.newBuilder().setUserId(it).build())
                        // inviteJoinTrtcRoomSuccess refreshes the member list afterwards, and
                        // refreshUi then replaces the label based on the server status.
                        mPresenter.inviteJoinTrtcRoom(this@TrtcViewRoomActivity,callId,list)
                    }
                }
            }
            // Invites every id in listData, which includes self and members already connected.
            EventHelper.CALL_ALL -> {
                val list = mutableListOf<Member>()
                listData.forEach { member -> member.userId?.let { list.add(Member.newBuilder().setUserId(it).build()) } }
                mPresenter.inviteJoinTrtcRoom(this@TrtcViewRoomActivity,callId,list)
            }
            // Sets isAdd so onResume rebinds the local camera and refreshes the pager when this
            // screen comes back.
            EventHelper.ADD_PARTICIPANT -> { // 邀请成员
                isAdd = true
                val listModifyInTrtc:MutableList<Member> = mutableListOf()
                (model.value as ArrayList<MemberInTeam>).forEach{
                    val userId = it.userId
                    // A "Calling" tile is created before the server accepts the invite, so the
                    // tile count can run ahead of the server member count until the next refresh.
                    if (userId != null) {//这边在邀请的时候就增加用户
                        val entity = TRTCVideoLayoutManager.TRTCLayoutEntity()
                        entity.userId = userId
                        val layout = TRTCVideoLayout(this) //这边添加了默认图片和Calling字样
                        layout.llCallStatus.visibility = View.VISIBLE
                        layout.callStatusTv.text = getString(R.string.Calling)  //这边设置成calling
                        layout.ivDown.visibility = View.GONE
                        entity.layout = layout
                        //默认加载个头像
                        mPresenter.getFriendInfoCallback(this, userId ){
                            if (it != null) {
                                it.run {
                                    entity.layout.userAvater_tiv.setImageData(this.user.nickname, this.user.profilePic)
                                }
                            }
                        }
                        // Adding to both the list and the map keeps them in step and stops
                        // getTrtcUserListSuccess from adding a second tile for this id.
                        mLayoutEntityList.add(entity)
                        mLayoutEntityMap[userId] = entity
                        listModifyInTrtc.add(Member.newBuilder().setUserId(userId).build())//邀请列表增加user
                    }
                }
                // The whole batch goes out in one invite; success triggers getTrtcUserList.
                mPresenter.inviteJoinTrtcRoom(this@TrtcViewRoomActivity,callId,listModifyInTrtc)
            }
            // Sets isAdd so the camera is rebound in onResume. The id is sent even when it is
            // null? No: a null userId leaves the list empty, and kickTrtcRoom is still called with
            // that empty list.
            EventHelper.KICK_PARTICIPANT -> {
                isAdd = true
                val userId = (model.value as MemberInMeeting).userId // 禁止邀请直接kick user, do it here
                val list = mutableListOf<String>()
                userId?.let {
                    list.add(it)
                }
                // kickTrtcRoomSuccess receives the removed ids and drops their members and tiles.
                mPresenter.kickTrtcRoom(this@TrtcViewRoomActivity,callId,list)
            }
            // isUpdata is set before the refresh; getTrtcUserListSuccess then rebuilds the tiles
            // from the server list.
            EventHelper.CALL_UPDATE -> {
                isUpdata = true
                mPresenter.getTrtcUserList(this@TrtcViewRoomActivity, callId)
            }
            else -> { }
        }
    }

    /**
     * Layout for a host calling alone. The big centre hangup button only hangs up in the SDK and
     * finishes; no status is reported through the presenter from this button.
     */
    fun showInvitingView() {
        findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
        findViewById<Group>(R.id.g_bottom).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_hangup_big_center).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
            }
        })
        findViewById<Group>(R.id.g_audio).visibility = View.GONE
    }

    /**
     * Every control is routed to onClick, which switches on the view id.
     */
    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_mute).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_handsfree).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_hangup).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_close_camera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_people_count).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_turn_camara).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pack_up).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.iv_close_camera).setOnClickListener(this)
        findViewById<View>(R.id.iv_switch_camera).setOnClickListener(this)
        findViewById<View>(R.id.iv_add).setOnClickListener(this)
        findViewById<View>(R.id.iv_full).setOnClickListener(this)
    }

    /**
     * Switches to in-call controls: the audio group and the answer and hangup groups are hidden,
     * and the TRTC bottom bar is shown.
     */
    internal fun dealVideoAvailableView() {
        findViewById<Group>(R.id.g_audio).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
        findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
        findViewById<Group>(R.id.g_bottom).visibility = View.GONE
    }

    /**
     * Shared exit for every path. It closes the camera, detaches the delegate so no further
     * callbacks arrive, stops the ringtone when one was started, clears the app calling flag,
     * releases the floating window, and finishes. onDestroy calls it as well, so it also runs
     * after an exit that started elsewhere.
     */
    internal fun stopCameraAndFinish() {
        mTRTCCalling!!.closeCamera()
        mTRTCCalling!!.removeDelegate(mTRTCCallingDelegate)
        if (soundId != -1)
            SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
        App.getInstance().setIsCalling(false)
        releaseFloatingWindow()
        if (soundId != -1)
            SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
        finish()
    }

    fun removeFloatingView() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The back key is consumed, so onBackPressed is never reached through it. Leaving requires a
     * hangup control or the floating window.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Builds a new presenter instance; mPresenter is created separately when the field is
     * initialized.
     */
    fun createPresenter(): TrtcViewPresenter {
        return TrtcViewPresenter(this)
    }

    /**
     * Delegate that turns every end-of-call callback into removeUser for that id; onError also
     * finishes the screen. The id is forced with !!, so a null userId throws.
     */
    private inner class TRTCCallingImpl(var mContext: Context, var mTRTCCalling: MyTRTCCalling?,var intent:Intent):
        TRTCCallingDelegate {
        /**
         * An SDK error removes that user and then closes the whole call.
         */
        override fun onError(userId: String?, kickedCode: Int, errorMsg: String?) {
            removeUser(userId!!)
            stopCameraAndFinish()
        }

        override fun onInvited(sender: String?, userIdList: ArrayList<String>?, isFromGroup: Boolean, callType: Int) {
        }

        override fun onGroupCallInviteeListUpdate(
            lisePeple: java.util.ArrayList<String>?
        ) {
            listData.clear()
            listData.forEach {
                if (it.userId != null)
                    listData.add(it)
            }
            removeAllUser()
            updateUser(listData) // initPeplelist
        }

        override fun onLineBusy(userId: String?) {
            removeUser(userId!!)
        }

        override fun onNoResp(userId: String?) {
            removeUser(userId!!)
        }

        override fun onReject(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallingCancel() {
        }

        override fun onUserLeave(userId: String?,callId: String?) {
            removeUser(userId!!)
        }

        override fun onUserReject(userId: String?) {
            removeUser(userId!!)
        }

        override fun onUserNoResponse(userId: String?) {
            removeUser(userId!!)
        }

        override fun onUserLineBusy(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallingCancel(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallingTimeout(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallEnd(userId: String?) {
            removeUser(userId!!)
        }

        override fun onUserEnter(userId: String?) {
        }

    }

    private fun stopTimeCount() {
        // A null token removes every pending callback and message on the handler; nulling the
        // runnable lets the next showTimeCount restart from 0.
        if (mTimeHandler != null) mTimeHandler!!.removeCallbacksAndMessages(null)
        mTimeRunnable = null
    }

    /**
     * Incoming-call layout. For video, the local preview opens in trtc_layout_manager before the
     * call is answered. The answer and decline buttons are then wired up.
     */
    fun showWaitingResponseView() {
        if (isVideo == 2) {
            trtc_layout_manager.visibility = View.VISIBLE
            trtc_layout_manager.setMySelfUserId(mSelfModel!!.userId)
            // When no cloud view can be allocated, the method returns here and none of the views
            // or listeners below are set up.
            val cloudView = addUserToManager(mSelfModel!!) ?: return
            cloudView.setVideoAvailable(true)
            mTRTCCalling!!.openCamera(true, cloudView.videoView)
        }

        g_audio.visibility = View.VISIBLE
        ll_bottom_trtc.visibility = View.GONE
        g_hangup_center.visibility = View.GONE
        g_bottom.visibility = View.VISIBLE
        tv_room_creater.visibility = View.GONE
        tv_time.visibility = View.GONE
        // Decline reports TYPE_REJECT, shows the Declined toast, hangs up, and finishes. The
        // ringtone is stopped again after stopCameraAndFinish.
        iv_hangup_big.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mPresenter.uploadStatusChage(
                    this@TrtcViewRoomActivity, callId, EventRequest.Type.TYPE_REJECT, "")
                toast(this@TrtcViewRoomActivity, this@TrtcViewRoomActivity.getString(R.string.Declined), "hint")
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
                if (soundId != -1) {
                    SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
                }
            }
        })
        // Answer marks the call accepted, which stops the 20 s timer from finishing it, silences
        // the ringtone, reports TYPE_ANSWER, and requests a user sig. getTrtcUserSigSuccess then
        // enters the room.
        iv_answer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A voice call switches to the in-call control bar; a video call only hides the
                // answer and decline group.
                if (isVideo == 1) {
                    g_audio.visibility = View.GONE
                    g_hangup_center.visibility = View.GONE
                    g_bottom.visibility = View.GONE
                    ll_bottom_trtc.visibility = View.VISIBLE
                } else {
                    g_bottom.visibility = View.GONE
                }
                App.getInstance().setIsCalling(true)
                tv_room_creater.visibility = View.VISIBLE
                tv_time.visibility = View.VISIBLE
                isAccept = true
                if (soundId != -1) {
                    SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
                }
                mPresenter.uploadStatusChage(
                    this@TrtcViewRoomActivity, callId, EventRequest.Type.TYPE_ANSWER, "")
                mPresenter.getTrtcUserSig(this@TrtcViewRoomActivity, callId)
            }
        })
    }

    /**
     * Allocates a view for this user in trtc_layout_manager and fills in the name and avatar; an
     * empty avatar string skips the avatar load. It returns null when the manager hands out no
     * view, and callers then skip camera setup.
     */
    private fun addUserToManager(userInfo: TrtcUserInfoBean): TRTCVideoLayout? {
        val cloudView = trtc_layout_manager.allocCloudVideoView(userInfo.userId)
        if (cloudView != null) {
            cloudView.getUserNameTv().text = userInfo.userName
            if (!TextUtils.isEmpty(userInfo.userAvatar)) {
                loadUserAvatar(this, cloudView.headImg, userInfo.userAvatar)
            }
        }
        return cloudView
    }

    /**
     * With more than one invitee, a local tile is put at index 0 of the grid and the camera opens
     * into it for video calls. It then collects the invitee ids that are not null.
     */
    private fun startInviting() {
        if (mCallUserInfoList.size > 1) {
            //当前被叫列表超过一个人时
            val layoutEntity = TRTCLayoutEntity()
            layoutEntity.userId = mSelfModel!!.userId
            val videoLayout = TRTCVideoLayout(this)
            if (isVideo == 1) {
                videoLayout.setVideoAvailable(false)
            } else {
                mTRTCCalling?.openCamera(isFrontCamera, videoLayout.videoView)
                videoLayout.setVideoAvailable(true)
            }

            layoutEntity.layout = videoLayout
            mLayoutEntityList.add(0, layoutEntity)
            mAdapter?.notifyDataSetChanged()
            setIndicator()
        }

        val userIds: MutableList<String> = ArrayList()
        for (info in mCallUserInfoList) {
            info.userId?.let { userIds.add(it) }
        }
    }

    /**
     * Binds the page indicator to vp_view; it is called again after each change to the page count.
     */
    private fun setIndicator() {
        main_linear.setUpWidthViewPager(
            vp_view, ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Reads cameraIsOpen rather than its parameter, and every caller passes that same field. When
     * the camera is off, the flip-camera icon becomes unclickable.
     */
    private fun setCameraIcon(isTrue: Boolean) {
        if (cameraIsOpen) {
            iv_turn_camara.setImageResource(R.drawable.icon_turn_camara)
            iv_turn_camara.isClickable = true
        } else {
            iv_turn_camara.setImageResource(R.drawable.icon_no_camera)
            iv_turn_camara.isClickable = false
        }
    }

    /**
     * Linear search over mLayoutEntityList that returns the first tile whose userId matches, or
     * null for a null or unknown id. Tiles in trtc_layout_manager are not searched here.
     */
    fun findCloudViewView(userId: String?): TRTCVideoLayout? {
        if (userId == null) return null
        for (layoutEntity in mLayoutEntityList) {
            if (layoutEntity.userId == userId) {
                return layoutEntity.layout
            }
        }
        return null
    }

    /**
     * Linear search over listData that returns the first matching member, or null for a null or
     * unknown id.
     */
    fun findMemberInMeetingInfo(userId: String?): MemberInMeeting? {
        if (userId == null) return null
        for (layoutEntity in listData) {
            if (layoutEntity.userId == userId) {
                return layoutEntity
            }
        }
        return null
    }

    /**
     * Bottom-bar dispatch. Mute, speaker, camera and switch ignore fast double taps. Hangup
     * chooses a server report based on role. Add opens the participant screen, full starts the
     * floating window, and back leaves the enlarged single view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_mute -> {
                if (ClickUtils.isFastDoubleClick()) return
                // isMuteMic is separate from mMuteMic, which only the floating-window and dialog
                // callbacks toggle.
                isMuteMic = !isMuteMic
                mTRTCCalling!!.setMicMute(isMuteMic) //mute mic
                findViewById<ImageView>(R.id.iv_mute).isActivated = isMuteMic
                val selfCloudView = findCloudViewView(mSelfModel!!.userId)
                if (isMuteMic) {
                    findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
                    selfCloudView?.ivSilence?.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
                    selfCloudView?.ivSilence?.visibility = View.GONE
                }
                // Keeps the icons on grid items in step with the bottom bar.
                mAdapter?.updataIconState(cameraIsOpen, isHandsFree, isMuteMic)
                ToastUtil.showInBottom(this, getString(if (isMuteMic) R.string.Mute_On else R.string.Mute_Off))
            }
            R.id.ll_handsfree -> {
                if (ClickUtils.isFastDoubleClick()) return
                isHandsFree = !isHandsFree
                mTRTCCalling!!.setHandsFree(isHandsFree)
                findViewById<ImageView>(R.id.iv_handsfree).isActivated = isHandsFree
                if (isHandsFree) {
                    findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_press_selector)
                } else {
                    findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
                }
                mAdapter?.updataIconState(cameraIsOpen, isHandsFree, isMuteMic)
                ToastUtil.showInBottom(
                    this, getString(
                        if (isHandsFree) R.string
                            .trtccalling_toast_use_speaker
                        else R.string.trtccalling_toast_use_handset
                    )
                )
            }
            R.id.ll_hangup -> {
                // Invitees (not host, mCallType 1) and card joiners report TYPE_HANG_UP. The host
                // picks in a dialog between leaving (0) and dissolving the room. Any other user
                // also reports TYPE_HANG_UP. Every path except the host's then runs the shared
                // toast, hangup and finish below.
                if (hostId != mSelfModel!!.userId && mCallType == 1) {
                    mPresenter.uploadStatusChage(this, callId, EventRequest.Type.TYPE_HANG_UP, "")
                }else if(fromCard){
                    mPresenter.uploadStatusChage(this, callId, EventRequest.Type.TYPE_HANG_UP, "")
                } else if (hostId == mSelfModel!!.userId ) {
                    // The host either just leaves the call or ends it for everyone
                    val declineDialog = SelectDeclineDialog.newInstance()
                    declineDialog.show(supportFragmentManager, "tag")
                    declineDialog.setOnBottomSelectListener(object :
                        SelectDeclineDialog.OnBottomSelectListener {
                        override fun onBottomSelect(selectType: Int) {
                            // selectType 0 leaves the room through TYPE_HANG_UP; any other value
                            // dissolves it through dissolutionTrtcRoom. Both then end locally the
                            // same way.
                            if (selectType == 0) {
                                mPresenter.uploadStatusChage(
                                    this@TrtcViewRoomActivity,
                                    callId,
                                    EventRequest.Type.TYPE_HANG_UP,
                                    ""
                                )

                            } else {
                                mPresenter.dissolutionTrtcRoom(this@TrtcViewRoomActivity, callId)
                            }

                            toast(getString(R.string.Call_Ended), "hint")
                            mTRTCCalling!!.hangup()
                            stopCameraAndFinish()
                        }
                    })
                    // Returns so the shared tail below does not run before the dialog is answered.
                    return
                } else {
                    mPresenter.uploadStatusChage(this, callId, EventRequest.Type.TYPE_HANG_UP, "")

                }

                toast(getString(R.string.Call_Ended), "hint")
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
            }
            // The local tile is found by the logged-in id, not by mSelfModel.userId. Closing the
            // camera also switches that tile to the no-video placeholder.
            R.id.iv_close_camera -> {
                if (ClickUtils.isFastDoubleClick()) return
                val selfCloudView = findCloudViewView(KVCacheManager.loginResult.id) //close camera
                if (cameraIsOpen) {
                    cameraIsOpen = false
                    mTRTCCalling!!.closeCamera()
                    selfCloudView?.setVideoAvailable(false)
                    findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_close_selector)
                } else {
                    cameraIsOpen = true
                    selfCloudView?.setVideoAvailable(true)
                    mTRTCCalling!!.openCamera(
                        isFrontCamera,
                        selfCloudView?.videoView
                    )
                    findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
                }
                setCameraIcon(cameraIsOpen)
                ToastUtil.showInBottom(this,
                    getString(if (cameraIsOpen) R.string.camera_on else R.string.camera_off))

                mAdapter?.updataIconState(cameraIsOpen, isHandsFree, isMuteMic)
            }
            R.id.iv_switch_camera -> {
                if (ClickUtils.isFastDoubleClick()) return
                //Switch Camera
                isFrontCamera = !isFrontCamera
                // The flipped value is stored first so the SDK receives the new facing.
                mTRTCCalling!!.switchCamera(isFrontCamera)
            }
            // isAdd is cleared before the participant screen opens; an ADD_PARTICIPANT or
            // KICK_PARTICIPANT request from there sets it again for onResume. Editing is allowed
            // only when mCallType is 2. MEMBER_WITHIN20 is true when the group count is at most
            // 20, including when the extra is missing and reads as 0.
            R.id.iv_add -> {
                isAdd = false
                val intent = Intent(this, ParticipantActivity::class.java)
                intent.putExtra("data", listData)
                intent.putExtra(AppConstants.TEAM_ID, this.intent.getStringExtra(GROUP_ID) ?: "")
                intent.putExtra("host_id", hostId)
                intent.putExtra(AppConstants.EDITABLE, mCallType == 2)
                intent.putExtra(AppConstants.MEMBER_WITHIN20,
                    this.intent.getIntExtra(GROUP_NUM_COUNT, 0) <= 20)
                startActivity(intent)
            }
            // Checks login and overlay permission before the floating window is started.
            R.id.iv_full -> {
                requestOverlayWindowPermission()
            }
            // Leaves the enlarged single-tile view.
            R.id.iv_back -> {
                val view = findViewById<AppCompatImageView>(R.id.iv_back)
                view.visibility = View.GONE
                switchLayoutState()
                isClick = false
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        // RomUtils sees the result first, which covers the overlay-permission settings screen
        // opened from the permission dialog.
        RomUtils.onActivityResult(this,requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Two independent restores. After a participant change (isAdd), the camera is closed and
     * reopened into the current local tile and the pager is rebuilt. After returning from the
     * floating window (goPop), an enlarged tile is resized to full screen and the camera is
     * rebound the same way. The floating helper is then told this activity resumed.
     */
    override fun onResume() {
        if(isAdd){
            mTRTCCalling!!.closeCamera()
            if (cameraIsOpen) mTRTCCalling!!.openCamera(isFrontCamera, findCloudViewView(mSelfModel!!.userId)?.videoView)
            mAdapter?.notifyDataSetChanged()
            isAdd=false
        }
        if (goPop) {
            val view = findCloudViewView(mainViewId)
            if (isClick && view != null) {
                // The resize runs after the view's next layout pass. It requires the tile's parent
                // to use RelativeLayout.LayoutParams, otherwise the cast throws.
                view?.post(Runnable {
                    val params = view.layoutParams as RelativeLayout.LayoutParams
                    // The silence icon's visibility is saved in isShow before the icon is hidden
                    // on the enlarged tile.
                    isShow = view.ivSilence.visibility
                    view.ivSilence.gone()
                    view.getmLayoutNoVideo().setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black_21252c
                        )
                    );
                    params.width = ScreenUtils.getScreenWidth()
                    params.height = ScreenUtils.getScreenHeight()
                    params.topMargin = 0
                    params.bottomMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    view.layoutParams = params
                    view.bringToFront()
                    mAdapter?.setItemStatus(true)
                })
                // Shows the back arrow so the user can leave the enlarged view.
                val view = findViewById<AppCompatImageView>(R.id.iv_back)
                view.visibility = View.VISIBLE
            }

            // The camera is closed before reopening because the pager may have rebuilt the local
            // tile's video view while the floating window was up.
            mTRTCCalling!!.closeCamera()
            if (cameraIsOpen) mTRTCCalling!!.openCamera(isFrontCamera, findCloudViewView(mSelfModel!!.userId)?.videoView)
            mAdapter?.notifyDataSetChanged()
            goPop = false

        }

        // Runs before super.onResume so FloatingWindowHelper has this task's id first.
        onBindedActivityResumed()

        super.onResume()
        FloatingWindowHelper.popActivity(this)
    }

    /**
     * Starts the call timer once. While mTimeRunnable is set, later calls return immediately, so
     * the repeated handleFriendInfo("getInfoType") calls on each member refresh do not reset the
     * count. It shows the zero value at once, and the first tick follows 1000 ms later.
     */
    private fun showTimeCount() {
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = 0
        findViewById<TextView>(R.id.tv_time).text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {
            mTimeRunnable = TimeCountRunnable(this)
        }
        mTimeHandler!!.postDelayed(mTimeRunnable!!, 1000)
    }

    /**
     * Format Call Time
     */
    fun getShowTime(count: Int): String {
        // Splits seconds into minutes and remaining seconds for the format string. For example,
        // 125 gives 2 and 5.
        return getString(R.string.trtccalling_called_time_format, count / 60, count % 60)
    }

    override fun releaseFloatingWindow() {
        // Called from stopCameraAndFinish, so every exit closes the floating window.
        FloatingWindowHelper.release(this)
    }

    /**
     * Does nothing when not logged in. With overlay permission it starts the floating window at
     * once; otherwise it shows a dialog whose positive button runs OverlayPermissionAction, unless
     * the activity is already finishing.
     */
    override fun requestOverlayWindowPermission() {

        if(!KVCacheManager.isLogin())return
        if (RomUtils.checkFloatWindowPermission(App.instance)) {
            onOverlayWindowPermissionGranted()
        } else {
            if (isFinishing) {
                return
            }
            val dialog = MaterialDialog(this).apply {
                title(text = getString(R.string.floating_disable))
                message(text = getString(R.string.floating_disable_request))
                positiveButton(text = getString(R.string.floating_enabled),
                    click = OverlayPermissionAction(this@TrtcViewRoomActivity))
            }
            dialog.show()
        }

    }

    /**
     * Floating-window and dialog state. These flags start false and are toggled only by the
     * floating and dialog callbacks, separately from isMuteMic, isHandsFree and isFrontCamera.
     */
    private var mMuteMic = false

    private var mHandsFree = false

    private var mCameraIsOpen = false

    private var mFrontCamera = false

    /**
     * Tells the floating helper which task holds this call so it can bring it back.
     */
    override fun onBindedActivityResumed() {
        FloatingWindowHelper.taskId = taskId
        FloatingWindowHelper.onBindedActivityResume()
    }

    /**
     * Starts the floating window for the main-view user. goPop is set so onResume restores the
     * layout when the user returns. The tile comes from the grid first and then from
     * trtc_layout_manager, and it is forced with !!, so a main-view id with no tile in either
     * throws.
     */
    override fun onOverlayWindowPermissionGranted() {
        mTRTCCalling?.let {
            goPop = true
            var mIsCameraOpen = cameraIsOpen
            var trtcLayoutManager = findCloudViewView(mainViewId)
            if(trtcLayoutManager == null) trtcLayoutManager = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(mainViewId)
            // A remote main view's camera state is read from its layout: the camera counts as on
            // when the no-video placeholder is hidden. The local user's state comes from
            // cameraIsOpen.
            if(mainViewId != KVCacheManager.loginResult.id) {
                // For a remote main view, the camera counts as on exactly when that tile's
                // no-video placeholder is GONE.
                mIsCameraOpen = trtcLayoutManager!!.getmLayoutNoVideo().visibility == View.GONE
            }
            // 悬浮窗通话状态
            var status: Int
            // The status passed to the window: mCallType 1 gives 0 before accepting, any other
            // type gives 1 before accepting, and both give 2 once accepted.
            if (mCallType == 1) {
                // 单聊
                status = if (!isAccept) {
                    // 正在拨打
                    0
                } else {
                    2
                }
            } else {
                // 群聊
                status = (if (!isAccept) {
                    1
                } else {
                    2
                })
            }

            // Uses the tile's current avatar drawable, or the default avatar when none has loaded
            // yet.
            val bitmap =
                (trtcLayoutManager!!.headImg.drawable
                    ?: getDrawable(R.drawable.chat_icon_default_avatar_changed))!!

            FloatingWindowHelper.startOverlayWindow(
                this,
                mTRTCCalling!!,
                mainViewId,
                bitmap,
                mMuteMic,
                mIsCameraOpen,
                mFrontCamera,
                status,
                trtcLayoutManager,
                this
            )
        }
    }

    /**
     * Answering from the floating window repeats the iv_answer steps and then tells the window
     * that the state is now 2.
     */
    override fun onClickFloatingAnswer() {
        if(isVideo == 1) {
            findViewById<Group>(R.id.g_audio).visibility = View.GONE
            findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
            findViewById<Group>(R.id.g_bottom).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
        }
        App.instance.setIsCalling(true)
        findViewById<TextView>(R.id.tv_room_creater).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        isAccept = true
        if(soundId != -1) {
            SoundPoolUtils.stopSound(this , soundId)
        }
        mPresenter.uploadStatusChage(this,callId,EventRequest.Type.TYPE_ANSWER,"")
        mPresenter.getTrtcUserSig(this,callId)
        FloatingWindowHelper.updateCallState(2)

    }

    /**
     * Hangs up and finishes, then asks the presenter to dissolve the room.
     */
    override fun onClickCancelCall() {
        mTRTCCalling!!.hangup()
        stopCameraAndFinish()
        mPresenter.dissolutionTrtcRoom(this,callId)
    }

    /**
     * Toggles mMuteMic instead of using the mute argument. It updates the main mute icon and the
     * local tile's silence icon, then passes the new state to the floating window.
     */
    override fun onClickMute(mute: Boolean) {
        val trtcLayoutManager = findCloudViewView(mSelfModel!!.userId)
        mMuteMic = !mMuteMic
        mTRTCCalling!!.setMicMute(mMuteMic)
        findViewById<ImageView>(R.id.iv_mute).isActivated = mMuteMic
        if (mMuteMic) {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
            trtcLayoutManager?.ivSilence?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
            trtcLayoutManager?.ivSilence?.visibility = View.GONE
        }
        ToastUtil.showInBottom(
            this,
            if (mMuteMic)
                getString(R.string.Mute_On)
            else
                getString(R.string.Mute_Off)
        )
        FloatingWindowHelper.updateMute(mMuteMic)
    }

    //点击悬浮窗
    override fun onFloatingDismiss() {
        // Restarts the remote stream in the tile recorded by dealPackUp, so video resumes in the
        // grid after the floating window closes. Without a recorded tile it does nothing.
        if(packUpData != null) mTRTCCalling!!.startRemoteView(packUpData?.userId, packUpData?.layout?.videoView)
    }

    //小窗翻转摄像头
    override fun dealTurnCamara() {
        // Uses mFrontCamera, which starts false, not isFrontCamera.
        mFrontCamera = !mFrontCamera
        mTRTCCalling!!.switchCamera(mFrontCamera)
    }

    //小窗口最小化
    override fun dealPackUp(data: TRTCVideoLayoutManager.TRTCLayoutEntity) {
        // packUpData is recorded after the permission request, and onFloatingDismiss later reads
        // it to restart that tile's remote view.
        requestOverlayWindowPermission()
        packUpData = data
    }

    //静音
    override fun dealMute(ivMute: ImageView) {
        // Updates both the dialog's mute icon and the main iv_mute so the two stay consistent.
        mMuteMic = !mMuteMic
        mTRTCCalling!!.setMicMute(mMuteMic)
        ivMute.isActivated = mMuteMic
        if (mMuteMic) {
            ivMute.setBackgroundResource(R.drawable.trtc_mute_selector_close)
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
        } else {
            ivMute.setBackgroundResource(R.drawable.trtc_mute_selector)
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
        }
        ToastUtil.showInBottom(
            this,
            if (mMuteMic)
                getString(R.string.Mute_On)
            else
                getString(R.string.Mute_Off)
        )

    }

    //打开或关闭扬声器
    override fun dealHandsfree(ivHandsfree: ImageView) {
        // Same mirroring for the speaker, driven by mHandsFree.
        mHandsFree = !mHandsFree
        mTRTCCalling!!.setHandsFree(mHandsFree)
        ivHandsfree.isActivated = mHandsFree
        if (mHandsFree) {
            ivHandsfree.setBackgroundResource(R.drawable.icon_speaker_open)
            findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.icon_speaker_open)
        } else {
            ivHandsfree.setBackgroundResource(R.drawable.trtc_handsfree_selector)
            findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
        }
        ToastUtil.showInBottom(
            this,
            if (mHandsFree)
                getString(R.string.trtccalling_toast_use_speaker)
            else
                getString(R.string.trtccalling_toast_use_handset)
        )

    }

    //挂断
    override fun dealHangUP() {
        // Hangs up and finishes without reporting a status through the presenter.
        mTRTCCalling!!.hangup()
        stopCameraAndFinish()
    }

    //打开或关闭摄像头
    override fun dealCloaseCamera(ivCloseCamera: ImageView) {
        // Shares cameraIsOpen with the bottom-bar toggle, so both controls see the same camera
        // state. The local tile is found by the logged-in id.
        var trtcLayoutManager = findCloudViewView(KVCacheManager.loginResult.id)
        if (cameraIsOpen) {
            cameraIsOpen = false
            mTRTCCalling!!.closeCamera()
            trtcLayoutManager?.setVideoAvailable(false)
            ivCloseCamera.setBackgroundResource(R.drawable.icon_close_camera)
        } else {
            cameraIsOpen = true
            trtcLayoutManager?.setVideoAvailable(true)
            mTRTCCalling!!.openCamera(isFrontCamera, trtcLayoutManager?.videoView ?: null)
            ivCloseCamera.setBackgroundResource(R.drawable.trtc_camera_selector)
        }
        //切换摄像头
        setCameraIcon(cameraIsOpen)
    }

    //查看人数
    override fun dealPeoPleCount() {
        // Same screen as iv_add, but it sends no host_id and leaves isAdd unchanged.
        val intent = Intent(this, ParticipantActivity::class.java)
        intent.putExtra("data", listData)
        val groupId = this.intent.getStringExtra(GROUP_ID)
        intent.putExtra(AppConstants.TEAM_ID, groupId?:"")
        intent.putExtra(AppConstants.EDITABLE, mCallType == 2)//1单人 2多人
        intent.putExtra(AppConstants.MEMBER_WITHIN20, this.intent.getIntExtra(GROUP_NUM_COUNT, 0) <= 20)
        startActivity(intent)
    }

    //再次呼叫用户
    override fun callAgain(callUsers: MutableList<Member>) {
        // Only the first member's record is set back to CALLING and posted, though every member in
        // the list is invited. An empty list throws on index 0.
        findMemberInMeetingInfo(callUsers[0].userId)?.apply {
            status = MemberInMeeting.CALL_STATUS_CALLING
        }?.also {
            updateUser(it)
        }
        mPresenter.inviteJoinTrtcRoom(this, callId, callUsers)
    }

    //主屏幕点击
    override fun getClickInfo(info: TRTCVideoLayoutManager.TRTCLayoutEntity) {
        // Records the tapped tile as the main view for the floating window and the full-screen
        // restore.
        mainViewId = info.userId
    }

    /**
     * On error, shows the first error detail and leaves the screen open. On success, it replaces
     * callId with the server's and enters the TRTC room; roomId must parse as an Int, otherwise
     * toInt throws.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun createRoomSuccess(value: CreateCallResponse) {
        value.run {
            if(hasError()) {
                this@TrtcViewRoomActivity.toast(TrtcError.dealError(error.getDetails(0)).errorMessage, "hint")
                return
            }
            this@TrtcViewRoomActivity.callId = this.callId
            mTRTCCalling!!.enterRoom(
                2,
                mSelfModel?.userId,
                this.roomId.toInt(),
                GenerateTestUserSig.getSDKAppId(),
                this.sig, this.privateMapKey
            )
        }
    }

    /**
     * A failed create closes the call screen.
     */
    override fun createRoomFail(error: Throwable?) {
        stopCameraAndFinish()
    }

    /**
     * fromType selects the follow-up. After TYPE_CREATE_ROOM_SUCCEEDED, a host with no invitees
     * fetches the member list, and otherwise every invitee is invited in a single request. After
     * "fromCard", the member list is fetched.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun uploadStatusChageSuccess(value: EventResponse, fromType: String) {
        if (value.hasError()) {
            toast(TrtcError.dealError(value.error.getDetails(0)).errorMessage, "hint")
            return
        }
        if (fromType == "TYPE_CREATE_ROOM_SUCCEEDED") {
            if (mCallUserInfoList.isEmpty()) {
                mPresenter.getTrtcUserList(this, callId)
            } else {
                val memberList = ArrayList<Member>()
                mCallUserInfoList.forEach {
                    // Protobuf builder setters reject null, so an invitee without a userId would
                    // throw here.
                    val member = Member.newBuilder().setUserId(it.userId).build()
                    memberList.add(member)
                }
                mPresenter.inviteJoinTrtcRoom(this, callId, memberList)
            }
        }
        if (fromType == "fromCard") {
            isUpdata = false
            mPresenter.getTrtcUserList(this, callId)
        }
    }

    /**
     * Used by the incoming path: it asks for the owner's profile under the "host" point, which
     * fills tv_trtc_name, and shows the room's member count.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) {
        value.run {
            if (hasError()) {
                this@TrtcViewRoomActivity.toast(TrtcError.dealError(error.getDetails(0)).errorMessage, "hint")
                return
            }
            val context = this@TrtcViewRoomActivity
            mPresenter.getFriendInfo(context,this.roomDetail.owner,TextView(context),ImageView(context),"host")
            findViewById<TextView>(R.id.tv_trtc_time).text = "${this.roomDetail.memberNum} people in the meeting"
        }
    }

    /**
     * Entry point after answering. The sig and room id from the server are handed to the SDK, and
     * roomId must parse as an Int.
     */
    override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {
        mTRTCCalling!!.enterRoom(
            2,
            mSelfModel?.userId,
            value.roomId.toInt(),
            GenerateTestUserSig.getSDKAppId(),
            value.sig,
            value.privateMapKey
        )
    }

    /**
     * Without a sig the room cannot be entered, so the screen closes.
     */
    override fun getTrtcUserSigFail(error: ErrorBean) {
        toast(error.errorMessage, "hint")
        stopCameraAndFinish()
    }

    /**
     * Brings the tiles in line with the server member list. When counts match, it only rebinds the
     * camera. When the server has more, it adds missing tiles; when it has fewer, it removes
     * members absent from the server. It then maps server statuses into serverStatus, redraws each
     * tile through refreshUi, and restarts or cancels the 60 s lonely-room timer. A response with
     * an error is treated as the call having ended.
     */
    override fun getTrtcUserListSuccess(value: QueryResponse) {
        if (value.hasError()) {
            toast(getString(R.string.call_has_ended), "hint")
            stopCameraAndFinish()
            return
        }
        // The member list is cast to a MutableList of RoomMemberDetail.
        val list = value.roomDetail.membersOrBuilderList as MutableList<RoomMemberDetail>
        hostId = value.roomDetail.owner
        // The count text is updated only if tv_trtc_time is currently visible.
        if (findViewById<TextView>(R.id.tv_trtc_time).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_trtc_time).text = value.roomDetail.membersOrBuilderList.size.toString() +
                    " people in the meeting"
        }

        // In a group of more than 20, the host posts a meeting card once using the first member's
        // link code. Then it returns, so this first response does not update any tiles; groupCard
        // lets the next refresh proceed normally.
        if (intent.getIntExtra(GROUP_NUM_COUNT, 0) > 20 && hostId == mSelfModel?.userId && !groupCard) {
            value.roomDetail.membersOrBuilderList?.get(0)?.linkCode?.let {
                //发送会议卡片
                VideoCallAction.getInstance().sendMeetingMessage(mSelfModel!!.userId, it, roomName, value.roomDetail.callId)
            }
            groupCard = true
            return
        }
        // An invitee who has not answered yet ignores member updates.
        if (!isAccept && hostId != mSelfModel?.userId) {
            return
        }
        // Each refresh looks up the owner again. handleFriendInfo("getInfoType") writes the
        // creator line and starts the timer, which starts only once.
        getInfoType = 1
        //主持人
        mPresenter.getFriendInfo(this, value.roomDetail.owner, findViewById(R.id.tv_room_creater), ImageView(this), "getInfoType")
        // Only the sizes are compared. If one member leaves and another joins in the same refresh,
        // the counts match and no tiles change.
        if (list.size == mLayoutEntityList.size) {
            for (item in mLayoutEntityList) {
                if (item.userId == mSelfModel?.userId) {
                    mTRTCCalling!!.closeCamera()
                    mTRTCCalling!!.openCamera(isFrontCamera, item.layout.videoView)
                }
            }

        } else {
            //说明有人进来，或者有人出去，刷新viewpage
            findViewById<ViewPager>(R.id.vp_view).visibility = View.VISIBLE

            // Members were added. If self is still previewing in trtc_layout_manager (host alone,
            // or incoming video), that view is recycled and the camera closed, because the local
            // tile moves into the grid.
            if (list.size > mLayoutEntityList.size) {
                //有新的人加入
                if (findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(mSelfModel!!.userId) != null) {
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                            .recyclerCloudViewView(mSelfModel!!.userId)
                    mTRTCCalling!!.closeCamera()
                }
                for (item in list) {
                    // Existing tiles, including pending "Calling" tiles from invites, are kept as
                    // they are.
                    if (null != mLayoutEntityMap.get(item.memberId)) {
                        continue
                    }

                    val mEntity = TRTCVideoLayoutManager.TRTCLayoutEntity()
                    mEntity.userId = item.memberId

                    val layout = TRTCVideoLayout(this)

                    // isAdd is set so onResume also rebinds the camera later.
                    isAdd = true

                    if (mSelfModel?.userId == item.memberId) {

                        layout.llCallStatus?.visibility = View.GONE
                        layout.callStatusTv?.text = ""
                        layout.ivDown?.visibility = View.GONE

                        if (isVideo == 1) {
                            //音频
                            layout.setVideoAvailable(false)
                        } else {
                            layout.setVideoAvailable(true)
                            mTRTCCalling!!.openCamera(isFrontCamera, layout.videoView)
                        }

                        layout.userNameTv.text = mSelfModel?.userName
                        loadUserAvatar(this, layout.headImg, mSelfModel?.userAvatar)
                        mEntity.layout = layout

                        val isHostId = hostId == mSelfModel?.userId

                        // The self member is added at most once, even across repeated refreshes.
                        if (findMemberInMeetingInfo(mSelfModel!!.userId) == null) {
                            val memberInfo = MemberInMeeting(mSelfModel!!.userName,
                                    mSelfModel!!.userId,
                                    mSelfModel!!.userAvatar,
                                    true, isHostId, isMuteMic,
                                    MemberInMeeting.ITEM_JOINED, MemberInMeeting.CALL_STATUS_SUCCEED)
                            listData.add(memberInfo)
                            memberInfo.status = MemberInMeeting.CALL_STATUS_SUCCEED
                        }
                    } else {
                        // Card joiners get no "Calling" label on new remote tiles; other users see
                        // "Calling" until a server status arrives.
                        if (fromCard) {
                            layout.llCallStatus?.visibility = View.GONE
                            layout.callStatusTv?.text = ""
                        } else {
                            layout.llCallStatus?.visibility = View.VISIBLE
                            layout.callStatusTv?.text = getString(R.string.Calling)
                        }

                        layout.ivDown?.visibility = View.GONE
                        layout.setAudioVolumeProgressBarVisibility(View.GONE)
                        layout.setVideoAvailable(false)
                        mEntity.layout = layout

                        if (findMemberInMeetingInfo(item.memberId) == null) {
                            //获取昵称，头像
                            mPresenter.getFriendInfo(this, item.memberId, layout.userNameTv, layout.headImg, item.memberId) {
                                val isHostId = hostId == item.memberId
                                if (findMemberInMeetingInfo(item.memberId) == null) {
                                    val memberInfo = MemberInMeeting(it.user.nickname,
                                            item.memberId,
                                            it.user.profilePic, true, isHostId, false,
                                            MemberInMeeting.ITEM_JOINED, MemberInMeeting.CALL_STATUS_SUCCEED)
                                    memberInfo.status = MemberInMeeting.CALL_STATUS_SUCCEED
                                    listData.add(memberInfo)
                                }
                            }
                        }
                    }

                    mLayoutEntityList.add(mEntity)
                    mLayoutEntityMap[item.memberId] = mEntity
                }
            } else {
                //有人离开
                val objects = ArrayList<TRTCVideoLayoutManager.TRTCLayoutEntity>()
                val removeUids = ArrayList<String>()
                val localsUid = ArrayList<String>()

                for (item in list) {
                    if (null != mLayoutEntityMap[item.memberId]) {
                        objects.add(mLayoutEntityMap[item.memberId]!!)
                        item.memberId.let { removeUids.add(it) }
                    }
                }

                //得到自己已经有的人是否在现在的人内，然后找到已经删除的人的uid
                for (item in listData) {
                    if (item.userId != null) {
                        localsUid.add(item.userId!!)
                    }
                }

                localsUid.removeAll(removeUids)

                for (key in localsUid as MutableList<String>) {
                    removeUser(key)
                    val item = findMemberInMeetingInfo(key)
                    if (item != null) {
                        listData.remove(item)
                    }
                    mLayoutEntityMap.remove(key)
                }

                // Tiles whose ids are missing from the server list are dropped as well, which
                // includes pending invitees the server has not listed.
                mLayoutEntityList.retainAll(objects)
            }

            // After any tile change, the camera is closed and reopened into whichever view now
            // belongs to the local tile.
            mTRTCCalling!!.closeCamera()

            if (cameraIsOpen) {
                mTRTCCalling!!.openCamera(isFrontCamera
                        , findCloudViewView(mSelfModel!!.userId)?.videoView)
            }

            // Pager children are cleared before notifyDataSetChanged so pages are rebuilt from the
            // new tile list.
            findViewById<ViewPager>(R.id.vp_view).removeAllViews()

            mAdapter?.notifyDataSetChanged()
        }

        //先根据本地保存的状态进行显示
        for (item in mLayoutEntityList) {
            // The first pass uses the statuses saved from earlier refreshes. The server statuses
            // from this response are applied in the next loop.
            refreshUi(item.userId, item.layout)

            if (item.userId == mSelfModel?.userId) {
                continue
            }

            // Remote tiles with a known video flag start or stop their remote stream to match.
            // Tiles with no entry are left as they are.
            val value = videoState[item.userId]

            if (null != value) {
                item.layout.setVideoAvailable(value)
                if (value) {
                    item.layout.setVideoStatus("open")
                    mTRTCCalling!!.startRemoteView(item.userId, item.layout.videoView)
                } else {
                    item.layout.setVideoStatus("close")
                    mTRTCCalling!!.stopRemoteView(item.userId)
                }
                dealVideoAvailableView()
            }
        }

        setIndicator()

        // Hides each tile's status first, stores the mapped server status, then lets refreshUi
        // show a label again where one applies. Statuses not listed keep the previous serverStatus
        // value.
        for (item in list) {
            val entity = mLayoutEntityMap[item.memberId]
            if (null != entity) {
                entity.layout.llCallStatus.visibility = View.GONE

                when (item.status) {
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_DIALING -> serverStatus[item.memberId] = CALLING
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_IN_ROOM -> serverStatus[item.memberId] = IN_ROOM
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_LEFT -> serverStatus[item.memberId] = LEFT
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_BUSY -> serverStatus[item.memberId] = REJECTED
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_UNANSWERED -> serverStatus[item.memberId] = REJECTED
                    else -> {
                    }
                }
                refreshUi(entity.userId, entity.layout)
            }
        }

        // True when any other member is in the room or still dialing.
        var isNeedRequiredDataForTimerCount = false

        for (item in list) {
            if (item.memberId != mSelfModel?.userId) {
                if ((item.status == RoomMemberDetail.MemberStatus.MEMBER_STATUS_IN_ROOM) || (item.status == RoomMemberDetail.MemberStatus.MEMBER_STATUS_DIALING)) {
                    isNeedRequiredDataForTimerCount = true
                }
            }
        }

        // With someone else present or ringing, and more than one member, the countdown is
        // cancelled. Otherwise a fresh 60 s timer replaces any old one. For example, a list
        // containing only self restarts it on every refresh, and on expiry it reports
        // TYPE_HANG_UP_AND_DISMISS and finishes.
        if (list.size != 1 && isNeedRequiredDataForTimerCount) {
            if (timer != null) {
                timer?.cancel()
            }
        } else {
            timer?.cancel()
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    toast(getString(R.string.Call_Ended), "hint")

                    mPresenter.uploadStatusChage(this@TrtcViewRoomActivity, callId, EventRequest.Type.TYPE_HANG_UP_AND_DISMISS, "")
                    stopCameraAndFinish()
                }
            }.start()
        }
        Log.e("time_user" , "getTrtcUserListSuccess2 == "+(System.currentTimeMillis()-startTime))

        // The counter reflects the tile list after this reconciliation.
        updataPeopleCount()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_trtc_view_room
    }

    /**
     * The point string selects the target: "getInfoType" sets the creator line and starts the call
     * timer, "first" sets the host label, and "host" sets the meeting title. Any other point, such
     * as a member id, changes nothing here.
     */
    override fun handleFriendInfo(model: FriendsModel, point: String) {
        if (point == "getInfoType") {
            if (isVideo == 2) {
                tv_room_creater.text = "Video conference initiated by " + model.user.nickname
            } else {
                tv_room_creater.text = "Voice conference initiated by " + model.user.nickname
            }
            showTimeCount()
        }

        when (point) {
            "first" -> {
                tv_trtc_host.text = "Host: " + model.user.nickname
            }
        }

        when (point) {
            "host" -> {
                if (isVideo == 2) //视频通话
                    tv_trtc_name.text = "${model.user.nickname}'s Video Meeting"
                else
                    tv_trtc_name.text = "${model.user.nickname}'s Voice Meeting"
            }
        }
    }

    /**
     * An error shows the first detail and closes. Otherwise the SDK enters the room, and
     * Integer.parseInt throws if roomId is not numeric.
     */
    override fun joinTrtcRoomByLinkSuccess(value: JoinResponse) {
        if (value.hasError()) {
            val error = TrtcError.dealError(value.error.getDetails(0)).errorMessage
            toast(this@TrtcViewRoomActivity, error, "hint")
            stopCameraAndFinish()
        } else {
            mTRTCCalling!!.enterRoom(
                2, mSelfModel?.userId,
                Integer.parseInt(value.roomId), GenerateTestUserSig.getSDKAppId(),
                value.sig, value.privateMapKey
            )
        }

    }

    override fun getTrtcRoomInfoFail(error: Throwable?) {

    }

    override fun getTrtcUserListFail(error: Throwable?) {

    }

    /**
     * A failed link join is treated as the call having ended.
     */
    override fun joinTrtcRoomByLinkFail(error: Throwable) {
        toast(getString(R.string.call_has_ended), "hint")
        stopCameraAndFinish()
    }

    /**
     * For each removed id, it posts REMOVE_USER and drops the member from listData. If a tile
     * exists, it is removed from both the list and the map, the camera is rebound, and the pager
     * and indicator are rebuilt. The people counter is refreshed for every id.
     */
    override fun kickTrtcRoomSuccess(value: KickResponse, removeNum: List<String>) {
        if (value.hasError()) {
            val error = TrtcError.dealError(value.error.getDetails(0)).errorMessage
            toast(this@TrtcViewRoomActivity, error, "hint")
        } else {
            for (id in removeNum) {
                removeUser(id)
                (listData as MutableCollection<MemberInMeeting?>).remove(findMemberInMeetingInfo(id))

                if (mLayoutEntityMap?.get(id) != null) {
                    mLayoutEntityList.remove((mLayoutEntityMap?.get(id))!!)

                    mLayoutEntityMap?.remove(id)

                    mTRTCCalling!!.closeCamera()
                    if (cameraIsOpen) mTRTCCalling!!.openCamera(
                        isFrontCamera, findCloudViewView(mSelfModel!!.userId)?.videoView
                    )
                    vp_view.removeAllViews()
                    mAdapter?.notifyDataSetChanged()
                    setIndicator()
                }

                updataPeopleCount()
            }
        }

    }

    override fun kickTrtcRoomFail(error: Throwable) {
    }

    /**
     * On error, only the first detail is shown, and only when there is one. On success the member
     * list is fetched again, which turns pending tiles into real server statuses.
     */
    override fun inviteJoinTrtcRoomSuccess(value: InviteResponse) {
        if (value.hasError()) {
            val errorResponse = value.error
            if (errorResponse.detailsCount > 0) {
                val e = errorResponse.getDetails(0)
                if ("type.googleapis.com/fennelin.api.call.v1.CallServiceError" == e.typeUrl) {
                    val callServiceError = CallServiceError.parser().parseFrom(e.value)
                }
                toast(TrtcError.dealError(e).errorMessage, "hint")
            }
        } else {
            isUpdata = false
            mPresenter.getTrtcUserList(this, callId)
        }
    }

    override fun inviteJoinTrtcRoomFial(error: Throwable?) {
    }

    /**
     * Enters single-tile mode. The tapped user becomes the main view, and isClick is set in a
     * posted runnable before the layout is requested again. If already enlarged, only mainViewId
     * and mVideoLayout change.
     */
    override fun onVideoClickListener(userId: String, mLayout: TRTCVideoLayout) {
        //进入单人模式
        mVideoLayout = mLayout
        mainViewId = userId
        if (!isClick) {
            mLayout.post {
                isClick = true
                mLayout.requestLayout()
            }
            iv_back.visibility = View.VISIBLE
        }
    }

    /**
     * A double tap leaves single-tile mode and tells the adapter to restore normal item sizing.
     */
    override fun onVideoDoubleClickListener(userId: String, mLayout: TRTCVideoLayout) {
        iv_back.visibility = View.GONE
        switchLayoutState()
        mAdapter?.setItemStatus(false)
    }

    /**
     * Clears isClick inside a post on the last enlarged tile and requests its layout again. It
     * does nothing if no tile was ever enlarged.
     */
    internal fun switchLayoutState() {
        mVideoLayout?.let {
            it.post {
                isClick = false
                it.requestLayout()
            }
        }
    }

    fun showCallingView() {
    }

    override fun uploadStatusChageFail(error: Throwable?) {
    }

    /**
     * Picks a tile's label and the member's status from localStatus and serverStatus together.
     * Because serverStatus holds a single value and only self is ever IN, at most one of the
     * branches below applies. For example, self with server CALLING and local IN gets the label
     * cleared and SUCCEED. The member, when found, is posted over EventBus afterwards.
     */
    internal fun refreshUi(userId: String, layout: TRTCVideoLayout) {
        val localInfo = localStatus[userId]
        val serverInfo = serverStatus[userId]
        layout.ivDown.visibility = GONE
        val memberInMeeting = findMemberInMeetingInfo(userId)
        if ((localInfo == OUT)) {

        }
        // Self with no server status yet: the label is cleared and the member is marked connected.
        if ((localInfo == IN) && (serverInfo == null)) {
            layout.callStatusTv.text = ""
            layout.llCallStatus.visibility = GONE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_SUCCEED
        }
        // REJECTED shows "Declined" and marks the member rejected whether or not the user is
        // local.
        if ((serverInfo == REJECTED) &&
            (localInfo == null || localInfo == OUT)

        ) {
            layout.callStatusTv.text = getString(R.string.Declined)
            layout.llCallStatus.visibility = View.VISIBLE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_REJECTED
        }
        if ((serverInfo == REJECTED) &&
            (localInfo == IN)

        ) {
            layout.callStatusTv.text = getString(R.string.Declined)
            layout.llCallStatus.visibility = View.VISIBLE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_REJECTED
        }
        // A server status of IN_ROOM for a user not marked IN shows the Leave text with the down
        // icon and the placeholder, and marks the member missed.
        if ((serverInfo == IN_ROOM)
            && (localInfo == null || localInfo == OUT)
        ) {
            layout.callStatusTv.text = getString(R.string.Leave)
            layout.llCallStatus.visibility = VISIBLE
            layout.ivDown.visibility = VISIBLE
            layout.setVideoAvailable(false)
            layout.ivSilence.visibility = GONE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_MISSED
        }

        if ((serverInfo == IN_ROOM)
            && (localInfo == IN)
        ) {
            layout.callStatusTv.text = ""
            layout.llCallStatus.visibility = GONE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_SUCCEED
        }
        // LEFT shows Leave, the down icon and the placeholder for any user, and marks the member
        // missed.
        if ((serverInfo == LEFT)
            && (
                    localInfo == null || localInfo == OUT)
        ) {
            layout.callStatusTv.text = getString(R.string.Leave)
            layout.llCallStatus.visibility = View.VISIBLE
            layout.ivDown.visibility = VISIBLE
            layout.ivSilence.visibility = GONE
            layout.setVideoAvailable(false)
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_MISSED
        }
        if ((serverInfo == LEFT)
            && (localInfo == IN)
        ) {
            layout.callStatusTv.text = getString(R.string.Leave)
            layout.llCallStatus.visibility = View.VISIBLE
            layout.ivDown.visibility = VISIBLE
            layout.setVideoAvailable(false)
            layout.ivSilence.visibility = GONE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_MISSED
        }
        // A remote user still dialing keeps the "Calling" label.
        if ((serverInfo == CALLING) && (localInfo == null || localInfo == OUT)) {
            layout.callStatusTv.text = getString(R.string.Calling)
            layout.llCallStatus.visibility = View.VISIBLE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_CALLING
        }
        if ((serverInfo == CALLING) && (localInfo == IN)) {
            layout.callStatusTv.text = ""
            layout.llCallStatus.visibility = View.GONE
            memberInMeeting?.status = MemberInMeeting.CALL_STATUS_SUCCEED
        }
        // Posts the updated member so other screens see the new status.
        if (memberInMeeting != null) {
            updateUser(memberInMeeting)
        }
        layout?.setTestStatus(
            layout.userNameTv.text.toString(),
            serverInfo,
            localInfo,
            localInfo
        )
    }

    /**
     * Ticks mTimeCount on the timer thread and shows it in tv_time on the UI thread.
     */
    private class TimeCountRunnable(
        private val activity: TrtcViewRoomActivity
    ) : Runnable {

        override fun run() {
            // The count is incremented on the timer thread; only the TextView update is posted to
            // the UI thread.
            activity.mTimeCount++
            if (activity.findViewById<TextView?>(R.id.tv_time) != null) {
                activity.runOnUiThread {
                    activity.findViewById<TextView>(R.id.tv_time).text =
                        activity.getShowTime(activity.mTimeCount)
                }
            }
            // Reposts itself every 1000 ms, so mTimeCount counts seconds; the count stops when
            // mTimeRunnable is removed from mTimeHandler or cleared.
            activity.mTimeRunnable?.let { activity.mTimeHandler?.postDelayed(it, 1000) }
        }
    }

    companion object {
        /**
         * Matches the mCallType value that startBeingCall writes.
         */
        const val TYPE_BEING_CALLED = 1 //被叫
        const val ENTER_STATE_URI = 1
        //主叫等待接听的秒数
        const val TIME_READY = 30
        /**
         * Message codes cleared from mHandlerNetwork in onDestroy.
         */
        const val WHAT_UPDATE_NETWORK = 1
        const val WHAT_UPDATE_TIME = 2
        const val WHAT_SEND_NOT_HANDLE = 3
        /**
         * Extra keys shared by the starters below and by initView.
         */
        val PARAM_TYPE = "type"
        val FROM_CARD = "fromCard"
        val PARAM_SELF_INFO = "self_info"
        val PARAM_USER = "params_users"

        //被叫
        val PARAM_BEINGCALL_USER = "being_call_user"

        //被叫时的其它邀请用户
        val PARAM_OTHER_INVITING_USER = "other_inviting_user"
        val GROUP_ID = "groupId"
        val GROUP_NUM_COUNT = "groupNumCount"
        val CALL_ID = "callId"
        val INVITOR_ID = "inviteId"
        val LINK_CODE = "linkCode"
        val CALL_TYPE = "callType"
        val IS_MUTE_MIC = "isMuteMic"
        val IS_HANDS_FREE = "isHandsFree"
        val ROOM_NAME = "roomName"
        /**
         * Outgoing group call. If a floating call window is already showing, popActivity returns
         * true, which brings that call back instead of starting a new one. The literal "type" and
         * "self_info" keys equal PARAM_TYPE and PARAM_SELF_INFO.
         */
        fun startCallSomeone(
            context: Context, selfInfo: TrtcUserInfoBean,
            callUserInfoList: List<TrtcUserInfoBean>, groupId: String, groupNumCount: Int,
            callType: Int, roomName: String

        ) {
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val intent = Intent()
            intent.putExtra("type", 2)
            intent.putExtra("self_info", selfInfo)
            val intentParams = IntentParams(callUserInfoList)
            intent.putExtra(PARAM_USER, intentParams)
            intent.putExtra(GROUP_ID, groupId)
            intent.putExtra(GROUP_NUM_COUNT, groupNumCount)
            intent.putExtra(CALL_TYPE, callType)
            intent.putExtra(ROOM_NAME, roomName)
            configIntent(intent, context)
        }

        /**
         * Incoming invite: type 1, an empty room name, and the caller's call and inviter ids.
         */
        fun startBeingCall(
            context: Context,
            selfUserInfo: TrtcUserInfoBean?,
            groupId: String,
            callId: String,
            invitorId: String,
            callType: Int
        ) {
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val intent = Intent()
            intent.putExtra(PARAM_TYPE, 1)
            intent.putExtra(PARAM_SELF_INFO, selfUserInfo)
            intent.putExtra(GROUP_ID, groupId)
            intent.putExtra(CALL_ID, callId)
            intent.putExtra(INVITOR_ID, invitorId)
            intent.putExtra(CALL_TYPE, callType)
            intent.putExtra(ROOM_NAME, "")
            configIntent(intent, context)

        }

        /**
         * Card join. No PARAM_TYPE is written, so initView reads mCallType as 1. The mute and
         * speaker choices travel with the intent and are applied before entering the room.
         */
        fun startCallByCard(
            context: Context, selfUserInfo: TrtcUserInfoBean?,
            groupId: String, callId: String, invitorId: String, linkCode: String,
            isMuteMic: Boolean, isHandsFree: Boolean, isVideo: Int, roomName: String
        ) {
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val intent = Intent()
            intent.putExtra(FROM_CARD, true)
            intent.putExtra(PARAM_SELF_INFO, selfUserInfo)
            intent.putExtra(GROUP_ID, groupId)
            intent.putExtra(CALL_ID, callId)
            intent.putExtra(INVITOR_ID, invitorId)
            intent.putExtra(LINK_CODE, linkCode)
            intent.putExtra(IS_MUTE_MIC, isMuteMic)
            intent.putExtra(IS_HANDS_FREE, isHandsFree)
            intent.putExtra(CALL_TYPE, isVideo)
            intent.putExtra(ROOM_NAME, roomName)

            configIntent(intent, context)

        }

        /**
         * The application context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
         * NEW_DOCUMENT together with MULTIPLE_TASK gives each call its own task.
         */
        private fun configIntent(intent: Intent, context: Context) {
            intent.setClass(context.applicationContext, TrtcViewRoomActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(intent)
        }
        /**
         * isReceived, chatId and callId are passed as extras under the TrtcViewRoomExtras keys.
         */
        fun start(context: Context, isReceived: Boolean, chatId: String,callId:String) {
            // Starts with the caller's context and adds no NEW_TASK flag, so the context passed in
            // needs to be an Activity.
            val starter = Intent(context, TrtcViewRoomActivity::class.java)
            starter.putExtra(TrtcViewRoomExtras.TRTC_CALLING, isReceived)
            starter.putExtra(TrtcViewRoomExtras.TRTC_CHATID, chatId)
            starter.putExtra(TrtcViewRoomExtras.TRTC_CALL_ID, callId)
            context.startActivity(starter)
        }
    }

}
