// The project's calling layer on top of the call engine (written from its callers): enters the
// engine's room of a call and hands the engine's reports on to the delegates.
package com.tencent.liteav.trtccalling.model.impl;

import android.content.Context;
import android.os.Bundle;
import com.tencent.liteav.trtccalling.model.MyTRTCCalling;
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton that joins the engine room as anchor, with local audio on and 300 ms
 * volume reports, keeps the list of remote users present, and passes each engine callback on to a
 * copy of the delegate list, so a delegate may add or remove delegates while being called. Unless
 * setIsGroup got "1", the last remote user leaving while still in the room also raises onCallEnd.
 * hangup does nothing once it has run or after a failed entry. destroySharedInstance hangs up and
 * drops every delegate before clearing the instance. Volume entries with a null or empty user id
 * are keyed by the id given to enterRoom.
 */
public class MyTRTCCallingImpl extends TRTCCloudListener implements MyTRTCCalling {
    private static MyTRTCCallingImpl sInstance;

    private final TRTCCloud mTRTCCloud;
    private final List<TRTCCallingDelegate> mDelegates = new ArrayList<>();
    private final List<String> mRoomUsers = new ArrayList<>();
    private boolean mIsGroup;
    private boolean mInRoom;
    private String mUserId;

    private MyTRTCCallingImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    public static synchronized MyTRTCCalling sharedInstance(Context context) {
        if (sInstance == null) sInstance = new MyTRTCCallingImpl(context);
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.hangup();
            sInstance.mDelegates.clear();
            sInstance = null;
        }
    }

    public boolean isGroup() {
        return mIsGroup;
    }

    public List<String> getRoomUsers() {
        return new ArrayList<>(mRoomUsers);
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) mDelegates.add(delegate);
    }

    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    @Override
    public void setIsGroup(String isGroup) {
        mIsGroup = "1".equals(isGroup);
    }

    @Override
    public void enterRoom(int callType, String userId, int roomId, int sdkAppId, String userSig, String privateMapKey) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        params.privateMapKey = privateMapKey;
        params.roomId = roomId;
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        mUserId = userId;
        mRoomUsers.clear();
        mTRTCCloud.setListener(this);
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        mTRTCCloud.enterRoom(params, callType == TYPE_VIDEO_CALL
                ? TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL : TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        mTRTCCloud.startLocalAudio();
        mInRoom = true;
    }

    @Override
    public void hangup() {
        if (!mInRoom) return;
        mInRoom = false;
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.exitRoom();
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void closeCamera() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        if (mTRTCCloud.isFrontCamera() != isFrontCamera) mTRTCCloud.switchCamera();
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        mTRTCCloud.startRemoteView(userId, txCloudVideoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId);
    }

    @Override
    public void setMicMute(boolean isMute) {
        mTRTCCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        // 0: speaker, 1: earpiece
        mTRTCCloud.setAudioRoute(isHandsFree ? 0 : 1);
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        mTRTCCloud.muteRemoteAudio(userId, mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        mTRTCCloud.muteAllRemoteAudio(mute);
    }

    private List<TRTCCallingDelegate> delegates() {
        return new ArrayList<>(mDelegates);
    }

    @Override
    public void onEnterRoom(long result) {
        if (result < 0) mInRoom = false;
        for (TRTCCallingDelegate d : delegates()) d.onEntryTrtcRoom(result);
    }

    @Override
    public void onExitRoom(int reason) {
        mRoomUsers.clear();
        for (TRTCCallingDelegate d : delegates()) d.onExitRoom(reason);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (!mRoomUsers.contains(userId)) mRoomUsers.add(userId);
        for (TRTCCallingDelegate d : delegates()) d.onUserEnter(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        mRoomUsers.remove(userId);
        for (TRTCCallingDelegate d : delegates()) d.onUserLeave(userId);
        // A one-to-one call ends when the other side leaves.
        if (!mIsGroup && mRoomUsers.isEmpty() && mInRoom) {
            for (TRTCCallingDelegate d : delegates()) d.onCallEnd();
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        for (TRTCCallingDelegate d : delegates()) d.onUserVideoAvailable(userId, available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        for (TRTCCallingDelegate d : delegates()) d.onUserAudioAvailable(userId, available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        for (TRTCCallingDelegate d : delegates()) d.onFirstVideoFrame(userId, streamType, width, height);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        Map<String, Integer> volumes = new HashMap<>();
        for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
            String id = info.userId == null || info.userId.isEmpty() ? mUserId : info.userId;
            volumes.put(id, info.volume);
        }
        for (TRTCCallingDelegate d : delegates()) d.onUserVoiceVolume(volumes);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        for (TRTCCallingDelegate d : delegates()) d.onWarning(warningCode, warningMsg, extraInfo);
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        for (TRTCCallingDelegate d : delegates()) d.onError(errCode, errMsg);
    }
}
