/*
 * Plays one-shot view animations: alpha fade-outs and vertical slides that move a view out of or
 * into its own place. The slide-out methods set the view to GONE when the animation ends. They
 * also share the ismHiddenActionstart flag, so a slide-out call is ignored while any other
 * slide-out is running. The slide-in methods make the view VISIBLE first and leave the flag alone.
 * All offsets are RELATIVE_TO_SELF, so a slide covers exactly the view's own height.
 */
package com.obrino.fennelin.widget

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object AnimationUtil {

    /**
     * Callback for viewFaceOutForListener, invoked once when the fade finishes.
     */
    interface AnimationListener {
        fun animationEndListener()
    }

    /**
     * @param view view
     * 淡出动画
     */

    fun viewFaceOut(view: View, time: Long) {
        val localAlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        localAlphaAnimation.duration = time
        // With fillAfter false the view returns to full opacity after the fade, because only the
        // animation changed the alpha and the view's own state was never changed.
        localAlphaAnimation.fillAfter = false
        view.startAnimation(localAlphaAnimation)
    }


    fun viewFaceOutForListener(view: View, time: Long, listener: AnimationListener) {
        val localAlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        localAlphaAnimation.duration = time
        localAlphaAnimation.fillAfter = false
        localAlphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Only the caller's callback runs here; visibility is not changed, so the caller
                // must hide the view if it should stay hidden.
                listener.animationEndListener()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(localAlphaAnimation)
    }


    // 记录viewmHiddenAction动画是否正在执行
    private var ismHiddenActionstart: Boolean = false

    /**
     * @param v view
     * 向下移出屏幕
     */
    fun moveToViewBottom(v: View, l: Long) {
        // Only a visible view can slide out; a GONE or INVISIBLE view returns at once.
        if (v.visibility != View.VISIBLE) {
            return
        }
        // The flag is shared with moveToViewTop, so a running upward slide-out also blocks this
        // call.
        if (ismHiddenActionstart) {
            return
        }
        val mHiddenAction: TranslateAnimation
        // Y goes from 0 to +1.0 of the view's height, so a 200px-tall view ends 200px below its
        // place.
        mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            +1.0f
        )
        mHiddenAction.duration = l
        v.clearAnimation()
        v.setAnimation(mHiddenAction)
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                ismHiddenActionstart = true
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // GONE keeps the view hidden once the translation is over, since the animation
                // leaves no lasting offset; clearing the flag lets the next slide-out run.
                v.visibility = View.GONE
                ismHiddenActionstart = false
            }
        })
    }

    /**
     * @param v view
     * 向下移入屏幕
     */
    fun bottomMoveToViewLocation(v: View, l: Long) {
        // A view that is already visible is not slid in again.
        if (v.visibility == View.VISIBLE) {
            return
        }
        // The view is made visible before the animation is attached so that it is drawn while it
        // slides.
        v.visibility = View.VISIBLE
        val mHiddenAction: TranslateAnimation
        // Y starts at +1.0, one full height below its place, and ends at 0; this is the reverse of
        // moveToViewBottom.
        mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, +1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        mHiddenAction.duration = l
        v.clearAnimation()
        v.setAnimation(mHiddenAction)
    }


    /**
     * @param v view
     * 向上移出屏幕
     */
    fun moveToViewTop(v: View, l: Long) {
        if (v.visibility != View.VISIBLE) {
            return
        }
        if (ismHiddenActionstart) {
            return
        }
        val mHiddenAction: TranslateAnimation
        // Y goes from 0 to -1.0, so the view moves up by one full height.
        mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            -1.0f
        )
        mHiddenAction.duration = l
        v.clearAnimation()
        v.setAnimation(mHiddenAction)
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                ismHiddenActionstart = true
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The flag is cleared at the end, so a later moveToViewBottom or moveToViewTop
                // call is no longer blocked.
                v.visibility = View.GONE
                ismHiddenActionstart = false
            }
        })
    }


    /**
     * @param v view
     * description 向上移入屏幕
     */
    fun topMoveToViewLocation(v: View, l: Long) {
        if (v.visibility == View.VISIBLE) {
            return
        }
        v.visibility = View.VISIBLE
        val mHiddenAction: TranslateAnimation
        // Starts one height above its place at -1.0 and slides down to 0; this is the reverse of
        // moveToViewTop.
        mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        mHiddenAction.duration = l
        v.clearAnimation()
        v.setAnimation(mHiddenAction)
    }

}
