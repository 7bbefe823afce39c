/*
 * Draws group headers for a RecyclerView whose group names come from an OnGroupListener, one name
 * per adapter position. getItemOffsets reserves a gap of groupTitleHeight above the first item of
 * a group, but only for the two contact group names it checks. onDraw paints a white band and a
 * bold title into the space above each visible child that starts a group. onDrawOver paints a
 * pinned header at the top for the group of the first visible child. Group starts are found by
 * comparing a position's name with the name one position earlier, so the listener is asked for
 * names several times per child on every frame.
 */
package com.obrino.fennelin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getSp

class PhoneRegisterDecoration(context: Context, listener: OnGroupListener) :
    RecyclerView.ItemDecoration() {
    val context: Context
    /**
     * Height in pixels of both the inline header gaps and the pinned header; onDrawOver also uses
     * it as the threshold for pushing the pinned header up.
     */
    private val groupTitleHeight: Int = 35.getDp()
    val listener: OnGroupListener
    private val textLeftMargin: Float = 20.getDp().toFloat()
    private val textBottomMargin: Float = 5.getDp().toFloat()
    private var paint: Paint
    private var textPaint: TextPaint

    init {
        this.context = context
        this.listener = listener
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.setColor(Color.BLACK)
        textPaint.setTextSize(16.getSp().toFloat())
        textPaint.setTypeface(Typeface.DEFAULT_BOLD)
        // Opaque fill so the pinned band hides the items scrolling underneath it.
        paint.setColor(this.context.getResources().getColor(R.color.white))
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)

        val groupName = getGroupName(adapterPosition)
        // Only these two exact names get a reserved gap; items of any other group keep the offset
        // set by the base class.
        if (TextUtils.equals(groupName, "Registered Contact") ||
            TextUtils.equals(groupName, "Unregistered Contact")
        ) {
            if (isFirstInGroup(adapterPosition)) {
                outRect.top = groupTitleHeight
            } else {
                outRect.top = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0..<childCount) {
            val view = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(view)

            if (isFirstInGroup(adapterPosition)) {
                val groupName = getGroupName(adapterPosition)
                // The band runs from top minus groupTitleHeight up to top, which is exactly the
                // gap getItemOffsets reserved; the text baseline sits textBottomMargin above the
                // item.
                val top = view.getTop()
                c.drawRect(
                    parent.getLeft().toFloat(),
                    (top - groupTitleHeight).toFloat(),
                    parent.getRight().toFloat(),
                    top.toFloat(),
                    paint
                )
                c.drawText(
                    groupName,
                    textLeftMargin,
                    top - textBottomMargin,
                    textPaint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val view = parent.getChildAt(0)
        if (view != null) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            val groupName = getGroupName(adapterPosition)
            val left = parent.getLeft().toFloat()
            val right = parent.getRight().toFloat()
            // The header stays at full size unless the next item starts a new group and the first
            // child's bottom has risen to groupTitleHeight or less; then it shrinks to that bottom
            // so the incoming header pushes it off. Example: height 35dp, bottom 20dp, next item
            // in a new group, so the band covers 0 to 20 and the text is centred at 10.
            if (view.getBottom() > groupTitleHeight || !isFirstInGroup(adapterPosition + 1)) {
                c.drawRect(
                    left,
                    0f,
                    right,
                    groupTitleHeight.toFloat(),
                    paint
                )
                c.drawText(
                    groupName,
                    textLeftMargin,
                    groupTitleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f,
                    textPaint
                )
            } else {
                c.drawRect(
                    left,
                    0f,
                    right,
                    view.getBottom().toFloat(),
                    paint
                )
                c.drawText(
                    groupName,
                    textLeftMargin,
                    view.getBottom() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f,
                    textPaint
                )
            }
        }
    }

    private fun getGroupName(position: Int): String {
        return listener.getGroupName(position)
    }

    /**
     * Position 0 always starts a group; a group is only a run of adjacent equal names, so a name
     * that appears again later starts a new group.
     */
    private fun isFirstInGroup(position: Int): Boolean {
        return if (position == 0) {
            true
        } else {
            val preGroupName = getGroupName(position - 1)
            val groupName = getGroupName(position)
            preGroupName != groupName
        }
    }

    /**
     * Supplies the header text for an adapter position; every group decision in this decoration
     * comes from it.
     */
    interface OnGroupListener {
        fun getGroupName(position: Int): String
    }
}
