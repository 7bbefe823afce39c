/*
 * Marks a path as local when it contains "/storage". Null returns false.
 */
package com.obrino.fennelin.utils.code

fun String?.isLocalFile() = this?.let {
    it.contains("/storage")
} ?: run {
    false
}
