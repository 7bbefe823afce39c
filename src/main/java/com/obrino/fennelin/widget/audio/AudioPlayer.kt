/*
 * Plays one audio source at a time through a single MediaPlayer owned by a process-wide instance,
 * and reports every state change to registered AudioLifecycleObserver objects. A caller hands in
 * an AudioAdapter and then calls prepare, which builds a fresh MediaPlayer, requests transient
 * audio focus and lets the adapter's resource set the data source; that resource's callback
 * prepares the player and fires onAudioPrepared. Playback commands act on the current player and
 * report through the onAudio* methods, most of which first update mLifecycle and then forward to
 * each observer. While a polling loop runs, a Handler samples the position every 500 ms into the
 * companion fields and onAudioPlaying. Speaker routing follows the adapter's voice controller and
 * a Bluetooth broadcast receiver registered at construction.
 */
package com.obrino.fennelin.widget.audio

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import com.obrino.fennelin.widget.audio.ext.isAudioPlayEnd
import com.obrino.fennelin.widget.audio.ext.isAudioPlaying
import com.obrino.fennelin.widget.audio.ext.isAudioPrepared
import java.io.IOException

/**
 * Is both the lifecycle owner and an observer: the onAudio* overrides below are its own events,
 * and each one relays to the observer list, so outside code only calls the public playback
 * methods.
 */
class AudioPlayer(applicationContext: Application) : AudioLifecycleOwner, AudioLifecycleObserver {

    companion object {

        /**
         * Total length in ms, written by the polling Handler while playing and reset to 0 when a
         * prepared player is released.
         */
        @Deprecated("This is bad API design, will remove.")
        @JvmStatic
        var mDuration: Long = 0

        /**
         * Last polled position in ms; reset to 0 on completion and when a prepared player is
         * released.
         */
        @Deprecated("This is bad API design, will remove.")
        @JvmStatic
        var mCurrentDuration: Long = 0

        /**
         * Key of the resource being played, taken from peekUniqueKey in prepareNewAudioResource
         * and cleared on release of a prepared player or by releaseAllObservers when playback has
         * ended.
         */
        @Deprecated("This is bad API design, will remove.")
        @JvmStatic
        var mAudioUniqueKey: String? = null

        /**
         * Returns true only when the key matches the current resource, an instance exists and it
         * reports playing; a missing instance yields false.
         */
        @Deprecated("This is bad API design, will remove.")
        fun isPlaying(key: String): Boolean {
            if (key == mAudioUniqueKey) {
                return instance?.isAudioPlaying() ?: false
            }
            return false
        }

        /**
         * Message code of the self-rescheduling position polling loop in mHandler.
         */
        private const val WHAT_COUNT_PLAY = 0

        /**
         * Volatile so a thread that skips the synchronized block still sees a fully published
         * instance.
         */
        @Volatile
        private var instance: AudioPlayer? = null

        /**
         * Double-checked locking: only the first caller's Application is used; later arguments are
         * ignored once the instance exists.
         */
        internal fun obtain(applicationContext: Application): AudioPlayer {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AudioPlayer(applicationContext)
                    }
                }
            }
            // Cannot fail here, because the block above assigns the instance whenever it was null.
            return requireNotNull(instance)
        }

    }

    /**
     * Written only through onAudioLifecycleChanged, so it always matches the last state sent to
     * observers.
     */
    @Volatile
    private var mLifecycle: AudioLifecycle = AudioLifecycle.ON_IDLE
    override fun peekCurrentLifecycle(): AudioLifecycle {
        return mLifecycle
    }

    /**
     * Updates the state before notifying, so an observer that calls peekCurrentLifecycle inside
     * its callback sees the new value.
     */
    override fun onAudioLifecycleChanged(lifecycle: AudioLifecycle) {
        mLifecycle = lifecycle

        mAudioLifecycleObservers.forEach {
            it.onAudioLifecycleChanged(lifecycle)
        }
    }

    /**
     * Kept free of duplicates by addAudioObserver; notified in insertion order.
     */
    private val mAudioLifecycleObservers = ArrayList<AudioLifecycleObserver>()
    override fun addAudioObserver(observer: AudioLifecycleObserver) {
        if (!mAudioLifecycleObservers.contains(observer)) {
            mAudioLifecycleObservers.add(observer)
        }
    }

    /**
     * Removing an observer that is not registered does nothing.
     */
    override fun removeAudioObserver(observer: AudioLifecycleObserver) {
        if (mAudioLifecycleObservers.contains(observer)) {
            mAudioLifecycleObservers.remove(observer)
        }
    }

    override fun removeAllAudioObserver() {
        mAudioLifecycleObservers.clear()
    }

    /**
     * Fires once: on the adapter's first state change it unregisters itself, then drops observers,
     * adapter and controller; the player is not released, and the key is cleared only when
     * isAudioPlayEnd reports playback has ended.
     */
    private val mAudioAdapterStateCallback: (AudioAdapter.State) -> Unit = {
        // 一次性调用
        mAudioAdapter?.removeStateChangedObserver()
        releaseAllObservers(isAudioPlayEnd())
    }

    /**
     * 设置AudioAdapter时，默认执行stopAndReleaseAudioPlayer
     */
    private var mAudioAdapter: AudioAdapter? = null
    /**
     * Taken from the current adapter's config; its speaker-change listener feeds
     * setAudioSpeakerOn.
     */
    private var mAudioVoiceController: AudioVoiceController? = null
    /**
     * Last speaker choice applied; setAudioSpeakerOn skips repeats, and the Bluetooth receiver
     * restores this choice on disconnect.
     */
    private var mAudioVoiceSpeakerOn = false

    @Suppress("SpellCheckingInspection")
    private val mAudioManager: AudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Lifecycle -> Stop:
     * Source -> element
     */
    fun setAudioAdapter(adapter: AudioAdapter) {
        // Switching adapters tears down the old player; observers hear onAudioInterrupt only when
        // that player had been prepared.
        if (mAudioAdapter != null && mPlayer != null) {
            // Position and length are read before release, because the player is nulled by the
            // release call.
            val curr = mPlayer!!.currentPosition.toLong()
            val total = mPlayer!!.duration.toLong()
            val stopped = stopAndReleaseAudioPlayerInternal()
            if (stopped) {
                onAudioInterrupt(curr, total, true)
            }
        }

        mAudioAdapter = adapter
        mAudioAdapter?.setStateChangedObserver(mAudioAdapterStateCallback)

        // The adapter was just assigned, so the non-null assertion holds; its config must supply a
        // voice controller.
        mAudioVoiceController = mAudioAdapter!!.peekAudioConfig().audioVoiceController
        mAudioVoiceController?.setSpeakOnChangedListener {
            setAudioSpeakerOn(it)
        }

        // isFirstConfig forces routing and the mode callback even when the value equals the stored
        // one.
        setAudioSpeakerOn(mAudioVoiceController!!.isSpeakerOnWhenFirstPlay, true)
    }

    /**
     * Does nothing without an adapter; otherwise replaces any existing player, interrupting it if
     * it was prepared. Playback does not start here: onAudioPrepared only hands autoPlay and the
     * start position to observers.
     */
    fun prepare() {
        if (mAudioAdapter == null) return

        if (mPlayer != null) {
            val curr = mPlayer!!.currentPosition.toLong()
            val total = mPlayer!!.duration.toLong()
            val stopped = stopAndReleaseAudioPlayerInternal()
            if (stopped) {
                onAudioInterrupt(curr, total, true)
            }
        }

        prepareNewAudioResource(mAudioAdapter!!)
    }

    /**
     * Start audio
     * @param startPosition if this operate change current position
     */
    fun start(startPosition: Long? = null) {
        // Inside run the receiver is the MediaPlayer, so start, pause, seekTo and duration here
        // call MediaPlayer, not this class's methods.
        mPlayer?.run {
            // Position priority is the argument, then the config's startPositionMillisecond, then
            // 0; e.g. start() with a configured 3000 plays, pauses, seeks to 3000, plays again and
            // reports onAudioStart(3000, duration).
            val start: Long =
                startPosition ?: mAudioAdapter?.peekAudioConfig()?.startPositionMillisecond ?: 0

            // An already playing player is paused and its polling cancelled before starting again.
            if (isAudioPlaying()) {
                stopAudioPlayerInternal()
            }
            start()

            if (start > 0) {
                pause()
                seekTo(start.toInt())
                start()
            }

            // Removing pending messages first keeps exactly one polling loop alive.
            mHandler.removeMessages(WHAT_COUNT_PLAY)
            mHandler.sendEmptyMessage(WHAT_COUNT_PLAY)
            onAudioStart(start, duration.toLong())
        }
    }

    /**
     * Pause audio
     */
    fun pause() {
        // Acts only when the player is actually playing; the polling loop keeps rescheduling but
        // reports nothing while paused.
        mPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                onAudioPause(it.currentPosition.toLong(), it.duration.toLong())
            }
        }
    }

    /**
     * Maps a fraction onto the length, e.g. duration 200000 ms and percent 0.25 give
     * seekTo(50000); returns 0 with no player.
     */
    fun seekToPercent(percent: Float, autoPlay: Boolean): Long {
        return if (mPlayer != null) {
            seekTo((mPlayer!!.duration * percent).toLong(), autoPlay)
        } else 0L
    }

    /**
     * Sets the lifecycle directly instead of going through onAudioResume or onAudioPause, so
     * observers get only the state change; returns the requested position even when there is no
     * player.
     */
    fun seekTo(msec: Long, autoPlay: Boolean = true): Long {
        mPlayer?.let {
            it.seekTo(msec.toInt())
            if (autoPlay) {
                onAudioLifecycleChanged(AudioLifecycle.ON_RESUME)
                it.start()
            } else {
                onAudioLifecycleChanged(AudioLifecycle.ON_PAUSE)
                it.pause()
            }
        }

        return msec
    }

    /**
     * Seeks to the last millisecond with autoPlay true.
     */
    fun seekToEnd() {
        mPlayer?.let {
            seekTo(it.duration.toLong())
        }
    }

    /**
     * Resume last status
     * LifeCycle: ON_PAUSE or ON_STOP -> ON_RESUME
     */
    fun resume(targetDuration: Long? = null, targetPercent: Float? = null) {
        // Does nothing while playing; targetDuration wins over targetPercent, and with neither the
        // player continues from its current position.
        mPlayer?.let {
            /**
             * 如果是播放中 则不改变情况：
             *
             */
            if (!isAudioPlaying()) {
                val resumeDuration: Long = when {
                    targetDuration != null -> seekTo(targetDuration, true)
                    targetPercent != null -> seekToPercent(targetPercent, true)
                    else -> {
                        it.start()
                        it.currentPosition.toLong()
                    }
                }
                // Restarts the single polling loop, as start does.
                mHandler.removeMessages(WHAT_COUNT_PLAY)
                mHandler.sendEmptyMessage(WHAT_COUNT_PLAY)
                onAudioResume(resumeDuration, it.duration.toLong())
            }
        }
    }

    /**
     * Stop audio
     */
    fun stop() {
        // Pauses rather than calling MediaPlayer.stop, so the same player can be resumed;
        // onAudioStop fires only if it had been prepared.
        if (mPlayer != null) {
            val curr = mPlayer!!.currentPosition.toLong()
            val total = mPlayer!!.duration.toLong()
            val stopped = stopAudioPlayerInternal()
            if (stopped) {
                onAudioStop(curr, total)
            }
        }
    }

    /**
     * Replay (seek to the beginning and start) audio
     */
    fun replay() {
        // Restarts from 0 only when prepared; the polling messages are left as they are.
        mPlayer?.let {
            if (isAudioPrepared()) {
                it.seekTo(0)
                it.start()
                onAudioReplay(it.duration.toLong())
            }
        }
    }

    /*================================*
     * Internal audio operate        *
     *================================*/

    /**
     * @return previous audio is started and needed to stop
     */
    private fun stopAudioPlayerInternal(): Boolean {
        // Pausing keeps the player in a state where start works again; the returned flag is
        // sampled before the pause.
        val isAudioPrepared = isAudioPrepared()

        mPlayer?.pause()
        mHandler.removeMessages(WHAT_COUNT_PLAY)
        return isAudioPrepared
    }

    /**
     * Polling is cancelled first so the Handler never touches a released player; both branches
     * abandon focus and null the player, but only a prepared one is also stopped and clears the
     * static fields.
     */
    private fun stopAndReleaseAudioPlayerInternal(): Boolean {
        val isAudioPrepared = stopAudioPlayerInternal()

        if (isAudioPrepared) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)

            mPlayer?.run {
                stop()
                release()
            }
            mPlayer = null
            mCurrentDuration = 0
            mDuration = 0
            mAudioUniqueKey = null
        } else {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
            mPlayer?.release()
            mPlayer = null
        }
        return isAudioPrepared
    }

    /**
     * Builds a new MediaPlayer on every call; the previous one must already be released by the
     * caller, as prepare and setAudioAdapter do.
     */
    private fun prepareNewAudioResource(audioAdapter: AudioAdapter) {
        val audioConfig = audioAdapter.peekAudioConfig()
        val audioResourceFactory = audioAdapter.peekAudioResourceFactory()

        // Prepare新资源 同时重置播放器
        val streamType = fetchStreamType()
        val audioAttr = AudioAttributes.Builder()
            .setLegacyStreamType(streamType).build()
        mPlayer = MediaPlayer()
        mPlayer!!.setAudioAttributes(audioAttr)
        // The static position is reset before observers hear about completion.
        mPlayer!!.setOnCompletionListener {
            mCurrentDuration = 0
            onAudioComplete(it.duration.toLong())
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with the
        // completion listener.
        mPlayer!!.setOnErrorListener { _, what, extra ->
            stopAndReleaseAudioPlayerInternal()
            val errorMessage = String.format("OnErrorListener what:%d extra:%d", what, extra)
            onAudioError(errorMessage)
            true
        }

        // Transient focus with the same stream type as the attributes; the request result is not
        // checked.
        mAudioManager.requestAudioFocus(
            onAudioFocusChangeListener,
            streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )

        // The resource sets the data source and answers through the callback; on success
        // MediaPlayer.prepare runs synchronously on the calling thread.
        try {
            val audioResource = audioResourceFactory.createAudioResource()
            mAudioUniqueKey = audioResource.peekUniqueKey()
            // 设置播放资源并准备播放器
            audioResource.onSetAudioResource(
                mPlayer!!,
                AudioPlayerInternalPrepareCallback(
                    mPlayer!!,
                    audioConfig.isAutoPlay,
                    audioConfig.startPositionMillisecond
                )
            )
        } catch (e: Exception) {
            // Any exception while creating or setting the resource releases the player and reports
            // an error, which moves the lifecycle to ON_STOP.
            e.printStackTrace();
            stopAndReleaseAudioPlayerInternal()
            onAudioError("Exception\n$e")
        }
    }
    /*================================*
     * Private logic                  *
     *================================*/

    private fun setAudioSpeakerOn(isSpeakerOn: Boolean, isFirstConfig: Boolean = false) {
        // Without an adapter nothing happens; otherwise routing and the controller's mode callback
        // run on the first configuration or when the value actually changes.
        mAudioAdapter?.let {
            val onReplayCallback =
                it.peekAudioConfig().audioVoiceController.onVoiceModeChangedCallback
            if (isFirstConfig) {
                mAudioVoiceSpeakerOn = isSpeakerOn

                switchSpeakerOn(isSpeakerOn)
                onReplayCallback.invoke(isSpeakerOn)
            } else if (mAudioVoiceSpeakerOn != isSpeakerOn) {
                mAudioVoiceSpeakerOn = isSpeakerOn

                switchSpeakerOn(isSpeakerOn)
                onReplayCallback.invoke(isSpeakerOn)
            } else {
                // DO NOTHING
            }
        }
    }

    /**
     * Holds the player captured at prepare time, so the callback prepares that exact instance.
     */
    inner class AudioPlayerInternalPrepareCallback(
        private val mediaPlayer: MediaPlayer,
        private val autoPlay: Boolean,
        private val autoPlayPosition: Long = 0
    ) :
        AudioResource.SetAudioResourceCallback {
        @Throws(IOException::class)
        override fun onSetAudioResourceSuccess() {
            onAudioResourcePreparedSuccess(mediaPlayer, autoPlay, autoPlayPosition)
        }

        override fun onSetAudioResourceFailure(errorMessage: String) {
            onAudioResourcePreparedFailure(errorMessage)
        }
    }

    /**
     * MediaPlayer.prepare can throw, and the exception propagates to whichever resource invoked
     * the success callback.
     */
    @Throws(IOException::class)
    private fun onAudioResourcePreparedSuccess(
        audioPlayer: MediaPlayer,
        autoPlay: Boolean,
        autoPlayPosition: Long
    ) {
        audioPlayer.prepare()
        onAudioPrepared(autoPlay, autoPlayPosition)
    }

    private fun onAudioResourcePreparedFailure(errorMessage: String) {
        onAudioError(errorMessage)
    }

    /**
     * Marks ON_PREPARED, then forwards the auto-play flag and start position unchanged.
     */
    override fun onAudioPrepared(autoPlay: Boolean, autoPlayPosition: Long) {
        onAudioLifecycleChanged(AudioLifecycle.ON_PREPARED)

        mAudioLifecycleObservers.forEach {
            it.onAudioPrepared(autoPlay, autoPlayPosition)
        }
    }

    override fun onAudioStart(currPosition: Long, duration: Long) {
        onAudioLifecycleChanged(AudioLifecycle.ON_START)

        mAudioLifecycleObservers.forEach {
            it.onAudioStart(currPosition, duration)
        }
    }

    override fun onAudioResume(currPosition: Long, duration: Long) {
        onAudioLifecycleChanged(AudioLifecycle.ON_RESUME)

        mAudioLifecycleObservers.forEach {
            it.onAudioResume(currPosition, duration)
        }
    }

    override fun onAudioPause(currPosition: Long, duration: Long) {
        onAudioLifecycleChanged(AudioLifecycle.ON_PAUSE)

        mAudioLifecycleObservers.forEach {
            it.onAudioPause(currPosition, duration)
        }
    }

    override fun onAudioStop(currPosition: Long, duration: Long) {
        onAudioLifecycleChanged(AudioLifecycle.ON_STOP)

        mAudioLifecycleObservers.forEach {
            it.onAudioStop(currPosition, duration)
        }
    }

    /**
     * Reported as ON_STOP; the flag tells observers whether the replaced player had been prepared.
     */
    override fun onAudioInterrupt(
        currentDuration: Long,
        duration: Long,
        isAudioPrepared: Boolean
    ) {
        onAudioLifecycleChanged(AudioLifecycle.ON_STOP)

        mAudioLifecycleObservers.forEach {
            it.onAudioInterrupt(currentDuration, duration, isAudioPrepared)
        }
    }

    /**
     * Every error path ends in ON_STOP before observers receive the message.
     */
    override fun onAudioError(errorMessage: String) {
        onAudioLifecycleChanged(AudioLifecycle.ON_STOP)

        mAudioLifecycleObservers.forEach {
            it.onAudioError(errorMessage)
        }
    }

    /**
     * Without an adapter observers are not told of completion. Observers hear first; a non-looping
     * source then moves to ON_STOP and cancels polling, while a looping one asks onReplayCallback
     * for the next speaker state from the current one, applies it and replays from 0.
     */
    override fun onAudioComplete(duration: Long) {
        mAudioAdapter?.let {
            val isLooping = it.peekAudioConfig().isLooping
            val audioVoiceController = it.peekAudioConfig().audioVoiceController
            mAudioLifecycleObservers.forEach {
                it.onAudioComplete(duration)
            }
            if (!isLooping) {
                // if not looping, reset Lifecycle
                onAudioLifecycleChanged(AudioLifecycle.ON_STOP)
                stopAudioPlayerInternal()
            }

            if (isLooping) {
                val onReplayCallback = audioVoiceController.onReplayCallback
                setAudioSpeakerOn(onReplayCallback.invoke(mAudioVoiceSpeakerOn))
                replay()
            }
        }
    }

    /**
     * Forwards without a lifecycle change, so the state stays as before the replay.
     */
    override fun onAudioReplay(duration: Long) {
        mAudioLifecycleObservers.forEach {
            it.onAudioReplay(duration)
        }
    }

    /**
     * Called by each polling tick while playing; forwards without changing the lifecycle.
     */
    override fun onAudioPlaying(currPosition: Long, duration: Long) {
        mAudioLifecycleObservers.forEach {
            it.onAudioPlaying(currPosition, duration)
        }
    }

    /**
     * A newly connected device forces the speaker off; a disconnect or the adapter turning off
     * restores the stored speaker choice.
     */
    inner class BluetoothConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == intent?.action -> {
                    val connectionState =
                        intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                    when (connectionState) {
                        BluetoothAdapter.STATE_CONNECTED -> switchSpeakerOn(false)
                        BluetoothAdapter.STATE_DISCONNECTED -> switchSpeakerOn(mAudioVoiceSpeakerOn)
                    }
                }
                BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action -> {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                    when (state) {
                        BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> switchSpeakerOn(
                            mAudioVoiceSpeakerOn
                        )
                    }
                }
            }
        }
    }

    /**
     * Properties declared below this block (focus listener, Handler, player) are initialized after
     * it, so nothing here may use them.
     */
    init {
        BluetoothConnectionReceiver().also { receiver ->
            IntentFilter().also { it ->
                it.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                it.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                applicationContext.registerReceiver(receiver, it)
            }
        }
    }

    /**
     * A connected headset always wins over the requested speaker state.
     */
    private fun switchSpeakerOn(isSpeakerOn: Boolean) {
        if (!isBluetoothHeadsetConnected()) {
            if (isSpeakerOn) {
                setSpeakerOn()
            } else {
                setSpeakerOff()
            }
        } else {
            setSpeakerOff()
        }
    }

    /**
     * Drops any SCO link before turning the speakerphone on; communication mode is set in both
     * routes.
     */
    private fun setSpeakerOn() {
        if (isBluetoothHeadsetConnected()) {
            mAudioManager.isBluetoothScoOn = false
            mAudioManager.stopBluetoothSco()
        }

        mAudioManager.isSpeakerphoneOn = true
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * SCO is started only when the headset profile reports connected.
     */
    private fun setSpeakerOff() {
        mAudioManager.isSpeakerphoneOn = false
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        if (isBluetoothHeadsetConnected()) {
            mAudioManager.startBluetoothSco()
            mAudioManager.isBluetoothScoOn = true
        }
    }

    /**
     * A device without a Bluetooth adapter gives null here and so counts as not connected.
     */
    private fun isBluetoothHeadsetConnected(): Boolean {
        return BluetoothProfile.STATE_CONNECTED ==
                BluetoothAdapter.getDefaultAdapter()?.getProfileConnectionState(BluetoothProfile.HEADSET)
    }

    /**
     * The result feeds both the player's legacy stream type and the focus request in
     * prepareNewAudioResource.
     */
    private fun fetchStreamType(): Int {
        return if (!isBluetoothHeadsetConnected() && mAudioVoiceSpeakerOn) {
            AudioManager.STREAM_MUSIC
        } else {
            AudioManager.STREAM_MUSIC
        }
    }

    /**
     * Drops observers, adapter and controller; the static key is cleared only when playback has
     * ended.
     */
    private fun releaseAllObservers(isPlayingEnd: Boolean = true) {
        removeAllAudioObserver()
        mAudioAdapter = null
        mAudioVoiceController = null
        if (isPlayingEnd) {
            mAudioUniqueKey = null
        }
    }

    /**
     * Ducking lowers the volume to 0.1 only while playing; losing focus pauses through stop and
     * reports ON_STOP; regaining focus restores full volume if playing but does not resume.
     */
    private val onAudioFocusChangeListener = object : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // Lower the volume, keep playing
                    if (isAudioPlaying())
                        mPlayer!!.setVolume(0.1f, 0.1f)
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // Stop resources
                    stop()
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Resume playback
                    if (isAudioPlaying())
                        mPlayer!!.setVolume(1.0f, 1.0f)
                }
            }
        }
    }

    /**
     * Polling period in ms between position reports.
     */
    @Suppress("PrivatePropertyName")
    private val mIntervalTime = 500L

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this instance, so
     * construction needs a Looper thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_COUNT_PLAY) {
                mPlayer?.let {
                    if (it.isPlaying) {
                        mCurrentDuration = it.currentPosition.toLong()
                        mDuration = it.duration.toLong()
                        onAudioPlaying(mCurrentDuration, mDuration)
                    }
                }
                // Reschedules even when paused or without a player; only removeMessages ends the
                // loop.
                sendEmptyMessageDelayed(WHAT_COUNT_PLAY, mIntervalTime)
            }
        }
    }

    /*================================*
     * Helper logic                   *
     *================================*/

    private var mPlayer: MediaPlayer? = null
}
