package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import java.io.Serializable

// Call screen activity; its companion object builds the launch intents for the call screens.
class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(),
    TrtcViewContract.View,
    View.OnClickListener, FloatingWindowHost,
    TrtcBigDialog.DealTrtcViewListener, GridViewPagerAdapter.VideoClickListener {
    private val onAcceptCalling = false
    private var isMuteMic = false
    private var isHandsFree = false
    private var invitorId: String? = null
    private var select = 0
    private var isVideo = CALL_TYPE_VIDEO_CALL
    private var showLocal = true

    //是否正在通话通道的初始化中
    private var isOpening = false
    /**
     * Compared with ENTER_STATE_URI.
     */
    private var enterState = 0//本次是从URI进入，还是其他方式呼入

    private var callId: String? = null
    private var type = 0

    //建群开始通话
    private var groupId: String? = null
    private var toImId: String? = null//需要呼叫的用户id
    private var roomName: String? = null

    //主叫被叫标记  0被叫车  1主叫车
    private var recipient = 0
    private var userCount = 0
    private var userPos = 0
    private var userPosWithSelf = 0
    private var userCountWithSelf = 0//包含自己

    /**
     * The countdown starts from TIME_READY.
     */
    private var timerRemain = TIME_READY
    private var isBindService = false//标记是否绑定

    //祖用户信息
    private var mSelf: TrtcUserInfoBean? = null

    //通话远端用户信息
    private var mUsers: List<TrtcUserInfoBean>? = null
    private var mHandlerNetwork: Handler? = null
    override fun onResume() {
        super.onResume()
        FloatingWindowHelper.popActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending network, timer and WHAT_SEND_NOT_HANDLE messages are removed before the handler
        // is dropped, so none of them run after the screen is destroyed.
        mHandlerNetwork?.removeMessages(WHAT_UPDATE_NETWORK)
        mHandlerNetwork?.removeMessages(WHAT_UPDATE_TIME)
        mHandlerNetwork?.removeMessages(WHAT_SEND_NOT_HANDLE)
        mHandlerNetwork = null
    }

    override fun onAcceptCalling() {
        if (enterState == ENTER_STATE_URI) {
            mPresenter.handleInviting(toImId, groupId, true, callId, invitorId)
        } else {
            mPresenter.handleInviting(toImId, groupId, true, callId, invitorId)
        }
    }

    /**
     * Carries the remote user list as a single Serializable intent extra.
     */
    private class IntentParams(var mUserInfos: List<TrtcUserInfoBean>) : Serializable
}
