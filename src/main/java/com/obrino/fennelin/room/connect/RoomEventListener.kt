/*
 * Callbacks through which RoomActionImpl forwards TRTC room entries, exits, mute state and volume
 * to its user.
 */
package com.obrino.fennelin.room.connect

import com.tencent.trtc.TRTCCloudDef

interface RoomEventListener{
    fun onCurrentUserEnter(time: Long)

    fun onRemoteUserEnter(userId: String)
    fun onRemoteUserLeave(userId: String)
    fun onUserAudioAvailable(userId: String, isAudioMute: Boolean)

    fun onUserVoiceVolume(userVolume: java.util.ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int)
}
