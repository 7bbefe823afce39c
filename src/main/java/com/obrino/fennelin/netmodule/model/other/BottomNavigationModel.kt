/*
 * Holds one bottom navigation tab's icons, selection state and message badge count, with msgType
 * expected to be one of the companion constants.
 */
package com.obrino.fennelin.netmodule.model.other

data class BottomNavigationModel(
    val tabIcon: Int,
    val tabIconSelected: Int,
    var msgCount: Int,
    val msgType: Int,
    var isSelected: Boolean
) {
    companion object {
        const val TYPE_NONE = -1
        const val TYPE_NORMAL = 0
        const val TYPE_DOT = 1
    }
}
