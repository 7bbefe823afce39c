/*
 * Shared string keys and mode values for conversation extension data; the two mode values separate
 * normal chat from burn-after-reading.
 */
package com.netease.nim.uikit.business.recent

/**
 * 自己定义的一些常量
 */
object ExtensionConstants {
    const val TYPE_NORMAL_MODE = "0" //普通模式
    const val TYPE_IS_SNAP_MODE = "1" //阅后即焚


    /**
     * 会话扩展信息：未读消息
     */
    const val EXTENSION_UNREAD = "unread"

    /**
     * 最后消息
     */
    const val LAST_MESSAGE = "lastMessage"

    /**
     * 最后消息时间
     */
    const val LAST_MESSAGE_TIME = "lastMessageTime"

    /**
     * 静音通知
     */
    const val EXTENSION_MUTE = "mute"
}
