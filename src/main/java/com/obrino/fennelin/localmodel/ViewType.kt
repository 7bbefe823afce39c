/*
 * Integer row-type codes; PublicCircleDetail's default viewType, 2, equals COMMENT_HEADER.
 */
package com.obrino.fennelin.localmodel

object ViewType {
    const val CONTENT_VIEW = 0
    const val CONTENT_TEXT = 1
    const val COMMENT_HEADER = 2
    const val COMMENT_ITEM = 3
    const val COMMENT_END = 4
}
