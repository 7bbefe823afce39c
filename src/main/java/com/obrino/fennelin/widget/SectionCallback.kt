/*
 * Gives SectionDecoration a grouping time and a title for each adapter position.
 */
package com.obrino.fennelin.widget

interface SectionCallback {
    fun getTime(position: Int): Long

    fun getGroupName(position: Int): String
}
