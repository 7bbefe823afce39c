/*
 * Draws a filled corner shape: a rectangle the size of the view with a circle cut out of it,
 * leaving one corner filled. setState builds the path from the current width and height and
 * triggers a redraw. onDraw paints that path with one shared Paint whose colour comes from
 * paintColor. Until setState has run, nothing is drawn, so setState must follow layout, when width
 * is known.
 */
package com.dorvodex.arthour.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CornerFrame : View {

    enum class State {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * Rectangle path holding the cut result; rebuilt by every setState call and read by onDraw.
     */
    private var square: Path? = null
    private var shape: Path? = null
    private val p: Paint = Paint()
    private var paintColor: Int = Color.parseColor("#00000000")
    /**
     * Created on first access, so it takes whatever paintColor is set at that moment;
     * setPaintColor has to come before the first draw of the shape.
     */
    private val whitePaint: Paint by lazy {
        initWhitePaint()
    }
    /**
     * Gates onDraw so nothing is painted before a corner has been chosen.
     */
    private var setState: Boolean = false
    private var mState: State = State.TOP_LEFT

    // Cuts a circle of radius width, centred on the opposite corner, out of the view's square,
    // so only the chosen corner stays filled.
    fun setState(st: State) {
        // Path.op changes the path in place, so a fresh rectangle keeps a new cut from stacking on
        // an earlier one.
        square = initSquare()
        mState = st
        setState = true
        when(mState) {
            State.TOP_LEFT -> {
                val path = Path()
                // For width 100, a circle centred at (100,100) with radius 100 leaves only the
                // area near (0,0) filled; each branch offsets both axes by width.
                path.addCircle(width * 1.0f, width * 1.0f, width * 1.0f, Path.Direction.CCW)
                square!!.op(path, Path.Op.DIFFERENCE)
            }
            State.TOP_RIGHT -> {
                val path = Path()
                path.addCircle(0.0f, width * 1.0f, width * 1.0f, Path.Direction.CCW)
                square!!.op(path, Path.Op.DIFFERENCE)
            }
            State.BOTTOM_LEFT -> {
                val path = Path()
                path.addCircle(width * 1.0f, 0.0f, width * 1.0f, Path.Direction.CCW)
                square!!.op(path, Path.Op.DIFFERENCE)
            }
            State.BOTTOM_RIGHT -> {
                val path = Path()
                path.addCircle(0.0f, 0.0f, width * 1.0f, Path.Direction.CCW)
                square!!.op(path, Path.Op.DIFFERENCE)
            }
        }

        invalidate()
    }

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Draws only after setState has built the path.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (setState && canvas != null) {
            val square = this.square
            if (square != null) {
                canvas.drawPath(square, whitePaint)
            }
        }
    }

    /**
     * Uses the current width and height, so at zero size the path is empty.
     */
    private fun initSquare(): Path {
        var square = Path()

        square.moveTo(0.0f, 0.0f)
        square.lineTo(width * 1.0f, 0.0f)
        square.lineTo(width * 1.0f, height * 1.0f)
        square.lineTo(0.0f, height * 1.0f)
        square.close()

        return square
    }


    /**
     * Sets the colour and fill style on the shared p and returns that same Paint.
     */
    internal fun initWhitePaint(): Paint {
        p.color = paintColor
        p.style = Paint.Style.FILL
        return p
    }


    fun setPaintColor(color: Int) {
        paintColor = color
    }

}
