/*
 * Keeps one shared SoundPool with a single looping ringtone. initSoundPool must run first: it
 * replaces any earlier pool and loads either the calling or the incoming sound. playSound plays
 * that sound once loading finishes and records the stream, and stopSound stops the recorded
 * stream.
 */
package com.obrino.fennelin.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

import com.obrino.fennelin.R

object SoundPoolUtils {
    private var pool: SoundPool? = null
    /**
     * Holds the id from the latest load. It stays at -1 until a load has run.
     */
    private var soundId: Int = -1
    private var streamId: Int = 0

    @SuppressLint("NewApi")
    fun initSoundPool(mContext : Context, isCalling: Boolean) : Int {
        // The old pool is released before it is replaced, which frees the sounds and streams it
        // held.
        pool?.release()
        if (Build.VERSION.SDK_INT >= 21) {
            val builder = SoundPool.Builder()
            builder.setMaxStreams(2)
            val attrBuilder = AudioAttributes.Builder()
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            builder.setAudioAttributes(attrBuilder.build())
            pool = builder.build()
        } else {
            @Suppress("DEPRECATION")
            pool =  SoundPool(2, AudioManager.STREAM_MUSIC,0)
        }
        // When no pool exists, the previously stored id is returned, which is -1 if nothing was
        // ever loaded.
        return if (pool == null) {
            soundId
        } else {
            when(isCalling) {
                true -> {
                    soundId = pool!!.load(mContext, R.raw.calling, 1)
                    soundId
                }
                else -> {
                    soundId = pool!!.load(mContext, R.raw.incomming, 1)
                    soundId
                }
            }
        }
    }

    fun playSound(mContext : Context, soundId: Int) {
        // Playback starts only inside the load-complete callback. The stream id is kept for
        // stopSound, and the loop count of 50 repeats the sound 50 times after the first play.
        pool?.setOnLoadCompleteListener { soundPool, _, _ -> streamId = soundPool.play(soundId, 1f, 1f, 1, 50, 1f) }
    }

    fun stopSound(mContext : Context, soundId : Int) {
        pool?.stop(streamId)
    }
}
