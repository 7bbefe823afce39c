/*
 * Draws a topic label on a post picture as a sticker. It inflates a layout that is never attached
 * to a window, measures and lays it out by hand, and paints it onto the canvas through the base
 * class matrix. The layout has two mirrored halves, and tagBean.direction picks one: 1 shows
 * llRight with the dot near the right end, and 2 shows llLeft with the dot near the left end.
 * setConstrained limits the label width to the room between the dot and the matching edge of the
 * sticker view. The point getters report where the dot sits.
 */
package com.obrino.fennelin.circle.view.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.circle.PostPictureTagBean
import com.obrino.fennelin.utils.getDp

class TopicSticker(val context: Context, val tagBean: PostPictureTagBean) : Sticker() {
    private val view = LayoutInflater.from(context)
        .inflate(R.layout.item_picture_topic_view, null) as FrameLayout
    private val llLeft: View = view.findViewById(R.id.llLeft)
    private val llRight: View = view.findViewById(R.id.llRight)
    private val vPointLeft: View = view.findViewById(R.id.vPointLeft)
    private val vPointRight: View = view.findViewById(R.id.vPointRight)
    private val tvContentRight: TextView = view.findViewById(R.id.tvContentRight)
    private val tvContentLeft: TextView = view.findViewById(R.id.tvContentLeft)

    /**
     * Pixel sizes from getDp, shared by all instances and used in the width and point
     * calculations.
     */
    companion object {
        val lineWidth = getDp(12)
        val padding = getDp(8)
        val pointWidth = getDp(8)

        fun create(context: Context, tagBean: PostPictureTagBean) = TopicSticker(context, tagBean)
    }

    init {
        tvContentLeft.text = tagBean.content
        tvContentRight.text = tagBean.content

        // Measures once so getWidth and getHeight hold real values before any flip or draw.
        requestLayout()
        // flip toggles from whichever half is currently visible and rewrites direction to match.
        if (tagBean.direction == 1) {
            flip()
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.apply {
            save()

            concat(this@TopicSticker.matrix)

            // Shifts by padding so the view sits inside the padded bounds reported by getWidth and
            // getHeight.
            translate(padding.toFloat(), padding.toFloat())

            view.draw(this)

            restore()
        }
    }

    fun setConstrained(stickerViewWidth: Int) {
        // Example: a view width of 1000 and percentX of 0.3 put the point at 300. With padding 24,
        // lineWidth 36 and pointWidth 24, direction 1 gives a maxWidth of 300 - 24 - 36 - 12 =
        // 228.
        val pointX = stickerViewWidth * tagBean.percentX

        if (tagBean.direction == 1) {
            tvContentRight.maxWidth = (pointX - padding - lineWidth - pointWidth / 2).toInt()
        } else if (tagBean.direction == 2) {
            // For direction 2, the label's room runs from the point to the sticker view's right
            // edge.
            val translationXLeft = stickerViewWidth - pointX - padding - lineWidth - pointWidth / 2
            tvContentLeft.maxWidth = (translationXLeft).toInt()
        }

        // Remeasures so the new maxWidth changes the reported size.
        requestLayout()
    }

    /**
     * Resizes both dots, visible or not, to a value-by-value square, then remeasures.
     */
    fun  pointAnimator(value: Int){
        vPointLeft.layoutParams = vPointLeft.layoutParams.apply {
            width = value
            height = value
        }

        vPointRight.layoutParams = vPointRight.layoutParams.apply {
            width = value
            height = value
        }
        requestLayout()
    }

    fun flip(){
        if (llLeft.visibility == View.GONE) {
            llLeft.visibility = View.VISIBLE
            llRight.visibility = View.GONE
            tagBean.direction = 2
        } else {
            llLeft.visibility = View.GONE
            llRight.visibility = View.VISIBLE
            tagBean.direction = 1
        }
        requestLayout()
    }

    /**
     * No parent measures the detached view. UNSPECIFIED specs let it take its natural size, and
     * layout at the origin keeps draw and the size getters current.
     */
    private fun requestLayout() {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getWidth(): Int {
        return view.measuredWidth + padding * 2
    }

    override fun getHeight(): Int {
        return view.measuredHeight + padding * 2
    }

    /**
     * Ignores the drawable, because the content comes from the inflated view.
     */
    override fun setDrawable(drawable: Drawable): Sticker {
        return this
    }

    override fun getDrawable(): Drawable {
        // Only a transparent placeholder. The !! throws if the resource cannot be loaded.
        return ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background)!!
    }

    override fun setAlpha(alpha: Int): Sticker {
        return this
    }

    fun getPointLocationOnStickerView(): FloatArray {
        // Adds the dot's offsets to the top-left corner of mappedBound from the base class.
        return floatArrayOf(mappedBound.left + getPointX(),  mappedBound.top + getPointY())
    }

    fun getPointY(): Float {
        // The dot sits at the vertical centre of the padded height.
        return height / 2f
    }

    fun getPointX(): Float {
        return if (tagBean.direction == 1) {
                // For direction 1, the dot centre is half a dot in from the right padding. For
                // example, width 300, padding 24 and pointWidth 24 give 264.
                width - padding - pointWidth / 2f
                } else {
                     padding + pointWidth / 2f
                }
    }
}
