/*
 * Holds calendar request parameters: only account is non-null, and color defaults to zero.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class RequestCalendarInfo(
    var authId: String?,
    var pageToken: String?,
    var syncToken: String?,
    var account: String,
    var color: Long = 0
)
