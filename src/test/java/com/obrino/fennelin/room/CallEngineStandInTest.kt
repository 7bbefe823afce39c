package com.obrino.fennelin.room

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.MyTRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.GenerateTestUserSig
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The call engine stand-in through the calling layer the call screens use: entering a call's room,
 * another member entering, publishing audio and video, and leaving, as the delegates see them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallEngineStandInTest {

    private class Recorder : TRTCCallingDelegate {
        val events = mutableListOf<String>()
        override fun onEntryTrtcRoom(result: Long) {
            events.add(if (result > 0) "entered" else "failed")
        }
        override fun onUserEnter(userId: String) { events.add("enter:$userId") }
        override fun onUserLeave(userId: String) { events.add("leave:$userId") }
        override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) { events.add("audio:$userId:$isAudioAvailable") }
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) { events.add("video:$userId:$isVideoAvailable") }
        override fun onCallEnd() { events.add("end") }
        override fun onExitRoom(reason: Int) { events.add("exit") }
        override fun onError(code: Int, msg: String) {}
        override fun onWarning(warningCode: Int, warningMsg: String?, bundle: Bundle?) {}
    }

    @After
    fun tearDown() {
        MyTRTCCallingImpl.destroySharedInstance()
        TRTCCloud.destroySharedInstance()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun oneToOneCall_reportsTheOtherMemberAndEndsWhenTheyLeave() {
        val context = RuntimeEnvironment.getApplication()
        val calling = MyTRTCCallingImpl.sharedInstance(context)
        val me = Recorder()
        calling.addDelegate(me)
        calling.enterRoom(MyTRTCCalling.TYPE_VIDEO_CALL, "alice", 4321, GenerateTestUserSig.getSDKAppId(), "sig", "key")
        idle()
        assertEquals(listOf("entered"), me.events)

        // The other side of the call is a second engine in the same room.
        val other = TRTCCloud(context)
        val otherEvents = mutableListOf<String>()
        other.setListener(object : TRTCCloudListener() {
            override fun onRemoteUserEnterRoom(userId: String?) { otherEvents.add("enter:$userId") }
            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) { otherEvents.add("leave:$userId") }
        })
        other.enterRoom(TRTCCloudDef.TRTCParams().apply { userId = "bob"; roomId = 4321 }, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        other.startLocalAudio()
        other.startLocalPreview(true, null)
        idle()
        assertEquals(listOf("entered", "enter:bob", "audio:bob:true", "video:bob:true"), me.events)
        assertTrue(otherEvents.contains("enter:alice"))

        other.exitRoom()
        idle()
        assertEquals(listOf("leave:bob", "end"), me.events.takeLast(2))

        calling.hangup()
        idle()
        assertEquals("exit", me.events.last())
    }

    @Test
    fun voiceRoomAudience_isNotSeenUntilItBecomesAnAnchor() {
        val context = RuntimeEnvironment.getApplication()
        val host = TRTCCloud(context)
        val seen = mutableListOf<String>()
        host.setListener(object : TRTCCloudListener() {
            override fun onRemoteUserEnterRoom(userId: String?) { seen.add("enter:$userId") }
            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) { seen.add("leave:$userId") }
        })
        host.enterRoom(TRTCCloudDef.TRTCParams().apply { userId = "host"; roomId = 77; role = TRTCCloudDef.TRTCRoleAnchor }, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)

        val listener = TRTCCloud(context)
        val switched = mutableListOf<Int>()
        listener.setListener(object : TRTCCloudListener() {
            override fun onSwitchRole(errCode: Int, errMsg: String?) { switched.add(errCode) }
        })
        listener.enterRoom(TRTCCloudDef.TRTCParams().apply { userId = "guest"; roomId = 77; role = TRTCCloudDef.TRTCRoleAudience }, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        idle()
        assertTrue(seen.isEmpty())

        listener.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        idle()
        assertEquals(listOf("enter:guest"), seen)
        assertEquals(listOf(0), switched)

        listener.exitRoom()
        host.exitRoom()
        idle()
        assertEquals(listOf("enter:guest", "leave:guest"), seen)
    }
}
