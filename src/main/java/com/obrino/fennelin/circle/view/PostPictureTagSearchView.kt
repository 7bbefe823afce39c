/*
 * Search field that shows a clear button while non-blank text is present, caps the typed text at a
 * width derived from the screen, and then calls an optional listener. In afterTextChanged the
 * trimmed text is measured one prefix at a time with its own paint. When a prefix is too wide, the
 * field is reset to the previous prefix. That setText runs the watcher again, so the listener
 * fires from that nested pass, and the outer pass returns without calling it.
 */
package com.obrino.fennelin.circle.view

import android.content.Context
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.getDp
import kotlinx.android.synthetic.main.view_item_search_dark.view.*

class PostPictureTagSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Created on first use. Measures text at getDp(13) so prefix widths can be compared with the
    // limit below.
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            textSize = getDp(13).toFloat()
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_item_search_dark, this)

        ivClear.visibility = View.GONE
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed before both the visibility check and the width cut, so a cut also drops
                // leading and trailing spaces.
                val content = s.toString().trim()
                if (!TextUtils.isEmpty(content)) {
                    ivClear.visibility = View.VISIBLE
                } else {
                    ivClear.visibility = View.GONE
                }

                // Cut the text once it no longer fits in half the screen width
                for (i in 0..content.length) {
                    val width = textPaint.measureText(content.substring(0, i))
                    // The limit is half the screen width minus getDp(58). For example, a
                    // 1080-pixel screen with getDp(58) at 174 gives 540 - 174 = 366 pixels.
                    if (width > ScreenUtils.getScreenWidth() / 2 - getDp(58)) {
                        val sub = content.substring(0, i - 1)
                        etSearch.setText(sub)
                        // Puts the cursor at the end of the shortened text, because replacing the
                        // text does not keep it there.
                        etSearch.setSelection(etSearch.text.toString().length)
                        return
                    }
                }
                // Reached only when the whole trimmed text fits within the limit.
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

    val searchContent: String get() = etSearch.text.toString().trim()

    var listener: (() -> Unit?)? = null

    fun getSearchEditText(): EditText {
        return etSearch
    }

}
