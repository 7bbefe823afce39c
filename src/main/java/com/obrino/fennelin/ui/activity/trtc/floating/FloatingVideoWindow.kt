/*
 * Shows a small floating call window over other content, which the user can drag, and which snaps
 * to the nearest side edge after a drag. `show` stores the call data and the video layout. If the
 * overlay permission check passes, it inflates the view and adds it to the `WindowManager`. The
 * update methods then change the shared fields and redraw through `refreshUI`. Taps either close
 * the window and return to the call screen through `FloatingWindowHelper`, or send mute and cancel
 * actions to the `FloatingWindowHost`. `show` must run first, because the `lateinit` context and
 * the inflated view are set only there.
 */
package com.obrino.fennelin.ui.activity.trtc.floating

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.utils.SharePreUtil
import com.obrino.fennelin.utils.floating.RomUtils
import com.obrino.fennelin.widget.MyToachRelativeLayout
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.math.abs

/**
 * A singleton, so all fields are process-wide and only one floating window can be tracked at a
 * time; each call to `show` overwrites the previous state.
 */
object FloatingVideoWindow {

    /**
     * Set in `show`; the lazy screen-size getters read it, so calling `getSWidth` before `show`
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var context: Context

    /**
     * Read once through `sHeightLazy` and then cached for the process, so later display size
     * changes are not reflected.
     */
    private val sHeightInit = {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val height = wm.defaultDisplay.height
        height
    }

    private val sWidthInit = {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        width
    }

    private val userInfoInit = {
        SharePreUtil.getUserCache()
    }

    /**
     * The cached user is loaded on the first `getUserInfo` call and kept afterwards.
     */
    private val userInfoLazy = lazy(userInfoInit)

    private val sHeightLazy = lazy(sHeightInit)

    private val sWidthLazy = lazy(sWidthInit)

    private fun getUserInfo(): NewLoginResultModel {
        return userInfoLazy.value
    }

    private fun getSHeight(): Int {
        return sHeightLazy.value.toInt()
    }

    private fun getSWidth(): Int {
        return sWidthLazy.value.toInt()
    }

    /**
     * Root of the inflated overlay; it stays null until `show` passes the permission check, and
     * `release` does not clear it.
     */
    private var v: View? = null

    private var windowManager: WindowManager? = null

    /**
     * True only after `show` found the overlay permission granted, and false again after
     * `release`; `updateConfig` does nothing while it is false.
     */
    var exist: Boolean = false
        get() = field

        set(value) {
            field = value
        }


    /**
     * True while the edge-snap animation runs; both click listeners ignore taps during that time.
     */
    private var animationProcess = false

    /**
     * Raw screen coordinates of the finger at `ACTION_DOWN`, used to compute the drag distance.
     */
    private var downX = 0

    private var downY = 0

    /**
     * Window `params.x` and `params.y` captured at `ACTION_DOWN`, so each move is applied relative
     * to the start of the gesture.
     */
    private var recentX = 0

    private var recentY = 0

    /**
     * Becomes true once the finger moves beyond `touchSlop`; `onTouch` returns it, so short taps
     * still reach the click listener.
     */
    private var DRAG: Boolean = false

    private var touchSlop = 0

    private var snapAnimator: ValueAnimator? = null

    private var host: FloatingWindowHost? = null

    private var trtcCalling: MyTRTCCalling? = null

    /**
     * Call phase code read by `refreshUI` and `onClickFuncBtn`; only 0 to 3 are handled, and any
     * other value leaves the UI and the taps unchanged.
     */
    private var state: Int = 0

    private var mute: Boolean = false

    private var cameraOn: Boolean = false

    private var isFrontCamera: Boolean = false

    private lateinit var userId: String

    private var trtcView: TRTCVideoLayout? = null

    private lateinit var imageId: Drawable


    /**
     * Uses the application context, so `getLayoutParams` picks a system overlay window type rather
     * than `TYPE_APPLICATION`. If the permission check fails, the fields are still stored but no
     * view is created.
     */
    fun show(
        activity: Activity,
        trtcCalling: MyTRTCCalling,
        userId: String,
        imageId: Drawable,
        mute: Boolean,
        cameraOn: Boolean,
        isFrontCamera: Boolean,
        state: Int,
        trtcView: TRTCVideoLayout,
        host: FloatingWindowHost
    ) {
        this.context = activity.applicationContext

        this.trtcCalling = trtcCalling
        this.userId = userId
        this.imageId = imageId
        this.state = state
        this.mute = mute
        this.host = host
        this.cameraOn = cameraOn
        this.isFrontCamera = isFrontCamera
        this.trtcView = trtcView

        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop

        exist = RomUtils.checkFloatWindowPermission(activity)

        if (exist) {
            this.windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            this.v = getView()
            // `getView` must run before this call, because it places `trtcView` and sets up the
            // listeners that the added window uses.
            windowManager!!.addView(this.v, getLayoutParams(this.context))
        }
    }

    /**
     * The first stored `trtcCalling` wins; later values are ignored while one is held. `v!!`
     * relies on `show` having added the view whenever `exist` is true.
     */
    fun updateConfig(
        trtcCalling: MyTRTCCalling,
        userId: String,
        imageId: Drawable,
        mute: Boolean,
        cameraOn: Boolean,
        isFrontCamera: Boolean,
        state: Int
    ) {
        if (!exist) return

        if (this.trtcCalling == null) this.trtcCalling = trtcCalling
        this.userId = userId
        this.imageId = imageId
        this.state = state
        this.mute = mute
        this.cameraOn = cameraOn
        this.isFrontCamera = isFrontCamera

        refreshUI(this.v!!)
    }

    fun updateUi(trtcView: TRTCVideoLayout) {
        this.trtcView = trtcView
        // A view may have only one parent, so it is detached before `addView`; `removeAllViews`
        // also removes any other children of that old parent.
        if (trtcView.parent != null) {
            ((trtcView.parent) as ViewGroup).removeAllViews()
        }
        if (this.trtcView != null) {
            v?.findViewById<MyToachRelativeLayout>(R.id.rl_pop_view)?.addView(this.trtcView)
        }

    }

    //电话静音状态更改时调用
    fun updateMute(mute: Boolean) {
        this.mute = mute
        v?.let { refreshUI(it) }
    }

    //当电话还在等待or接听中时调用
    fun updateCallState(state: Int) {
        this.state = state
        v?.let { refreshUI(it) }
    }

    /**
     * States 0, 1 and 3 look the same: the icon is hidden, the waiting text is shown and the
     * avatar is displayed. In state 2, for example with `mute = true` and `cameraOn = false`, it
     * shows `mute_ic` with the unmute label and still shows the avatar.
     */
    private fun refreshUI(v: View) {
        when (state) {
            0 -> {
                v.findViewById<ImageView>(R.id.func_iv).visibility = View.GONE
                v.findViewById<TextView>(R.id.func_tv).text =
                    context.getString(R.string.floating_waiting)
                showPortrait(v)
            }
            1 -> {
                v.findViewById<ImageView>(R.id.func_iv).visibility = View.GONE
                v.findViewById<TextView>(R.id.func_tv).text =
                    context.getString(R.string.floating_waiting)
                showPortrait(v)
            }
            2 -> {
                //通话中
                v.findViewById<ImageView>(R.id.func_iv).visible()
                if (mute) {
                    v.findViewById<ImageView>(R.id.func_iv).setImageResource(R.drawable.mute_ic)
                    v.findViewById<TextView>(R.id.func_tv).text =
                        context.getString(R.string.floating_unmute)
                } else {
                    v.findViewById<ImageView>(R.id.func_iv).setImageResource(R.drawable.mic_ic)
                    v.findViewById<TextView>(R.id.func_tv).text =
                        context.getString(R.string.floating_mute)
                }

                if (cameraOn) {
                    showVideo(v)
                } else {
                    showPortrait(v)
                }
            }
            3 -> {
                v.findViewById<ImageView>(R.id.func_iv).visibility = View.GONE
                v.findViewById<TextView>(R.id.func_tv).text =
                    context.getString(R.string.floating_waiting)
                showPortrait(v)

            }
        }
    }

    /**
     * Hides the video view and shows the stored `imageId` drawable in the avatar view.
     */
    private fun showPortrait(v: View) {
        v.findViewById<RCImageView>(R.id.riv_avatar).visible()
        v.findViewById<TXCloudVideoView>(R.id.trtc_view).gone()
        v.findViewById<RCImageView>(R.id.riv_avatar)
            .setImageDrawable(imageId)
    }

    private fun showVideo(v: View) {
        v.findViewById<RCImageView>(R.id.riv_avatar).gone()
        v.findViewById<TXCloudVideoView>(R.id.trtc_view).visible()
    }

    //显示或隐藏view
    fun switchVisibility(show: Boolean) {
        // `GONE` only hides the content; the window stays attached to the `WindowManager`.
        v?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * `exist` is cleared first so `updateConfig` stops redrawing. The attachment check avoids
     * removing a view that was never added. The host is notified even when no view was shown.
     */
    fun release() {
        exist = false
        snapAnimator?.cancel()
        animationProcess = false
        if (v != null && v!!.isAttachedToWindow()) {
            windowManager?.removeView(v)
        }
        host?.onFloatingDismiss()
    }

    /**
     * `FLAG_NOT_FOCUSABLE` and `FLAG_NOT_TOUCH_MODAL` let touches outside the window and key input
     * reach the app underneath. `END|CENTER_VERTICAL` makes `params.x` a distance from the right
     * edge and `params.y` an offset from the vertical center. From API 26 on, a non-Activity
     * window uses `TYPE_APPLICATION_OVERLAY`.
     */
    fun getLayoutParams(context: Context): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.apply {
            flags = (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            if (context !is Activity) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    type = WindowManager.LayoutParams.TYPE_PHONE
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                    if ("Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
                        type = WindowManager.LayoutParams.TYPE_PHONE
                    } else {
                        type = WindowManager.LayoutParams.TYPE_TOAST
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_PHONE
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                }
            } else {
                type = WindowManager.LayoutParams.TYPE_APPLICATION
            }
            format = PixelFormat.RGBA_8888
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return params
    }

    /**
     * Uses the same window type choice as `getLayoutParams`, but builds a full-width window pinned
     * to the top of the screen, with `FLAG_LAYOUT_IN_SCREEN` added.
     */
    fun getTopLayoutParams(context: Context): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        params.apply {
            flags = (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            if (context !is Activity) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    type = WindowManager.LayoutParams.TYPE_PHONE
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                    if ("Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
                        type = WindowManager.LayoutParams.TYPE_PHONE
                    } else {
                        type = WindowManager.LayoutParams.TYPE_TOAST
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_PHONE
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                }
            } else {
                type = WindowManager.LayoutParams.TYPE_APPLICATION
            }
            format = PixelFormat.RGBA_8888
            gravity = Gravity.TOP
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return params
    }

    fun getView(): View {
        // It is inflated with no parent, so the layout params from the XML root are not applied;
        // `addView` in `show` supplies the window params instead.
        val view = LayoutInflater.from(this.context).inflate(R.layout.overlay_video_window,null,false)
        val pop_view = view.findViewById<FrameLayout>(R.id.pop_layout)
        setSurfaceViewCorner(pop_view, 30f)

        if (this.trtcView != null) {
            if ((this.trtcView!!.parent != null)) {
                (this.trtcView!!.parent as ViewGroup).removeView(this.trtcView)
            }
        }

        if (this.trtcView != null) {
            view.findViewById<MyToachRelativeLayout>(R.id.rl_pop_view).addView(this.trtcView)
        }
        view.findViewById<LinearLayout>(R.id.func_btn).setOnClickListener {
            if (animationProcess) return@setOnClickListener
            onClickFuncBtn()
        }

        view.findViewById<FrameLayout>(R.id.pop_layout).setOnClickListener {
            if (animationProcess) return@setOnClickListener
            onClickPop(context)
        }
        // 拖动悬浮窗，松手后贴边
        view.findViewById<FrameLayout>(R.id.pop_layout).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(touchView: View, event: MotionEvent): Boolean {
                // The params become `WindowManager.LayoutParams` only after the view is added to
                // the window; before that, touches are not consumed.
                val params = view.layoutParams as? WindowManager.LayoutParams ?: return false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        DRAG = false
                        downX = event.rawX.toInt()
                        downY = event.rawY.toInt()
                        recentX = params.x
                        recentY = params.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX.toInt() - downX
                        val dy = event.rawY.toInt() - downY
                        // A drag starts only once either axis moves beyond the slop, so small
                        // finger jitter during a tap does not move the window.
                        if (!DRAG && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                            DRAG = true
                        }
                        if (DRAG) {
                            // 靠右对齐，x 为距右边缘的距离
                            params.x = recentX - dx
                            // The y offset is added directly, because with center-vertical gravity
                            // a positive y moves the window down.
                            params.y = recentY + dy
                            windowManager?.updateViewLayout(view, params)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (DRAG) {
                            // Converts the right-edge distance into a left coordinate: with a
                            // screen width of 1080, `params.x = 100` and a view width of 300, the
                            // left edge is at 680.
                            startAnim(getSWidth() - params.x - view.width)
                            return true
                        }
                    }
                }
                // Returning false for a tap lets the click listener on `pop_layout` run.
                return DRAG
            }
        })
        refreshUI(view)
        return view
    }

    /**
     * The outline is computed from the view's current size, and `clipToOutline` also clips child
     * views such as the video surface to the rounded corners.
     */
    private fun setSurfaceViewCorner(layout: View, radius: Float) {
        layout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        layout.clipToOutline = true
    }

    /**
     * `release` runs before the activity is brought back, so the overlay is removed and the host
     * is notified first.
     */
    internal fun onClickPop(context: Context) {
        release()
        FloatingWindowHelper.popActivity(context)
    }

    /**
     * In state 2 it only asks the host to flip mute; the `mute` field changes later, when
     * `updateMute` is called. In state 3 it closes the window and then asks the host to cancel the
     * call.
     */
    internal fun onClickFuncBtn() {
        when (state) {
            0 -> {
                onClickPop(context)
            }
            1 -> {
                onClickPop(context)
            }
            2 -> {
                host?.onClickMute(!mute)
            }
            3 -> {
                onClickPop(context)
                host?.onClickCancelCall()
            }
        }
    }

    /**
     * `x` is the window's left coordinate. The window snaps right when it is past half of the free
     * width: for a screen width of 1080 and a view width of 300, the threshold is 390, so `x =
     * 680` targets 780 and `x = 200` targets 0.
     */
    internal fun startAnim(x: Int) {
        val isOverlayRight = (x > (getSWidth() - (v?.width ?: 0)) / 2)

        // The background drawable is chosen by which side the window snaps to, so the rounded side
        // faces the screen interior.
        v?.findViewById<LinearLayout>(R.id.container)?.setBackgroundResource(if (isOverlayRight) R.drawable.radius_overlay_left else R.drawable.radius_overlay_right)
        val target = if (isOverlayRight) getSWidth() - (v?.width ?: 0) else 0
        animationProcess = true

        // Any running snap is cancelled first, so two animators never write the window params at
        // the same time.
        snapAnimator?.cancel()
        snapAnimator = null

        snapAnimator = ValueAnimator.ofFloat(0f, 1f)
        snapAnimator?.apply {
            duration = 400
            addUpdateListener(
                ValueAnimator.AnimatorUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    // The position is interpolated linearly between `x` and `target` using the
                    // decelerated fraction; with `x = 680`, `target = 780` and a fraction of 0.5,
                    // the position is 730.
                    val position = (target * fraction + x * (1 - fraction)).toInt()
                    val params = v?.layoutParams as? WindowManager.LayoutParams
                    if (params != null) {
                        // 靠右对齐，把左侧坐标换算为距右边缘的距离
                        params.x = getSWidth() - (v?.width ?: 0) - position
                        windowManager?.updateViewLayout(v, params)
                    }
                    // The flag is cleared only when the final frame is reached; a cancelled
                    // animation leaves it set, unless `release` or the next `startAnim` changes
                    // it.
                    if (fraction >= 1f) {
                        animationProcess = false
                    }
                }
            )

            interpolator = DecelerateInterpolator(2f)
        }
        snapAnimator?.start()
    }

}
