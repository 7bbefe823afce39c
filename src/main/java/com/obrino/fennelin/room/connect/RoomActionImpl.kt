/*
 * Wraps the TRTCCloud shared instance for a voice chat room. enterRoom fetches the instance,
 * registers this object as its listener and joins the room; after that, SDK callbacks are
 * forwarded to the RoomEventListener given there. enterRoom must run before pushStream, exitRoom
 * or switchRole, because mTRTCCloud and callback are lateinit and unset until then. switchRole
 * records the requested mute state, and onSwitchRole later uses it to start or stop local audio.
 * getInstance hands out one shared object.
 */
package com.obrino.fennelin.room.connect

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.tencent.liteav.trtccalling.ui.GenerateTestUserSig
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import fennelin.api.room.v1.Role

/**
 * TRTCCloud的操作基础工具类，对其相关操作封装在该类中
 */
class RoomActionImpl : TRTCCloudListener() {

    // 切换角色后是否静音
    private var afterSwitchMute = false

    /**
     * Assigned in enterRoom before setListener, so SDK callbacks never see it unset.
     */
    private lateinit var callback: RoomEventListener
    private lateinit var mTRTCCloud: TRTCCloud

    // 当前用户的音频角色
    private var currentRole = TRTCCloudDef.TRTCRoleAudience


    /**
     * Maps the Role enum onto TRTC's two roles; every value other than ROLE_AUDIENCE becomes
     * anchor.
     */
    private fun updateRole(role: Role) {
        this.currentRole = if (role == Role.ROLE_AUDIENCE) {
            TRTCCloudDef.TRTCRoleAudience
        } else {
            TRTCCloudDef.TRTCRoleAnchor
        }
    }


    /**
     * 进入TRTC房间，将trtcRoomId对应的TRTC房间号，设置的userId为当前用户ID
     */
    fun enterRoom(context: Context, trtcRoomId: Int, userId: String, userSig: String, privateMapKey: String, role: Int, callback: RoomEventListener) {
        mTRTCCloud = TRTCCloud.sharedInstance(context)
        this.callback = callback
        // 创建进房参数
        val params = TRTCCloudDef.TRTCParams()
        params.sdkAppId = GenerateTestUserSig.getSDKAppId()
        params.userId = userId
        params.userSig = userSig
        params.privateMapKey = privateMapKey
        // The int role is stored as given, so it must be a TRTCCloudDef role constant for
        // switchRole's comparisons to match.
        currentRole = role
        params.role = role
        params.roomId = trtcRoomId
        mTRTCCloud.setListener(this)
        //开启音量统计
        mTRTCCloud.enableAudioVolumeEvaluation(600)
        // 开始进房
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
    }

    /**
     * 推流相关，start 为是否开启本地音频
     */
    fun pushStream(start: Boolean) {
        Log.e("RoomActivityImpl", "pushStream: $start")
        if (start) {
            mTRTCCloud.startLocalAudio()
        } else {
            mTRTCCloud.stopLocalAudio()
        }
    }

    fun exitRoom() {
        mTRTCCloud.exitRoom()
    }

    /**
     * 切换角色
     */
    fun switchRole(role: Role, mute: Boolean) {
        // Stored before the switch because onSwitchRole reads it later.
        afterSwitchMute = mute
        // The SDK is called only when the role actually changes. For example, with currentRole
        // audience, switchRole(ROLE_AUDIENCE, true) makes no call, so onSwitchRole does not fire
        // and local audio stays as it was.
        if (role == Role.ROLE_AUDIENCE && currentRole != TRTCCloudDef.TRTCRoleAudience) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
            updateRole(role)
        } else if (role != Role.ROLE_AUDIENCE && currentRole != TRTCCloudDef.TRTCRoleAnchor) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
            updateRole(role)
        }

    }

    /**
     * 释放资源
     */
    fun release() {
        // Destroys the shared TRTCCloud; mTRTCCloud keeps the old reference until enterRoom
        // fetches a fresh instance.
        TRTCCloud.destroySharedInstance()
    }

    /**
     * 成功进入TRTC房间
     */
    override fun onEnterRoom(time: Long) {
        callback.onCurrentUserEnter(time)
    }

    /**
     * 角色切换的结果
     */
    override fun onSwitchRole(errCode: Int, errMsg: String?) {
        // errCode 0 means success; a failed switch leaves local audio unchanged.
        if (errCode == 0) {
            // 切换成功后按 afterSwitchMute 开关本地音频
            pushStream(!afterSwitchMute)
        }
    }

    /**
     * 远端的主播进入房间
     */
    override fun onRemoteUserEnterRoom(userId: String?) {
        if (userId != null) {
            callback.onRemoteUserEnter(userId)
        }
    }

    /**
     * 远端的主播退出房间
     */
    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        if (userId != null) {
            callback.onRemoteUserLeave(userId)
        }
    }

    /**
     * 某个主播推送的音频切换状态，这个会作为是否静音状态去显示
     */
    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        if (userId != null) {
            // TRTC reports availability while the listener takes a mute flag, so the value is
            // inverted: available true becomes isAudioMute false.
            callback.onUserAudioAvailable(userId, !available)
        }
    }

    /**
     * 网络质量
     */
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
    }

    /**
     * 用户音量
     */
    override fun onUserVoiceVolume(userVolume: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        // Null volume lists are dropped instead of forwarded.
        if (userVolume != null) {
            callback.onUserVoiceVolume(userVolume, totalVolume)
        }
    }

    override fun onMicDidReady() {
        Log.e("RoomActivity", "onMicDidReady: ")
        super.onMicDidReady()
    }

    override fun onConnectionLost() {
        Log.e("RoomActivity", "onConnectionLost: ")
        super.onConnectionLost()
    }

    /**
     * Exit results are not forwarded to the listener.
     */
    override fun onExitRoom(reason: Int) {
    }


    override fun onConnectionRecovery() {
        Log.e("RoomActivity", "onConnectionRecovery: ")
        super.onConnectionRecovery()
    }


    override fun onStartPublishing(errCode: Int, errMsg: String?) {
        Log.e("RoomActivity", "onStartPublishing: ")
        super.onStartPublishing(errCode, errMsg)
    }

    override fun onStopPublishing(errCode: Int, errMsg: String?) {
        Log.e("RoomActivity", "onStopPublishing: ")
        super.onStopPublishing(errCode, errMsg)
    }

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        Log.e("RoomActivity", "onWarning: $warningCode -> $warningMsg")
        super.onWarning(warningCode, warningMsg, extraInfo)
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        Log.e("RoomActivity", "onError: $errCode -> $errMsg")
        super.onError(errCode, errMsg, extraInfo)
    }

    companion object {
        private var instance: RoomActionImpl? = null
        private const val LOCK = "LOCK"


        /**
         * Double-checked creation: the outer null test skips locking once the instance exists, and
         * the inner one keeps two threads that both passed it from creating two objects.
         */
        fun getInstance(): RoomActionImpl {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = RoomActionImpl()
                    }
                }
            }
            return (instance)!!
        }
    }
}
