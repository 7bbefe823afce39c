// The project's calling layer on top of the call engine (written from its callers): one call's room.
package com.tencent.liteav.trtccalling.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface MyTRTCCalling {
    int TYPE_UNKNOWN = 0;
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    void addDelegate(TRTCCallingDelegate delegate);

    void removeDelegate(TRTCCallingDelegate delegate);

    /** "1" for a group call or meeting. */
    void setIsGroup(String isGroup);

    /** Enters the engine's room roomId as userId, with the signature the backend gave (GenUserSig / call creation). */
    void enterRoom(int callType, String userId, int roomId, int sdkAppId, String userSig, String privateMapKey);

    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    void muteRemoteAudio(String userId, boolean mute);

    void muteAllRemoteAudio(boolean mute);
}
