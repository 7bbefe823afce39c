package com.fennelin.sdk.utils

import android.util.Patterns

/**
 * The first web address in the text (android.util.Patterns.WEB_URL), or "" when it holds none;
 * the same rule as String.containsUrl() in com.obrino.fennelin.utils, kept here so that the sdk
 * package does not depend on the app's utilities.
 */
fun String.getHostUrl(): String {
    val m = Patterns.WEB_URL.matcher(this)
    return if (m.find()) m.group() else ""
}
