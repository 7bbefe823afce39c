/*
 * View callbacks that receive the notice update outcome and supply the lifecycle owner for the
 * request callback.
 */
package com.obrino.fennelin.im.activity.groupnotice.presenter

import androidx.lifecycle.LifecycleOwner

interface IGroupNoticeView {
    fun setGroupNoticeSuccess()
    fun setGroupNoticeFailed(error: String)
    fun getLifecycleOwner(): LifecycleOwner
}
