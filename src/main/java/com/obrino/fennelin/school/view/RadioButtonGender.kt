/*
 * Offers three mutually exclusive gender choices as clickable frames and records the picked one as
 * a string. Each click marks the tapped frame and its children selected, clears the other two,
 * stores the matching label and then calls the listener.
 */
package com.obrino.fennelin.school.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.obrino.fennelin.R

class RadioButtonGender : LinearLayout, View.OnClickListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_item_radio_button_gender, this)

        findViewById<FrameLayout>(R.id.flMale).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flFemale).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flOther).setOnClickListener(this)
    }

    private var listener: (() -> Unit)? = null

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    /**
     * This stays empty until the first click, so an empty string means nothing has been chosen
     * yet.
     */
    private var curSelectedGender = ""

    fun getCurSelectedGender(): String = curSelectedGender

    /**
     * For example, tapping flFemale leaves only that frame selected and sets "Female". Tapping the
     * same frame again repeats this and still calls the listener.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.flMale -> {
                setSelected(findViewById(R.id.flMale), true)
                setSelected(findViewById(R.id.flFemale), false)
                setSelected(findViewById(R.id.flOther), false)
                curSelectedGender = "Male"
            }
            R.id.flFemale -> {
                setSelected(findViewById(R.id.flMale), false)
                setSelected(findViewById(R.id.flFemale), true)
                setSelected(findViewById(R.id.flOther), false)
                curSelectedGender = "Female"
            }
            R.id.flOther -> {
                setSelected(findViewById(R.id.flMale), false)
                setSelected(findViewById(R.id.flFemale), false)
                setSelected(findViewById(R.id.flOther), true)
                curSelectedGender = "Other"
            }
        }

        listener?.invoke()
    }

    /**
     * The state is copied onto direct children only, so children styled by selected state follow
     * the frame. Deeper descendants are left untouched.
     */
    private fun setSelected(v: ViewGroup, selected: Boolean) {
        v.isSelected = selected
        val count = v.childCount
        for (pos in 0 until count) {
            val childView = v.getChildAt(pos)
            childView.isSelected = v.isSelected
        }
    }
}
