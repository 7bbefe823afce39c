// Stand-in for the call engine's listener: every callback is an empty method to override.
package com.tencent.trtc;

import android.os.Bundle;
import java.util.ArrayList;

/**
 * Every callback has an empty body, so a subclass overrides only the reports it needs, and nothing
 * in this class calls them.
 */
public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {}
    public void onExitRoom(int reason) {}
    public void onSwitchRole(int errCode, String errMsg) {}
    public void onRemoteUserEnterRoom(String userId) {}
    public void onRemoteUserLeaveRoom(String userId, int reason) {}
    public void onUserVideoAvailable(String userId, boolean available) {}
    public void onUserAudioAvailable(String userId, boolean available) {}
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {}
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {}
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {}
    public void onMicDidReady() {}
    public void onCameraDidReady() {}
    public void onConnectionLost() {}
    public void onTryToReconnect() {}
    public void onConnectionRecovery() {}
    public void onStartPublishing(int errCode, String errMsg) {}
    public void onStopPublishing(int errCode, String errMsg) {}
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {}
    public void onError(int errCode, String errMsg, Bundle extraInfo) {}
}
