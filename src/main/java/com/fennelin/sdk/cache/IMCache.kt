/*
 * Holds one process-wide mutable login flag, which starts as false.
 */
package com.fennelin.sdk.cache

object IMCache {
    var login: Boolean = false
}
