/*
 * Produces a new random UUID string each time randomId is read.
 */
package com.sunfusheng.util

import java.util.UUID

object UUIDHelper {
    val randomId: String
        get() {
            return UUID.randomUUID().toString()
        }
}
