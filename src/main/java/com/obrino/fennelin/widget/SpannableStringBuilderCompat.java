/*
 * Appends text and covers exactly the appended range with the span.
 */
package com.obrino.fennelin.widget;

import android.text.SpannableStringBuilder;

/**
 * SpannableStringBuilder whose append(text, span, flags) returns this type for chaining.
 */
public class SpannableStringBuilderCompat extends SpannableStringBuilder {
    public SpannableStringBuilderCompat() {
        super("");
    }

    public SpannableStringBuilderCompat(CharSequence text) {
        super(text);
    }

    @Override
    public SpannableStringBuilderCompat append(CharSequence text, Object what, int flags) {
        // Null text leaves the builder unchanged and sets no span.
        if (text == null) return this;
        int start = length();
        append(text);
        // A flags value of 0 is replaced by SPAN_EXCLUSIVE_EXCLUSIVE.
        setSpan(what, start, length(), flags == 0 ? SPAN_EXCLUSIVE_EXCLUSIVE : flags);
        return this;
    }
}
