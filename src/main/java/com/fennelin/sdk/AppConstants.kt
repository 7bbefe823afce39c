/*
 * Holds shared intent and bundle keys, numeric login codes, timing values and storage paths. Each
 * path property is a getter, so it is rebuilt from Utils.getApp() on every read rather than
 * cached, and needs that call to return the application. Several public paths build on the
 * pictures and documents directories declared further down. When either of those directories is
 * unavailable, its path falls back to an empty string, so a derived path such as
 * EXTERNAL_PATH_QR_CODE becomes "/qr_code/".
 */
package com.fennelin.sdk

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.Utils

class AppConstants {
    /**
     * Nested interface used only as a namespace for log filter tags, read as
     * AppConstants.Log.FILTERS_LOGIN_ENTRANCE and so on.
     */
    interface Log {
        companion object {
            const val FILTERS_IM_REMOTE_STATE_CHANGED = "FILTERS_IM_REMOTE_STATE_CHANGED"
            //登录入口
            const val FILTERS_LOGIN_ENTRANCE = "LOG_TAG_LOGIN_ENTRANCE"
        }
    }

    companion object {
        const val DATA = "data"
        const val DATA2 = "data2"
        const val DATA3 = "data3"
        const val RESULT_DATA = "result_data"
        const val PARAM_LOCAL_PATH = "local_path"
        const val PAGE_DATA = "page_data"
        const val APP_DATA = "app_data"
        const val GROUP_INFO = "group_info"
        const val TEAM_ID = "teamId"
        const val POSITION = "post_edit_position"
        const val PRAISE = "post_like"
        const val PRAISE_COUNT = "post_like_count"
        const val DELETE = "post_delete"
        const val RESULT_TYPE = "result_type"
        const val WIDTH = "RESULT_WIDTH"
        const val HEIGHT = "RESULT_HEIGHT"
        const val EDITABLE = "editable"
        const val URI_INPUT = "URI_INPUT"
        const val URI_OUTPUT = "URI_OUTPUT"
        const val QR_TYPE = "qr_type"
        const val LOG_SAVE_DAYS = 7
        const val FILE_PROVIDER = "com.obrino.fennelin.provider"

        /**
         * Takes the first external media directory and appends a trailing slash, so callers can
         * concatenate a file name directly.
         */
        val EXTERNAL_PATH_PUBLIC_MEDIA: String
            get() = Utils.getApp()
                .externalMediaDirs[0].absolutePath + "/"
        val EXTERNAL_PATH_USER_AVATAR: String
            get() = EXTERNAL_FILES_PICTURES_DIR_PATH + "/user_avatar/user_avatar.png"
        val EXTERNAL_PATH_QR_CODE: String
            get() = EXTERNAL_FILES_PICTURES_DIR_PATH + "/qr_code/"
        val EXTERNAL_PATH_COMMON_PICTURE: String
            get() = EXTERNAL_FILES_PICTURES_DIR_PATH + "/commons/"
        /**
         * getDir returns an app-private directory, and "/logs/" adds one more folder level beneath
         * it.
         */
        val EXTERNAL_PATH_LOG: String
            get() = Utils.getApp().getDir("logs", Context.MODE_PRIVATE).path + "/logs/"
        val EXTERNAL_TEMP_PATH_LOG: String
            get() = EXTERNAL_FILES_DOCUMENT_DIR_PATH + "/temp/"

        /**
         * The !! throws NullPointerException if no external files directory is available, unlike
         * the two getters below, which fall back to "".
         */
        private val EXTERNAL_FILES_DIR_PATH: String
            get() = Utils.getApp().getExternalFilesDir(null)!!.path
        /**
         * For example, if getExternalFilesDir returns null, this yields "" and
         * EXTERNAL_PATH_USER_AVATAR becomes "/user_avatar/user_avatar.png".
         */
        val EXTERNAL_FILES_PICTURES_DIR_PATH: String
            get() = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .let { it?.path } ?: ""
        private val EXTERNAL_FILES_DOCUMENT_DIR_PATH: String
            get() = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .let { it?.path } ?: ""

        const val GLOBAL_CONFIG_SHARED_FILE_SUPPORTED = false

        const val URL_USER_AGREEMENT = "https://messenger.example/user-agreement" // 用户协议
        const val URL_USER_PRIVACY = "https://messenger.example/privacy-policy" // 隐私政策

        const val IMAGE_TYPE_THUMBNAIL = "thumbnail"
        const val IMAGE_TYPE_ORIGIN = "original"

        const val UNSUPPORTED_MSG = "[UnSupport Message]"

        // 取得登录方式默认
        const val LOGIN_TYPE_DEFAULT = 0

        // 取得登录方式完善用户资料
        const val LOGIN_TYPE_PROFILE_SET = 996

        // 取得登录方式登录成功
        const val LOGIN_TYPE_LOGIN_SUCCEED = 999

        // 取得登录方式退出
        const val LOGIN_TYPE_LOGOUT = 997

        // 取得登录方式被踢 LOGIN_TYPE_KICKED
        const val LOGIN_TYPE_KICKED = 990

        /**
         * 倒计时时间，31s
         */
        const val NORMAL_COUNTDOWN_TIME = 31L

        const val CONSTANT_NEED_CALLBACK = "need_callback"

        const val CLICK_TIME_SPAN = 1000

        const val THROTTLE_TIME = 800L

        /**
         * Evaluates to 300000 and is an Int, unlike the Long THROTTLE_TIME.
         */
        const val VIDEO_SHARE_MAX_TIME = 5 * 60 * 1000

        const val MEMBER_WITHIN20 = "member_within_20"

        const val SKIP_PRE_CROP = "skip_precrop"

        const val LOOP_UPDATE_PATH = "https://messenger.example/downloads/clients/android/App_pro_"
        const val ORIGIN_SCALE = "ORIGIN_SCALE"

        const val CIRCLE_DB_KEY = "circle_model_db"
    }
}
