// Stand-in for the call engine (camera, microphone and rendering can't run on the JVM).
// Rooms live in this process: entering and leaving a room, switching role and publishing audio or
// video are reported to the listeners of the other members of the same room, on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean audioPublished;
    private boolean videoPublished;
    private boolean allRemoteAudioMuted;
    private final Set<String> mutedRemoteAudio = new HashSet<>();
    private int audioVolumeInterval;
    private boolean frontCamera = true;

    /** A second engine in the same process acts as another device (another member of a room). */
    public TRTCCloud(Context context) {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCloud(context);
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.leave(0);
            sInstance.listener = null;
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public String getUserId() {
        return params == null ? null : params.userId;
    }

    public boolean isInRoom() {
        return params != null;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        if (params != null) leave(0);
        final long start = System.currentTimeMillis();
        params = param;
        role = (scene == TRTCCloudDef.TRTC_APP_SCENE_LIVE || scene == TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
                ? param.role : TRTCCloudDef.TRTCRoleAnchor;
        List<TRTCCloud> others;
        synchronized (ROOMS) {
            List<TRTCCloud> members = ROOMS.get(param.roomId);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(param.roomId, members);
            }
            others = new ArrayList<>(members);
            members.add(this);
        }
        // Entry always succeeds here. No sdkAppId, userSig or privateMapKey is checked, so the
        // negative result the engine sends after a failed entry never comes.
        post(this, l -> l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start)));
        for (TRTCCloud other : others) {
            if (other.isAnchor()) announce(other, this);
            if (isAnchor()) announce(this, other);
        }
    }

    public void exitRoom() {
        leave(0);
    }

    public void switchRole(int newRole) {
        if (params == null) return;
        boolean wasAnchor = isAnchor();
        role = newRole;
        if (!isAnchor()) {
            audioPublished = false;
            videoPublished = false;
        }
        if (wasAnchor != isAnchor()) {
            for (TRTCCloud other : others()) {
                if (isAnchor()) announce(this, other);
                else post(other, l -> l.onRemoteUserLeaveRoom(params.userId, 2));
            }
        }
        post(this, l -> l.onSwitchRole(0, ""));
    }

    public void startLocalAudio() {
        setAudio(true);
        post(this, TRTCCloudListener::onMicDidReady);
    }

    /**
     * quality is ignored here, while the engine uses it to pick the audio profile.
     */
    public void startLocalAudio(int quality) {
        startLocalAudio();
    }

    public void stopLocalAudio() {
        setAudio(false);
    }

    public void muteLocalAudio(boolean mute) {
        setAudio(!mute);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        if (view != null && params != null) view.setUserId(params.userId);
        setVideo(true);
        post(this, TRTCCloudListener::onCameraDidReady);
    }

    public void stopLocalPreview() {
        setVideo(false);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /**
     * onFirstVideoFrame is posted only if that user already publishes video at the time of this
     * call, and streamType, width and height are all 0. The engine reports real frame sizes when
     * frames arrive.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        if (view != null) view.setUserId(userId);
        for (TRTCCloud other : others()) {
            if (other.params.userId.equals(userId) && other.videoPublished) {
                post(this, l -> l.onFirstVideoFrame(userId, 0, 0, 0));
            }
        }
    }

    /**
     * Does nothing, since nothing is rendered. The engine stops showing that user's stream.
     */
    public void stopRemoteView(String userId) {
    }

    /**
     * The mute is only recorded, for isRemoteAudioMuted. No playback changes, unlike the engine.
     */
    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemoteAudio.add(userId);
        else mutedRemoteAudio.remove(userId);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public boolean isRemoteAudioMuted(String userId) {
        return allRemoteAudioMuted || mutedRemoteAudio.contains(userId);
    }

    /**
     * Only stores the interval. onUserVoiceVolume is never posted, while the engine reports
     * volumes at this interval.
     */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        audioVolumeInterval = intervalMs;
    }

    /**
     * Ignores the route. The engine switches between speaker (0) and earpiece (1).
     */
    public void setAudioRoute(int route) {
    }

    private boolean isAnchor() {
        return role == TRTCCloudDef.TRTCRoleAnchor;
    }

    private void setAudio(boolean on) {
        if (params == null || !isAnchor() || audioPublished == on) {
            audioPublished = on && params != null && isAnchor();
            return;
        }
        audioPublished = on;
        for (TRTCCloud other : others()) post(other, l -> l.onUserAudioAvailable(params.userId, on));
    }

    private void setVideo(boolean on) {
        if (params == null || !isAnchor() || videoPublished == on) {
            videoPublished = on && params != null && isAnchor();
            return;
        }
        videoPublished = on;
        for (TRTCCloud other : others()) post(other, l -> l.onUserVideoAvailable(params.userId, on));
    }

    /** Tells `to` that the anchor `who` is in the room, with what it publishes. */
    private static void announce(TRTCCloud who, TRTCCloud to) {
        String id = who.params.userId;
        boolean audio = who.audioPublished;
        boolean video = who.videoPublished;
        post(to, l -> {
            l.onRemoteUserEnterRoom(id);
            if (audio) l.onUserAudioAvailable(id, true);
            if (video) l.onUserVideoAvailable(id, true);
        });
    }

    private List<TRTCCloud> others() {
        List<TRTCCloud> result = new ArrayList<>();
        if (params == null) return result;
        synchronized (ROOMS) {
            List<TRTCCloud> members = ROOMS.get(params.roomId);
            if (members != null) for (TRTCCloud c : members) if (c != this) result.add(c);
        }
        return result;
    }

    private void leave(int reason) {
        if (params == null) return;
        final String id = params.userId;
        boolean wasAnchor = isAnchor();
        List<TRTCCloud> others = others();
        synchronized (ROOMS) {
            List<TRTCCloud> members = ROOMS.get(params.roomId);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) ROOMS.remove(params.roomId);
            }
        }
        params = null;
        audioPublished = false;
        videoPublished = false;
        if (wasAnchor) for (TRTCCloud other : others) post(other, l -> l.onRemoteUserLeaveRoom(id, 0));
        post(this, l -> l.onExitRoom(reason));
    }

    private interface Call {
        void on(TRTCCloudListener l);
    }

    private static void post(TRTCCloud to, Call call) {
        to.handler.post(() -> {
            TRTCCloudListener l = to.listener;
            if (l != null) call.on(l);
        });
    }
}
