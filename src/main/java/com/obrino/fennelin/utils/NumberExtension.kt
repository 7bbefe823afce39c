package com.obrino.fennelin.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/*
 * The accessor forms under which callers read the values of CommonExtensionKt.kt
 * (getDp(10), 10.getDp(), 16.getSp(), getZip(n), n.getZip(), getScreenWidth()).
 */

fun getDp(value: Number): Int = value.dp

@JvmName("dpOf")
fun Number.getDp(): Int = dp

fun Number.getSp(): Int = sp

fun getZip(value: Number): String = value.zip

@JvmName("zipOf")
fun Number.getZip(): String = zip

fun getScreenWidth(): Int = screenWidth

/**
 * Shows text with the characters in range (end exclusive) drawn in color.
 */
fun TextView.colorSpan(text: String, range: IntRange, color: Int) {
    val span = SpannableString(text)
    span.setSpan(
        ForegroundColorSpan(color), range.first.coerceIn(0, text.length),
        range.last.coerceIn(0, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = span
}

/**
 * Shows text with the characters in range (end exclusive) scaled by proportion.
 */
fun TextView.sizeSpan(text: String, range: IntRange, proportion: Float) {
    val span = SpannableString(text)
    span.setSpan(
        RelativeSizeSpan(proportion), range.first.coerceIn(0, text.length),
        range.last.coerceIn(0, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = span
}
