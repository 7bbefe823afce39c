/*
 * One process-wide instance holds a single list of RecentContact entries, where each entry is
 * identified by its contact id together with its session type. Every registered FolderProxy draws
 * from that list through getData. IM callbacks and the long-press actions change the list, or call
 * the NIM services, and then call notifyProxies. notifyProxies re-sorts the whole list with
 * RecentContactComparator before each proxy redraws. A proxy gets refreshes and connection-status
 * calls only after addProxy, which also puts the presenter back on IMDataRepository's listener
 * list.
 */
package com.obrino.fennelin.im.recentcontact

import android.view.View
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.business.recent.RecentContactConstant
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.im.recentcontact.folder.FolderProxy
import com.obrino.fennelin.localmodel.AitMessageModel
import com.obrino.fennelin.im.recentcontact.folder.RecentContactComparator

/**
 * Keeps the recent sessions for every list that shows them (the chat tab and the chat folders):
 * it takes the IM events from IMDataRepository, keeps the list sorted (pinned first, then newest)
 * and tells each registered FolderProxy to redraw. It also carries out the long-press actions
 * (mute, mark read or unread, pin, delete).
 */
class RecentContactPresenter private constructor() : IMDataCallBack {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one instance is built, on the first
         * getInstance call, even if several threads call it at once.
         */
        private val shared by lazy { RecentContactPresenter() }

        @JvmStatic
        fun getInstance(): RecentContactPresenter = shared
    }

    /**
     * getData returns this same list, not a copy, so proxies see every sort and edit directly.
     */
    private val data = ArrayList<RecentContact>()
    /**
     * Proxies are refreshed and told about status changes in the order they were added.
     */
    private val proxies = ArrayList<FolderProxy>()
    private val comparator = RecentContactComparator()

    fun getData(): ArrayList<RecentContact> = data

    /** True when proxy is not registered yet. */
    fun checkBind(proxy: FolderProxy): Boolean = !proxies.contains(proxy)

    fun addProxy(proxy: FolderProxy) {
        // The duplicate check keeps a proxy from being refreshed twice for one change.
        if (!proxies.contains(proxy)) proxies.add(proxy)
        // Each IM login (IMDataRepository.startHandleMsg) drops the listeners: register again then.
        if (!IMDataRepository.listener.contains(this)) IMDataRepository.registerListener(this)
        // The proxy draws the current list at once instead of waiting for the next IM event.
        proxy.refresh()
    }

    /**
     * The presenter stays registered with IMDataRepository, so events keep updating data while no
     * proxy is shown.
     */
    fun removeProxy(proxy: FolderProxy) {
        proxies.remove(proxy)
    }

    private fun notifyProxies() {
        // Sorting happens before any refresh, so every proxy sees the same order: pinned first,
        // then newest.
        data.sortWith(comparator)
        // The loop runs over a copy, so a proxy that adds or removes itself during refresh does
        // not break it.
        proxies.toList().forEach { it.refresh() }
    }

    /**
     * A P2P session and a Team session with the same id are separate entries; the result is -1
     * when there is no match.
     */
    private fun indexOf(contactId: String, type: SessionTypeEnum): Int =
        data.indexOfFirst { it.contactId == contactId && it.sessionType == type }

    /**
     * Each incoming entry replaces the entry with the same id and type, or is appended; a null
     * list does nothing. For example, data [(a,P2P)] merged with [(a,P2P),(b,Team)] gives [new a,
     * b]. The order is left to the next sort.
     */
    private fun merge(list: List<RecentContact>?) {
        list?.forEach { r ->
            val i = indexOf(r.contactId, r.sessionType)
            if (i >= 0) data[i] = r else data.add(r)
        }
    }

    // ---- IM events

    override fun onFetchRecentContacts(result: List<RecentContact>) {
        // A full fetch replaces the list, so sessions missing from the result disappear.
        data.clear()
        merge(result)
        notifyProxies()
    }

    override fun observeRecentContact(recentContacts: List<RecentContact>) {
        // An empty batch changes nothing, so the sort and redraw are skipped.
        if (recentContacts.isEmpty()) return
        merge(recentContacts)
        notifyProxies()
    }

    override fun observeRecentContactDeleted(recentContact: RecentContact) {
        val i = indexOf(recentContact.contactId, recentContact.sessionType)
        if (i >= 0) {
            data.removeAt(i)
            notifyProxies()
        }
    }

    /** Keeps each team message that @-mentions me (its forced push names me) for the @-me list (AitMeActivity). */
    override fun observeReceiveMessage(messages: List<IMMessage>) {
        // A message counts as a mention of me only when it is a Team message whose forcePushList
        // contains my account; a null push option does not count.
        val me = NimUIKit.getAccount()
        val aits = messages.filter { it.sessionType == SessionTypeEnum.Team && it.memberPushOption?.forcePushList?.contains(me) == true }
        aits.forEach {
            AitMessageModel().apply {
                serverId = it.serverId
                content = it.content
                sessionId = it.sessionId
                time = it.time
                fromNick = it.fromNick
                fromAccount = it.fromAccount
                toAccount = me
                imMessageId = it.uuid
            }.save()
        }
        // The list itself is not changed here; the proxies only redraw when at least one mention
        // was saved.
        if (aits.isNotEmpty()) notifyProxies()
    }

    override fun observeMsgStatus(message: IMMessage?) {
        if (message == null) return
        val i = indexOf(message.sessionId, message.sessionType)
        // Only the session's latest message sets the status shown, so status changes of older
        // messages are ignored.
        if (i >= 0 && data[i].recentMessageId == message.uuid) {
            data[i].msgStatus = message.status
            notifyProxies()
        }
    }

    override fun observeRevokeMessage(notification: RevokeMsgNotification) {
        // The list is not edited; it is re-sorted and the proxies redraw.
        notifyProxies()
    }

    override fun observeOnlineStatus(onlineStatus: StatusCode) {
        // Each proxy gets exactly one call. LOGINING and SYNCING both map to loginIng, and any
        // status not listed is treated as logged in.
        proxies.toList().forEach {
            when (onlineStatus) {
                StatusCode.LOGINED -> it.statusCool()
                StatusCode.NET_BROKEN -> it.netBroken()
                StatusCode.CONNECTING -> it.connecting()
                StatusCode.LOGINING, StatusCode.SYNCING -> it.loginIng()
                StatusCode.UNLOGIN -> it.unLogin()
                StatusCode.VER_ERROR -> it.versionError()
                StatusCode.FORBIDDEN -> it.forbidden()
                StatusCode.KICKOUT, StatusCode.KICK_BY_OTHER_CLIENT -> it.kickedOut()
                else -> it.statusCool()
            }
        }
    }

    override fun onUpdateTeams(teams: MutableList<Team>?) {
        // The list is not changed; proxies redraw so they can pick up the updated teams.
        notifyProxies()
    }

    override fun onRemoveTeam(team: Team) {
        // The team id is matched against contact ids alone, so a P2P session with the same id is
        // removed too.
        removeContact(team.id)
    }

    // ---- actions

    fun removeContact(sessionId: String) {
        // Matching is by contact id only. Each match is deleted through MsgService first and then
        // dropped from the list; removeAll returns false when nothing matched, so no redraw
        // happens.
        val removed = data.filter { it.contactId == sessionId }
        removed.forEach {
            NIMClient.getService(MsgService::class.java).deleteRecentContact2(it.contactId, it.sessionType)
        }
        if (data.removeAll(removed)) notifyProxies()
    }

    fun clearUnreadTips(sessionId: String) {
        // Each session with this id has its unread count cleared, and the id leaves the
        // mark-as-unread list. The caller triggers the redraw.
        data.filter { it.contactId == sessionId }.forEach {
            NIMClient.getService(MsgService::class.java).clearUnreadCount(it.contactId, it.sessionType)
        }
        UserPreferences.deleteFromMarkAsUnReadList(sessionId)
    }

    /** Drops the "someone @-mentioned me" mark of the session. */
    fun clearRecentContactAited(sessionId: String) {
        data.filter { it.contactId == sessionId }.forEach {
            // Sessions without an extension map are skipped. Only a map that really held "ait" is
            // written back and saved with updateRecent.
            val extension = it.extension ?: return@forEach
            if (extension.remove("ait") != null) {
                it.extension = extension
                NIMClient.getService(MsgService::class.java).updateRecent(it)
            }
        }
    }

    /** read 1: the session shows unread, so it is marked read; 0: it is marked unread. */
    fun markAsRead(
        view: View, sessionPosition: Int, recentContact: RecentContact, mark: String, read: Int,
        pin: String, mute: String, rawX: Float, rawY: Float,
    ) {
        // read 1 clears the counts; any other value adds the id to the mark-as-unread list. Of the
        // parameters, only recentContact and read are used.
        if (read == 1) {
            clearUnreadTips(recentContact.contactId)
        } else {
            UserPreferences.saveToMarkAsUnReadList(recentContact.contactId)
        }
        notifyProxies()
    }

    /** Pins the session on top, or unpins it. */
    fun pinAtTop(
        view: View, sessionPosition: Int, recentContact: RecentContact, mark: String, read: Int,
        pin: String, mute: String, rawX: Float, rawY: Float,
    ) {
        // The sticky tag is toggled on the contact itself, and the next sort moves the session
        // into or out of the pinned block.
        if (CommonUtil.isTagSet(recentContact, RecentContactConstant.RECENT_TAG_STICKY)) {
            CommonUtil.removeTag(recentContact, RecentContactConstant.RECENT_TAG_STICKY, false)
        } else {
            CommonUtil.addTag(recentContact, RecentContactConstant.RECENT_TAG_STICKY, false)
        }
        notifyProxies()
        // Scrolling happens after the redraw, so every list shows the top of the new order.
        proxies.toList().forEach { it.scrollToTop() }
    }

    /** mute is the menu label: "Mute Message" mutes, "Unmute" unmutes. */
    fun muteSession(recentContact: RecentContact, mute: String) {
        // Only the exact label "Mute Message" mutes. Any other label, including "Unmute", turns
        // notifications back on.
        val notify = mute != "Mute Message"
        // P2P sessions go through FriendService. Every other session type goes through
        // TeamService, with All for on and Mute for off.
        if (recentContact.sessionType == SessionTypeEnum.P2P) {
            NIMClient.getService(FriendService::class.java).setMessageNotify(recentContact.contactId, notify)
        } else {
            NIMClient.getService(TeamService::class.java).muteTeam(
                recentContact.contactId,
                if (notify) TeamMessageNotifyTypeEnum.All else TeamMessageNotifyTypeEnum.Mute
            )
        }
        // The redraw runs right after the service calls, without waiting for their results.
        notifyProxies()
    }

    /** Deletes the session with its messages. */
    fun deleteSession(sessionPosition: Int, recentContact: RecentContact) {
        // The history is cleared first; removeContact then deletes the recent entry for every
        // session type with this id.
        NIMClient.getService(MsgService::class.java).clearChattingHistory(recentContact.contactId, recentContact.sessionType)
        removeContact(recentContact.contactId)
    }
}
