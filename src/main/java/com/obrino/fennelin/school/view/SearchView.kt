/*
 * Wraps a search field with a clear button and one callback for running a search. The listener
 * fires when the user presses the keyboard's search action and whenever the text becomes blank, so
 * a cleared field also notifies the caller; other edits only toggle the clear icon.
 * getSearchContent returns the trimmed query.
 */
package com.obrino.fennelin.school.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.obrino.fennelin.R

class SearchView : RelativeLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_item_search, this)

        findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
        findViewById<AppCompatEditText>(R.id.etSearch).addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val tempString = s.toString()
                // Whitespace counts as empty: typing only spaces hides the icon and calls the
                // listener on each such edit.
                if (!TextUtils.isEmpty(tempString.trim())) {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivClear).visibility = View.GONE
                    listener?.invoke()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        } )

        findViewById<AppCompatEditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the callback.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener?.invoke()
                }
                return false
            }

        })

        // Setting "" goes through the watcher, which hides the icon and calls the listener, so
        // clearing acts as a reset search.
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.etSearch).setText("")
        }
    }

    private var listener: (() -> Unit)? = null

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun setHint(hint: String) {
        findViewById<AppCompatEditText>(R.id.etSearch).hint = hint
    }

    fun getSearchContent(): String {
        // The query is trimmed, so "  abc " searches for "abc" and blank input gives an empty
        // query.
        return findViewById<AppCompatEditText>(R.id.etSearch).text.toString().trim()
    }
}
