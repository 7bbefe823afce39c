/*
 * Names the stages of an audio session, from idle to terminal.
 */
package com.obrino.fennelin.widget.audio

/**
 * 目前这是包含了多种音频Lifecycle生命周期的类型。
 */
enum class AudioLifecycle {

    ON_IDLE,

    ON_PREPARED,

    ON_START,

    ON_RESUME,

    ON_PAUSE,

    ON_STOP,

    ON_TERMINAL
}
