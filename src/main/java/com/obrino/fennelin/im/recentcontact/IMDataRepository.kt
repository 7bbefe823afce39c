/*
 * Bridges NIM SDK message, contact, team and online-status events to registered IMDataCallBack
 * listeners, and holds events back while no listener is registered. init registers the SDK
 * observers. startHandleMsg opens the gate, clears listeners and buffers, and queries recent
 * contacts. registerListener then adds a callback and immediately replays whatever was buffered.
 * Each dispatch method either appends to its buffer when the listener list is empty or sends the
 * backlog and then the new event to every listener before clearing the buffer.
 */
package com.obrino.fennelin.im.recentcontact

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.model.Team

/**
 * As a Kotlin object there is one instance per process, so the listener list and every buffer are
 * shared by all callers; all of them are plain ArrayLists.
 */
internal object IMDataRepository {

    /**
     * The three services are resolved lazily, on their first access inside init.
     */
    private val service by lazy { NIMClient.getService(MsgServiceObserve::class.java) }
    private val groupService by lazy { NimUIKit.getTeamChangedObservable() }
    private val authService by lazy { NIMClient.getService(AuthServiceObserver::class.java) }


    //当前登录状态
    private var currentStatusCode: StatusCode? = null

    //是否处理消息回调
    private var handleMsg = false

    //是否处理同步等待的消息
    private var needFetchContact = false

    //观察者
    internal val listener by lazy { ArrayList<IMDataCallBack>() }

    //同步拉取最近联系人的数据
    internal val fetchedRecentContact by lazy { ArrayList<RecentContact>() }

    //未处理的消息
    private val unHandleMessage by lazy { ArrayList<IMMessage>() }

    //未处理的最近联系人
    private val unHandleContacts by lazy { ArrayList<RecentContact>() }

    //未处理的消息状态回调
    private val unHandleMsgStatus by lazy { ArrayList<IMMessage>() }

    //未处理的消息撤回
    private val unHandleRevokeMsg by lazy { ArrayList<RevokeMsgNotification>() }

    //未处理的删除最近联系人
    private val unHandleContactsDelete by lazy { ArrayList<RecentContact>() }

    //未处理的删除群组的回调
    private val unHandleRemoveTeam by lazy { ArrayList<Team>() }


    private var loginSyncStatus = LoginSyncStatus.NO_BEGIN


    /**
     * 注册相关数据的监听器
     *  @param callBack 监听接口
     *  @param needCurrentLoginStatus 是否需要马上回调当前登录状态
     *  @param needFetchedRecentContact 是否需要马上回调本次进程同步成功的最近联系人数据
     *  @param needRecentContact 是否需要回调未处理的最近联系人数据
     *  @param needUnHandleMessage 是否需要回调未处理的消息数据
     *  @param needUnHandleContact 是否需要回调未处理的最近联系人数据
     *  @param needUnHandleMsgStatus 是否需要回调未处理的消息状态数据
     *  @param needUnHandleRevoke 是否需要回调未处理的消息撤回
     *  @param needUnHandleContactDelete 是否需要回调未处理的删除最近联系人
     *  @param needUnHandleRemoveTeam 是否需要回调未处理的删除群的回调
     */
    fun registerListener(
        callBack: IMDataCallBack,
        needCurrentLoginStatus: Boolean = true,
        needFetchedRecentContact: Boolean = true,
        needRecentContact: Boolean = true,
        needUnHandleMessage: Boolean = true,
        needUnHandleContact: Boolean = true,
        needUnHandleMsgStatus: Boolean = true,
        needUnHandleRevoke: Boolean = true,
        needUnHandleContactDelete: Boolean = true,
        needUnHandleRemoveTeam: Boolean = true
    ) {
        // The callback is added before any replay, so from here on the dispatch methods find a
        // non-empty listener list and stop buffering.
        listener.add(callBack)
        if (needCurrentLoginStatus) {
            // Nothing is replayed when no status has arrived since handling started, because
            // currentStatusCode is only assigned while handleMsg is true.
            currentStatusCode?.let { callBack.observeOnlineStatus(it) }
        }
        if (needFetchedRecentContact) {
            // The list holds data only if the last query finished while no listener was
            // registered, and it is not cleared here, so every later registration with this flag
            // receives the same contacts.
            callBack.onFetchRecentContacts(fetchedRecentContact)
        }
        if (needRecentContact) {
            // The buffered list itself is handed over and then cleared, so a callback that keeps
            // this reference sees it empty afterwards.
            callBack.observeRecentContact(unHandleContacts)
            unHandleContacts.clear()
        }
        if (needUnHandleMessage) {
            callBack.observeReceiveMessage(unHandleMessage)
            unHandleMessage.clear()
        }
        if (needUnHandleContact) {
            callBack.observeRecentContact(unHandleContacts)
            unHandleContacts.clear()
        }
        if (needUnHandleMsgStatus) {
            // Status changes, revokes, contact deletions and team removals are replayed one event
            // per call, in arrival order, while messages and contacts go over as whole lists.
            unHandleMsgStatus.forEach {
                callBack.observeMsgStatus(it)
            }
            unHandleMsgStatus.clear()
        }
        if (needUnHandleRevoke) {
            unHandleRevokeMsg.forEach {
                callBack.observeRevokeMessage(it)
            }
            unHandleRevokeMsg.clear()
        }
        if (needUnHandleContactDelete) {
            unHandleContactsDelete.forEach {
                callBack.observeRecentContactDeleted(it)
            }
            unHandleContactsDelete.clear()
        }
        if (needUnHandleRemoveTeam) {
            unHandleRemoveTeam.forEach {
                callBack.onRemoveTeam(it)
            }
            unHandleRemoveTeam.clear()
        }
    }

    fun unregisterListener(callBack: IMDataCallBack) {
        // Removing an unknown callback does nothing; once the last one is removed, later events
        // are buffered again until another callback registers.
        listener.remove(callBack)
    }


    /**
     * Only registers observers: none of them forwards anything until startHandleMsg sets
     * handleMsg, and events arriving before that are dropped, not buffered.
     */
    fun init() {
        service.observeReceiveMessage(object : Observer<List<IMMessage>?> {
            override fun onEvent(t: List<IMMessage>?) {
                LogUtils.e("observeReceiveMessage==>${t?.size}")
                if (!handleMsg) return
                dispatchMessage(t)
            }
        }, true)

        service.observeRecentContact(object : Observer<List<RecentContact>?> {
            override fun onEvent(t: List<RecentContact>?) {
                LogUtils.e("observeRecentContact==>${t?.size}")
                if (!handleMsg) return
                dispatchContacts(t)
            }
        }, true)


        service.observeMsgStatus(object : Observer<IMMessage?> {
            override fun onEvent(t: IMMessage?) {
                LogUtils.e("observeMsgStatus==>${t?.fromNick}")
                if (!handleMsg) return
                dispatchMsgStatus(t)
            }
        }, true)


        service.observeRevokeMessage(object : Observer<RevokeMsgNotification?> {
            override fun onEvent(t: RevokeMsgNotification?) {
                LogUtils.e("observeRevokeMessage==>${t?.revokeType}")
                if (!handleMsg) return
                dispatchRevoke(t)
            }
        }, true)

        service.observeRecentContactDeleted(object : Observer<RecentContact?> {
            override fun onEvent(t: RecentContact?) {
                LogUtils.e("observeRecentContactDeleted==>${t?.contactId}")
                if (!handleMsg) return
                dispatchContactsDelete(t)
            }
        }, true)

        groupService.registerTeamDataChangedObserver(object : TeamDataChangedObserver {
            // Team updates (a team fetched after its messages came) go to the listeners, not queued,
            // so rows show the team's name and unread count; removals are queued too.
            override fun onUpdateTeams(teams: MutableList<Team?>?) {
                if (!handleMsg) return
                // A null list is passed on as null; otherwise each listener gets its own copy with
                // the null entries removed.
                listener.forEach { it.onUpdateTeams(teams?.filterNotNull()?.toMutableList()) }
            }

            override fun onRemoveTeam(team: Team?) {
                if (!handleMsg) return
                dispatchRemoveTeam(team)
            }

        }, true)

        authService.observeOnlineStatus(object : Observer<StatusCode?> {
            override fun onEvent(code: StatusCode?) {
                LogUtils.e("observeOnlineStatus==>${code?.name} ${code?.value}")
                if (code == null) return
                // This check runs before the handleMsg gate, so the cached login flag is reset for
                // this status value even while handling is stopped.
                if (code.value == 7) {
                    KVCacheManager.setImLogined(false)
                }
                if (!handleMsg) return
                // Stored so that registerListener can replay the latest status to callbacks added
                // later.
                currentStatusCode = code
                // The flag is reset before fetching, so the recent-contact query runs once per
                // startHandleMsg call, on the first status with value 6, and not on every repeat
                // of it.
                if (code.value == 6 && needFetchContact) {
                    needFetchContact = false
                    fetchRecentContact()
                }

                if (listener.isNotEmpty()) {
                    for (back in listener) {
                        back.observeOnlineStatus(code)
                    }
                }
            }

        }, true)

        authService.observeLoginSyncDataStatus(object : Observer<LoginSyncStatus?> {
            override fun onEvent(status: LoginSyncStatus?) {
            }

        }, true)
    }

    internal fun fetchRecentContact() {
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // The list is cleared before the check, so a code other than 200 or an empty
                    // result still delivers an empty list to the listeners.
                    fetchedRecentContact.clear()
                    if (code == 200 && !result.isNullOrEmpty())
                        fetchedRecentContact.addAll(result)
                    if (listener.isNotEmpty()) {
                        for (back in listener) {
                            back.onFetchRecentContacts(fetchedRecentContact)
                        }
                        // The list is emptied only after it reaches at least one listener.
                        // Example: a result of 5 contacts arrives with no listener, so a later
                        // registerListener call with needFetchedRecentContact receives those 5.
                        fetchedRecentContact.clear()
                    }

                }

            })
    }

    /**
     * 开始处理回调
     * @param needFetchContact 内置监听登录状态，当登录状态OK开始取同步数据
     */
    fun startHandleMsg(needFetchContact: Boolean) {
        // Assigned before stopHandleMsg, which does not touch this flag, so the value survives the
        // reset.
        this.needFetchContact = needFetchContact
        // Clears every listener and buffer, so callbacks registered before this call are dropped
        // and have to register again afterwards.
        stopHandleMsg()
        handleMsg = true
        // This query runs even when needFetchContact is true; the status observer then queries
        // again when a status with value 6 arrives.
        fetchRecentContact()
    }

    /**
     *停止处理回调
     */
    fun stopHandleMsg() {
        // The gate is closed first, so SDK events are ignored from here on instead of being
        // buffered.
        handleMsg = false
        listener.clear()
        // fetchedRecentContact is not part of this reset, so contacts fetched earlier stay
        // available to registerListener.
        clearCache()
    }

    private fun clearCache() {
        unHandleMessage.clear()
        unHandleContacts.clear()
        unHandleMsgStatus.clear()
        unHandleRemoveTeam.clear()
        unHandleRevokeMsg.clear()
        unHandleContactsDelete.clear()
    }


    /**
     * 消息回调
     * */
    @Synchronized
    internal fun dispatchMessage(t: List<IMMessage>?) {
        // Synchronized on the object, so two batches dispatched from different threads cannot
        // interleave inside this method.
        if (listener.isEmpty()) {
            t?.let { unHandleMessage.addAll(it) }
        } else {
            for (back in listener) {
                // Example: with two messages buffered and listeners A and B, a new batch of three
                // reaches A as the 2-list and then the 3-list, B the same, and only after that is
                // the buffer cleared. A null batch still flushes the backlog.
                if (unHandleMessage.isNotEmpty())
                    back.observeReceiveMessage(unHandleMessage)
                t?.let { back.observeReceiveMessage(it) }
            }
            unHandleMessage.clear()
        }
    }

    /**
     *最近联系人回调
     *  */
    internal fun dispatchContacts(t: List<RecentContact>?) {
        // Same buffer-or-flush rule as dispatchMessage, applied to recent-contact lists; a null
        // list is neither buffered nor delivered.
        if (listener.isEmpty()) {
            t?.let { unHandleContacts.addAll(it) }
        } else {
            for (back in listener) {
                if (unHandleContacts.isNotEmpty())
                    back.observeRecentContact(unHandleContacts)
                t?.let { back.observeRecentContact(it) }
            }
            unHandleContacts.clear()
        }
    }

    /**
     *消息状态回调
     *  */
    internal fun dispatchMsgStatus(t: IMMessage?) {
        // Single-event form of the same rule: with no listener a non-null message is queued;
        // otherwise each listener gets the queued statuses one by one and then the new one.
        if (listener.isEmpty()) {
            t?.let { unHandleMsgStatus.add(it) }
        } else {
            for (back in listener) {
                if (unHandleMsgStatus.isNotEmpty()) {
                    unHandleMsgStatus.forEach {
                        back.observeMsgStatus(it)
                    }
                }
                back.observeMsgStatus(t)
            }
            unHandleMsgStatus.clear()
        }
    }

    /**
     *消息撤回回调
     *  */
    internal fun dispatchRevoke(t: RevokeMsgNotification?) {
        // Same rule as dispatchMsgStatus, for revoke notifications; a null notification is neither
        // queued nor delivered.
        if (listener.isEmpty()) {
            t?.let { unHandleRevokeMsg.add(it) }
        } else {
            for (back in listener) {
                if (unHandleRevokeMsg.isNotEmpty()) {
                    unHandleRevokeMsg.forEach {
                        back.observeRevokeMessage(it)
                    }
                }
                t?.let { back.observeRevokeMessage(it) }
            }
            unHandleRevokeMsg.clear()
        }
    }

    /**
     *删除最近联系人回调
     *  */
    internal fun dispatchContactsDelete(t: RecentContact?) {
        // Same rule as dispatchMsgStatus, for deleted recent contacts; a null contact is neither
        // queued nor delivered.
        if (listener.isEmpty()) {
            t?.let { unHandleContactsDelete.add(it) }
        } else {
            for (back in listener) {
                if (unHandleContactsDelete.isNotEmpty()) {
                    unHandleContactsDelete.forEach {
                        back.observeRecentContactDeleted(it)
                    }
                }
                t?.let { back.observeRecentContactDeleted(it) }
            }
            unHandleContactsDelete.clear()
        }
    }

    /**
     *删除群组回调
     *  */
    internal fun dispatchRemoveTeam(t: Team?) {
        // Same rule as dispatchMsgStatus, for removed teams; it is reached only while handleMsg is
        // true, and a null team is neither queued nor delivered.
        if (listener.isEmpty()) {
            t?.let { unHandleRemoveTeam.add(it) }
        } else {
            for (back in listener) {
                if (unHandleRemoveTeam.isNotEmpty()) {
                    unHandleRemoveTeam.forEach {
                        back.onRemoveTeam(it)
                    }
                }
                t?.let { back.onRemoveTeam(it) }
            }
            unHandleRemoveTeam.clear()
        }
    }
}
