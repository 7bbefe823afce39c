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

    companion object {
        val PARAM_TYPE = "type"
        val FROM_CARD = "fromCard"
        val PARAM_SELF_INFO = "self_info"
        val PARAM_USER = "params_users"

        //被叫
        val PARAM_BEINGCALL_USER = "being_call_user"

        //被叫时的其它邀请用户
        val PARAM_OTHER_INVITING_USER = "other_inviting_user"
        val GROUP_ID = "groupId"
        val GROUP_NUM_COUNT = "groupNumCount"
        val CALL_ID = "callId"
        val INVITOR_ID = "inviteId"
        val LINK_CODE = "linkCode"
        val CALL_TYPE = "callType"
        val IS_MUTE_MIC = "isMuteMic"
        val IS_HANDS_FREE = "isHandsFree"
        val ROOM_NAME = "roomName"
        fun startCallSomeone(
            context: Context, selfInfo: TrtcUserInfoBean,
            callUserInfoList: List<TrtcUserInfoBean>, groupId: String, groupNumCount: Int,
            callType: Int, roomName: String


        ) {
            // When popActivity returns true, no new call screen is started and none of the extras
            // below are built.
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val intent = Intent()
            // These literal keys have the same values as PARAM_TYPE and PARAM_SELF_INFO. Type 2
            // marks this launch, type 1 marks startBeingCall, and a card launch sets FROM_CARD
            // instead of a type.
            intent.putExtra("type", 2)
            intent.putExtra("self_info", selfInfo)
            // A List is not declared Serializable, so the users are wrapped in the Serializable
            // IntentParams to travel as one extra under PARAM_USER.
            val intentParams = IntentParams(callUserInfoList)
            intent.putExtra(PARAM_USER, intentParams)
            intent.putExtra(GROUP_ID, groupId)
            intent.putExtra(GROUP_NUM_COUNT, groupNumCount)
            intent.putExtra(CALL_TYPE, callType)
            intent.putExtra(ROOM_NAME, roomName)
            configIntent(intent, context)
        }

        fun startBeingCall(
            context: Context,
            selfUserInfo: TrtcUserInfoBean?,
            groupId: String,
            callId: String,
            invitorId: String,
            callType: Int
        ) {
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val intent = Intent()
            intent.putExtra(PARAM_TYPE, 1)
            intent.putExtra(PARAM_SELF_INFO, selfUserInfo)
            intent.putExtra(GROUP_ID, groupId)
            intent.putExtra(CALL_ID, callId)
            intent.putExtra(INVITOR_ID, invitorId)
            intent.putExtra(CALL_TYPE, callType)
            // An incoming call carries no room name, so an empty string is sent rather than
            // leaving the extra absent.
            intent.putExtra(ROOM_NAME, "")
            configIntent(intent, context)

        }

        fun startCallByCard(
            context: Context, selfUserInfo: TrtcUserInfoBean?,
            groupId: String, callId: String, invitorId: String, linkCode: String,
            isMuteMic: Boolean, isHandsFree: Boolean, isVideo: Int, roomName: String
        ) {
            if (FloatingWindowHelper.popActivity(context.applicationContext)) {
                return
            }
            val intent = Intent()
            intent.putExtra(FROM_CARD, true)
            intent.putExtra(PARAM_SELF_INFO, selfUserInfo)
            intent.putExtra(GROUP_ID, groupId)
            intent.putExtra(CALL_ID, callId)
            intent.putExtra(INVITOR_ID, invitorId)
            intent.putExtra(LINK_CODE, linkCode)
            intent.putExtra(IS_MUTE_MIC, isMuteMic)
            intent.putExtra(IS_HANDS_FREE, isHandsFree)
            intent.putExtra(CALL_TYPE, isVideo)
            intent.putExtra(ROOM_NAME, roomName)

            configIntent(intent, context)

        }

        private fun configIntent(intent: Intent, context: Context) {
            intent.setClass(context.applicationContext, TrtcViewRoomActivity::class.java)
            // The start uses the application context, which has no task of its own, so
            // FLAG_ACTIVITY_NEW_TASK is required. NEW_DOCUMENT together with MULTIPLE_TASK opens
            // each call screen as a separate task entry.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(intent)
        }
    }
}
