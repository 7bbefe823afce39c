/*
 * Shows text with a toggle under it that folds the text to five lines or unfolds it, once the
 * laid-out text runs past five lines. setText stores the shared state array and the list position,
 * then posts apply. apply reads the line count and sets the toggle's label and the line limit. A
 * toggle tap flips the stored flag for that position and applies it again.
 */
package com.obrino.fennelin.widget.text

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Post text folded to five lines with a "More" / "Less" toggle below it; the expanded state of each
 * list position is kept in the given SparseBooleanArray so it survives recycling.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val content = TextView(context)
    private val toggle = TextView(context)
    private var states: SparseBooleanArray? = null
    private var position = 0
    private val collapsedLines = 5

    init {
        orientation = VERTICAL
        content.setTextColor(0xFF1C1C1E.toInt())
        toggle.setTextColor(0xFF5B6B8C.toInt())
        toggle.gravity = Gravity.START
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(toggle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        toggle.setOnClickListener {
            // Before setText has supplied an array, states is null and the flag reads as
            // collapsed. A tap then expands without storing anything.
            val expanded = !(states?.get(position, false) ?: false)
            states?.put(position, expanded)
            apply(expanded)
        }
    }

    val text: CharSequence get() = content.text

    fun setText(text: CharSequence?, states: SparseBooleanArray, position: Int) {
        this.states = states
        this.position = position
        content.text = text ?: ""
        // The limit is lifted and the toggle hidden first, so a recycled view measures the new
        // text in full rather than under the previous row's limit.
        content.maxLines = Int.MAX_VALUE
        toggle.visibility = GONE
        // The post waits for content to be laid out. Until then lineCount is 0, and apply would
        // hide the toggle.
        content.post { apply(states.get(position, false)) }
    }

    private fun apply(expanded: Boolean) {
        val lines = content.lineCount
        // Text of five lines or fewer hides the toggle whatever the stored flag says. Eight lines
        // collapsed show "More" and are cut to five.
        if (lines <= collapsedLines) {
            toggle.visibility = GONE
            return
        }
        toggle.visibility = VISIBLE
        toggle.text = if (expanded) "Less" else "More"
        content.maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }
}
