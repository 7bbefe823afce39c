/*
 * Pairs a group id with an integer max value in a data class.
 */
package com.netease.nim.uikit.group

data class GroupHeaderBean(var groupId: String, var max: Int)
