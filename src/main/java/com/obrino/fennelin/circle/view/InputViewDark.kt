/*
 * Wraps an inflated search field in a layout that shows a clear button only while the field holds
 * non-blank text, and calls an optional listener after every text change. Tapping the clear button
 * empties the field, which runs the same watcher, so the button hides again and the listener
 * fires.
 */
package com.obrino.fennelin.circle.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.obrino.fennelin.R
import kotlinx.android.synthetic.main.item_input_view_dark.view.*

class InputViewDark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_input_view_dark, this)

        // Starts hidden because the field begins empty.
        ivClear.visibility = View.GONE
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // Whitespace-only text counts as empty, so typing only spaces keeps the clear
                // button hidden.
                if (!TextUtils.isEmpty(content.trim())) {
                    ivClear.visibility = View.VISIBLE
                } else {
                    ivClear.visibility = View.GONE
                }
                // Runs after the button state is updated, on every edit, including the reset done
                // by the clear button.
                listener?.invoke()
            }
        })
        ivClear.setOnClickListener {
            etSearch.setText("")
        }
    }

    fun setHint(hint: String) {
        etSearch.hint = hint
    }

    // Trimmed, so leading and trailing spaces never reach callers.
    val content: String get() = etSearch.text.toString().trim()

    var listener: (() -> Unit?)? = null

    val editText: EditText
        get() {
           return etSearch
        }
}
