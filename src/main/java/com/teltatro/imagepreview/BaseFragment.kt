/*
 * Base preview fragment that runs the initView hook once its view is created and drives the
 * SmoothImageView enter and exit animations. rootView and imageView are not assigned here, and
 * while imageView is null both transform calls do nothing.
 */
package com.teltatro.imagepreview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teltatro.imagepreview.view.SmoothImageView

open class BaseFragment : Fragment() {
    protected var rootView: View? = null
    protected var imageView: SmoothImageView? = null
    var mWidth: Int = 0
    var mHeight: Int = 0

    /**
     * fragment初始化时 将view传递给该方法 做一些view的初始化工作
     *
     * @param view
     */
    open fun initView(view: View) {}

    /**
     * 子类可重写以改变背景色
     *
     * @param color
     */
    open fun changeBg(color: Int) {

    }

    /**
     * When the enter animation completes, the root background turns solid black.
     */
    open fun transformIn() {
        imageView?.transformIn(object : SmoothImageView.onTransformListener {
            override fun onTransformCompleted(status: SmoothImageView.Status?) {
                rootView?.setBackgroundColor(Color.BLACK)
            }
        })
    }

    open fun transformOut(onTransformListener: SmoothImageView.onTransformListener?) {
        imageView?.transformOut(onTransformListener)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    companion object {

        @JvmStatic
        protected val KEY_PATH = "key_item"
        @JvmStatic
        protected val KEY_TRANS_PHOTO = "is_trans_photo"
        @JvmStatic
        protected val KEY_DRAG = "isDrag"
        @JvmStatic
        protected val KEY_SEN = "sensitivity"
        @JvmStatic
        protected val KEY_SING_FILING = "isSingleFling"
        @JvmStatic
        protected val ROOT_ANIM = "rootAnim"

        /**
         * Puts the alpha in the top byte: 0.5 gives 127, so the result is 0x7F000000 plus the base
         * RGB. Alpha outside 0..1 is clamped to 0 or 255, and the base color's own alpha is
         * dropped.
         */
        fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
            val a = Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24
            val rgb = 0x00ffffff and baseColor
            return a + rgb
        }
    }

}
