/*
 * Holds shared string constants in a companion object: a GIF API base URL, a date pattern, an
 * intent extra key, a snap-read marker and invitation link prefixes.
 */
package com.netease.nim.uikit.common

class UIKitConstants {

    companion object {

        const val GIF_REQUEST_URL: String = "http://api.giphy.com/"

        const val LOOP_TEAM_TIME_FORMATTER: String = "MMM d, yyyy, h:mm aa"

        public const val EXTRA_RESULT_ITEMS = "extra_result_items"
        /**
         * 阅后即焚消息已读标记
         */
        public const val SNAP_MSG_READ = "snap_read"

        const val LOOP_LINK_STR = "app.example/invitation"

        const val HTTP_LOOP_LINK_STR = "http://app.example/invitation"

        const val HTTPS_LOOP_LINK_STR = "https://app.example/invitation"

    }

}
