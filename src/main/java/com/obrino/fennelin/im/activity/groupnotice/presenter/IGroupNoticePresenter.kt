/*
 * Declares the presenter call that updates a group's notice text and whether that notice is
 * broadcast.
 */
package com.obrino.fennelin.im.activity.groupnotice.presenter

import android.content.Context

interface IGroupNoticePresenter {
    fun setGroupNotice(
        context: Context,
        teamId: String,
        noticeContent: String,
        broadcastNotice: Boolean
    )
}
