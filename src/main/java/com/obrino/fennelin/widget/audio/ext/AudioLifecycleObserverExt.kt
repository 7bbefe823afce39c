/*
 * Reads peekCurrentLifecycle to classify playback: playing means ON_START or ON_RESUME, and play
 * end means ON_STOP.
 */
package com.obrino.fennelin.widget.audio.ext

import com.obrino.fennelin.widget.audio.AudioLifecycle
import com.obrino.fennelin.widget.audio.AudioLifecycleObserver

fun AudioLifecycleObserver.isAudioPlaying() = this.peekCurrentLifecycle() == AudioLifecycle.ON_START || this.peekCurrentLifecycle() == AudioLifecycle.ON_RESUME

/**
 * ON_PAUSE also counts as prepared, so every state that is playing or paused is prepared.
 */
fun AudioLifecycleObserver.isAudioPrepared() = this.isAudioPlaying() || this.peekCurrentLifecycle() == AudioLifecycle.ON_PREPARED || this.peekCurrentLifecycle() == AudioLifecycle.ON_PAUSE

fun AudioLifecycleObserver.isAudioPause() = this.peekCurrentLifecycle() == AudioLifecycle.ON_PAUSE

fun AudioLifecycleObserver.isAudioPlayEnd() = this.peekCurrentLifecycle() == AudioLifecycle.ON_STOP
