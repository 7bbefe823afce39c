/*
 * Connects a custom View to an audio controller. The caller supplies an adapter, the do* methods
 * post actions to the controller, and the controller reports playback back through the observer
 * callbacks. The view turns each callback into an AudioPlayerEvent for the adapter. setAdapter
 * must come before any action; until then, and after a stop, error, interrupt or completion drops
 * the controller, actions are silently discarded. The last lifecycle the controller reported is
 * cached for peekCurrentLifecycle.
 */
package com.obrino.fennelin.widget.audio

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.obrino.fennelin.widget.audio.event.AudioPlayerEvent
import com.obrino.fennelin.widget.audio.event.InternalAudioControllerAction

abstract class BaseAudioView<T : AudioResource> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @Suppress("SameParameterValue") defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), AudioLifecycleObserver {

    /**
     * Created lazily by setAdapter and set back to null by the terminal callbacks, so every do*
     * call does nothing while this is null.
     */
    private var mAudioController: BaseAudioController<T>? = null
    private var mAdapter: AudioAdapter? = null
    /**
     * Starts at ON_IDLE and changes only when onAudioLifecycleChanged is called;
     * peekCurrentLifecycle returns it as is.
     */
    private var mCurrentAudioLifecycle: AudioLifecycle = AudioLifecycle.ON_IDLE

    companion object{
        private const val TAG = "BaseAudioView"
    }

    /**
     * An existing controller is reused. When a terminal callback has nulled it, a fresh controller
     * is built on the application context rather than the view's context.
     */
    fun setAdapter(adapter: AudioAdapter) {
        if (mAudioController == null) {
            mAudioController = BaseAudioController(context.applicationContext as Application)
        }
        // This view is passed as the only observer, which is how the on* callbacks below get
        // called.
        mAudioController?.setAdapter(adapter, listOf(this))
        mAdapter = adapter
    }

    private fun postControllerAction(action: InternalAudioControllerAction<T>) {
        mAudioController?.postAction(action)
    }

    override fun onAudioLifecycleChanged(lifecycle: AudioLifecycle) {
        mCurrentAudioLifecycle = lifecycle
    }

    override fun peekCurrentLifecycle(): AudioLifecycle {
        return mCurrentAudioLifecycle
    }

    internal fun peekCurrentUniqueKey(): String? {
        // Reads a value held by AudioPlayer rather than by this view, so every view sees the same
        // key.
        return AudioPlayer.mAudioUniqueKey
    }

    fun doPrepare() {
        // Only this action checks for an adapter, throwing before anything is posted; the other
        // do* methods silently do nothing when setAdapter was never called.
        mAdapter ?: throw NullPointerException("You should init Adapter first.")
        postControllerAction(InternalAudioControllerAction.PrepareAction())
    }

    fun doStart() {
        postControllerAction(InternalAudioControllerAction.StartAction())
    }

    /**
     * The percent and duration variants build the same ResumeAction with only one named target
     * filled and the other left at its default; doResume sets neither.
     */
    fun doResumeByPercent(targetPercent: Float) {
        postControllerAction(InternalAudioControllerAction.ResumeAction(targetPercent = targetPercent))
    }

    fun doResumeByDuration(targetDuration: Long) {
        postControllerAction(InternalAudioControllerAction.ResumeAction(targetDuration = targetDuration))
    }

    fun doResume() {
        postControllerAction(InternalAudioControllerAction.ResumeAction())
    }

    fun doPause() {
        postControllerAction(InternalAudioControllerAction.PauseAction())
    }

    fun doStop() {
        postControllerAction(InternalAudioControllerAction.StopAction())
    }

    fun doReplay() {
        postControllerAction(InternalAudioControllerAction.ReplayAction())
    }

    @JvmOverloads
    fun doSeekTo(targetPos: Long, autoPlay: Boolean = true) {
        postControllerAction(InternalAudioControllerAction.SeekToAction(targetPos, autoPlay))
    }

    @JvmOverloads
    fun doSeekByPercent(percent: Float, autoPlay: Boolean = true) {
        postControllerAction(InternalAudioControllerAction.SeekPercentAction(percent, autoPlay))
    }

    fun doSeekToEnd(autoPlay: Boolean = true) {
        postControllerAction(InternalAudioControllerAction.SeekToEndAction(autoPlay))
    }

    fun doSeekToStart(autoPlay: Boolean = true) {
        postControllerAction(InternalAudioControllerAction.SeekToStartAction(autoPlay))
    }

    open fun onClickedEventReceived() {
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnClickEvent)
    }

    open fun onLongClickedEventReceived() {
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnLongClickEvent)
    }

    override fun onAudioPrepared(autoPlay: Boolean, autoPlayPosition: Long) {
        Log.d(TAG, "onAudioPrepared")
        // The autoPlay flag is not forwarded; the adapter only receives the position.
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnPrepareEvent(autoPlayPosition))
    }

    override fun onAudioPlaying(currPosition: Long, duration: Long) {
        Log.d(TAG, "onAudioPlaying: $currPosition")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnPlayingEvent(currPosition, duration))
    }

    override fun onAudioStart(currPosition: Long, duration: Long) {
        Log.d(TAG, "onAudioStart")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnStartEvent(currPosition, duration))
    }

    override fun onAudioResume(currPosition: Long, duration: Long) {
        Log.d(TAG, "onAudioResume")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnResumeEvent(currPosition, duration))
    }

    override fun onAudioPause(currPosition: Long, duration: Long) {
        Log.d(TAG, "onAudioPause")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnPauseEvent(currPosition, duration))
    }

    override fun onAudioStop(currPosition: Long, duration: Long) {
        Log.d(TAG, "onAudioStop")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnStopEvent(currPosition, duration))
        // Dropping the controller ends the session, and later do* calls are ignored until
        // setAdapter runs again. Error, interrupt and completion do the same; replay does not.
        mAudioController = null
    }

    override fun onAudioError(errorMessage: String) {
        Log.d(TAG, "onAudioError")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnErrorEvent(errorMessage))
        mAudioController = null
    }

    override fun onAudioInterrupt(currentDuration: Long, duration: Long, isAudioPrepared: Boolean) {
        // An interrupt reaches the adapter as a cancel event that also says whether the audio had
        // been prepared.
        mAdapter?.onAudioEventReceived(
            AudioPlayerEvent.OnPlayingCancelEvent(
                currentDuration,
                duration,
                isAudioPrepared
            )
        )
        mAudioController = null
    }

    override fun onAudioComplete(duration: Long) {
        Log.d(TAG, "onAudioComplete")
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnCompleteEvent(duration))
        mAudioController = null
    }

    override fun onAudioReplay(duration: Long) {
        mAdapter?.onAudioEventReceived(AudioPlayerEvent.OnReplayEvent(duration))
    }

}
