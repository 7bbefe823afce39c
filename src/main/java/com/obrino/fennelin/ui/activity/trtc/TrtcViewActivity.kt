/*
 * Runs one audio or video call screen, either as the caller or as the callee, on top of a shared
 * TRTC calling instance. The companion starters build an Intent, and initView reads it to pick the
 * role. The caller creates a room through the presenter and enters it from createRoomSuccess. The
 * callee waits for the answer button, which fetches a signature and enters from
 * getTrtcUserSigSuccess. Presenter callbacks and EventBus messages fill serverStatus, which
 * refreshUi compares with localStatus to decide when to end. Hang-up, timeouts, failures and
 * server-driven ends all reach the shared teardown in stopCameraAndFinish, and the floating-window
 * methods hand the call to an overlay and restore it in onResume.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.annotation.SuppressLint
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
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

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_my_trtc_view.*

import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.FailedMember
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickResponse
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryResponse
import fennelin.api.call.v1.QueryResponse
import fennelin.api.call.v1.RoomMemberDetail

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves three roles at once: the presenter's view, which receives every network result; the
 * single click listener for the bottom bar; and the host that the floating overlay calls back into
 * for answer, mute and cancel.
 */
class TrtcViewActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(),
    TrtcViewContract.View, View.OnClickListener, FloatingWindowHost {

    private val MAX_SHOW_INVITING_USER = 4
    private var mSelfModel: TrtcUserInfoBean? = null
    /**
     * Set only on the callee path, and only when the Intent carries PARAM_OTHER_INVITING_USER;
     * startBeingCall does not add that extra.
     */
    private var mOtherInvitingUserInfoList: List<TrtcUserInfoBean>? = null
    /**
     * TYPE_BEING_CALLED (1) selects the callee branch in initView; startCallSomeone passes 2, and
     * any value other than 1 takes the caller branch.
     */
    var mCallType = 0
    private var isMuteMic = false
    private var timer: CountDownTimer? = null
    private val mId = KVCacheManager.loginResult.id
    /**
     * Both countdown timers read this flag in onFinish, so it must be set before the timer runs
     * out to keep an answered call alive; it also turns the overlay's callStatus into 2.
     */
    var isAccept = false
    /**
     * Filled only on the caller path from the PARAM_USER extra. Its first entry becomes the
     * overlay's main user when no other party has a layout yet.
     */
    var mCallUserInfoList: MutableList<TrtcUserInfoBean> = ArrayList()
    /**
     * Keyed by userId in invite order; entries with a null id are skipped, and a repeated id keeps
     * only the last bean.
     */
    val mCallUserModelMap: MutableMap<String, TrtcUserInfoBean> = LinkedHashMap()
    private var isHandsFree = true
    private var cameraIsOpen = true
    private var isFrontCamera = true
    var mTRTCCalling: MyTRTCCalling? = null
    var callId = ""
    private var invitorId = ""
    /**
     * 1 means voice. Camera state and dial type treat every other value as video, and the callee
     * prompt text shows video only for exactly 2.
     */
    var isVideo = 2
    /**
     * Stays -1 until initSoundPool returns; stopCameraAndFinish skips stopSound while it is still
     * -1.
     */
    var soundId = -1
    /**
     * Starts as the logged-in id and is replaced when the overlay opens, with the layout manager's
     * main view id or with the other party's id.
     */
    var mainViewId = KVCacheManager.loginResult.id
    private var owerId = ""
    /**
     * Holds IN or OUT per user as seen on this device; the own id is set to IN when the caller
     * starts or the callee answers.
     */
    var localStatus: MutableMap<String, String> = LinkedHashMap()
    /**
     * Holds CALLING, IN_ROOM, LEFT or REJECTED per member, mapped from the server's member
     * statuses in getTrtcUserListSuccess.
     */
    private var serverStatus: MutableMap<String, String> = LinkedHashMap()
    private val REJECTED = "REJECTED"
    private val IN_ROOM = "IN_ROOM"
    private val LEFT = "LEFT"
    private val CALLING = "CALLING"
    val IN = "IN"
    val OUT = "OUT"


    public override var mPresenter: TrtcViewPresenter = TrtcViewPresenter(this)
    /**
     * Built at construction, added to the shared calling instance in initView and removed again in
     * stopCameraAndFinish, after which its callbacks no longer reach this screen.
     */
    private val mTRTCCallingDelegate: TRTCCallingDelegate = TrtcCallingDelegate(this)


    /**
     * Sponsor
     */
    var mSponsorUserInfo: TrtcUserInfoBean? = null

    /**
     * Reads the Intent, attaches the delegate and branches by role. The callee gets a 60 s ringing
     * timeout, a friend lookup for the inviter and the answer screen. The caller gets a 70 s
     * timeout, a room-creation request, the invitee map and the inviting screen. Both roles then
     * start the ring and set the camera, speaker and mute icons. PARAM_SELF_INFO is required,
     * because the cast to a non-null type throws if it is absent.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).hideAllAudioVolumeProgressBar()
        mTRTCCalling = MyTRTCCallingImpl.sharedInstance(this)
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)

        val intent = intent

        mSelfModel = intent.getSerializableExtra(PARAM_SELF_INFO) as TrtcUserInfoBean
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED)
        isVideo = intent.getIntExtra(CALL_TYPE, 2)
        findViewById<ImageView>(R.id.iv_mao).visible()
        when (mCallType) {
            TYPE_BEING_CALLED -> {

                // The callee and the caller pass different flags here; the returned id is what
                // playSound and stopSound use later.
                soundId = SoundPoolUtils.initSoundPool(this, false)
                callId = intent.getStringExtra(CALL_ID) ?: ""
                invitorId = intent.getStringExtra(INVITOR_ID) ?: ""

                val serializable: Serializable? = intent.getSerializableExtra(PARAM_OTHER_INVITING_USER)
                if (serializable != null) {
                    mOtherInvitingUserInfoList = (serializable as IntentParams).mUserInfos
                }


                // 60 000 ms in total with 1 000 ms ticks. onTick does nothing, so only onFinish
                // matters: after 60 s with isAccept still false, the call is torn down.
                timer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        if (!isAccept) {
                            stopCameraAndFinish()
                        }
                    }
                }.start()

                // The lookup result arrives in handleFriendInfo, which fills the header name and
                // avatar.
                mPresenter.getFriendInfo(this, invitorId, tv_trtc_name, riv_avatar, "")
                showWaitingResponseView()

            }

            else -> {

                // Marking the own id IN up front means refreshUi later sees IN_ROOM with local IN
                // for the caller and takes no action, instead of ending the call.
                localStatus[mSelfModel!!.userId!!] = IN

                soundId = SoundPoolUtils.initSoundPool(this, true)

                timer = object : CountDownTimer(70 * 1000.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        if (!isAccept) {
                            stopCameraAndFinish()
                        }
                    }
                }.start()

                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMuteStatus(
                    mSelfModel!!.userId, isMuteMic
                )
                // The caller counts as in a call at once; the callee is marked only when it
                // answers.
                App.getInstance().setIsCalling(true)
                var callType = DialType.DIAL_TYPE_VIDEO
                if (isVideo == 1) {
                    callType = DialType.DIAL_TYPE_VOICE
                }


                // The result arrives in createRoomSuccess or createRoomFail; callId stays empty
                // until success.
                mPresenter.createRoom(this, "test", callType, CallOrigin.CALL_ORIGIN_P2P, "")

                // The invitee list must arrive as IntentParams under PARAM_USER, which is how
                // startCallSomeone packs it.
                val intentParams = intent.getSerializableExtra(PARAM_USER) as IntentParams
                if (intentParams != null) {
                    // For example, invitees A and B with ids produce map entries A then B, and
                    // showInvitingView then shows the last of them in the header.
                    mCallUserInfoList = intentParams.mUserInfos as MutableList<TrtcUserInfoBean>
                    for (trtcUserInfoBean in mCallUserInfoList) {
                        if (trtcUserInfoBean.userId != null) {
                            mCallUserModelMap.put(trtcUserInfoBean.userId!!, trtcUserInfoBean)
                        }
                    }
                    showInvitingView()
                }

            }
        }

        // Plays for both roles. It is stopped on answer, in stopCameraAndFinish, in stopVideo and
        // in onDestroy.
        SoundPoolUtils.playSound(this, soundId)

        // Voice calls (1) start with the camera off; every other value starts with it on, and
        // setCameraIcon follows this state.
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
        if (isHandsFree) {
            findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.icon_speaker_open)
        } else {
            findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
        }
        if (isMuteMic) {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
        } else {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
        }


        initListener()
    }

    /**
     * Creates the background thread whose looper drives the elapsed-time runnable, and registers
     * for EventBus messages; onDestroy quits the thread and unregisters. mTimeHandler must exist
     * before showTimeCount runs, and initView reaches showTimeCount through the waiting and
     * inviting screens.
     */
    override fun initData() {
        BarUtils.setStatusBarVisibility(this, false)
        mTimeHandlerThread = HandlerThread("time-count-thread")
        mTimeHandlerThread?.start()
        mTimeHandler = Handler(mTimeHandlerThread!!.looper)
        EventBus.getDefault().register(this)
    }

    private fun initListener() {
        // 底部的几个bar键的点击事件
        ll_mute.setOnClickListener(this)
        ll_handsfree.setOnClickListener(this)
        ll_hangup.setOnClickListener(this)
        ll_close_camera.setOnClickListener(this)
        ll_people_count.setOnClickListener(this)
        iv_turn_camara.setOnClickListener(this)
        iv_pack_up.setOnClickListener(this)
    }

    /**
     * Switches from the ringing layout to the in-call bottom bar and shows the elapsed-time label.
     * Because showTimeCount returns early while a runnable exists, the count restarts from zero
     * only after stopTimeCount.
     */
    fun dealVideoAvailableView() {
        findViewById<Group>(R.id.g_audio).visibility = View.GONE
        ll_bottom_trtc.visibility = View.VISIBLE
        g_hangup_center.visibility = View.GONE
        g_bottom.visibility = View.GONE
        tv_time_bottom.visibility = View.VISIBLE
        showTimeCount(tv_time_bottom)
    }

    /**
     * Hangs up, closes the camera, detaches the delegate, clears the app's calling flag, stops the
     * ring and releases the overlay. It does not stop the elapsed-time runnable or the countdown
     * timers; onDestroy handles those.
     */
    fun stopCameraAndFinish() {
        mTRTCCalling!!.hangup()
        mTRTCCalling!!.closeCamera()
        mTRTCCalling!!.removeDelegate(mTRTCCallingDelegate)
        App.getInstance().setIsCalling(false)
        if (soundId != -1) {
            SoundPoolUtils.stopSound(this, soundId)
        }
        releaseFloatingWindow()
    }


    private var mTimeHandlerThread: HandlerThread? = null
    var mTimeHandler: Handler? = null
    /**
     * Seconds elapsed since the last showTimeCount start.
     */
    var mTimeCount = 0
    /**
     * A non-null value means counting is running; showTimeCount uses it as that flag, and
     * stopTimeCount clears it.
     */
    var mTimeRunnable: Runnable? = null

    /**
     * Repeated calls do nothing while a runnable exists. Otherwise the count is reset to 0, the
     * label shows the zero time, and the first tick is posted 1 000 ms later on the background
     * handler.
     */
    fun showTimeCount(tvView: TextView) {
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = 0
        tvView.text = getShowTime(0)

        tv_time_bottom.text = getShowTime(mTimeCount)

        if (mTimeRunnable == null) {
            mTimeRunnable = ShowTimeCountRunnable(this, tvView)
        }
        mTimeHandler!!.postDelayed(mTimeRunnable!!, 1000)


    }

    /**
     * Requires a runnable to exist, because the !! throws otherwise. It removes pending posts and
     * clears the field so that showTimeCount can start again.
     */
    fun stopTimeCount() {
        mTimeHandler!!.removeCallbacks(mTimeRunnable!!)
        mTimeRunnable = null
    }

    /**
     * Splits seconds into minutes and seconds for the format string; for example, 125 gives 2 and
     * 5.
     */
    fun getShowTime(count: Int): String? {
        return getString(R.string.trtccalling_called_time_format, count / 60, count % 60)
    }

    /**
     * Starts a 60 s countdown whose callbacks are empty and which is not stored, so nothing can
     * cancel it.
     */
    fun dealTime() {

        object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }.start()
    }

    /**
     * Builds the callee's ringing screen: the own tile, the camera state chosen by isVideo, and
     * the decline and answer buttons. Decline reports TYPE_REJECT and tears down. Answer marks the
     * call accepted, cancels the 60 s timeout, marks the own id IN and requests a user signature;
     * the room is entered only in getTrtcUserSigSuccess.
     */
    fun showWaitingResponseView() {

        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(mSelfModel!!.userId)
        // When the manager cannot allocate a tile, none of the buttons below get listeners, so
        // decline and answer do nothing.
        val selfVideoLayout: TRTCVideoLayout? = addUserToManager(mSelfModel!!)
        if (selfVideoLayout != null) {

            if (isVideo == 1) {
                v_mask.visibility = View.VISIBLE
                selfVideoLayout.setVideoAvailable(false)
                mTRTCCalling!!.closeCamera()
            } else {
                v_mask.visibility = View.GONE
                selfVideoLayout.setVideoAvailable(true)
                mTRTCCalling!!.openCamera(isFrontCamera, selfVideoLayout.videoView)
            }
            tv_time_bottom.visibility = View.GONE
            // The runnable is created here while the label is hidden. Answering stops it and
            // starts the count again from zero.
            showTimeCount(tv_time_bottom)

            findViewById<Group>(R.id.g_audio).visibility = View.VISIBLE
            if (isVideo == 2) {
                findViewById<TextView>(R.id.tv_trtc_time).text = getString(R.string.invited_video)
            } else {
                findViewById<TextView>(R.id.tv_trtc_time).text = getString(R.string.invited_voice)
            }
            ll_bottom_trtc.visibility = View.GONE
            g_hangup_center.visibility = View.GONE
            g_bottom.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_hangup_big).setOnClickListener {
                mPresenter.uploadStatusChage(this, callId, EventRequest.Type.TYPE_REJECT, "")
                toast(this, getString(R.string.Declined), "hint")
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
            }
            findViewById<ImageView>(R.id.iv_answer).setOnClickListener {
                stopTimeCount()
                // Voice hides the audio group and the centre hang-up and shows the full bottom
                // bar; video only hides the answer and decline group and shows the time label.
                if (isVideo == 1) {
                    g_audio.visibility = View.GONE
                    g_hangup_center.visibility = View.GONE
                    g_bottom.visibility = View.GONE
                    ll_bottom_trtc.visibility = View.VISIBLE
                    showTimeCount(tv_time_bottom)
                } else {
                    g_bottom.visibility = View.GONE
                    tv_time_bottom.visibility = View.VISIBLE
                    showTimeCount(tv_time_bottom)
                }
                App.getInstance().setIsCalling(true)
                isAccept = true
                if (timer != null) {
                    timer?.cancel()
                }
                iv_mao.gone()
                // Set before the signature request, so refreshUi treats the server's later IN_ROOM
                // for this id as expected and does not end the call.
                localStatus[mSelfModel!!.userId!!] = IN
                mPresenter.getTrtcUserSig(this, callId)
                SoundPoolUtils.stopSound(this, soundId)

            }
        }
    }

    /**
     * Builds the caller's ringing screen. The cancel button dissolves the room on the server and
     * then tears down locally. The loop writes every invitee into the same header views, so with
     * invitees A, B and C the header ends up showing C.
     */
    fun showInvitingView() {

        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(mSelfModel!!.userId)
        val selfVideoLayout: TRTCVideoLayout? = addUserToManager(mSelfModel!!)
        if (selfVideoLayout != null) {

            if (isVideo == 1) {
                selfVideoLayout.setVideoAvailable(false)
                v_mask.visibility = View.VISIBLE
                tv_time_bottom.visibility = View.GONE

            } else {

                v_mask.visibility = View.GONE
                selfVideoLayout.setVideoAvailable(true)
                tv_time_bottom.visibility = View.GONE
                mTRTCCalling!!.openCamera(isFrontCamera, selfVideoLayout.videoView)
            }
            // Counting starts while the caller is still ringing and the label is hidden.
            showTimeCount(tv_time_bottom)

            g_hangup_center.visibility = View.VISIBLE

            g_bottom.visibility = View.GONE
            ll_bottom_trtc.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_hangup_big_center).setOnClickListener {
                mPresenter.dissolutionTrtcRoom(this, callId)
                toast(this, getString(R.string.call_cancel), "hint")
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
            }
            findViewById<Group>(R.id.g_audio).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_trtc_time).text = getString(R.string.Calling_dian)
            for (trtcUserInfoBean in mCallUserInfoList) {
                tv_trtc_name.text = trtcUserInfoBean.userName
                if (TextUtils.isEmpty(trtcUserInfoBean.userAvatar)) {
                    riv_avatar.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                } else {
                    loadUserAvatar(
                        this,
                        riv_avatar,
                        trtcUserInfoBean.userAvatar
                    )
                }
            }
        }
    }


    /**
     * Runs on the main thread. LOGOUT_APP stops the ring and tears down, CALL_UPDATE queries the
     * member list so getTrtcUserListSuccess can compare states, and CALL_END tears down. Other
     * keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberEditRequest(model: EventMessage) {
        when (model.key) {
            EventHelper.LOGOUT_APP -> {
                stopVideo()
            }
            EventHelper.CALL_UPDATE -> {
                mPresenter.getTrtcUserList(this, callId)
            }
            EventHelper.CALL_END -> {
                stopCameraAndFinish()
            }
        }
    }


    /**
     * Asks the manager for a tile keyed by the user id. The name is set but hidden, and the avatar
     * is loaded only when its URL is non-empty. Returns null when no tile could be allocated.
     */
    fun addUserToManager(userInfo: TrtcUserInfoBean): TRTCVideoLayout? {
        val trtcLayoutManager: TRTCVideoLayoutManager =
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
        val layout: TRTCVideoLayout? = trtcLayoutManager.allocCloudVideoView(userInfo.userId)
        if (layout != null) {
            layout.userNameTv.text = userInfo.userName
            layout.userNameTv.gone()
            Log.e(TAG, "url ==== " + userInfo.userAvatar + " name == " + userInfo.userName)
            if (!TextUtils.isEmpty(userInfo.userAvatar)) {
                loadUserAvatar(this, layout.headImg, userInfo.userAvatar)
            }
            return layout
        }
        return null
    }

    /**
     * The switch-camera button becomes unclickable while the camera is off.
     */
    private fun setCameraIcon(isTrue: Boolean) {
        if (isTrue) {
            findViewById<ImageView>(R.id.iv_turn_camara).setImageResource(R.drawable.icon_turn_camara)
            iv_turn_camara.isClickable = true
        } else {
            findViewById<ImageView>(R.id.iv_turn_camara).setImageResource(R.drawable.icon_no_camera)
            iv_turn_camara.isClickable = false
        }
    }

    /**
     * The mute, speaker, camera and switch toggles are guarded by ClickUtils.isFastDoubleClick;
     * hang-up and pack-up are not.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_mute -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                val trtcLayoutManager: TRTCVideoLayoutManager =
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)

                val videoLayout: TRTCVideoLayout? =
                    trtcLayoutManager.findCloudViewView(mSelfModel!!.userId)
                // The silence icon is shown on the own tile only while that tile is not the main
                // view; the manager's main id falls back to mainViewId when it is null. The !!
                // below throws if the own tile was never allocated.
                isMuteMic = !isMuteMic
                mTRTCCalling!!.setMicMute(isMuteMic)
                findViewById<ImageView>(R.id.iv_mute).isActivated = isMuteMic
                if (isMuteMic) {
                    findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
                    val mainId: String =
                        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).mainViewId ?: mainViewId
                    if (mSelfModel!!.userId != mainId) {
                        videoLayout!!.ivSilence.visible()
                    } else {

                        videoLayout!!.ivSilence.gone()
                    }

                } else {
                    findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
                    videoLayout!!.ivSilence.gone()
                }
                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMuteStatus(
                    mSelfModel!!.userId,
                    isMuteMic
                )
                ToastUtil.showInBottom(
                    this@TrtcViewActivity,
                    getString(if (isMuteMic) R.string.Mute_On else R.string.Mute_Off)
                )
            }
            R.id.ll_handsfree -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Starts at true, so the first tap switches to the handset.
                isHandsFree = !isHandsFree
                mTRTCCalling!!.setHandsFree(isHandsFree)
                findViewById<ImageView>(R.id.iv_handsfree).isActivated = isHandsFree
                if (isHandsFree) {
                    findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.icon_speaker_open)
                } else {
                    findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
                }

                ToastUtil.showInBottom(
                    this@TrtcViewActivity, getString(
                        if (isHandsFree) R.string.trtccalling_toast_use_speaker else R
                            .string.trtccalling_toast_use_handset
                    )
                )
            }
            // Tears down locally first, then asks the server to dissolve the room identified by
            // callId.
            R.id.ll_hangup -> {
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()

                toast(this, getString(R.string.Call_Ended), "hint")
                mPresenter.dissolutionTrtcRoom(this, callId)
            }
            R.id.ll_close_camera -> {
                if (ClickUtils.isFastDoubleClick()) return
                // The audio group and mask are hidden on every tap, whichever way the camera
                // toggles.
                findViewById<Group>(R.id.g_audio).visibility = View.GONE
                v_mask.visibility = View.GONE
                val trtcLayoutManager: TRTCVideoLayoutManager? =
                    findViewById(R.id.trtc_layout_manager)
                var videoLayout: TRTCVideoLayout? = null
                if (trtcLayoutManager != null) {
                    videoLayout = trtcLayoutManager.findCloudViewView(mSelfModel!!.userId)
                }
                if (cameraIsOpen) {
                    cameraIsOpen = false
                    mTRTCCalling!!.closeCamera()
                    videoLayout?.setVideoAvailable(false)
                    findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.icon_close_camera)
                } else {
                    cameraIsOpen = true
                    // Reopening looks up the tile by the logged-in id; the non-null type means a
                    // missing tile throws here. showTimeCount below does nothing if counting is
                    // already running.
                    val trtcLayout: TRTCVideoLayout = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(
                        KVCacheManager.loginResult.id
                    )
                    trtcLayout.setVideoAvailable(true)
                    mTRTCCalling!!.openCamera(isFrontCamera, trtcLayout.videoView)
                    tv_time_bottom.visibility = View.VISIBLE
                    showTimeCount(tv_time_bottom)
                    findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
                }
                ToastUtil.showInBottom(
                    this@TrtcViewActivity,
                    getString(if (cameraIsOpen) R.string.camera_on else R.string.camera_off)
                )
                setCameraIcon(cameraIsOpen)
            }
            R.id.ll_people_count -> {
            }
            R.id.iv_turn_camara -> {
                if (ClickUtils.isFastDoubleClick()) return
                isFrontCamera = !isFrontCamera
                mTRTCCalling!!.switchCamera(isFrontCamera)
            }
            // Leads to onOverlayWindowPermissionGranted directly, or through the permission
            // dialog.
            R.id.iv_pack_up -> {
                requestOverlayWindowPermission()
            }
        }
    }


    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RomUtils gets the result before the normal dispatch.
        RomUtils.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        stopCameraAndFinish()
    }

    /**
     * Consumes every KEYCODE_BACK event, both down and up, by returning true without passing it to
     * the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.dispatchKeyEvent(event)
    }

    /**
     * After returning from the overlay (isPop), it moves every tile back into the manager and
     * brings a non-main tile to the front. onBindedActivityResumed runs on every resume, whether
     * or not the overlay was used.
     */
    override fun onResume() {
        super.onResume()
        if (isPop) {
            isPop = false
            val layouts =
                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findAllCloudViewView()

            var userId: String = ""
            for (trtcLayoutEntity in layouts) {
                // removeAllViews clears every child of the tile's current parent, not just this
                // tile, before the tile is re-added to the manager.
                if (trtcLayoutEntity.layout != null) {
                    if (trtcLayoutEntity.layout.parent != null) {
                        (trtcLayoutEntity.layout.parent as ViewGroup).removeAllViews()
                    }
                }
                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).addView(trtcLayoutEntity.layout)
                // For example, tiles for main user A and user B leave userId as B, and B's tile is
                // raised. If several users differ from main, the last one wins; if none does, the
                // lookup uses an empty id.
                if (trtcLayoutEntity.userId != mainViewId) {
                    userId = trtcLayoutEntity.userId
                }
            }
            val trtcLayout: TRTCVideoLayout? = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(
                userId
            )
            if (trtcLayout != null) {

                findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).bringChildToFront(trtcLayout)

            }
        }
        onBindedActivityResumed()
    }


    /**
     * 悬浮窗部分
     */
    var isPop = false

    override fun releaseFloatingWindow() {
        FloatingWindowHelper.release(this@TrtcViewActivity)
    }

    /**
     * Does nothing when not logged in. With permission it opens the overlay at once; without it,
     * unless the screen is finishing, it shows a dialog whose positive button runs
     * RequestOverlayPermissionAction.
     */
    override fun requestOverlayWindowPermission() {

        if (!KVCacheManager.isLogin) return

        if (RomUtils.checkFloatWindowPermission(App.getInstance())) {
            onOverlayWindowPermissionGranted()
        } else {
            if (isFinishing) return
            MaterialDialog(this).show {
                title(text = getString(R.string.floating_disable))
                message(text = getString(R.string.floating_disable_request))
                positiveButton(
                    click = RequestOverlayPermissionAction(
                        this@TrtcViewActivity
                    ), text = getString(R.string.floating_enabled)
                )
            }
        }
    }

    /**
     * Collects the state the overlay needs. With only one tile (the other party has not joined
     * yet), it builds a placeholder tile for the other party: the callee uses the inviter and a
     * friend lookup, and the caller uses the first invitee. isLayoutVisibility is the own camera
     * state when main is self, otherwise whether the main tile's no-video view is hidden.
     * callStatus is 0 for the ringing callee, 1 for the ringing caller and 2 once accepted.
     */
    override fun onOverlayWindowPermissionGranted() {
        isPop = true
        mainViewId =
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).mainViewId ?: mainViewId


        var mainLayout =
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(mainViewId)

        if (findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findAllCloudViewView().size == 1) {
            mainLayout = TRTCVideoLayout(this)
            mainLayout.setVideoAvailable(false)
            mainLayout.userNameTv.gone()
            if (mCallType == TYPE_BEING_CALLED) {
                mainViewId = invitorId
                mPresenter.getFriendInfo(this, invitorId, mainLayout.userNameTv, mainLayout.headImg, "")
            } else {
                // Requires at least one invitee with a non-null id; the caller path always fills
                // this list from PARAM_USER.
                mainViewId = mCallUserInfoList[0].userId!!
                mainLayout.userNameTv.text = mCallUserInfoList[0].userName
                if (TextUtils.isEmpty(mCallUserInfoList[0].userAvatar)) {
                    mainLayout.headImg.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                } else {
                    loadUserAvatar(
                        this,
                        mainLayout.headImg,
                        mCallUserInfoList[0].userAvatar
                    )
                }
            }
        }
        var isLayoutVisibility: Boolean = cameraIsOpen
        if (mTRTCCalling != null) {
            if (mainViewId != KVCacheManager.loginResult.id) {
                isLayoutVisibility = mainLayout!!.getmLayoutNoVideo().visibility == View.GONE
            }
            var callStatus: Int = when (mCallType) {
                TYPE_BEING_CALLED -> {
                    if (isAccept) {
                        2
                    } else {
                        0
                    }
                }
                else -> {
                    if (isAccept) {
                        2
                    } else {
                        1
                    }
                }
            }
            // The head image falls back to the default header drawable when the main tile has
            // none.
            FloatingWindowHelper.startOverlayWindow(
                this, mTRTCCalling!!, mainViewId,
                mainLayout?.headImg?.drawable ?: ContextCompat.getDrawable(this, R.drawable.icon_default_header)!!,
                isMuteMic, isLayoutVisibility, isFrontCamera, callStatus, mainLayout!!, this
            )

        }

    }

    override fun onBindedActivityResumed() {
        // The task id is handed over before the helper is told that this screen resumed.
        FloatingWindowHelper.taskId = taskId
        FloatingWindowHelper.onBindedActivityResume()
    }

    /**
     * The overlay's answer follows the same sequence as the on-screen answer button: it restarts
     * counting from zero, marks the call accepted, cancels the timeout, requests the signature and
     * stops the ring. It then tells the overlay that the state is now 2.
     */
    override fun onClickFloatingAnswer() {
        if (isVideo == 1) {
            g_audio.visibility = View.GONE
            g_hangup_center.visibility = View.GONE
            g_bottom.visibility = View.GONE
            ll_bottom_trtc.visibility = View.VISIBLE
        }
        tv_time_bottom.visibility = View.VISIBLE
        if (mTimeRunnable != null) {
            stopTimeCount()
        }
        showTimeCount(tv_time_bottom)
        App.getInstance().setIsCalling(true)
        isAccept = true
        if (timer != null) {
            timer?.cancel()
        }
        mPresenter.getTrtcUserSig(this, callId)
        SoundPoolUtils.stopSound(this, soundId)
        FloatingWindowHelper.updateCallState(2)
    }

    override fun onFloatingDismiss() {
    }

    override fun onClickCancelCall() {
        mTRTCCalling!!.hangup()
        stopCameraAndFinish()

        toast(this, getString(R.string.Call_Ended), "hint")
        mPresenter.dissolutionTrtcRoom(this, callId)
    }

    /**
     * The new state comes from flipping isMuteMic, not from the mute argument, and is pushed back
     * to the overlay so both views agree.
     */
    override fun onClickMute(mute: Boolean) {
        isMuteMic = !isMuteMic
        mTRTCCalling!!.setMicMute(isMuteMic)
        findViewById<ImageView>(R.id.iv_mute).isActivated = isMuteMic
        if (isMuteMic) {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
        } else {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
        }

        ToastUtil.showInBottom(
            this@TrtcViewActivity,
            getString(if (isMuteMic) R.string.Mute_On else R.string.Mute_Off)
        )
        FloatingWindowHelper.updateMute(isMuteMic)
    }

    /**
     * 回调
     */
    override fun createRoomSuccess(value: CreateCallResponse) {
        // An error in the response ends the call. Otherwise it stores callId, asks for the room
        // details (owner) and enters the room with the returned room id, signature and private map
        // key.
        if (value.hasError()) {
            LogUtils.e("createRoomSuccess${value.error}")
            stopCameraAndFinish()
            return
        }
        callId = value.callId
        mPresenter.getTrtcRoomInfo(this, callId)
        mTRTCCalling!!.enterRoom(
            2,
            mSelfModel?.userId,
            value.roomId.toInt(),
            GenerateTestUserSig.getSDKAppId(),
            value.sig,
            value.privateMapKey
        )
    }

    override fun createRoomFail(error: Throwable?) {
        stopCameraAndFinish()
    }

    /**
     * Only the fromType "TYPE_CREATE_ROOM_SUCCEEDED" has an effect: it turns every invitee id into
     * a Member and sends the invite. Every other fromType is ignored.
     */
    override fun uploadStatusChageSuccess(value: EventResponse, fromType: String) {
        if (value.hasError()) {
            LogUtils.e("uploadStatusChageSuccess${value.error}")
            return
        }
        when (fromType) {
            "TYPE_CREATE_ROOM_SUCCEEDED" -> {

                val members = mutableListOf<Member>()
                for (trtcUserInfoBean in mCallUserInfoList) {
                    val member = Member.newBuilder().setUserId(trtcUserInfoBean.userId).build()
                    members.add(member)
                }
                mPresenter.inviteJoinTrtcRoom(this, callId, members)
            }
        }
    }

    override fun uploadStatusChageFail(error: Throwable?) {
        Log.e(TAG, "uploadStatusChageFail == ${error?.message}")

    }

    /**
     * Stores only the room owner's id from the details.
     */
    override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) {
        if (value.hasError()) {
            LogUtils.e("getTrtcRoomInfoSuccess${value.error}")
            return
        }
        owerId = value.roomDetail.owner
    }

    override fun getTrtcRoomInfoFail(error: Throwable?) {
        Log.e(TAG, "getTrtcRoomInfoFail == ${error?.message}")
    }

    /**
     * This is the callee's way into the room after answering; an error here is treated as the call
     * having ended already.
     */
    override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {
        if (value.hasError()) {

            toast(this, getString(R.string.call_has_ended), "hint")
            LogUtils.e("getTrtcUserSigSuccess${value.error}")
            stopCameraAndFinish()
            return
        }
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
     * Any failure to get a signature tears the call down.
     */
    override fun getTrtcUserSigFail(error: ErrorBean) {
        Log.e(TAG, "getTrtcUserSigFail == ${error.errorMessage}")
        stopCameraAndFinish()

    }

    /**
     * Maps the server status of each member: DIALING becomes CALLING, IN_ROOM and LEFT keep their
     * meaning, and BUSY and UNANSWERED both become REJECTED. Other statuses keep the previous
     * entry. refreshUi runs for each member after its entry is updated.
     */
    override fun getTrtcUserListSuccess(value: QueryResponse) {
        if (value.hasError()) {

            toast(this, getString(R.string.call_has_ended), "hint")
            LogUtils.e("getTrtcUserListSuccess${value.error}")
            stopCameraAndFinish()
            return
        }
        val member = value.roomDetail.membersOrBuilderList
        for (value1 in member) {
            when (value1.status) {
                RoomMemberDetail.MemberStatus.MEMBER_STATUS_DIALING -> {
                    serverStatus.put(value1.memberId, CALLING)
                }
                RoomMemberDetail.MemberStatus.MEMBER_STATUS_IN_ROOM -> {
                    serverStatus.put(value1.memberId, IN_ROOM)
                }
                RoomMemberDetail.MemberStatus.MEMBER_STATUS_LEFT -> {
                    serverStatus.put(value1.memberId, LEFT)
                }
                RoomMemberDetail.MemberStatus.MEMBER_STATUS_BUSY -> {
                    serverStatus.put(value1.memberId, REJECTED)
                }
                RoomMemberDetail.MemberStatus.MEMBER_STATUS_UNANSWERED -> {
                    serverStatus.put(value1.memberId, REJECTED)
                }
                else -> {
                }
            }

            refreshUi(value1.memberId)

        }

        // For example, a list holding only the own id means everyone else has gone, so the room is
        // reported as hung up and dismissed and the call ends.
        if (value.roomDetail.membersOrBuilderList.size == 1) {
            toast(this, getString(R.string.No_answer), "hint")
            mPresenter.uploadStatusChage(
                this,
                callId,
                EventRequest.Type.TYPE_HANG_UP_AND_DISMISS,
                ""
            )
            stopCameraAndFinish()
            return

        }
        // For example, members self (IN_ROOM) and B (BUSY) get past the size check, and B's BUSY
        // status dissolves the room.
        member.forEach {
            if (it.status == RoomMemberDetail.MemberStatus.MEMBER_STATUS_BUSY) {
                mPresenter.dissolutionTrtcRoom(this, callId)
                toast(this, getString(R.string.call_has_ended), "hint")
                stopCameraAndFinish()
            }
        }
    }

    override fun getTrtcUserListFail(error: Throwable?) {
        Log.e(TAG, "getTrtcUserListFail == ${error?.message}")
    }

    /**
     * Writes the friend's nickname and picture into the header views; a missing user leaves the
     * name null.
     */
    override fun handleFriendInfo(model: FriendsModel, point: String) {
        tv_trtc_name.text = model.user?.nickname
        loadUserAvatar(
            this,
            riv_avatar,
            model.user?.profilePic
        )
    }

    /**
     * Only failed members are checked. BUSY or INVALID ends the call with a toast, and other error
     * codes are ignored.
     */
    override fun inviteJoinTrtcRoomSuccess(value: InviteResponse) {
        if (value.hasError()) {
            LogUtils.e("inviteJoinTrtcRoomSuccess${value.error}")
            return
        }
        value.failedMembersOrBuilderList.forEach {
            if (it.errorCode == FailedMember.ErrorCode.ERROR_CODE_BUSY) {  // 用户正忙
                toast(this, "User Busy", "hint")
                stopCameraAndFinish()
            } else if (it.errorCode == FailedMember.ErrorCode.ERROR_CODE_INVALID) {
                toast(this, "Invalid", "hint")
                stopCameraAndFinish()
            }
        }

    }

    /**
     * A failed invite request dissolves the room on the server and tears down locally.
     */
    override fun inviteJoinTrtcRoomFial(error: Throwable?) {
        mPresenter.dissolutionTrtcRoom(this, callId)
        stopCameraAndFinish()
    }

    override fun joinTrtcRoomByLinkSuccess(value: JoinResponse) {
    }

    override fun joinTrtcRoomByLinkFail(error: Throwable) {
    }

    override fun kickTrtcRoomFail(error: Throwable) {
    }

    override fun kickTrtcRoomSuccess(value: KickResponse, removeNum: List<String>) {
    }

    /**
     * Wraps the user list so it travels as one Serializable extra; being private, it is built and
     * read only inside this class.
     */
    private class IntentParams(var mUserInfos: List<TrtcUserInfoBean>) : Serializable

    companion object {

        /**
         * The caller role has no constant; startCallSomeone writes 2 directly.
         */
        const val TYPE_BEING_CALLED = 1

        val PARAM_TYPE = "type"
        val PARAM_SELF_INFO = "self_info"
        val PARAM_USER = "user_model"
        val PARAM_BEINGCALL_USER = "beingcall_user_model"
        val PARAM_OTHER_INVITING_USER = "other_inviting_user_model"
        val CALL_ID = "call_id"
        val INVITOR_ID = "invitor_id"
        val CALL_TYPE = "call_type"

        /**
         * Starts nothing when FloatingWindowHelper.popActivity returns true. Otherwise it packs
         * the own info, the invitees and the call type for the caller path.
         */
        fun startCallSomeone(
            context: Context, selfInfo: TrtcUserInfoBean,
            callUserInfoList: List<TrtcUserInfoBean>, callType: Int
        ) {

            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val starter = Intent()
            starter.putExtra(PARAM_TYPE, 2)
            starter.putExtra(PARAM_SELF_INFO, selfInfo)
            starter.putExtra(PARAM_USER, IntentParams(callUserInfoList))
            starter.putExtra(CALL_TYPE, callType)
            configIntent(starter, context)
        }

        /**
         * selfUserInfo is nullable here, but initView casts the extra to a non-null type, so a
         * call must pass a value.
         */
        fun startBeingCall(
            context: Context, selfUserInfo: TrtcUserInfoBean?,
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
            starter.putExtra(CALL_ID, callId)
            starter.putExtra(INVITOR_ID, invitorId)
            starter.putExtra(CALL_TYPE, callType)
            configIntent(starter, context)
        }

        /**
         * Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; adding NEW_DOCUMENT
         * together with MULTIPLE_TASK makes each launch open a separate task.
         */
        private fun configIntent(
            starter: Intent,
            context: Context
        ) {
            starter.setClass(context.applicationContext, TrtcViewActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            starter.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(starter)
        }

        /**
         * Returns an object built with the constructor rather than one started by the system, so
         * no lifecycle method runs on it.
         */
        fun getInstance(): TrtcViewActivity {
            return TrtcViewActivity()
        }
    }

    /**
     * Clears the calling flag, cancels the timeout, removes the time runnable before quitting its
     * thread and unregisters from EventBus. stopTimeCount expects a runnable to exist, as one does
     * once a ringing screen has been shown.
     */
    override fun onDestroy() {
        App.getInstance().setIsCalling(false)
        if (timer != null) {
            timer?.cancel()
        }
        stopTimeCount()
        SoundPoolUtils.stopSound(this, soundId)
        mTimeHandlerThread!!.quit()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Used for logout, where the ring is stopped before the general teardown.
     */
    fun stopVideo() {
        SoundPoolUtils.stopSound(this, soundId)
        stopCameraAndFinish()
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_my_trtc_view
    }

    /**
     * Compares the server state with the local state for one member. Only two cases act: IN_ROOM
     * while the member is locally OUT (or, for the own id, not yet IN), and LEFT in any local
     * state. Both end the call. Every other combination changes nothing, so another member whom
     * the server already has IN_ROOM before onUserEnter keeps the call going.
     */
    fun refreshUi(userId: String) {
        val local = localStatus[userId]
        val server = serverStatus[userId]
        if (server == REJECTED) {
            if (local != null) {
                if (local == OUT) {
                }
            }
            if (local == IN) {
            }
        }
        // For example, the own id with local IN and server IN_ROOM takes no action, while a peer
        // with local OUT and server IN_ROOM ends the call.
        if (server == IN_ROOM) {
            if (local == OUT || (local == null && userId == mSelfModel?.userId)) {
                stopCameraAndFinish()
            }
            if (local == IN) {

            }
        }

        // For example, peer B reported LEFT ends the call whether B's local entry is IN, OUT or
        // absent.
        if (server == LEFT) {
            if (local == null || local == OUT) {
                stopCameraAndFinish()
            }
            if (local == IN) {
                stopCameraAndFinish()
            }
        }
        if (server == CALLING) {
            if (local != null) {
                if (local == OUT) {
                }
            }
            if (local == IN) {
            }
        }
    }
}
