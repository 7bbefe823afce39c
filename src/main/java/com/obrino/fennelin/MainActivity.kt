package com.obrino.fennelin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nim.uikit.loop.JoinRoomInfo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.obrino.fennelin.netmodule.model.circle.PhotoData
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.fragment.circle.PublishCircleActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.circle.ui.CirclePostGuideActivity
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.discover.SchoolFragmentNew
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.me.MeFragment
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.MainContract
import com.obrino.fennelin.mvp.presenter.MainPresenter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.NotificationParamsModel
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.room.EnterRoomCheck
import com.obrino.fennelin.room.ui.RoomActivity
import com.obrino.fennelin.ui.fragment.calendar.CalendarFragment
import com.obrino.fennelin.ui.fragment.chat.NewSessionListFragment
import com.obrino.fennelin.ui.fragment.circle.PublicCircleFragment
import com.obrino.fennelin.ui.activity.trtc.TrtcViewActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewRoomActivity
import com.obrino.fennelin.utils.VersionCheck
import com.obrino.fennelin.utils.common.http.AttributionRequest
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.floating.RomUtils
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.GuideViewMain
import com.obrino.fennelin.widget.dialog.DeepLinkInvitedDialog
import fennelin.api.attribution.v1.GetSourceLinkRequest
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.QueryResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the five tabs (chats, campus, circle, calendar, me) with their badges and
 * the guide overlay. It reads the launch extras that SplashActivity forwards, checks the app
 * version, syncs the friend list and handles a deferred invite link.
 */
class MainActivity : BaseMvpActivity<MainContract.View, MainContract.Presenter>(), MainContract.View {

    override var mPresenter: MainContract.Presenter = MainPresenter(this)

    private val tabs = linkedMapOf<Int, () -> Fragment>(
        R.id.tab_chats to { NewSessionListFragment() },
        R.id.tab_campus to { SchoolFragmentNew() },
        R.id.tab_circle to { PublicCircleFragment() },
        R.id.tab_calendar to { CalendarFragment() },
        R.id.tab_me to { MeFragment() }
    )

    /** Kick-out notices from the IM status stream; only the first in a second logs out. */
    private val kickedOutSubject by lazy(KickedOutSubjectFactory)

    private val onlineStatusObserver = Observer<StatusCode> { code ->
        if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
            kickedOutSubject.onNext(code.name)
        }
    }

    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var guideView: GuideViewMain
    private lateinit var pager: MainTabPager

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // Mini apps and web pages open in their own tasks and bring this one back by its id.
        App.instance.mainTaskId = taskId
        bottomNavigation = findViewById(R.id.bottom_navigation)
        guideView = findViewById(R.id.guide_main)
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // All five tabs are made in the pager's first layout: first-commit code relies on them before
        // they are opened (MeFragment keeps the user's data, the campus groups page the user's
        // schools, the circle's follow page takes a post's upload). Made there, the pagers inside
        // them (the circle's follow and explore pages, the campus groups) lay out their pages in the
        // same pass, before any reply reaches the tabs.
        pager = findViewById(R.id.fl_main_content)
        pager.offscreenPageLimit = tabs.size - 1
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = tabs.size
            override fun isViewFromObject(view: View, page: Any) = (page as Fragment).view === view
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val id = tabs.keys.elementAt(position)
                return supportFragmentManager.findFragmentByTag("main_tab_$id") ?: tabs.getValue(id)().also {
                    supportFragmentManager.beginTransaction().add(container.id, it, "main_tab_$id").commitNowAllowingStateLoss()
                }
            }
        }
        guideView.showChatsGuide()
        showFriendApplyCount()
        EventBus.getDefault().register(this)

        kickedOutSubject.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe { kickOut() }
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(onlineStatusObserver, true)

        (mPresenter as MainPresenter).parseIntent(this, intent)
        VersionCheck.check(MainActivityVersionCheckCallback(this))
        syncFriends()
        checkSourceLink()
        checkNotificationPermission()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (mPresenter as MainPresenter).parseIntent(this, intent)
    }

    override fun onResume() {
        super.onResume()
        // Friend requests pushed while the screen was away count in the chats tab's badge.
        showFriendApplyCount()
        // A link cached by the splash screen while logged in opens once the main screen shows.
        Observable.just(0).delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe(DeepLinkCheckConsumer, DeepLinkCheckErrorConsumer)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(onlineStatusObserver, false)
        super.onDestroy()
    }

    private fun showTab(id: Int) {
        pager.setCurrentItem(tabs.keys.indexOf(id), false)
        when (id) {
            R.id.tab_circle -> guideView.showCircleGuide()
            R.id.tab_campus -> guideView.showSchoolGuide()
        }
    }

    /** Keeps the local friend list in step with the server; each friend is stored by QueryFriendFunction. */
    private fun syncFriends() {
        ApiNetManager.getFriendsList(0, 1)
            .map { QueryFriendFunction.apply(it) }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({ }, QueryFriendErrorLogger))
        val latestRequestId = KVCacheManager.decodeString("latest_friend_request_id")
        if (!latestRequestId.isNullOrEmpty()) {
            Observable.just(latestRequestId)
                .flatMap(GetFriendRequestDetailFunction(latestRequestId))
                .`as`(bindToLifecycle(this))
                .subscribe(NetObserver({ showFriendApplyCount() }, GetFriendRequestDetailErrorLogger))
        }
    }

    /**
     * Refreshes one friend's profile, as a friend request or a push for that user arrives: a friend
     * is stored locally (GetFriendInfoFunction) and handed to the contact list (ContactFragment).
     */
    fun refreshFriendInfo(userId: String) {
        Observable.just(userId)
            .flatMap(GetFriendInfoFunction)
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({ if (it.friend != null) EventBus.getDefault().post(it) }, GetFriendInfoErrorLogger))
    }

    /**
     * A new friend, from the IM server's "command-4" (CustomNotificationObserver posts it sticky, so
     * one that came before this screen registered is taken too, once).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFriendAdded(event: EventMessage) {
        if (event.key == EventHelper.FRIEND_ADD_1) {
            EventBus.getDefault().removeStickyEvent(event)
            refreshFriendInfo(event.value.toString())
        }
    }

    /** Asks the server whether this install came from an invite link (group or personal). */
    private fun checkSourceLink() {
        val request = GetSourceLinkRequest.newBuilder().setDeviceId(KVCacheManager.getDeviceId()).build()
        AttributionRequest.getStub().getSourceLink(request, BranchIOCallback(this, this))
    }

    private fun checkNotificationPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            MaterialDialog(this).show {
                message(text = getString(R.string.main_notification_permission))
                positiveButton(text = getString(R.string.main_open_settings), click = OpenAppSettingsAction)
                negativeButton(text = getString(R.string.main_cancel))
            }
        }
    }

    /** The invite dialog's final event: join the group, or open the inviter's profile. */
    fun handleBranchOption(itemEvent: DeepLinkInvitedDialog.ItemEvent, id: String) {
        when (itemEvent) {
            is DeepLinkInvitedDialog.ItemEvent.JoinGroupEvent -> NewDiscoverHelper.getGroupByLink(this, id) { }
            is DeepLinkInvitedDialog.ItemEvent.AddFriendActionEvent ->
                NewFriendDetailActivity.start(this, itemEvent.targetFriendId, false, "2")
            else -> LogUtils.dTag("LCLog.BranchIO", "invite ignored: $itemEvent")
        }
    }

    fun updateCircleNotice(count: Int) = setBadge(R.id.tab_circle, count)

    /** Friend requests wait behind the chats tab's contacts entry (ContactFragment in DiscoverContactActivity). */
    fun updateContactCount(count: Int) = setBadge(R.id.tab_chats, count)

    fun showFriendApplyCount() = updateContactCount(KVCacheManager.getFriendRequestCount())

    fun showCircleGuide() = guideView.showCircleGuide()

    fun showCircleWelcome() {
        guideView.showCircleWelcome()
        // The welcome leads on to the post guide, which ends in unlocking the circle.
        findViewById<android.view.View>(R.id.circle_welcome_next).setOnClickListener {
            guideView.dismissCircleWelcome()
            startActivity(Intent(this, CirclePostGuideActivity::class.java))
        }
    }

    fun gotoPhotoPickerActivity() {
        startActivityForResult(Intent(this, PhotoPickerActivity::class.java), REQUEST_PICK_PHOTO)
    }

    private fun setBadge(tabId: Int, count: Int) {
        if (count > 0) {
            bottomNavigation.getOrCreateBadge(tabId).number = count
        } else {
            bottomNavigation.removeBadge(tabId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The floating-window settings screen that a room link's EnterRoomCheck opens reports here.
        RomUtils.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // The picked photos open the post editor, as from the circle's own post button.
            val picList = data.getSerializableExtra("data") as ArrayList<PhotoData?>
            startActivity(Intent(this, PublishCircleActivity::class.java)
                .putExtra("select_pic_info", picList)
                .putExtra("drafts_position", 0))
        }
    }

    override fun updateUserInfoSuccess() {
    }

    override fun updatePersonalConfigSuccess() {
    }

    override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {
    }

    override fun getTrtcUserSigFail(error: Throwable) {
        showError(error.message)
    }

    /** An incoming call (a push or a custom notification): the call's record tells which screen rings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInvite(event: EventMessage) {
        if (event.key == EventHelper.CALL_INVITE) {
            (event.value as? NotificationParamsModel)?.let { mPresenter.getTrtcUserList(this, it.call_id) }
        }
    }

    /**
     * A room's link (JumpHelper.joinRoomByLink): joined, the room opens as for a listener; closed,
     * the user is told. A room member's profile asked for from a floating room opens here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJump(event: EventMessage) {
        when (event.key) {
            EventHelper.JUMP_TO_ROOM -> (event.value as? JoinRoomInfo)?.let { info ->
                EnterRoomCheck().check(ActivityUtils.getTopActivity() ?: this) {
                    if (it) RoomActivity.start(true, this, false, info.roomId, info.trtcRoomId, info.sig, info.privateKeyMap)
                }
            }
            EventHelper.JUMP_TO_ROOM_DISABLE -> RoomActivity.startDisable(this, event.value.toString())
            EventHelper.JUMP_TO_USER -> NewFriendDetailActivity.start(this, event.value.toString())
        }
    }

    /**
     * The chats' app-wide events: Copy Link's invite text goes to the clipboard; a member's name
     * tapped in a group notice ("userId:groupId") opens that member's profile in the group; a new
     * group's tip naming the members who are not yet mutual friends is saved in that group's chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEvent(event: ChatEventModel) {
        when (event.key) {
            ChatEventModel.COPY_PERSONAL_LINK -> {
                this.copyToClipboard(event.value.toString())
                toast(getString(R.string.str_copy_success), "success")
            }
            ChatEventModel.CLICK_USER_NAME_EVENT -> event.value.toString().split(":").let {
                NewFriendDetailActivity.start(this, it[0], it.getOrNull(1), false, "6")
            }
            ChatEventModel.SEND_NONE_DOUBLE_SIDE_TIP -> (event.value as? Map<String, Any>)?.let { (mPresenter as MainPresenter).generateTipMessage(it) }
        }
    }

    override fun getTrtcUserListSuccess(value: QueryResponse) {
        val call = value.roomDetail
        val me = KVCacheManager.getLoginResult()
        val invitor = call.membersList.firstOrNull { it.memberId == me.id }?.inviter
        if (value.hasError() || invitor.isNullOrEmpty()) return
        val self = TrtcUserInfoBean(me.id, me.profilePic, me.nickname)
        // 1 is voice, 2 video, as the call screens read it.
        val type = if (call.type == DialType.DIAL_TYPE_VOICE) 1 else 2
        if (call.callOrigin == CallOrigin.CALL_ORIGIN_P2P) {
            TrtcViewActivity.startBeingCall(this, self, call.callId, invitor, type)
        } else {
            TrtcViewRoomActivity.startBeingCall(this, self, call.affiliatedSessionId, call.callId, invitor, type)
        }
    }

    override fun getTrtcUserListFail(error: Throwable) {
        showError(error.message)
    }

    override fun jump2CampusGroup() {
        bottomNavigation.selectedItemId = R.id.tab_campus
        (supportFragmentManager.findFragmentByTag("main_tab_${R.id.tab_campus}") as? SchoolFragmentNew)?.selectSchool()
    }

    override fun jump2CircleDetail(postId: String) {
        bottomNavigation.selectedItemId = R.id.tab_circle
        startActivity(Intent(this, PublicCircleDetailActivity::class.java).putExtra("data2", postId))
    }

    override fun jump2CircleExplore() {
        bottomNavigation.selectedItemId = R.id.tab_circle
    }

    override fun handleQrCodeUrl(url: String) {
    }

    companion object {
        private const val REQUEST_PICK_PHOTO = 803
    }
}
