/*
 * Wraps a single text field with a clear button, focus highlighting and a change callback. Every
 * text change toggles the clear icon and calls the listener, and the field's focus state is copied
 * onto the flRoot frame's selected state. While attached to an Activity it watches the soft
 * keyboard and drops focus once the keyboard closes, and it removes that watch on detach.
 */
package com.obrino.fennelin.school.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.KeyboardUtils
import com.obrino.fennelin.R

class InputView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_item_input, this)
        findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
        findViewById<AppCompatEditText>(R.id.etInput).addTextChangedListener( object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val tempString = s.toString()
                // The icon shows only for text with non-whitespace content, so "  " keeps it
                // hidden; the listener runs after every edit either way.
                if (!TextUtils.isEmpty(tempString.trim())) {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                }
                listener?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        findViewById<AppCompatEditText>(R.id.etInput).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true for a key event carrying Enter marks the action as handled; IME
                // actions that arrive with no key event return false and get default handling.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true
                }
                return false
            }

        })

        findViewById<AppCompatEditText>(R.id.etInput).onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            findViewById<FrameLayout>(R.id.flRoot).isSelected = hasFocus
        }

        // Clearing goes through setText, so the watcher above hides the icon and calls the
        // listener.
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.etInput).setText("")
        }
    }

    private var listener: (()->Unit)? = null

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only an Activity context supplies the window the keyboard watch needs; in any other
        // context no watch is registered.
        if (context is Activity) {
            KeyboardUtils.registerSoftInputChangedListener(context as Activity, keyboardListener)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is Activity) {
            KeyboardUtils.unregisterSoftInputChangedListener((context as Activity).window)
        }
    }

    /**
     * A reported keyboard height of 0 means the keyboard is hidden, so focus is cleared, which
     * also unselects flRoot through the focus listener.
     */
    private var keyboardListener: KeyboardUtils.OnSoftInputChangedListener =
        KeyboardUtils.OnSoftInputChangedListener { height ->
            if (height == 0) {
                findViewById<AppCompatEditText>(R.id.etInput).clearFocus()
            }
        }

    fun requestEditTextFocus() {
        // Posting defers the request until the view's queue reaches it, so callers need not wait
        // for layout before calling this.
        findViewById<AppCompatEditText>(R.id.etInput).post(object : Runnable {
            override fun run() {
                findViewById<AppCompatEditText>(R.id.etInput).requestFocus()
            }
        })
    }

    fun setHint(hint: String) {
        findViewById<AppCompatEditText>(R.id.etInput).hint = hint
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter with this single length limit.
        findViewById<AppCompatEditText>(R.id.etInput).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun getContent(): String {
        // The text is trimmed, so whitespace-only input yields an empty string.
        return findViewById<AppCompatEditText>(R.id.etInput).text.toString().trim()
    }

    fun getEditText(): AppCompatEditText {
        return findViewById<AppCompatEditText>(R.id.etInput)
    }
}
