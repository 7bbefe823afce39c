/*
 * Lists the callbacks a folder view implements: connection and account states, the message popup,
 * refresh and scrollToTop. It holds no state and no default bodies, so every implementing view
 * supplies all eleven methods.
 */
package com.obrino.fennelin.im.recentcontact.folder

import android.view.View

import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 约定 view 去实现的方法,子类 view 继承就好
 */
interface FolderProxy {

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

    //消息弹窗
    fun handleMessagePop(
        view: View,
        sessionPosition: Int,
        recentContact: RecentContact,
        mark: String,
        read: Int,
        pin: String,
        mute: String,
        rawX: Float,
        rawY: Float,
    )

    fun refresh()

    fun scrollToTop()

}
