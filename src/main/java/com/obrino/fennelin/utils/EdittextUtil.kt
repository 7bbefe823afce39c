/*
 * Gives an EditText one input filter, replacing any filters set earlier, which drops every
 * insertion that equals a single space or contains a character in the U+4E00–U+9FA5 range.
 */
package com.obrino.fennelin.utils

import android.text.InputFilter
import android.widget.EditText

import java.util.regex.Pattern

object EdittextUtil {
    fun setEditTextInhibitInputSpace(editText: EditText) {
        // Rejects spaces and Chinese characters
        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                var source = source
                if (" " == source) return@InputFilter ""
                val pattern = Pattern.compile("[\u4E00-\u9FA5]")
                val matcher = pattern.matcher(source)
                // Returning null keeps the insertion as typed; returning "" drops all of it, not
                // only the matching characters.
                source = if (!matcher.find()) {
                    return@InputFilter null
                } else {
                    ""
                }
                source
            }
        editText.filters = arrayOf(filter)
    }
}
