// The project's calling layer on top of the call engine (written from its callers): what a call
// reports; every callback has an empty default.
package com.tencent.liteav.trtccalling.model;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface TRTCCallingDelegate {
    default void onError(int code, String msg) {
    }

    default void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    default void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    default void onUserEnter(String userId) {
    }

    default void onUserLeave(String userId) {
    }

    default void onReject(String userId) {
    }

    default void onNoResp(String userId) {
    }

    default void onLineBusy(String userId) {
    }

    default void onCallingCancel() {
    }

    default void onCallingTimeout() {
    }

    default void onCallEnd() {
    }

    default void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }

    default void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
    }

    default void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }

    /** result > 0: entered (ms taken); otherwise the error code. */
    default void onEntryTrtcRoom(long result) {
    }

    default void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    default void onWarning(int warningCode, String warningMsg, Bundle bundle) {
    }

    default void onExitRoom(int reason) {
    }

    // The per-user forms in which a call-room screen's own delegate (TrtcViewRoomActivity) is written.
    default void onError(String userId, int kickedCode, String errorMsg) {
    }

    default void onInvited(String sender, ArrayList<String> userIdList, boolean isFromGroup, int callType) {
    }

    default void onGroupCallInviteeListUpdate(ArrayList<String> userIdList) {
    }

    default void onUserLeave(String userId, String callId) {
    }

    default void onUserReject(String userId) {
    }

    default void onUserNoResponse(String userId) {
    }

    default void onUserLineBusy(String userId) {
    }

    default void onCallingCancel(String userId) {
    }

    default void onCallingTimeout(String userId) {
    }

    default void onCallEnd(String userId) {
    }
}
