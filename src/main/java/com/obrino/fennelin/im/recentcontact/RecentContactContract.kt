/*
 * Defines the MVP pair for the recent-contact list. The presenter takes list gestures and session
 * commands, and the view renders the message popup, refreshes and connection or account states.
 * Long clicks enter through onItemLongClick with the adapter, position and touch coordinates.
 * markAsRead and pinAtTop take the same argument list as View.handleMessagePop: position, contact,
 * the mark, read, pin and mute values, and rawX and rawY. Meeting state is reported per contact,
 * and fetchStartedMeeting needs no arguments.
 */
package com.obrino.fennelin.im.recentcontact

import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.netease.nim.uikit.business.recent.adapter.RecentContactAdapter
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

/**
 * 约定 view 去实现的方法
 */
interface RecentContactContract {
    /**
     * Declares every FolderProxy method except scrollToTop, with the same signatures, but does not
     * extend FolderProxy.
     */
    interface View : BaseMvpView {
        fun refresh()

        //消息弹窗
        fun handleMessagePop(
            view: android.view.View,
            sessionPosition: Int,
            recentContact: RecentContact,
            mark: String,
            read: Int,
            pin: String,
            mute: String,
            rawX: Float,
            rawY: Float,
        )

        //已在其他端
        fun kickedOut()

        fun statusCool()

        //网络错误
        fun netBroken()

        fun connecting()

        fun loginIng()

        //未登录
        fun unLogin()

        //版本禁用
        fun versionError()

        //账号已封禁
        fun forbidden()


    }

    /**
     * Presenter 需要实现的方法
     */
    interface Presenter : BasePresenter<View> {
        fun setCallback(callback: RecentContactsCallback?)

        /**
         * adapter is nullable, so an implementation has to handle a long click that arrives
         * without one.
         */
        fun onItemLongClick(
            adapter: RecentContactAdapter?,
            view: android.view.View,
            position: Int,
            rawX: Float,
            rawY: Float
        )

        //移除会话
        fun removeContact(sessionId: String)

        //清除未读数
        fun clearUnreadTips(sessionId: String)

        //标记为已读
        fun markAsRead(
            view: android.view.View,
            sessionPosition: Int,
            recentContact: RecentContact,
            mark: String,
            read: Int,
            pin: String,
            mute: String,
            rawX: Float,
            rawY: Float,
        )

        //置顶
        fun pinAtTop(
            view: android.view.View,
            sessionPosition: Int,
            recentContact: RecentContact,
            mark: String,
            read: Int,
            pin: String,
            mute: String,
            rawX: Float,
            rawY: Float,
        )

        //是否免打扰
        fun muteSession(recentContact: RecentContact, mute: String)

        //删除会话
        fun deleteSession(sessionPosition: Int, recentContact: RecentContact)

        /**
         * onMeetingStart and onMeetingEnd each act on one RecentContact, and fetchStartedMeeting
         * takes no arguments.
         */
        fun onMeetingStart(recentContact: RecentContact)

        fun onMeetingEnd(recentContact: RecentContact)

        fun fetchStartedMeeting()

    }
}
