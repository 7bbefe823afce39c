/*
 * A lazily created singleton, bound to the application context, keeps at most one MediaPlayer and
 * the Playable it is playing. startPlayAudio first stops the previous player and records the new
 * one only once it has started. Completion, stopAudio or a failed start all leave both fields
 * null. Earpiece mode switches the speakerphone at once, but only sets the usage of players
 * created later.
 */
package com.obrino.fennelin.im.session.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.netease.nim.uikit.api.IAudioControll;
import com.netease.nim.uikit.common.media.audioplayer.Playable;

import java.io.IOException;

/**
 * Plays voice messages one at a time, through the speaker or the earpiece.
 */
public class MessageAudioControl implements IAudioControll {
    private static MessageAudioControl instance;

    public static synchronized MessageAudioControl getInstance(Context context) {
        // The application context is kept so the singleton holds no Activity.
        if (instance == null) instance = new MessageAudioControl(context.getApplicationContext());
        return instance;
    }

    private final Context context;
    private MediaPlayer player;
    private Playable playing;
    private boolean earPhoneMode;

    private MessageAudioControl(Context context) {
        this.context = context;
    }

    /** Plays audio, stopping what played before; playing the same audio again stops it. */
    public void startPlayAudio(Playable audio) {
        // This is computed before stopAudio clears playing; a second request for the same audio
        // only stops it.
        boolean same = playing != null && playing.isAudioEqual(audio);
        stopAudio();
        if (same) return;
        MediaPlayer mp = new MediaPlayer();
        // The usage is fixed when the player is created, so switching modes mid-play changes only
        // the speakerphone routing.
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(earPhoneMode ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                .build());
        try {
            mp.setDataSource(audio.getPath());
            mp.setOnCompletionListener(m -> stopAudio());
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mp.prepare();
            mp.start();
            // The fields are set only after start succeeds, so a failed attempt never shows as
            // playing.
            player = mp;
            playing = audio;
        } catch (IOException | IllegalStateException e) {
            Log.e("MessageAudioControl", "failed to play audio: " + audio.getPath(), e);
            mp.release();
        }
    }

    public Playable getPlayingAudio() {
        return playing;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setEarPhoneModeEnable(boolean isEarMode) {
        earPhoneMode = isEarMode;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.setSpeakerphoneOn(!isEarMode);
    }

    @Override
    public void pause() {
        // Pausing keeps both the player and playing, so getPlayingAudio still returns the paused
        // audio while isPlaying is false.
        if (player != null && player.isPlaying()) player.pause();
    }

    @Override
    public void stopAudio() {
        if (player != null) {
            // Releasing ends playback and frees the native player; playing is cleared even when no
            // player exists.
            player.release();
            player = null;
        }
        playing = null;
    }

    @Override
    public void pauseAudioAnimation() {
    }
}
