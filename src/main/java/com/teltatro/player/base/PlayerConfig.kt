/*
 * Settings for a video view, gathered in a Builder whose methods return the builder for chaining;
 * build copies the values. After that only aspectRatio can change. Every value left unset stays
 * null or 0, and StandardVideoView does no ratio sizing for 0.
 */
package com.teltatro.player.base

import com.teltatro.player.GoogleExoPlayer

/**
 * How a video view plays: its player, render type, full-screen mode and picture aspect ratio
 * (height / width).
 */
class PlayerConfig private constructor(builder: Builder) {
    val player: GoogleExoPlayer? = builder.player
    val renderType: Int = builder.renderType
    val fullScreenMode: Int = builder.fullScreenMode
    /**
     * Height / width; 0 or less leaves the video view at its measured size.
     */
    var aspectRatio: Float = builder.aspectRatio

    class Builder {
        internal var player: GoogleExoPlayer? = null
        internal var renderType = 0
        internal var fullScreenMode = 0
        internal var aspectRatio = 0f

        fun player(player: GoogleExoPlayer) = apply { this.player = player }
        fun renderType(type: Int) = apply { renderType = type }
        fun fullScreenMode(mode: Int) = apply { fullScreenMode = mode }
        fun aspectRatio(ratio: Float) = apply { aspectRatio = ratio }
        fun build() = PlayerConfig(this)
    }
}
