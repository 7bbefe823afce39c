/*
 * Fixed tag values for recent conversations: sticky is 7, draft 0.
 */
package com.netease.nim.uikit.business.recent

/**
 * 自定义的一些常量
 */
object RecentContactConstant {

    var RECENT_TAG_STICKY = 7L //会话置顶
        private set

    val RECENT_TAG_DRAFT = 0L //草稿
}
