/*
 * Runs a group audio or video call screen in one of two modes chosen from launch extras: callee,
 * which shows an answer or decline prompt with a camera preview, or caller, which builds a tile
 * grid of invitees and asks the presenter to create the room. Presenter replies come back through
 * the TrtcViewContract.View callbacks, and room events come from a TRTCCallingDelegate registered
 * on the shared MyTRTCCalling instance. A CountDownTimer ends the screen unless isAccept becomes
 * true first; answering, a remote user entering or opening an empty room sets it. Every exit path
 * goes through stopCameraAndFinish, which cancels the timer, closes the camera and detaches the
 * delegate before finishing.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.grpcerror.TrtcError
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.MyTRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.GenerateTestUserSig
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager.TRTCLayoutEntity

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickResponse
import fennelin.api.call.v1.OpenQueryResponse
import fennelin.api.call.v1.QueryResponse

class NewTrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View {

    /**
     * Created when the activity is constructed, so presenter calls are available from the start of
     * initView.
     */
    override var mPresenter: TrtcViewPresenter = TrtcViewPresenter(this)
    private var mAdapter: GridRecyclerViewAdapter? = null
    /**
     * Shared calling instance obtained in initView; the many `!!` uses below assume initView has
     * already run.
     */
    private var mTRTCCalling: MyTRTCCalling? = null
    private var mSelfModel: TrtcUserInfoBean? = null
    private var timer: CountDownTimer? = null
    private var fromCard = false
    /**
     * -1 means no ringtone was started, and every stopSound call checks for it. Only the caller
     * path assigns a real id, so on the callee path those calls are skipped.
     */
    private var soundId = -1
    /**
     * Per-user presence keyed by user id: IN when a user enters the room, and OUT when the
     * delegate reports that they left.
     */
    private var localStatus: MutableMap<String, String> = LinkedHashMap()
    private var serverStatus: MutableMap<String, String> = LinkedHashMap()
    private val REJECTED = "REJECTED"
    private val IN_ROOM = "IN_ROOM"
    private val LEFT = "LEFT"

    private val CALLING = "CALLING"
    private val IN = "IN"
    private val OUT = "OUT"

    //当前主播数据
    private var mCallUserInfoList: MutableList<TrtcUserInfoBean> = ArrayList()
    private val mCallUserModelMap: MutableMap<String, TrtcUserInfoBean> = LinkedHashMap()

    private var mCallType = -1
    private var roomName: String = ""

    /**
     * 1 means voice only and 2 means video, matching the CALL_TYPE extra; any value other than 2
     * takes the voice branches in the labels below.
     */
    private var isVideo: Int = 2
    /**
     * The callee gets this from the intent; the caller gets it later from createRoomSuccess.
     */
    private var callId: String = ""
    private var groupId: String? = ""

    private var invitorId: String = "" //被叫方的邀请者id

    private var hostId: String = "" //创建者id

    /**
     * Checked by both timers' onFinish; once true, the timeout no longer closes the screen.
     */
    private var isAccept = false

    private var isFrontCamera: Boolean = true
    private var isMuteMic = false

    //============================================Grid布局需要的属性============================================
    private val mLayoutEntityList: MutableList<TRTCLayoutEntity> = ArrayList()
    /**
     * Indexes the tiles in mLayoutEntityList by user id, so onUserEnter can tell whether a user
     * already has a tile.
     */
    private var mLayoutEntityMap: HashMap<String, TRTCLayoutEntity> = HashMap()

    /**
     * Placeholder that initView replaces on the caller path, based on how many tiles there are.
     */
    private var layoutManager: GridLayoutManager =
        GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false)

    override fun getLayoutId() = R.layout.activity_new_trtc_view_room

    /**
     * Wires the calling SDK and adapter, then branches on mCallType. Callee: loads the inviter's
     * avatar and room info, shows the answer prompt and allows 20 s to answer. Caller: starts the
     * ringtone, allows 30 s, builds the tiles and asks the presenter to create the room.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mTRTCCalling = MyTRTCCallingImpl.sharedInstance(this)
        mTRTCCalling?.setIsGroup("1")
        // Registers the delegate so room events reach this activity; stopCameraAndFinish and
        // onDestroy remove it again.
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)

        mAdapter = GridRecyclerViewAdapter(
            this,
            mLayoutEntityList,
            mTRTCCalling!!,
            3
        )

        findViewById<RecyclerView>(R.id.vp_view).adapter = mAdapter

        // A non-null cast, so a launch without this extra throws here.
        mSelfModel = this.intent.getSerializableExtra(TrtcViewRoomActivity.PARAM_SELF_INFO) as TrtcUserInfoBean
        mCallType = this.intent.getIntExtra(TrtcViewRoomActivity.PARAM_TYPE, TYPE_BEING_CALLED)
        roomName = this.intent.getStringExtra(TrtcViewRoomActivity.ROOM_NAME) ?: ""
        isVideo = intent.getIntExtra(TrtcViewRoomActivity.CALL_TYPE, 2)
        fromCard = this.intent.getBooleanExtra(TrtcViewRoomActivity.FROM_CARD, false)

        if (mCallType == TYPE_BEING_CALLED) { //被叫

            callId = this.intent.getStringExtra(TrtcViewRoomActivity.CALL_ID) ?: ""
            invitorId = this.intent.getStringExtra(TrtcViewRoomActivity.INVITOR_ID) ?: ""

            // The avatar is filled in whenever the friend lookup calls back, which can be after
            // the prompt is already showing.
            mPresenter.getFriendInfoCallback(this, invitorId) {
                loadUserAvatar(this, findViewById(R.id.riv_avatar), it.user.profilePic)
            }
            // The room details arrive in getTrtcRoomInfoSuccess, which fills in the meeting title
            // and member count.
            mPresenter.getTrtcRoomInfo(this, callId)

            showWaitingResponseView()
            // 20000 ms total with 1000 ms ticks; the ticks do nothing, and only onFinish matters.
            timer = object : CountDownTimer(20000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    if (!isAccept) {
                        this@NewTrtcViewRoomActivity.stopCameraAndFinish()
                    }
                }
            }.start()
        } else { //主叫
            // Passing true presumably loops the ringtone; the returned id is kept so the sound can
            // be stopped on answer, on user entry or on exit.
            soundId = SoundPoolUtils.initSoundPool(this, true)
            timer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    if (!isAccept) {
                        this@NewTrtcViewRoomActivity.stopCameraAndFinish()
                    }
                }
            }.start()

            hostId = mSelfModel!!.userId.toString()
            // `!!` throws if the self model has no user id; this marks the creator as present
            // before anyone joins.
            localStatus[mSelfModel!!.userId!!] = IN
            App.instance.setIsCalling(true)

            findViewById<Group>(R.id.g_audio).visibility = View.GONE

            val params = this.intent.getSerializableExtra(TrtcViewRoomActivity.PARAM_USER) as IntentParams
            groupId = this.intent.getStringExtra(TrtcViewRoomActivity.GROUP_ID)
            if (isVideo == 2) {
                findViewById<TextView>(R.id.tv_room_creater).text =
                    "Video conference initiated by ${mSelfModel!!.userName}"
            } else {
                findViewById<TextView>(R.id.tv_room_creater).text =
                    "Voice conference initiated by ${mSelfModel!!.userName}"
            }
            // Defaults to video; only isVideo == 1 switches the dial type to voice.
            var type = DialType.DIAL_TYPE_VIDEO
            when (isVideo) {
                1 -> {
                    type = DialType.DIAL_TYPE_VOICE
                }
            }
            // Unwraps the IntentParams list; it has no invitees when the caller opens an empty
            // room.
            mCallUserInfoList = params.mUserInfos as MutableList<TrtcUserInfoBean>

            // With nobody to invite, the single-view TRTCVideoLayoutManager is used instead of the
            // grid, and isAccept is set at once so the 30 s timer cannot close the room.
            if (mCallUserInfoList.size == 0) { //自己开房间，如果只有创建者，那么不邀请别人

                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility =
                    View.VISIBLE
                findViewById<RecyclerView>(R.id.vp_view).visibility = View.GONE

                showInvitingView()
                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(
                    mSelfModel!!.userId
                )
                //标记当前加入的用户ID
                //1 将自己的id 添加到数据
                val selfLayout: TRTCVideoLayout? = addUserToManager(mSelfModel!!)
                if (isVideo == 1) {
                    //纯音频不显示视频画面
                    selfLayout?.setVideoAvailable(false)
                } else {
                    //打开摄像头，推自己的流
                    selfLayout?.setVideoAvailable(true)
                    mTRTCCalling!!.openCamera(isFrontCamera, selfLayout?.videoView)
                }
                isAccept = true

            } else {
                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility =
                    View.GONE
                findViewById<RecyclerView>(R.id.vp_view).visibility = View.VISIBLE

                //1 将自己的id 添加到数据
                val entity = TRTCLayoutEntity()
                entity.userId = mSelfModel?.userId
                val layout = TRTCVideoLayout(this)
                if (isVideo == 1) {
                    //纯音频不显示视频画面
                    layout.setVideoAvailable(false)
                } else {
                    //打开摄像头，推自己的流
                    layout.setVideoAvailable(true)
                    mTRTCCalling!!.openCamera(isFrontCamera, layout.videoView)
                }

                // The caller's own tile hides the call-status row, which invitee tiles use to show
                // "Calling".
                layout.llCallStatus?.visibility = View.GONE
                layout.callStatusTv?.text = ""
                layout.ivDown?.visibility = View.GONE
                layout.userNameTv.text = mSelfModel?.userName
                loadUserAvatar(this, layout.headImg, mSelfModel?.userAvatar)
                entity.layout = layout

                mLayoutEntityList.add(entity)
                mSelfModel?.userId?.let {
                    mLayoutEntityMap.put(
                        it,
                        entity
                    )
                }

                // Invitees without a user id get no tile; every other invitee gets one marked
                // Calling, with the volume bar hidden until they join.
                mCallUserInfoList.forEach {
                    val userId = it.userId
                    if (userId != null) {
                        val newEntity = TRTCLayoutEntity()
                        newEntity.userId = userId
                        val newLayout = TRTCVideoLayout(this)
                        newLayout.userNameTv.text = it.userName
                        newLayout.llCallStatus.visibility = View.VISIBLE
                        newLayout.callStatusTv.text = getString(R.string.Calling)
                        newLayout.ivDown.visibility = View.GONE
                        newLayout.setAudioVolumeProgressBarVisibility(View.GONE)

                        loadUserAvatar(
                            this,
                            newLayout.headImg,
                            it.userAvatar
                        )
                        newEntity.layout = newLayout

                        mLayoutEntityList.add(newEntity)
                        mLayoutEntityMap.put(userId, newEntity)
                    }
                }
            }

            // Grid shape depends on the tile count, with the caller included. For example, self
            // plus 3 invitees gives 4 tiles in 2 vertical columns; self plus 5 gives 6 tiles in 3
            // columns; 10 or more scroll horizontally, paged in 3×3 blocks by GridPagerSnapHelper.
            if (mLayoutEntityList.size <= 4) {
                layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
            } else if (mLayoutEntityList.size <= 9) {
                layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            } else {
                GridPagerSnapHelper(3, 3).attachToRecyclerView(findViewById(R.id.vp_view))
                layoutManager = GridLayoutManager(this, 3, GridLayoutManager.HORIZONTAL, false)
            }
            findViewById<RecyclerView>(R.id.vp_view).layoutManager = layoutManager

            mAdapter?.notifyDataSetChanged()

            Handler().postDelayed({
                repeat(minOf(8, mLayoutEntityList.size - 1)) {
                    val removed = mLayoutEntityList.removeAt(mLayoutEntityList.size - 1)
                    removed.userId?.let { mLayoutEntityMap.remove(it) }
                }

                layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.vp_view).layoutManager = layoutManager

                mAdapter?.notifyDataSetChanged()

            }, 10000)

            // groupId can be null if the extra is absent; the result comes back through
            // createRoomSuccess or createRoomFail.
            mPresenter.createRoom(this@NewTrtcViewRoomActivity, roomName, type, CallOrigin.CALL_ORIGIN_GROUP, groupId)
        }
    }


    /**
     * Shows the in-call bottom bar for a caller alone in the room. The big center hangup button
     * hangs up the SDK call, then closes the screen.
     */
    fun showInvitingView() {
        findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
        findViewById<Group>(R.id.g_bottom).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.iv_hangup_big_center).setOnClickListener {
            mTRTCCalling!!.hangup()
            stopCameraAndFinish()
        }

        findViewById<Group>(R.id.g_audio).visibility = View.GONE
    }

    /**
     * Callee prompt. For video it opens a front-camera preview in the single-view manager; then it
     * shows the answer and decline buttons and hides the time and creator labels until the call is
     * answered.
     */
    fun showWaitingResponseView() {
        //接听，查看等待响应
        if (isVideo == 2) {
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.VISIBLE
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(
                mSelfModel!!.userId
            )
            val trtcVideoLayout =
                addUserToManager(mSelfModel!!) ?: return
            trtcVideoLayout.setVideoAvailable(true)

            mTRTCCalling!!.openCamera(true, trtcVideoLayout.videoView)
        }
        findViewById<Group>(R.id.g_audio).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.GONE
        findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE

        findViewById<Group>(R.id.g_bottom).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_room_creater).visibility = View.GONE
        findViewById<TextView>(R.id.tv_time).visibility = View.GONE
        // Decline reports TYPE_REJECT to the server before hanging up and closing, so the server
        // records the rejection even though the screen goes away.
        findViewById<ImageView>(R.id.iv_hangup_big).setOnClickListener {
            mPresenter.uploadStatusChage(this, callId, EventRequest.Type.TYPE_REJECT, "")

            toast(this@NewTrtcViewRoomActivity, getString(R.string.Declined), "hint")
            mTRTCCalling!!.hangup()
            stopCameraAndFinish()
            if (soundId != -1) {
                SoundPoolUtils.stopSound(this@NewTrtcViewRoomActivity, soundId)
            }
        }
        // Answer closes the preview camera opened above and marks the call accepted so the 20 s
        // timer stops mattering. It then reports TYPE_ANSWER and requests a user signature for
        // this callId.
        findViewById<ImageView>(R.id.iv_answer).setOnClickListener {
            mTRTCCalling!!.closeCamera()

            // Voice calls switch to the in-call bottom bar; video calls only hide the answer or
            // decline row.
            if (isVideo == 1) {
                findViewById<Group>(R.id.g_audio).visibility = View.GONE
                findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE

                findViewById<Group>(R.id.g_bottom).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
            } else {
                findViewById<Group>(R.id.g_bottom).visibility = View.GONE
            }
            App.instance.setIsCalling(true)

            findViewById<TextView>(R.id.tv_room_creater).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE

            isAccept = true
            if (soundId != -1) {
                SoundPoolUtils.stopSound(this@NewTrtcViewRoomActivity, soundId)
            }

            mPresenter.uploadStatusChage(this, callId, EventRequest.Type.TYPE_ANSWER, "")
            mPresenter.getTrtcUserSig(this, callId)
        }
    }

    /**
     * 将用户添加到用户显示列表当中
     */
    private fun addUserToManager(userInfo: TrtcUserInfoBean): TRTCVideoLayout? {
        val trtcLayoutManager = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
        val userId = userInfo.userId
        val videoLayout = trtcLayoutManager.allocCloudVideoView(userId)
        if (videoLayout != null) {
            videoLayout.userNameTv.text = userInfo.userName
            if (!TextUtils.isEmpty(userInfo.userAvatar)) {
                loadUserAvatar(
                    this, videoLayout.headImg,
                    userInfo.userAvatar
                )
            }
            return videoLayout
        }
        return null
    }

    /**
     * Most callbacks are empty; the ones that act are onError, onWarning, onExitRoom, onUserEnter
     * and onUserLeave.
     */
    private val mTRTCCallingDelegate: TRTCCallingDelegate =
        object : TRTCCallingDelegate {
            override fun onEntryTrtcRoom(result: Long) {

            }

            override fun onReject(userId: String) {

            }

            override fun onNoResp(userId: String) {

            }

            override fun onCallingCancel() {

            }

            override fun onLineBusy(userId: String) {

            }

            override fun onInvited(
                sponsor: String,
                userIdList: List<String>,
                isFromGroup: Boolean,
                callType: Int
            ) {
            }

            override fun onGroupCallInviteeListUpdate(userIdList: List<String?>) {}

            override fun onCallingTimeout() {

            }

            // Any SDK error is shown as a join failure and closes the screen, whatever the code
            // is.
            override fun onError(code: Int, msg: String) {
                val s = getString(R.string.join_meeting_fail)
                toast(this@NewTrtcViewRoomActivity, s, "hint")
                stopCameraAndFinish()
            }

            override fun onWarning(warningCode: Int, warningMsg: String?, bundle: Bundle?) {
                LogUtils.e("trtc_warning onwarning = $warningCode warningMsg = $warningMsg bundle = $bundle ")
                // The warning text appears on screen only when the cached "video_debug_mode" flag
                // is true; otherwise it is only logged.
                if (KVCacheManager.decodeBoolean("video_debug_mode")) {
                    val textview = findViewById<TextView>(R.id.tv_room_creater)
                    textview.text = "available:" + warningMsg
                }
            }

            override fun onCallEnd() {
            }

            override fun onExitRoom(reason: Int) { //自己退出了
                stopCameraAndFinish()
            }

            // A user entering counts as the call being accepted, which stops the timeout and the
            // ringtone. A tile is created only for users not already in mLayoutEntityMap, which
            // avoids duplicate tiles when an invitee joins.
            override fun onUserEnter(userId: String) {
                localStatus[userId] = IN
                isAccept = true
                if (soundId != -1) {
                    SoundPoolUtils.stopSound(this@NewTrtcViewRoomActivity, soundId)
                }

                if (mLayoutEntityMap[userId] == null) {
                    createUser(userId)
                }
                mAdapter?.notifyDataSetChanged()
            }

            // Leaving only updates localStatus; the user's tile stays in the grid.
            override fun onUserLeave(userId: String) { //有用户离开房间

                localStatus[userId] = OUT
            }

            override fun onUserVideoAvailable(
                userId: String,
                isVideoAvailable: Boolean
            ) {
            }

            override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {
            }

            override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
            }

            override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
            }
        }

    /**
     * The timer is cancelled first so its onFinish cannot call this again. The delegate is removed
     * before finish so later SDK callbacks such as onExitRoom do not re-enter. App.instance is
     * told the call is over.
     */
    private fun stopCameraAndFinish() {
        timer?.cancel()
        mTRTCCalling!!.closeCamera()
        mTRTCCalling!!.removeDelegate(mTRTCCallingDelegate)
        if (soundId != -1) {
            SoundPoolUtils.stopSound(this, soundId)
        }
        App.instance.setIsCalling(false)
        if (soundId != -1) {
            SoundPoolUtils.stopSound(this, soundId)
        }
        finish()
    }

    /**
     * Uses `?.` because initView may not have set the calling instance. Repeats the timer, camera
     * and delegate cleanup for exits that skip stopCameraAndFinish.
     */
    override fun onDestroy() {
        timer?.cancel()
        mTRTCCalling?.closeCamera()
        mTRTCCalling?.removeDelegate(mTRTCCallingDelegate)
        super.onDestroy()
    }

    /**
     * Adds a Calling tile for a user not known at launch. The name and avatar arrive
     * asynchronously from the friend lookup; the caller, onUserEnter, is responsible for notifying
     * the adapter.
     */
    fun createUser(userId: String) {
        val testEntity = TRTCLayoutEntity()
        testEntity.userId = userId
        val testLayout = TRTCVideoLayout(this)
        mPresenter.getFriendInfoCallback(this, userId) {
            testLayout.userNameTv.text = it.user.nickname
            loadUserAvatar(this, testLayout.headImg, it.user.profilePic)
        }
        testLayout.llCallStatus.visibility = View.VISIBLE
        testLayout.callStatusTv.text = getString(R.string.Calling)

        testLayout.ivDown.visibility = View.GONE

        testLayout.setAudioVolumeProgressBarVisibility(View.GONE)

        testEntity.layout = testLayout
        mLayoutEntityList.add(testEntity)

        mLayoutEntityMap[userId] =
            testEntity
    }


    override fun getTrtcUserListSuccess(value: QueryResponse) {
    }

    override fun getTrtcUserListFail(error: Throwable?) {
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) {
        // On a server error, the message from the first error detail is toasted and the title is
        // left unchanged; the screen stays open.
        if (value.hasError()) {
            val dealError = TrtcError.dealError(value.error.getDetails(0))
            toast(this@NewTrtcViewRoomActivity, dealError.errorMessage, "hint")
            return
        }
        // The title uses the room owner's nickname once it loads, with "Video" only when isVideo
        // == 2.
        this.mPresenter.getFriendInfoCallback(
            this,
            value.roomDetail.owner
        ) {
            if (isVideo == 2) {
                findViewById<TextView>(R.id.tv_trtc_name).text =
                    "${it.user.nickname}'s Video Meeting"
            } else {
                findViewById<TextView>(R.id.tv_trtc_name).text =
                    "${it.user.nickname}'s Voice Meeting"
            }
        }

        findViewById<TextView>(R.id.tv_trtc_time).text =
            "${value.roomDetail.memberNum} people in the meeting"
    }

    override fun getTrtcRoomInfoFail(error: Throwable?) {
    }

    override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {
    }

    override fun getTrtcUserSigFail(error: ErrorBean) {
    }

    override fun uploadStatusChageSuccess(value: EventResponse, fromType: String) {
    }

    override fun uploadStatusChageFail(error: Throwable?) {
    }

    override fun inviteJoinTrtcRoomSuccess(value: InviteResponse) {
    }

    override fun inviteJoinTrtcRoomFial(error: Throwable?) {
    }

    override fun kickTrtcRoomSuccess(value: KickResponse, removeNum: List<String>) {
    }

    override fun kickTrtcRoomFail(error: Throwable) {
    }

    override fun joinTrtcRoomByLinkSuccess(value: JoinResponse) {
    }

    override fun joinTrtcRoomByLinkFail(error: Throwable) {
    }

    override fun handleFriendInfo(model: FriendsModel, point: String) {
    }


    @Throws(InvalidProtocolBufferException::class)
    override fun createRoomSuccess(value: CreateCallResponse) {
        if (value.hasError()) {
            val dealError = TrtcError.dealError(value.error.getDetails(0))
            toast(this@NewTrtcViewRoomActivity, dealError.errorMessage, "hint")
            return
        }
        callId = value.callId
        mTRTCCalling!!.enterRoom(
            2,
            mSelfModel?.userId,
            value.roomId.toInt(),
            GenerateTestUserSig.getSDKAppId(),
            value.sig, value.privateMapKey
        )
    }

    /**
     * A failed room creation closes the screen through the usual cleanup.
     */
    override fun createRoomFail(error: Throwable?) {
        stopCameraAndFinish()
    }

    companion object {

        /**
         * Callee mode; initView reads PARAM_TYPE with this as the default, so an intent with no
         * type extra also takes the callee path.
         */
        const val TYPE_BEING_CALLED = 1

        /**
         * Intent extra keys; initView reads its extras through TrtcViewRoomActivity's constants,
         * not these.
         */
        val PARAM_TYPE = "type"
        val FROM_CARD = "from_card"
        val PARAM_SELF_INFO = "self_info"
        val PARAM_USER = "user_model"
        val PARAM_BEINGCALL_USER = "beingcall_user_model"
        val PARAM_OTHER_INVITING_USER = "other_inviting_user_model"
        val GROUP_ID = "group_id"
        val GROUP_NUM_COUNT = "group_num_count"
        val CALL_ID = "call_id"
        val INVITOR_ID = "invitor_id"
        val LINK_CODE = "link_code"
        val CALL_TYPE = "call_type" //1:音频，2：视频
        val IS_MUTE_MIC = "is_mute_mic"
        val IS_HANDS_FREE = "is_hands_free"
        val ROOM_NAME = "room_name" //自定义房间名

        /**
         * Starts the caller path with PARAM_TYPE 2, wrapping the invitee list in IntentParams so
         * it can travel as a Serializable extra.
         */
        fun startCallSomeone(
            context: Context,
            selfInfo: TrtcUserInfoBean,
            callUserInfoList: List<TrtcUserInfoBean>,
            groupId: String,
            groupNumCount: Int,
            callType: Int,
            roomName: String
        ) { //音频还是视频
            // If FloatingWindowHelper.popActivity returns true, nothing is launched.
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val starter = Intent()
            starter.putExtra(PARAM_TYPE, 2)
            starter.putExtra(PARAM_SELF_INFO, selfInfo)
            starter.putExtra(
                PARAM_USER,
                IntentParams(
                    callUserInfoList
                )
            )
            starter.putExtra(GROUP_ID, groupId)
            starter.putExtra(GROUP_NUM_COUNT, groupNumCount)
            starter.putExtra(CALL_TYPE, callType)
            starter.putExtra(ROOM_NAME, roomName)

            configIntent(starter, context)
        }

        /**
         * Starts the callee path with an empty room name; the meeting title is filled in later
         * from the room info query.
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
            val starter = Intent()
            starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED)
            starter.putExtra(PARAM_SELF_INFO, selfUserInfo)
            starter.putExtra(GROUP_ID, groupId)
            starter.putExtra(CALL_ID, callId)
            starter.putExtra(INVITOR_ID, invitorId)
            starter.putExtra(CALL_TYPE, callType)
            starter.putExtra(ROOM_NAME, "")

            configIntent(starter, context)
        }

        /**
         * Puts FROM_CARD and link settings but no PARAM_TYPE, so the mode falls to the default
         * described on TYPE_BEING_CALLED.
         */
        fun startCallByCard(
            context: Context,
            selfUserInfo: TrtcUserInfoBean?,
            groupId: String, //可能为空
            callId: String,
            invitorId: String,
            linkCode: String,
            isMuteMic: Boolean,
            isHandsFree: Boolean,
            isVideo: Int,
            roomName: String
        ) {
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val starter = Intent()
            starter.putExtra(FROM_CARD, true)
            starter.putExtra(PARAM_SELF_INFO, selfUserInfo)
            starter.putExtra(GROUP_ID, groupId)
            starter.putExtra(CALL_ID, callId)
            starter.putExtra(INVITOR_ID, invitorId)
            starter.putExtra(LINK_CODE, linkCode)
            starter.putExtra(IS_MUTE_MIC, isMuteMic)
            starter.putExtra(IS_HANDS_FREE, isHandsFree)
            starter.putExtra(CALL_TYPE, isVideo)
            starter.putExtra(ROOM_NAME, roomName)

            configIntent(starter, context)
        }

        /**
         * NEW_TASK is required because the launch uses the application context, not an activity.
         * NEW_DOCUMENT together with MULTIPLE_TASK gives each launch its own task.
         */
        private fun configIntent(starter: Intent, context: Context) {
            starter.setClass(context.applicationContext, NewTrtcViewRoomActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            starter.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(starter)
        }
    }

    /**
     * Wraps the invitee list so it can be sent as a single Serializable extra; initView casts the
     * list back to MutableList.
     */
    private class IntentParams(var mUserInfos: List<TrtcUserInfoBean>) :
        Serializable {
    }
}
