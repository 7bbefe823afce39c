/*
 * Runs one live audio room. It enters the real-time audio channel, opens the room stream once
 * entry succeeds, and loads speakers, audience, the current member, room details, the share link
 * and speaker requests through the presenter only after the stream's first successful response.
 * Member state lives in memberMap, keyed by user id. Update times keep older server data from
 * overwriting newer data. Stream updates that arrive before both member lists are loaded are
 * queued and replayed by checkPending. updateCurrentUser turns the current user's entry into
 * visible controls, role switches and microphone push state. finish only marks the exit and
 * unsubscribes; the real teardown runs when the stream acknowledges it, while finishForce tears
 * down at once.
 */
package com.obrino.fennelin.room.ui

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.dialog.ModeratorDialog
import com.obrino.fennelin.dialog.RoomApplicationDialog
import com.obrino.fennelin.dialog.RoomMemberDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.room.connect.RoomActionImpl
import com.obrino.fennelin.room.connect.RoomEventListener
import com.obrino.fennelin.room.connect.TrtcRoomStream
import com.obrino.fennelin.room.model.MemberInRoom
import com.obrino.fennelin.room.model.SpeakerApplication
import com.obrino.fennelin.room.view.RoomSpeakFloatView
import com.obrino.fennelin.room.view.RoomSpeakViewHelper
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingVideoWindow
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.floating.FloatWindowApplicationLifecycle
import com.obrino.fennelin.utils.toast
import com.tencent.trtc.TRTCCloudDef

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_room.*

import fennelin.api.room.v1.GetAudiencesResponse
import fennelin.api.room.v1.GetSpeakersResponse
import fennelin.api.room.v1.InviteSpeaker
import fennelin.api.room.v1.PublicRoomDetail
import fennelin.api.room.v1.Role
import fennelin.api.room.v1.RoomMemberDetail
import fennelin.api.room.v1.RoomStreamResponse
import fennelin.api.room.v1.SpeakerRequest
import fennelin.api.room.v1.SwitchRoleNotification

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as the presenter's view, as the listener for audio-channel events (entry, volume, audio
 * availability) and as the callback for room stream responses, so results from all three sources
 * meet in the same member and room state.
 */
class RoomActivity: BaseMvpActivity<RoomContract.View, RoomContract.Presenter>(), RoomContract.View,
        RoomEventListener, TrtcRoomStream.CallBack {
    /**
     * Created eagerly with this activity as its view, so presenter calls made from initView onward
     * already have a target.
     */
    public override var mPresenter: RoomContract.Presenter = RoomPresenter(this)
    /**
     * The getter is renamed because the explicit getRoomId() function declared further down would
     * otherwise clash with the property's generated getter on the JVM.
     */
    @get:JvmName("roomIdValue")
    var roomId: String = ""
    /**
     * Holds -1 when the intent lacks the extra. It is passed to enterRoom as the audio channel id.
     */
    private var trtcRoomId: Int = 0
    /**
     * Chooses the anchor role when entering the audio channel, and makes onRealEnter post a
     * room-list event.
     */
    private var isHost: Boolean = false
    private var sig: String = ""
    /**
     * When true, initView skips list setup, click handlers, EventBus registration and entering the
     * room, and onDestroy skips the stream teardown.
     */
    private var disable: Boolean = false
    private var joinByLink: Boolean = false
    private var privateMapKey: String = ""
    private lateinit var roomActionImpl: RoomActionImpl
    /**
     * The last role applied to the audio engine. updateCurrentUser compares the member's role
     * number with it to detect a role switch. It starts as audience.
     */
    private var currentRole: Role = Role.ROLE_AUDIENCE
    /**
     * The user with the highest volume in the latest volume report, or the current user when the
     * report is empty. The floating window shows this user's avatar.
     */
    private var targetUserId: String = ""

    val currentUserId by lazy { CurrentUserIdProvider() }
    /**
     * Room members keyed by user id. It is cleared on every successful stream entry and rebuilt
     * from the speaker list, the audience list and stream updates.
     */
    val memberMap by lazy { MemberMapProvider() }
    /**
     * Stream member updates received before both getSpeaker and getAudience are set. checkPending
     * replays them under lock.
     */
    private val pendingUpdateMember by lazy { PendingUpdateMemberProvider() }
    /**
     * Stream member deletions held back for the same reason as pendingUpdateMember, and replayed
     * after them by checkPending.
     */
    private val pendingDeleteMember by lazy { PendingDeleteMemberProvider() }
    private val userInfoMap by lazy { UserInfoMapInit() }
    /**
     * Raised-hand requests keyed by user id. Entries are only added once getSpeakerRequest is
     * true, and a later request from the same user does not replace an existing one.
     */
    val speakerRequestMap by lazy { SpeakerRequestMapInitializer() }
    /**
     * Stream speaker requests received before the full request list has loaded.
     * onGetSpeakerRequestRemote merges them in and clears this list.
     */
    private val pendingSpeakerRequest by lazy { PendingSpeakerRequestProvider() }
    /**
     * Current room details. updateRoom writes into it only when the incoming update time is newer
     * than its latest_updated_time.
     */
    val room by lazy { RoomInfoProvider() }

    /**
     * getSpeaker and getAudience both become true once the initial lists have arrived. From then
     * on, stream member updates are applied directly instead of queued.
     */
    private var getSpeaker = false
    private var getAudience = false
    /**
     * Set from the audience page token. While true, updateMember does not add audience members it
     * has not seen before.
     */
    private var hasNextPage = false
    /**
     * seqNum of the last member in the most recent audience page.
     */
    private var lastSeq = 0L
    /**
     * Floor for the current user's entry: updateCurrentUser ignores the entry while its
     * latest_updated_time is below this. Local mute results raise it to entry time + 1, so a stale
     * server copy cannot undo the local change.
     */
    private var latestUpdateTimeNs = 0L
    private var getSpeakerRequest = false
    /**
     * Pre-incremented for each mute request, so the first request sends 1, the next 2, and so on.
     */
    var seqNum = 0L
    /**
     * Counts down once per demotion to audience: the first demoted member gets seq_num -1, the
     * next -2, and so on.
     */
    private var firstSeq = 0L
    /**
     * Last raised-hand count received. It is reapplied on every role change, so the badge appears
     * or disappears when the user becomes or stops being a moderator.
     */
    private var currentRequestCount = 0L
    /**
     * While true, showInvitationDialog returns without showing anything.
     */
    var showInvitation = false
    var applicationDialog: RoomApplicationDialog? = null
    var applicationDialogShown = false
    var link: String? = null

    /**
     * Each guide is shown at most once per activity. Showing either guide sets both flags, so only
     * the first guide that applies ever appears.
     */
    private var guideHost = false
    private var guideAudience = false

    /**
     * Whether the microphone stream is currently being pushed. It is compared before each
     * pushStream call so push state changes are only sent on a real change.
     */
    private var userPushing = false
    /**
     * User id whose avatar the floating portrait shows. The initial "-1" makes the first refresh
     * load targetUserId's avatar.
     */
    private var portraitId = "-1"

    /**
     * True while the share fragment is open. onBackPressed only acts when this is set.
     */
    private var showFragment = false
    /**
     * Set from the volume report when the total volume or the current user's own volume is above
     * 40. It drives the speaking indicator on the floating window.
     */
    private var showVolume = false
    private var wManager: WindowManager? = null
    private var floatingView: View? = null
    private val sWidth by lazy { ScreenWidthProvider() }
    private val sHeight by lazy { ScreenHeightProvider() }
    /**
     * Filled in initView from the system touch slop. Pointer moves below it are not treated as a
     * drag of the floating window.
     */
    private var touchSlop = 0
    private var snapAnimator: ValueAnimator? = null
    /**
     * Last raw pointer position during a drag. Each move shifts the window by the distance from
     * this point rather than from the press point.
     */
    private var recentX = 0
    private var recentY = 0
    /**
     * Set once the current gesture passes the touch slop. On release it decides between snapping
     * to an edge and treating the touch as a tap.
     */
    private var DRAG = false
    private var downX = 0
    private var downY = 0
    /**
     * Root of the floating window last built by getFloatingView. The touch handler and the snap
     * animation move this view.
     */
    private var v: View? = null
    /**
     * True while the edge-snap animation runs. Touches on the portrait are ignored until it ends.
     */
    private var animationProcess = false
    /**
     * Repeats the attempt to bring the room task to the front while the app is in the background.
     * It is cancelled on resume, teardown and destroy.
     */
    private var retryTimer:Timer? = null
    var notificationView: View? = null
    var notificationTimer: Timer? = null
    private val notificationLock = "lock"
    /**
     * Set when the user dismisses a notification and cleared whenever a new one is shown. While
     * true, APP_FOREGROUND leaves the notification hidden.
     */
    var shouldHideNotification = true
    /**
     * Set by finish and finishForce. When a successful stream response arrives with this set,
     * onResult tears the room down instead of reloading it, and onRealEnter returns at once.
     */
    private var exitFlag = false
    /**
     * Kept so updateList does not stack a second close-room dialog while one is still showing.
     */
    private var destroyRoomDialog: MaterialDialog? = null

    private lateinit var adapter: RoomAdapter

    /**
     * Notification background colours. The icon is chosen by comparing the colour with green, so
     * any other colour gets the warning icon.
     */
    private val yellow by lazy { YellowColorInit() }
    private val green by lazy { GreenColorProvider() }

    /**
     * Static state shared across activity instances. It tells start whether a room is already open
     * and which room it is.
     */
    companion object {
        val DISABLE = "disable"
        val IS_HOST = "is_host"
        val ROOM_ID = "room_id"
        val TRTC_ROOM_ID = "trtc_room_id"
        val USER_SIG = "user_sig"
        val PRIVATE_MAP_KEY = "private_map_key"
        /**
         * Task id of the open room activity, or -1 when no room task exists.
         */
        private var task = -1
        private var instance: RoomActivity? = null
        /**
         * Room id of the open room. onDestroy sets it to "-1", so it no longer matches any later
         * room id.
         */
        private var currentRoomId: String? = null
        /**
         * Updated by updateCurrentUser. It decides whether start asks for confirmation before
         * leaving the current room.
         */
        private var isModerator = false
        /**
         * Four cases. With no room open it launches a new one. For the same room it brings the
         * existing task forward. For a moderator in another room it asks first. Otherwise it
         * force-finishes the current room and launches the new one 200 ms later.
         */
        fun start(joinByLink: Boolean, context: Context, isHost: Boolean, roomId: String, trtcRoomId: Int, sig: String, privateMapKey: String, callBack: (() -> Unit)? = null) {
            // Only here, when no room task and no instance exist, is a fresh activity started
            // directly. callBack runs before the launch.
            if (task == -1 && instance == null) {
                callBack?.invoke()
                val intent = Intent()
                intent.putExtra(IS_HOST, isHost)
                intent.putExtra(ROOM_ID, roomId)
                intent.putExtra(TRTC_ROOM_ID, trtcRoomId)
                intent.putExtra(USER_SIG, sig)
                intent.putExtra(PRIVATE_MAP_KEY, privateMapKey)
                intent.putExtra("joinByLink", joinByLink)
                configIntent(intent, context)
            } else if (currentRoomId == roomId) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                if (!FloatWindowApplicationLifecycle.appInBack) {
                    am.moveTaskToFront(RoomActivity.task, ActivityManager.MOVE_TASK_NO_USER_ACTION)
                }
                callBack?.invoke()
            } else if (isModerator) {
                val dialog = MaterialDialog(context)
                dialog.message (text = "To join this lounge, you will leave the current lounge, are you sure you want to join a new lounge")
                dialog.negativeButton (text = "Cancel", click = StartRoomDismissAction(dialog))
                dialog.positiveButton (text = "Join this lounge", click = StartRoomDialogAction(callBack, isHost, roomId, trtcRoomId, sig, privateMapKey, joinByLink, context))
                dialog.show()
            } else {
                // forceFinish runs the current room's teardown right away. The new room's launch
                // is posted 200 ms later through the handler of the calling thread's looper.
                forceFinish()
                callBack?.invoke()
                Handler().postDelayed(StartRoomRunnable(isHost, roomId, trtcRoomId, sig, privateMapKey, joinByLink, context), 200)
            }
        }

        /**
         * True while either a room task id is recorded or an instance exists.
         */
        fun inRoomNow(): Boolean {
            return task != -1 || instance != null
        }

        fun startDisable(context: Context, roomId: String) {
            toast("The lounge has ended", "hint")
        }

        /**
         * Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. NEW_DOCUMENT and
         * MULTIPLE_TASK make the room open in a task of its own, whose id initView records.
         */
        fun configIntent(intent: Intent, context: Context) {
            intent.setClass(context.applicationContext, RoomActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(intent)
        }

        /**
         * Clears instance even when finishForce has already done so, so a following start sees no
         * instance.
         */
        fun forceFinish() {
            instance?.finishForce()
            instance = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_room
    }

    /**
     * Marks the voice room as active in the key-value cache; onDestroy clears the flag. The room
     * settings come only from intent extras, and missing strings become "".
     */
    override fun initData() {
        KVCacheManager.encode("inVoiceRoom", true)
        val intent = this.intent
        roomId = intent.getStringExtra(ROOM_ID) ?: ""
        currentRoomId = roomId
        trtcRoomId = intent.getIntExtra(TRTC_ROOM_ID, -1)
        isHost = intent.getBooleanExtra(IS_HOST, false)
        sig = intent.getStringExtra(USER_SIG) ?: ""
        privateMapKey = intent.getStringExtra(PRIVATE_MAP_KEY) ?: ""
        disable = intent.getBooleanExtra(DISABLE, false)
        joinByLink = intent.getBooleanExtra("joinByLink", false)
    }

    /**
     * Registers this activity as the current room instance and task before any set-up, then makes
     * the window keep the screen on and draw under the status bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        exitFlag = false
        task = taskId
        instance = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, false)
        // The immersive status bar draws over the layout, so this spacer is sized to the status
        // bar height to push content below it.
        extra.layoutParams = LinearLayout.LayoutParams(1, ReliableSizeUtil.statusBarHeight)
        val vc = ViewConfiguration.get(this)
        touchSlop = vc.scaledTouchSlop

        // A disabled room still shows its layout but never enters the room or listens for events.
        if (!disable) {
            configureList()
            configureClickEvent()
            EventBus.getDefault().register(this)
            init()
        }
    }

    private fun configureClickEvent() {
        // The guide overlays consume taps so touches do not reach the room controls underneath.
        host_guide.setOnClickListener(GuideClickNoOp)
        audience_guide.setOnClickListener(GuideClickNoOp)
        share_guide.setOnClickListener {
            share_guide.gone()
        }
        // Dismissing either role guide reveals the share guide, and tapping the share guide hides
        // it, so the guides show in a fixed chain.
        got_it_host.setOnClickListener {
            host_guide.gone()
            share_guide.visible()
        }
        got_it_audience.setOnClickListener {
            audience_guide.gone()
            share_guide.visible()
        }
        leave_btn.setOnClickListener(LeaveRoomClickListener(this))
        // Asks the server to flip the user's own mute state. The local state only changes later,
        // in onMuteMemberResult.
        mute_btn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val own = memberMap[currentUserId]
            if (own != null) {
                val mute = own.mute
                mPresenter.muteMember(roomId, currentUserId, ++seqNum, !mute)
            }
        }
        // Moderators open the raised-hands list; any other role sends a request to speak and
        // records a tracking event.
        apply_btn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val own = memberMap[currentUserId]
            if (own != null) {
                if (own.role == Role.ROLE_MODERATOR.number) {
                    showRisingDialog()
                } else {
                    toast("request sent", "hint")
                    mPresenter.applyForSpeaker(roomId)
                    // Resets the floor to the entry's own update time (1 when the entry is
                    // missing), so the updateCurrentUser call below is not skipped because of an
                    // earlier +1 floor.
                    latestUpdateTimeNs = memberMap[currentUserId]?.latest_updated_time ?: 1L
                    updateCurrentUser()
                    val param = JSONObject()
                    param.put("room_id", roomId)
                    MixTrack.getInstance().eventUpload("raise_hand", param)
                }
            }
        }
        share_btn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val param = JSONObject()
            param.put("room_id", roomId)
            MixTrack.getInstance().eventUpload("room_share_clicked", param)
            openFragment()
        }
        setting_layout.setOnClickListener(RoomSettingClickListener(this))
        floating_btn.setOnClickListener {
            showFloatingWindow()
        }
    }

    /**
     * The adapter reports a tapped id. "-1" opens the moderator dialog. Other ids open the member
     * dialog from cached user info, or query the user first, in which case onQueryUserInfo opens
     * it.
     */
    private fun configureList() {
        adapter = RoomAdapter(this) {
            if (ClickUtils.isFastDoubleClick()) {
                return@RoomAdapter
            }
            Log.e(TAG, "configureList: click")
            if (it == "-1") {
                ModeratorDialog().show(supportFragmentManager, "")
            } else {
                val model = userInfoMap[it]
                if (model == null) {
                    Log.e(TAG, "configureList: query!")
                    mPresenter.queryUser(it)
                } else {
                    showUserControlDialog(model)
                }
            }
        }
        room_list.adapter = adapter
        val manager = GridLayoutManager(this, 4)
        // Rows lie on a 4-column grid; the divider position spans the whole row and every member
        // cell takes one column.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == adapter.getDividerPosition()) {
                    4
                } else {
                    1
                }
            }
        }
        room_list.layoutManager = manager
    }

    /**
     * Enters the audio channel as anchor for the host and audience for everyone else.
     * onCurrentUserEnter continues by opening the stream.
     */
    private fun init() {
        Log.e(TAG, "init: currentUserId[$currentUserId]")
        Log.e(TAG, "init: roomId[$roomId]")
        roomActionImpl = RoomActionImpl.getInstance()
        val role = if (isHost) {
            TRTCCloudDef.TRTCRoleAnchor
        } else {
            TRTCCloudDef.TRTCRoleAudience
        }
        roomActionImpl.enterRoom(this, trtcRoomId, currentUserId, sig, privateMapKey, role, this)
    }

    private fun connectToServer() {
        TrtcRoomStream.connect(roomId, this)
    }

    /**
     * Does not call super.finish, so the activity stays open. The acknowledgment handled in
     * onResult, with exitFlag set, does the real teardown and closes it.
     */
    override fun finish() {
        exitFlag = true
        TrtcRoomStream.unSubscribe(roomId)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Tears down synchronously without waiting for the server. If the current user is the only
     * moderator, it first posts ROOM_LIST_CREATE_OR_DELETE carrying roomId.
     */
    private fun finishForce() {
        // own first holds the number of moderators. When that is exactly 1, it is reused for the
        // current user's role number, with 0 when the user has no entry.
        var own = memberMap.filter { it.value.role == Role.ROLE_MODERATOR.number }.size
        if (own == 1) {
            own = if (memberMap[currentUserId] == null) {
                0
            } else {
                memberMap[currentUserId]!!.role
            }
            if (Role.ROLE_MODERATOR == Role.forNumber(own)) {
                EventBus.getDefault().post(EventHelper.create(EventHelper.ROOM_LIST_CREATE_OR_DELETE, roomId))
            }
        }
        // The same teardown that onResult runs after an acknowledged exit, but done immediately
        // without waiting for the server.
        exitFlag = true
        TrtcRoomStream.unSubscribe(roomId)
        EventBus.getDefault().unregister(this)
        TrtcRoomStream.disconnect()
        roomActionImpl.exitRoom()
        roomActionImpl.release()
        RoomSpeakViewHelper.instance.destroy()
        instance = null
        task = -1
        retryTimer?.cancel()
        // Overlays are only removed while still attached to the window manager. A detached view
        // keeps its reference.
        floatingView?.apply {
            if (isAttachedToWindow) {
                wManager?.removeView(floatingView)
                floatingView = null
            }
        }
        notificationView?.apply {
            if (isAttachedToWindow) {
                wManager?.removeView(notificationView)
                notificationView = null
            }
        }
        super.finish()
    }

    /**
     * super is not called, so back never leaves the room; it only closes the share fragment when
     * one is open.
     */
    override fun onBackPressed() {
        if (showFragment) {
            closeFragment()
        }
    }

    override fun onGetPublicRoomInfo(data: PublicRoomDetail) {
        updateRoom(data)
    }

    override fun onGetPublicRoomInfoFail(msg: String?) {
        Log.e(TAG, "onGetPublicRoomInfoFail: $msg")
        showError(msg)
    }

    /**
     * Marks the speaker list as loaded before merging it. checkPending then replays queued stream
     * updates once the audience list has also arrived.
     */
    override fun onGetSpeakers(data: GetSpeakersResponse) {
        getSpeaker = true
        data.membersList.forEach {
            Log.e(TAG, "onGetSpeakers: ${it.userId}")
            updateMember(it)
        }
        checkPending()
    }

    override fun onGetSpeakersFail(msg: String?) {
        Log.e(TAG, "onGetSpeakersFail: $msg")
        showError(msg)
    }

    /**
     * The last member is read at index membersCount - 1. hasNextPage is set before the merge, and
     * updateMember reads it when deciding whether to add an audience member it has not seen.
     */
    override fun onGetAudience(data: GetAudiencesResponse) {
        getAudience = true
        if (data.membersList.isNotEmpty()) {
            lastSeq = data.membersList[data.membersCount - 1].seqNum
        }
        hasNextPage = !data.pagingResponse.nextPageToken.isNullOrEmpty()
        data.membersList.forEach {
            Log.e(TAG, "onGetAudience: ${it.userId}")
            updateMember(it)
        }
        checkPending()
    }

    override fun onGetAudienceFail(msg: String?) {
        Log.e(TAG, "onGetAudienceFail: $msg")
        showError(msg)
    }

    /**
     * Raises the current user's floor to the server time. The mic is pushed only for a
     * non-audience role that is not muted.
     */
    override fun onGetMember(data: RoomMemberDetail) {
        latestUpdateTimeNs = data.latestUpdatedTime
        if (data.role == Role.ROLE_AUDIENCE || data.mute) {
            userPushing = false
            roomActionImpl.pushStream(false)
        } else {
            userPushing = true
            roomActionImpl.pushStream(true)
        }
    }

    override fun onQueryUserInfo(data: FriendsModel) {
        showUserControlDialog(data)
    }

    /**
     * Sets the loaded flag first so updateSpeakerRequest stores requests instead of queuing them
     * again. final is the same list as data, so queued stream requests are appended to the
     * received list before all are applied.
     */
    override fun onGetSpeakerRequestRemote(data: ArrayList<SpeakerRequest>) {
        getSpeakerRequest = true
        val final = data
        final.addAll(pendingSpeakerRequest)
        final.forEach {
            updateSpeakerRequest(it)
        }
        pendingSpeakerRequest.clear()
    }

    /**
     * Only results for the current user are applied. Example: with an entry time of 500 the floor
     * becomes 501, so updateCurrentUser leaves the locally set push state alone until the server
     * sends a newer entry.
     */
    override fun onMuteMemberResult(targetId: String, newState: Boolean) {
        Log.e(TAG, "onMuteMemberResult: ")
        if (targetId == currentUserId) {
            memberMap[currentUserId]!!.mute = newState
            latestUpdateTimeNs = memberMap[currentUserId]!!.latest_updated_time + 1
            roomActionImpl.pushStream(!newState)
            userPushing = !newState
            bindMute(newState)
            updateList()
        }
    }

    override fun onGetLink(data: String) {
        link = data
    }

    /**
     * A positive entry time means the audio channel was joined, so the room stream is opened.
     * Otherwise the room is torn down at once.
     */
    override fun onCurrentUserEnter(time: Long) {
        Log.e(TAG, "onCurrentUserEnter: time[$time]")
        if (time > 0) {
            connectToServer()
        } else {
            finishForce()
        }
    }

    override fun onRemoteUserEnter(userId: String) {
        Log.e(TAG, "onRemoteUserEnter: $userId")
    }

    override fun onRemoteUserLeave(userId: String) {
        Log.e(TAG, "onRemoteUserLeave: $userId")
    }

    /**
     * A user counts as speaking above volume 40. Example: A at 30 and B at 70 marks only B as
     * speaking and makes B the floating portrait target. showVolume is set when the total is above
     * 40 or the current user is above 40.
     */
    override fun onUserVoiceVolume(userVolume: ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int) {
        var own = false
        userVolume.forEach {
            own = own || (it.userId == currentUserId && it.volume > 40)
            memberMap[it.userId]?.speaking = it.volume > 40
        }
        showVolume = totalVolume > 40 || own
        updateList()
        targetUserId = if (userVolume.isNotEmpty()) {
            userVolume.maxBy { it.volume }!!.userId
        } else {
            currentUserId
        }
    }

    /**
     * The floor is raised past the user's own entry so a stale server copy does not override the
     * audio state just reported. The current user is assumed to have an entry here.
     */
    override fun onUserAudioAvailable(userId: String, mute: Boolean) {
        Log.e(TAG, "onUserAudioAvailable: userId[$userId] mute[$mute]")
        memberMap[userId]?.mute = mute
        if (userId == currentUserId) {
            latestUpdateTimeNs = memberMap[currentUserId]!!.latest_updated_time + 1
        }
        updateList()
    }

    /**
     * Every stream response is handled on the UI thread. The payload's type URL selects between an
     * acknowledgment and a batch of update commands.
     */
    override fun onResult(resp: RoomStreamResponse) {
        runOnUiThread {
            Log.e(TAG, "onResult: ${resp.payload.typeUrl}")
            // A successful acknowledgment finishes a pending exit when exitFlag is set; otherwise
            // it starts, or restarts, the room load through onRealEnter.
            if (resp.payload.typeUrl == "type.googleapis.com/fennelin.api.room.v1.RoomStreamResponse.Response") {
                val response = RoomStreamResponse.Response.parseFrom(resp.payload.value)
                Log.e(TAG, "onResult: response -> ${response.success}")
                if (response.success) {
                    if (exitFlag) {
                        TrtcRoomStream.disconnect()
                        roomActionImpl.exitRoom()
                        roomActionImpl.release()
                        RoomSpeakViewHelper.instance.destroy()
                        instance = null
                        task = -1
                        retryTimer?.cancel()
                        if (floatingView != null && floatingView!!.isAttachedToWindow) {
                            wManager?.removeView(floatingView)
                            floatingView = null
                        }
                        var param = JSONObject()
                        param.put("room_id", roomId)
                        MixTrack.getInstance().eventUpload("room_left", param)
                        super.finish()
                    } else {
                        onRealEnter()
                    }
                }
            } else if (resp.payload.typeUrl == "type.googleapis.com/fennelin.api.room.v1.RoomStreamResponse.RoomUpdateCommand") {
                val command = RoomStreamResponse.RoomUpdateCommand.parseFrom(resp.payload.value)
                command.commandList.forEach {
                    it.paramsList.forEach {
                        // Counts of 0 are ignored. The other room fields are copied from the
                        // current room, and the count's own update time decides whether updateRoom
                        // accepts it.
                        if (it.hasMemberCount() && it.memberCount.totalCount > 0) {
                            updateRoom(
                                PublicRoomDetail.newBuilder()
                                    .setRoomName(room.room_name ?: "")
                                    .setCreatedTime(room.created_time)
                                    .setMemberCount(it.memberCount.totalCount)
                                    .setTypeValue(room.type)
                                    .setRoomId(roomId)
                                    .setLatestUpdatedTime(it.memberCount.latestUpdateTime)
                                    .build()
                            )
                        }
                    }
                    if (it.command == RoomStreamResponse.RoomUpdateCommand.CommandEnum.COMMAND_ENUM_UPDATE_ROOM_MEMBERS) {
                        it.paramsList.forEach {
                            Log.e(
                                TAG,
                                "onResult:COMMAND_ENUM_UPDATE_ROOM_MEMBERS paramsList -> ${it.type}"
                            )
                            if (it.type ==
                                RoomStreamResponse.RoomUpdateCommand.Param.OperatorType.OPERATOR_TYPE_UPDATE
                            ) {
                                // Updates received before both initial lists have loaded are
                                // queued, so the lists do not overwrite them or miss them.
                                if (getAudience && getSpeaker) {
                                    updateMember(it.member)
                                } else {
                                    synchronized(lock) {
                                        pendingUpdateMember.add(it.member)
                                    }
                                }
                            } else if (it.type ==
                                RoomStreamResponse.RoomUpdateCommand.Param.OperatorType.OPERATOR_TYPE_DELETE
                            ) {
                                if (getAudience && getSpeaker) {
                                    deleteMember(it.member)
                                } else {
                                    synchronized(lock) {
                                        pendingDeleteMember.add(it.member)
                                    }
                                }
                            }
                        }
                    } else if (it.command == RoomStreamResponse.RoomUpdateCommand.CommandEnum.COMMAND_ENUM_UPDATE_ROOM) {
                        it.paramsList.forEach {
                            Log.e(TAG, "onResult:COMMAND_ENUM_UPDATE_ROOM paramsList -> ${it.type}")
                            // Room deletion notifies the room list with this room id, then leaves:
                            // moderators leave directly, others see an ended dialog.
                            if (it.type ==
                                RoomStreamResponse.RoomUpdateCommand.Param.OperatorType.OPERATOR_TYPE_DELETE
                            ) {
                                EventBus.getDefault().post(EventHelper.create(EventHelper.ROOM_LIST_CREATE_OR_DELETE, roomId))
                                exitRoom()
                            }
                            if (it.type ==
                                RoomStreamResponse.RoomUpdateCommand.Param.OperatorType.OPERATOR_TYPE_UPDATE
                            ) {
                                // Only the name changes. The update time is set to the room's time
                                // + 1 so that updateRoom accepts it.
                                updateRoom(
                                    PublicRoomDetail
                                        .newBuilder()
                                        .setRoomName(it.room.roomName)
                                        .setCreatedTime(room.created_time)
                                        .setMemberCount(room.member_count)
                                        .setTypeValue(room.type)
                                        .setRoomId(roomId)
                                        .setLatestUpdatedTime(room.latest_updated_time + 1)
                                        .build()
                                )
                            }
                        }
                    } else if (it.command == RoomStreamResponse.RoomUpdateCommand.CommandEnum.COMMAND_ENUM_UPDATE_ROOM_SPEAKER_REQUESTS) {
                        it.paramsList.forEach {
                            Log.e(
                                TAG,
                                "onResult:COMMAND_ENUM_UPDATE_ROOM_SPEAKER_REQUESTS paramsList -> ${it.type}"
                            )
                            // New requests are stored. A moderator whose app is in the foreground
                            // also gets an overlay with buttons, with empty text and the green
                            // background.
                            if (it.type == RoomStreamResponse.RoomUpdateCommand.Param.OperatorType.OPERATOR_TYPE_UPDATE) {
                                updateSpeakerRequest(it.speakerRequest)
                                if (memberMap[currentUserId] != null && memberMap[currentUserId]!!.role == Role.ROLE_MODERATOR.number) {
                                    if (!FloatWindowApplicationLifecycle.appInBack) {
                                        showNotification("", green, true)
                                    }
                                }
                            } else if (it.type == RoomStreamResponse.RoomUpdateCommand.Param.OperatorType.OPERATOR_TYPE_DELETE) {
                                val speakerRequest = it.speakerRequest
                                val userId = speakerRequest.userId
                                if (speakerRequestMap.containsKey(userId)) {
                                    speakerRequestMap.remove(userId)
                                }
                            }
                            // Runs for every param of this command, whatever its operator type, so
                            // the badge follows the server's latest total.
                            updateRisingCount(it.speakerRequestCount.totalCount)
                        }
                    } else if (it.command == RoomStreamResponse.RoomUpdateCommand.CommandEnum.COMMAND_ENUM_INVITE_SPEAKERS) {
                        // showInvitationDialog drops each invitation while showInvitation is true.
                        it.paramsList.forEach {
                            showInvitationDialog(it.inviteSpeaker)
                        }
                    } else if (it.command == RoomStreamResponse.RoomUpdateCommand.CommandEnum.COMMAND_ENUM_SWITCH_ROLE_NOTIFICATION) {
                        it.paramsList.forEach {
                            it.switchRoleNotification
                            showNotification(it.switchRoleNotification)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads everything from scratch: the member map and loaded flags are reset before the lists
     * are requested, so queued stream updates wait for both new lists.
     */
    private fun onRealEnter() {
        if (exitFlag) {
            return
        }
        if (isHost) {
            // The host posts a room-list event without a room id, unlike the deletion posts, which
            // carry roomId.
            EventBus.getDefault().post(EventHelper.create(EventHelper.ROOM_LIST_CREATE_OR_DELETE))
        }
        memberMap.clear()
        getSpeaker = false
        getAudience = false
        mPresenter.getSpeakers(roomId)
        mPresenter.getAudience(roomId)
        mPresenter.getMemberById(roomId, currentUserId)
        mPresenter.getPublicRoomInfo(roomId)
        mPresenter.getShareLink(roomId)
        pendingSpeakerRequest.clear()
        getSpeakerRequest = false
        mPresenter.getAllSpeakerRequest(roomId)
        var param = JSONObject()
        param.put("room_id", roomId)
        param.put("room_join_source", if (joinByLink) "room_link" else "recommendation")
        MixTrack.getInstance().eventUpload("room_joined", param)
    }

    /**
     * Runs under memberUpdateLock. An existing member is updated only by data strictly newer than
     * its stored time, so equal or older times are dropped.
     */
    private fun updateMember(data: RoomMemberDetail) {
        synchronized(memberUpdateLock) {
            val mapUid = data.userId
            val memberRole = data.role
            if (memberMap[mapUid] != null) {
                val member = memberMap[mapUid]!!
                if (data.latestUpdatedTime <= member.latest_updated_time) {
                    return@updateMember
                }
                // Demotion to audience always mutes the member. A member that was not already
                // audience gets the next decreasing seq_num from firstSeq instead of the server's
                // value.
                if (memberRole == Role.ROLE_AUDIENCE) {
                    if (member.role != Role.ROLE_AUDIENCE.number) {
                        firstSeq -= 1
                        member.seq_num = firstSeq
                    } else {
                        member.seq_num = data.seqNum
                    }
                    member.mute = true
                    member.role = memberRole.number
                    member.latest_updated_time = data.latestUpdatedTime
                    memberMap[mapUid] = member
                    updateList()
                } else {
                    member.mute = data.mute
                    member.role = memberRole.number
                    member.seq_num = data.seqNum
                    member.latest_updated_time = data.latestUpdatedTime
                    memberMap[mapUid] = member
                    updateList()
                }
            } else {
                // Unknown speakers and moderators are always added. Unknown audience members are
                // added only when no further audience page is pending.
                if (memberRole == Role.ROLE_SPEAKER || memberRole == Role.ROLE_MODERATOR || (memberRole == Role.ROLE_AUDIENCE && !hasNextPage)) {
                    val member = MemberInRoom()
                    member.user_id = data.userId
                    member.mute = data.mute
                    member.role = memberRole.number
                    member.latest_updated_time = data.latestUpdatedTime
                    member.seq_num = data.seqNum
                    memberMap[data.userId] = member
                    updateList()
                }
            }
        }
    }

    private fun deleteMember(data: RoomMemberDetail) {
        val uid = data.userId
        deleteMember(uid)
    }

    /**
     * The list refresh runs even when the user was not in the map.
     */
    private fun deleteMember(uid: String) {
        if (memberMap.containsKey(uid)) {
            memberMap.remove(uid)
        }
        updateList()
    }

    /**
     * Every member change goes through here: current user's controls, floating window, grid and
     * guides, then a check run through RxHelper.singleModeThread for whether the user is left
     * alone as the only moderator.
     */
    private fun updateList() {
        updateCurrentUser()
        updateFloatingWindow()
        adapter.updateData(memberMap, speakerRequestMap)
        showGuide()
        Observable.create<Boolean> {
            val own = if (memberMap[currentUserId] == null) {
                -1
            } else {
                memberMap[currentUserId]!!.role
            }
            // Example: a map holding only the current user as moderator gives true; a second
            // member of any role makes it false.
            it.onNext(Role.ROLE_MODERATOR == Role.forNumber(own) && memberMap.filter { it.value.role == Role.ROLE_MODERATOR.number }.size <= 1 && memberMap.size <= 1)
        }
            .compose (RxHelper.singleModeThread())
            .`as` (bindToLifecycle(this))
            .subscribe {
                // Shows nothing when the check is false or a close-room dialog is already showing.
                // Confirming asks the presenter to destroy the room.
                if (!it || destroyRoomDialog?.isShowing == true) {
                    return@subscribe
                }
                val dialog = MaterialDialog(this)
                destroyRoomDialog = dialog
                dialog.message (text = "Room all members have exited the room, the current room cannot be closed!")
                dialog.positiveButton (text = "OK") {
                    mPresenter.destroyRoom(roomId)
                }
                dialog.show()
            }
    }

    /**
     * Goes through the two-phase finish, so the activity closes after the stream acknowledges.
     */
    override fun onRoomDestroyed() {
        finish()
    }

    /**
     * A moderator, or a user without an entry, leaves without a dialog. Others get a confirmation
     * dialog unless the activity is already destroyed.
     */
    private fun exitRoom() {
        Log.e(TAG, "exitRoom: server push!")
        if (memberMap[currentUserId] == null || memberMap[currentUserId]!!.role == Role.ROLE_MODERATOR.number) {
            finish()
            return
        }
        if (isDestroyed) {
            return
        }
        val dialog = MaterialDialog(this)
        dialog.message (text = "The lounge has ended!")
        dialog.positiveButton (text = "OK") {
            finish()
        }
        dialog.show()
    }

    /**
     * Replays all queued updates first and then all queued deletions. A user both updated and
     * deleted while queued ends up removed, whatever order the two arrived in.
     */
    private fun checkPending() {
        if (getAudience && getSpeaker) {
            synchronized(lock) {
                if (pendingUpdateMember.isNotEmpty()) {
                    pendingUpdateMember.forEach {
                        updateMember(it)
                    }
                    pendingUpdateMember.clear()
                }
                if (pendingDeleteMember.isNotEmpty()) {
                    pendingDeleteMember.forEach {
                        deleteMember(it)
                    }
                    pendingDeleteMember.clear()
                }
            }
        }
    }

    /**
     * Applies the detail and refreshes the header only when its update time is later than the
     * stored room time.
     */
    private fun updateRoom(data: PublicRoomDetail) {
        if (data.latestUpdatedTime > room.latest_updated_time) {
            room.room_name = data.roomName
            room.created_time = data.createdTime
            room.member_count = data.memberCount
            room.type = data.typeValue
            room.room_id = data.roomId
            member_count_tv.text = "${room.member_count} People"
            room_name_tv.text = room.room_name
        }
    }

    /**
     * Does nothing when the user has no entry or the entry is older than the floor. Otherwise the
     * floor moves up to the entry's time.
     */
    private fun updateCurrentUser() {
        val currentUser = memberMap[currentUserId]
        if (currentUser == null || currentUser.latest_updated_time < latestUpdateTimeNs) {
            return
        }
        latestUpdateTimeNs = currentUser.latest_updated_time
        val role = currentUser.role
        // Moderators get mute, raised hands and settings. Speakers get mute only. Everyone else
        // gets the raise-hand button without mute or settings.
        when {
            role == Role.ROLE_MODERATOR.number -> {
                isModerator = true
                mute_btn.visible()
                apply_btn.visible()
                apply_tv.text = "Raised hands"
                hand_iv.setImageResource(R.drawable.room_hands_up)
                bindMute(currentUser.mute)
                setting_layout.visible()
            }
            role == Role.ROLE_SPEAKER.number -> {
                isModerator = false
                mute_btn.visible()
                apply_btn.gone()
                setting_layout.gone()
                bindMute(currentUser.mute)
            }
            else -> {
                isModerator = false
                mute_btn.gone()
                apply_btn.visible()
                apply_tv.text = "Raise hand"
                setting_layout.gone()
                hand_iv.setImageResource(R.drawable.room_hands_up)
            }
        }
        // On a role change, the engine switches role, the badge is recomputed, and a new moderator
        // reloads all speaker requests with incoming ones queued meanwhile.
        if (role != currentRole.number) {
            currentRole = Role.forNumber(role)
            updateRisingCount(currentRequestCount)
            roomActionImpl.switchRole(currentRole, currentUser.mute)
            if (role == Role.ROLE_MODERATOR.number) {
                pendingSpeakerRequest.clear()
                getSpeakerRequest = false
                mPresenter.getAllSpeakerRequest(roomId)
            }
            // mute here is true when the user should push: any non-audience role that is not
            // muted. Push calls happen only when this differs from userPushing.
            val mute = role != Role.ROLE_AUDIENCE.number && !currentUser.mute
            if (mute && !userPushing) {
                Log.e(TAG, "pushStream: role update")
                roomActionImpl.pushStream(true)
                userPushing = true
            } else if (!mute && userPushing) {
                roomActionImpl.pushStream(false)
                userPushing = false
            }
        } else {
            // Same role: an audience member changes nothing. For other roles the push state
            // follows the mute flag.
            if (currentRole == Role.ROLE_AUDIENCE) {
                return
            }
            val mute = !currentUser.mute
            if (mute && !userPushing) {
                Log.e(TAG, "pushStream: mic update")
                roomActionImpl.pushStream(true)
                userPushing = true
            } else if (!mute && userPushing) {
                roomActionImpl.pushStream(false)
                userPushing = false
            }
        }
    }

    /**
     * Moderators see the host guide and audience members the audience guide, each only while
     * neither guide has been shown. Any other role hides all guides on every call.
     */
    private fun showGuide() {
        val own = memberMap[currentUserId]
        if (own == null) {
            return
        }
        val role = own.role
        if (role == Role.ROLE_MODERATOR.number) {
            if (!guideHost) {
                guideHost = true
                guideAudience = true
                share_guide.gone()
                host_guide.visible()
                audience_guide.gone()
            }
        } else if (role == Role.ROLE_AUDIENCE.number) {
            if (!guideAudience) {
                guideHost = true
                guideAudience = true
                share_guide.gone()
                host_guide.gone()
                audience_guide.visible()
            }
        } else {
            share_guide.gone()
            host_guide.gone()
            audience_guide.gone()
        }
    }

    private fun bindMute(mute: Boolean) {
        if (mute) {
            mute_iv_out.setImageResource(R.drawable.room_mic_mute1)
            mute_tv.text = "UnMute"
        } else {
            mute_iv_out.setImageResource(R.drawable.room_mic)
            mute_tv.text = "Mute"
        }
    }

    /**
     * Does nothing unless both the tapped user and the current user are in memberMap. The dialog
     * receives both roles and the target's mute state.
     */
    private fun showUserControlDialog(data: FriendsModel) {
        val target = memberMap[data.user.id] ?: return
        val own = memberMap[currentUserId] ?: return
        val dialog = RoomMemberDialog()
        dialog.userId = currentUserId
        dialog.targetId = target.user_id
        dialog.userRole = Role.forNumber(own.role)
        dialog.targetRole = Role.forNumber(target.role)
        dialog.data = data
        dialog.mute = target.mute
        dialog.callBack = UserControlCallback(this, target)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Copies the requests, sorts them with RequestTimeComparator when there is more than one,
     * drops agreed ones, and hands the list to RisingDialogConsumer through the
     * RxHelper.singleModeThread transformer.
     */
    private fun showRisingDialog() {
        Observable.create<ArrayList<SpeakerApplication>> {
            val copyList = ArrayList<SpeakerApplication>()
            speakerRequestMap.forEach { entry ->
                copyList.add(entry.value)
            }
            if (copyList.size > 1) {
                copyList.sortWith(RequestTimeComparator())
            }
            val result = copyList.filter { !it.agree }
            it.onNext(ArrayList(result))
        }
            .compose (RxHelper.singleModeThread())
            .`as` (bindToLifecycle(this))
            .subscribe(RisingDialogConsumer<ArrayList<SpeakerApplication>>(this))
    }

    /**
     * Invitations are dropped while showInvitation is set. Otherwise user info is looked up for
     * the invitation and InvitationConsumer receives the result.
     */
    private fun showInvitationDialog(data: InviteSpeaker) {
        if (showInvitation) {
            return
        }
        Observable.create(InvitationUserInfoSubscriber(data))
            .compose (RxHelper.singleModeThread())
            .`as` (bindToLifecycle(this))
            .subscribe(InvitationConsumer(this))
    }

    /**
     * Before the full list has loaded, requests are queued. After that, only users without an
     * entry are added. requestTime is divided by 1,000,000, so 5,000,000 becomes 5.
     */
    private fun updateSpeakerRequest(speakerRequest: SpeakerRequest?) {
        if (speakerRequest == null) {
            return
        }
        if (getSpeakerRequest) {
            if (speakerRequestMap[speakerRequest.userId] == null) {
                val request = SpeakerApplication()
                request.userId = speakerRequest.userId
                request.requestTime = speakerRequest.requestTime / 1000000
                request.agree = false
                speakerRequestMap[speakerRequest.userId] = request
            }
        } else {
            pendingSpeakerRequest.add(speakerRequest)
        }
    }

    /**
     * The count is stored even when the badge stays hidden, so a later role change can show it.
     */
    private fun updateRisingCount(count: Long) {
        currentRequestCount = count
        if (count > 0 && currentRole == Role.ROLE_MODERATOR) {
            rising_count_tv.visible()
            rising_count_tv.text = "$count"
        } else {
            rising_count_tv.gone()
        }
    }

    /**
     * Sends the room task to the back and shows a new floating window, first removing any attached
     * one so only one stays on screen.
     */
    private fun showFloatingWindow() {
        moveTaskToBack(false)
        wManager = getSystemService(WINDOW_SERVICE) as WindowManager
        if (floatingView != null && floatingView!!.isAttachedToWindow) {
            wManager?.removeView(floatingView)
        }
        floatingView = getFloatingView()
        if (wManager != null) {
            wManager?.addView(floatingView, FloatingVideoWindow.getLayoutParams(applicationContext))
        }
    }

    /**
     * lock guards the pending update and delete queues; memberUpdateLock guards each member merge
     * in updateMember.
     */
    private val lock = "lock"
    private val memberUpdateLock = "lock"

    /**
     * Builds the floating window and stores it in v. Taps and drags are handled by the touch
     * listener on the portrait, not by the click listener.
     */
    private fun getFloatingView(): View {
        val inflater = LayoutInflater.from(this)
        v = inflater.inflate(R.layout.floating_window_room, null, false)
        v?.findViewById<HeadImageView>(R.id.floating_portrait)?.setTag(R.id.image_id, targetUserId)
        UserInfoHelper.displayAvatar(targetUserId, v?.findViewById<HeadImageView>(R.id.floating_portrait))
        v?.findViewById<ImageView>(R.id.floating_mute_iv)?.setOnClickListener {
            // The floating mute icon clicks the main mute button, so it follows the same
            // fast-click check and server request.
            findViewById<LinearLayout>(R.id.mute_btn)!!.performClick()
        }
        v?.findViewById<HeadImageView>(R.id.floating_portrait)?.setOnClickListener(FloatingViewClickNoOp)
        v?.findViewById<HeadImageView>(R.id.floating_portrait)?.setOnTouchListener setOnTouchListener@ { view, event ->
            if (animationProcess) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    DRAG = false // a new press starts undragged
                    downX = event!!.rawX.toInt()
                    downY = event.rawY.toInt()
                    recentX = downX // reset the latest position
                    recentY = downY // reset the latest position
                }
                MotionEvent.ACTION_MOVE -> {
                    val spanX = (event.rawX - downX).toInt()
                    val spanY = (event.rawY - downY).toInt()
                    // Moves still within the touch slop of the press point are not a drag, and
                    // DRAG stays false.
                    if (Math.abs(spanX) < touchSlop && Math.abs(spanY) < touchSlop) {
                        return@setOnTouchListener false
                    }
                    DRAG = true
                    val lp = v!!.layoutParams as WindowManager.LayoutParams
                    // The window x offset moves opposite to the pointer's x movement, while y
                    // follows it. Example: a 20 px move right lowers lp.x by 20.
                    lp.x -= event.rawX.toInt() - recentX
                    lp.y += event.rawY.toInt() - recentY
                    // x is kept within 0 to sWidth minus the view width.
                    if (lp.x > sWidth - v!!.width) {
                        lp.x = sWidth - v!!.width
                    }
                    if (lp.x < 0) {
                        lp.x = 0
                    }
                    // y is measured around the middle of the screen. Example: with a 2000 px
                    // screen and a 200 px view, y stays between -900 and 900.
                    if (lp.y > sHeight / 2 - v!!.height / 2) {
                        lp.y = sHeight / 2 - v!!.height / 2
                    }
                    if (lp.y < -sHeight / 2 + v!!.height / 2) {
                        lp.y = -sHeight / 2 + v!!.height / 2
                    }
                    recentX = event.rawX.toInt()
                    recentY = event.rawY.toInt()
                    if (v != null && v!!.isAttachedToWindow) {
                        wManager?.updateViewLayout(v, lp)
                    }
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // A drag snaps to the nearer edge; a release without dragging brings the room
                    // back to the front through pop.
                    if (DRAG) {
                        val lp = v!!.layoutParams as WindowManager.LayoutParams
                        startAnim(lp.x)
                        return@setOnTouchListener true // dragged: snap back to an edge
                    } else {
                        pop()
                        return@setOnTouchListener true // released without dragging: treated as a click
                    }
                }
            }
            false
        }
        return v!!
    }

    /**
     * Acts only while a room task is recorded. In the foreground the task is moved to the front
     * once. In the background a timer retries every second while the task exists, first moving
     * FloatWindowApplicationLifecycle.taskId forward and then the room task.
     */
    private fun pop() {
        if (task != -1) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            if (!FloatWindowApplicationLifecycle.appInBack) {
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            } else {
                retryTimer?.cancel()
                retryTimer = null
                retryTimer = Timer()
                var retry = 0
                retryTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        if (FloatingWindowHelper.checkTaskExist(am, taskId)) {
                            retry++
                            am.moveTaskToFront(FloatWindowApplicationLifecycle.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                            am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
                        } else {
                            cancel()
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Does nothing until a floating window exists. The mute icon shows only for non-audience
     * roles, and the avatar is reloaded only when the loudest user has changed.
     */
    private fun updateFloatingWindow() {
        if (floatingView == null) {
            return
        }
        val own = memberMap[currentUserId]
        if (own != null) {
            if (own.role != Role.ROLE_AUDIENCE.number) {
                floatingView?.findViewById<ImageView>(R.id.floating_mute_iv)?.visible()
                if (own.mute) {
                    floatingView?.findViewById<ImageView>(R.id.floating_mute_iv)?.setImageResource(R.drawable.floating_mute_on)
                } else {
                    floatingView?.findViewById<ImageView>(R.id.floating_mute_iv)?.setImageResource(R.drawable.floating_mute_off)
                }
            } else {
                floatingView?.findViewById<ImageView>(R.id.floating_mute_iv)?.gone()
            }
            if (showVolume) {
                floatingView?.findViewById<RoomSpeakFloatView>(R.id.floating_speak_v)?.visible()
            } else {
                floatingView?.findViewById<RoomSpeakFloatView>(R.id.floating_speak_v)?.gone()
            }
            if (portraitId != targetUserId) {
                floatingView?.findViewById<HeadImageView>(R.id.floating_portrait)?.also {
                    it.setTag(R.id.image_id, targetUserId)
                    UserInfoHelper.displayAvatar(targetUserId, it)
                    portraitId = targetUserId
                }
            }
        }
    }


    /**
     * Snaps to the left edge when x is at most half the free width, otherwise to the right.
     * Example: screen 1080, view 200: x 300 goes to 0 and x 600 goes to 880.
     */
    private fun startAnim(x: Int) {
        var targetX = if (x <= (sWidth - v!!.width) / 2) 0 else sWidth - v!!.width
        animationProcess = true
        if (snapAnimator != null) {
            snapAnimator!!.cancel()
            snapAnimator = null
        }
        snapAnimator = ValueAnimator.ofFloat(0f, 1.0f)
        snapAnimator?.duration = 400
        snapAnimator?.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            // The frame at 1.0 only clears animationProcess and does not move the view.
            if (value == 1.0f) {
                animationProcess = false
                return@addUpdateListener
            }
            val layoutParams = v!!.layoutParams as WindowManager.LayoutParams
            layoutParams.x = (x + value * (targetX - x)).toInt()
            if (v != null && v!!.isAttachedToWindow) {
                wManager?.updateViewLayout(v, layoutParams)
            }
        }
        snapAnimator?.interpolator = DecelerateInterpolator(2f)
        snapAnimator?.start()
    }

    /**
     * Coming back to the room removes the floating window and stops any bring-to-front retries.
     */
    override fun onResume() {
        super.onResume()
        retryTimer?.cancel()
        if (floatingView != null && floatingView!!.isAttachedToWindow) {
            wManager?.removeView(floatingView)
            floatingView = null
        }
    }

    /**
     * Companion state is cleared only when it refers to this activity or to none. The stream is
     * closed here only if no exit was started and the room was not disabled.
     */
    override fun onDestroy() {
        if (instance == null || instance === this) {
            task = -1
            instance = null
            currentRoomId = "-1"
            KVCacheManager.encode("inVoiceRoom", false)
        }
        retryTimer?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (!exitFlag && !disable) {
            TrtcRoomStream.unSubscribe(roomId)
            TrtcRoomStream.disconnect()
        }
        floatingView?.apply {
            if (isAttachedToWindow) {
                wManager?.removeView(floatingView)
                floatingView = null
            }
        }
        notificationView?.apply {
            if (isAttachedToWindow) {
                wManager?.removeView(notificationView)
                notificationView = null
            }
        }
        exitTimer?.cancel()
        exitTimer = null
        super.onDestroy()
    }

    internal var exitTimer: Timer? = null
    /**
     * Looks up the operator and then the target in order, and builds a sentence. Role 1 reads "as
     * a speaker", 2 "as a moderator", anything else "to audience" on yellow.
     */
    private fun showNotification(data: SwitchRoleNotification) {
        val operatorId = data.operatorId
        val userId = data.userId
        val role = data.switchRole.number
        var color = green
        if (role == Role.ROLE_AUDIENCE.number) {
            color = yellow
        }
        // concat subscribes to the second lookup only after the first completes, so the first
        // emission is the operator and the second is the target.
        Observable.concat(ApiNetManager.getFriendInfo(operatorId), ApiNetManager.getFriendInfo(userId))
            .compose (RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this@RoomActivity))
            .subscribe(object : Observer<BaseModel<FriendsModel>> {
                private val friends = arrayOfNulls<FriendsModel>(2)
                override fun onNext(p0: BaseModel<FriendsModel>) {
                    if (friends[0] == null) {
                        friends[0] = p0.data
                    } else {
                        friends[1] = p0.data
                    }
                }

                // A failed lookup ends without onComplete, so no notification is shown.
                override fun onError(p0: Throwable) {

                }

                override fun onComplete() {
                    val text = StringBuilder()
                    val operation = when(role) {
                        1 -> {
                            if (currentUserId == operatorId) {
                                "You've set"
                            } else {
                                friends[0]?.user?.nickname + " has set"
                            }
                        }
                        2 -> {
                            if (currentUserId != operatorId) {
                                friends[0]?.user?.nickname + " has set"
                            } else {
                                "You've set"
                            }
                        }
                        else -> {
                            if (currentUserId == operatorId) {
                                "You've moved"
                            } else {
                                friends[0]?.user?.nickname + " has moved"
                            }
                        }
                    }
                    // Example: operator A, target the current user, role 2 gives "A has set You as
                    // a moderator".
                    val targetName = if (currentUserId == userId) {
                        "You"
                    } else {
                        friends[1]?.user?.nickname
                    }
                    val target = " " + targetName + " "
                    val status = when(role) {
                        1 -> {
                            "as a speaker"
                        }
                        2 -> {
                            "as a moderator"
                        }
                        else -> {
                            "to audience"
                        }
                    }
                    text.append(operation + target + status)
                    showNotification(text.toString(), color, false)
                }

                override fun onSubscribe(p0: Disposable) {

                }
            })
    }

    /**
     * Reuses one overlay view, added to the window manager once. A new call cancels the previous
     * hide timer and restarts a 3-second one through NotificationHideTask.
     */
    private fun showNotification(text: String, color: Int, showBtn: Boolean) {
        shouldHideNotification = false
        synchronized(notificationLock) {
            notificationTimer?.cancel()
            wManager = getSystemService(WINDOW_SERVICE) as WindowManager
            if (notificationView == null) {
                val inflater = LayoutInflater.from(this)
                notificationView = inflater.inflate(R.layout.floating_window_room_notification, null, false)
                if (wManager != null) {
                    wManager?.addView(notificationView, FloatingVideoWindow.getTopLayoutParams(applicationContext))
                }
            }
            notificationView?.visible()
            // Plain mode shows the text with an icon picked by colour. Button mode hides the text
            // row and shows the request label with dismiss and show buttons.
            if (!showBtn) {
                notificationView!!.findViewById<LinearLayout>(R.id.notify_normal_layout).visible()
                notificationView!!.findViewById<TextView>(R.id.notify_request_tv).gone()
                notificationView!!.findViewById<TextView>(R.id.notify_tv).text = text
                notificationView!!.findViewById<LinearLayout>(R.id.container_notification).setBackgroundColor(color)
                notificationView!!.findViewById<ImageView>(R.id.notify_iv).setImageResource(if (color == green) {
                    R.drawable.ic_laba
                } else {
                    R.drawable.ic_gantanhao
                })
                notificationView!!.findViewById<LinearLayout>(R.id.btn_layout).gone()
            } else {
                notificationView!!.findViewById<LinearLayout>(R.id.notify_normal_layout).gone()
                notificationView!!.findViewById<LinearLayout>(R.id.container_notification).setBackgroundColor(color)
                notificationView!!.findViewById<LinearLayout>(R.id.btn_layout).visible()
                notificationView!!.findViewById<TextView>(R.id.notify_request_tv).visible()
                // Dismissing sets shouldHideNotification, so APP_FOREGROUND will not show the overlay
                // again.
                notificationView!!.findViewById<TextView>(R.id.dismiss_tv).setOnClickListener {
                    notificationTimer?.cancel()
                    shouldHideNotification = true
                    notificationView?.gone()
                }
                notificationView!!.findViewById<TextView>(R.id.show_tv).setOnClickListener(NotificationClickListener(this, showBtn, text, color))
            }
            val timer = Timer()
            notificationTimer = timer
            timer.schedule(NotificationHideTask(this, showBtn, text, color), 3000)
        }
    }

    /**
     * Foreground and background events from the app lifecycle show and hide the overlays while the
     * room task is not in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(model: EventMessage) {
        when (model.key) {
            EventHelper.APP_FOREGROUND -> {
                // APP_FOREGROUND shows the overlays, except a notification the user has dismissed.
                // APP_BACKGROUND hides both.
                if (!shouldHideNotification) {
                    notificationView?.visible()
                }
                floatingView?.visible()
            }
            EventHelper.APP_BACKGROUND -> {
                notificationView?.gone()
                floatingView?.gone()
            }
            else -> {

            }
        }
    }

    /**
     * Pops the share fragment off the back stack and clears the flag that onBackPressed reads.
     */
    fun closeFragment() {
        supportFragmentManager.popBackStack()
        showFragment = false
    }

    fun getRoomId(): String {
        return roomId
    }

    fun getRoomLink(): String? {
        return link
    }

    /**
     * Reuses the fragment tagged "rf" when present; otherwise adds one to the back stack so
     * closeFragment can pop it.
     */
    fun openFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_left_out)
        var fragment = fragmentManager.findFragmentByTag("rf")
        if (fragment == null) {
            fragment = RoomShareFragment()
            transaction.add(com.basephoto.photos.R.id.container, fragment, "rf").addToBackStack(null).commit()
        } else {
            transaction.show(fragment).commit()
        }
        showFragment = true
    }
}
