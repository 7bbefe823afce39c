/*
 * Owns a TextureView child and a Surface made from its texture. The Surface goes to the config's
 * player whenever both exist, whether the config or the texture arrives first. Player state
 * changes go to the OnStateChangedListener read at call time, so the listener may be set before or
 * after the config. Without a config every player call does nothing, and setVideoUrlPath only
 * stores the URL. destroy and texture loss both release the Surface.
 */
package com.teltatro.player.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.teltatro.player.base.PlayerConfig
import com.teltatro.player.listener.OnStateChangedListener

/**
 * A video view: a TextureView sized to the config's aspect ratio that the config's player draws
 * into. The volume, brightness, seek, lock and rotation gestures of the full player are switched
 * off by the preview and are not offered here.
 */
class StandardVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    /**
     * Assigned through setPlayerConfig, which also wires the player up.
     */
    var playerConfig: PlayerConfig? = null
        private set
    private val textureView = TextureView(context)
    private var surface: Surface? = null
    private var url: String? = null
    private var stateListener: OnStateChangedListener? = null

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    val player get() = playerConfig?.player

    val isPlaying: Boolean get() = player?.isPlaying == true

    fun setPlayerConfig(config: PlayerConfig?) {
        playerConfig = config
        // Replaces any listener the player already had; the lambda reads stateListener at each
        // call, not now.
        config?.player?.stateListener = { stateListener?.onStateChange(it) }
        // Attaches now only if the texture is already available; otherwise
        // onSurfaceTextureAvailable attaches it.
        surface?.let { config?.player?.setSurface(it) }
        requestLayout()
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        stateListener = listener
    }

    fun setSupportVolume(support: Boolean) {}
    fun setSupportBrightness(support: Boolean) {}
    fun setSupportSeek(support: Boolean) {}
    fun setSupportLock(support: Boolean) {}
    fun setSupportSensorRotate(support: Boolean) {}
    fun setRotateWithSystem(rotate: Boolean) {}

    fun setVideoUrlPath(url: String) {
        this.url = url
        player?.setDataSource(url)
    }

    fun start() {
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun resetSeekBarProgress() {
        // Rewinds the player to 0 ms.
        player?.seekTo(0)
    }

    fun destroy() {
        player?.release()
        surface?.release()
        surface = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, width 1080 at ratio 0.5625 gives height 607. If only 500 px of height is
        // measured, the height becomes 500 and the width (500 / 0.5625).toInt() = 888.
        val ratio = playerConfig?.aspectRatio ?: 0f
        if (ratio > 0f && ratio.isFinite() && measuredWidth > 0) {
            var w = measuredWidth
            var h = (w * ratio).toInt()
            if (h > measuredHeight && measuredHeight > 0) {
                h = measuredHeight
                w = (h / ratio).toInt()
            }
            textureView.layoutParams = LayoutParams(w, h, Gravity.CENTER)
            // The TextureView is measured exactly to the fitted size and centred; the frame keeps
            // the size super measured.
            measureChild(textureView, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // A new Surface is made for each texture that becomes available and is handed to the
        // player if there is one.
        surface = Surface(texture).also { player?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        player?.setSurface(null)
        surface?.release()
        surface = null
        // The player is detached and the Surface released first; returning true lets the
        // TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
