/*
 * Draws concentric rings that ripple outward while the view is visible. The view registers with
 * the shared RoomSpeakViewHelper whenever it becomes visible, and unregisters when hidden or
 * detached. The helper's single animator moves the ring offset forward and redraws every
 * registered view.
 */
package com.obrino.fennelin.room.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.obrino.fennelin.utils.getDp

class RoomSpeakHeadView : View {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    var id: String? = null

    constructor(context: Context?) : super(context) {
        paint.color = Color.parseColor("#00CDB9")
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = Color.parseColor("#00CDB9")
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // Removing first keeps the view from being listed twice, since insertView appends
            // without checking.
            RoomSpeakViewHelper.instance.removeView(this)
            RoomSpeakViewHelper.instance.insertView(this)
        } else RoomSpeakViewHelper.instance.removeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RoomSpeakViewHelper.instance.removeView(this)
    }

    // Draws expanding rings between 28dp and the view's half width, fading out towards the edge
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This is the integer alpha drop per pixel. With 51px between 28dp and the edge, the step
        // is 5, so a ring 20px beyond 28dp gets alpha 155.
        val amount = 255 / ((width / 2) - getDp(28))
        (1..9).forEach {
            // Rings are 5dp apart and the helper offset cycles from 0 to 5dp, so each ring slides
            // into its neighbour's place and the motion looks continuous.
            val radius = RoomSpeakViewHelper.instance.radius + getDp(5 * it)
            if (radius <= (width / 2) && radius >= getDp(28)) {
                paint.alpha = Math.max(255 - (radius - getDp(28)) * amount, 0)
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius.toFloat(), paint)
            }
        }
    }
}
