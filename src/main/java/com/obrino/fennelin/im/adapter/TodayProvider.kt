/*
 * A function object that returns a new Date for the current moment on each call.
 */
package com.obrino.fennelin.im.adapter

import java.util.Date

internal object TodayProvider : () -> Date {
    override fun invoke(): Date = Date()
}
