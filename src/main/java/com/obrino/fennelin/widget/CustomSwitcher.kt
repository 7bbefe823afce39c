/*
 * A toggle switch drawn on a canvas as a rounded background with a white round knob. A click calls
 * toggle, which goes through touchToggle. That method drops the request while an animation is
 * running, or when the state would not change. Otherwise it animates the `spotStartX` property,
 * flips `switchState` at once and tells the listener. Each animation frame sets the background
 * colour and redraws. onSizeChanged sets up the knob's travel distance, so a toggle made before
 * the first size change moves the knob nowhere.
 */
package com.obrino.fennelin.widget

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import kotlin.math.max
import kotlin.math.min

class CustomSwitcher : View, View.OnClickListener {
    private var isTouchEvent = false
    /**
     * Set when a toggle animation starts and cleared late in the animation; while true,
     * touchToggle ignores every request.
     */
    private var isMoving = false //是否处于移动状态

    /**
     * Half of the shorter side, which makes both ends of the background fully round.
     */
    private var mBackPlaneRadius: Float = 0f
    private var mSpotRadius: Float = 0f
    private var mBasePlaneColor: Int = Color.parseColor("#E9E9E9")
    private val mOpenSlotColor: Int = Color.parseColor("#007AFF")
    private val mOffSlotColor: Int = Color.parseColor("#EEEEEE")
    private var mSlotColor: Int = 0
    private val mRect: RectF = RectF()
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mSpotY: Float = 0f
    private var mOffSpotX: Float = 0f
    private var mOnToggleListener: OnToggleListener? = null

    constructor(context: Context) : super(context) {
        setOnClickListener(this)
        isEnabled = true
        toggleOnEvaluator = ArgbEvaluator()
        toggleOffEvalutor = ArgbEvaluator()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener(this)
        isEnabled = true
        toggleOnEvaluator = ArgbEvaluator()
        toggleOffEvalutor = ArgbEvaluator()
    }

    override fun onClick(v: View) {
        toggle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: for a 96x56 view the corner radius is 28, the knob radius is 24 and the knob
        // travels 96 - 56 = 40 px.
        mBackPlaneRadius = min(width, height) * 0.5f
        mSpotRadius = mBackPlaneRadius - BORDER_WIDTH
        spotStartX = 0f
        mSpotY = 0f
        mOffSpotX = (measuredWidth - mBackPlaneRadius * 2)
        mSlotColor = mOffSlotColor
    }

    override fun onDraw(canvas: Canvas) {
        //画底盘
        mRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        mPaint.color = mBasePlaneColor
        canvas.drawRoundRect(mRect, mBackPlaneRadius, mBackPlaneRadius, mPaint)
        //画按钮
        mRect.set(
            BORDER_WIDTH + spotStartX,
            BORDER_WIDTH + mSpotY,
            2 * mSpotRadius + spotStartX + BORDER_WIDTH,
            2 * mSpotRadius + mSpotY + BORDER_WIDTH
        )
        mPaint.color = Color.WHITE
        canvas.drawRoundRect(mRect, mSpotRadius, mSpotRadius, mPaint)

    }

    private fun clamp(value: Int, low: Int, high: Int): Int {
        return min(max(value, low), high)
    }

    /**
     * toggleOn & toggleOff
     * 改变开关状态
     *
     * @return none
     */
    private fun toggleOn() {
        // ObjectAnimator finds the `spotStartX` setter by name through reflection and moves the
        // knob from the left edge to mOffSpotX over 300 ms.
        val animator = ObjectAnimator.ofFloat(this, "spotStartX", 0f, mOffSpotX)
        animator.duration = 300
        animator.start()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val k: Float = animation.animatedFraction
            // The guard is released at 90% of the animation, so a new toggle can start during the
            // last tenth of the movement.
            if (k >= 0.9f) isMoving = false
            toggleOnEvaluator?.evaluate(k, mOffSlotColor, mOpenSlotColor)
            // The background takes the "on" colour on the first frame rather than fading to it.
            mBasePlaneColor = Color.parseColor("#006BDF")
            invalidate()
        }
    }

    private var toggleOnEvaluator: ArgbEvaluator? = null
    private var toggleOffEvalutor: ArgbEvaluator? = null
    private fun toggleOff() {
        val animator = ObjectAnimator.ofFloat(this, "spotStartX", mOffSpotX, 0f)
        animator.duration = 300
        animator.start()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val k: Float = animation.animatedFraction
            if (k >= 0.9f) isMoving = false
            toggleOffEvalutor?.evaluate(k, mOpenSlotColor, mOffSlotColor)
            // The background goes back to the "off" colour on the first frame of the reverse
            // animation.
            mBasePlaneColor = Color.parseColor("#E9E9E9")
            invalidate()
        }
    }

    /**
     * Flips as soon as an animation starts, not when it ends.
     */
    public var switchState: Boolean = false //开关状态 on or off

    /**
     * 在状态不同的情况下，触发开关方法
     */
    private fun touchToggle(isChecked: Boolean) {
        // While `isMoving` is true, a request is dropped completely and is not queued for later.
        if (!isMoving) { //注意这里有个小细节，移动过程中不能松手，
            if (switchState != isChecked) { //在状态不同的情况下，触发开关方法
                isMoving = true
                if (switchState) {
                    toggleOff()
                } else {
                    toggleOn()
                }
                switchState = !switchState
                // The listener gets the new state right away, before the knob has finished moving.
                mOnToggleListener?.onSwitchChangeListener(switchState)
            }
        }
    }

    /**
     * Always asks for the opposite state, so a click changes the switch whenever no animation is
     * running.
     */
    fun toggle() {
        if (switchState) {
            touchToggle(false)
        } else {
            touchToggle(true)
        }
    }


    private fun onClickToggle() {
        if (switchState) {
            toggleOff()
        } else {
            toggleOn()
        }
        switchState = !switchState
        mOnToggleListener?.onSwitchChangeListener(switchState)
    }

    var spotStartX = 0f
        @Keep
        set(value) {
            // Setting the value does not redraw; the animator's update listener calls invalidate.
            field = value
        }

    fun setOnToggleListener(listener: OnToggleListener) {
        mOnToggleListener = listener
    }

    fun setChecked(open: Boolean) {
        // The change runs 300 ms later, so it is lost if an animation is still running then, and
        // it does nothing when the switch already shows `open`.
        postDelayed( {
            touchToggle(open)
        }, 300)
    }

    interface OnToggleListener {
        /**
         * @param switchState 切换完成后 开关的布尔值
         */
        fun onSwitchChangeListener(switchState: Boolean)
    }

    companion object {
        private const val DEFAULT_WIDTH = 48
        private const val DEFAULT_HEIGHT = 28
        /**
         * Gap in pixels between the background edge and the knob on every side.
         */
        private const val BORDER_WIDTH = 4
    }
}
