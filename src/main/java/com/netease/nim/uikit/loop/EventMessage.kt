/*
 * Data holder pairing an integer key and flag with any value.
 */
package com.netease.nim.uikit.loop

data class EventMessage(
    var key: Int,
    var value: Any,
    var flag: Int
)
