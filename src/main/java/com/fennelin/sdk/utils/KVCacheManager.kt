/*
 * Keeps app-wide cached state in MMKV key-value stores. The default store holds login state, user
 * and circle profiles, settings, counters and drafts. Named stores hold upload IDs, file lengths,
 * file paths and per-user chat data. initMMKV must run before any accessor, because every store
 * handle opens lazily on first use and MMKV needs its root directory set first. Many keys join a
 * fixed prefix with an item ID, a path or the logged-in user's id, so entries for different items
 * or accounts sit side by side. Upload IDs are saved as "url,,timestamp" strings and expire when
 * read, not by purging.
 */
package com.fennelin.sdk.utils

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.AppConstants
import com.google.gson.Gson
import com.obrino.fennelin.netmodule.model.circle.PublishCircleEntity
import com.obrino.fennelin.netmodule.model.circle.SaveCircleModel
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.login.PictureBean
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.netmodule.model.login.SchoolBean
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.profile.LocalNotificationConfigModel
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.io.File
import java.util.concurrent.TimeUnit
import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.GenderEnum
import org.greenrobot.eventbus.EventBus

/**
 * A singleton holding only constant key names and lazy store handles. All data lives in MMKV, so a
 * new process sees what an earlier one wrote.
 */
object KVCacheManager {
    /**
     * In milliseconds. The product 14,400,000 fits in an Int, so queryImageId can compare it with
     * a Long difference without overflow.
     */
    private const val IMAGE_ID_LIFETIME: Int = 4 * 60 * 60 * 1000
    const val KEY_GENERAL_SETTING = "key_general_setting"
    const val KEY_QR_CODE_URL = "key_link_address"
    const val GROUP_KEY_QR_CODE_URL = "group_key_link_address"

    private const val KEY_SCALE_WEB_PAGE_URL = "web_url"


    const val KEY_AVATAR_ID = "key_avatar_id"

    const val KEY_CALENDAT_TYPE = "key_calendar_type"

    const val KEY_FILE_SIZE = "key_file_size"

    private const val KEY_UPLOAD_FAIL = "key_upload_fail"

    const val KEY_FIRST_TIME = "is_first_time"

    const val KEY_SECOND_TIME = "key_second_time"
    const val KEY_TEAM_VIDEO_DUBUG = "team_video_debug"
    const val KEY_VIDEO_DUBUG_MODE = "video_debug_mode"


    private const val KEY_RECENT_ACC = "key_recent_account"

    private const val KEY_RECENT_UPLOAD = "key_recent_upload_date"

    private const val KEY_CIRCLE_DATA = "key_circle_data"

    const val KEY_PUBLIC_CIRCLE_DATA = "key_public_circle_data"

    private const val KEY_CONTACT_INFO = "key_contact_info"
    /**
     * 保存注册用户的通讯录
     */
    private const val KEY_CONTACT_INFO_REGIST = "key_contact_info_regist"

    const val KEY_LAST_UPLOAD_CONTACT_TIME = "key_upload_contact_time"

    private const val KEY_CIRCLE_NOTIFICATION = "key_circle_notification"
    private const val KEY_CIRCLE_UPDATE = "key_circle_update"

    const val KEY_NOTIFICATION_DATA = "key_notification"

    const val KEY_GROUP_LIST = "key_group_list"

    const val KEY_FLOAT_WINDOW_URL_LIST = "FLOAT_WINDOW_URL_LIST"

    const val KEY_CANARY_MODE = "is_canary_mode"
    const val KEY_OPEN_CANARY_MODE = "open_canary_mode"

    const val KEY_FAVORITE_GIT_DATAMODEL = "favorite_git_datamodel"

    const val KEY_FOLLOW_FIRST_ID = "key_follow_first_id"

    const val KEY_FRIEND_APPLY_COUNT = "friend_apply"
    const val FRIEND_REQUEST_CONFIRMATION = "friend_request_confirmation"

    const val KEY_COMMENT_KEY =  "key_comment"

    const val KEY_USER_AVATAR = "key_avatar"

    private const val ID_FOR_IMAGE_ID = "image_ids"

    private const val ID_FOR_FILE_ID = "file_ids"
    private const val ID_FOR_FILE_PATH = "file_path"

    private const val ID_FOR_VIDEO_ID = "video_ids"


    /**
     * Prefix for per-media path keys. For example, id "42" is stored under "key_image_42".
     */
    private const val KEY_MEDIA_PATH = "key_image_"

    /**
     * Prefix joined with the image's real path in setPreCrop and getPreCrop. The width and height
     * keys below are joined with the same path.
     */
    private const val KEY_PRE_CROP = "key_pre_crop_"

    private const val KEY_PRE_WIDTH = "key_pre_crop_width"

    private const val KEY_PRE_HEIGHT = "key_pre_crop_height"

    private const val KEY_IF_NEED_UPDATE = "key_if_update"

    private const val KEY_SOFT_INPUT_HEIGHT = "soft_input_height"

    private const val KEY_IM_LOGINED = "key_im_logined"

    private const val KEY_LOGIN_STATUS = "key_login_status"
    const val KEY_DEVICE_ID = "key_device_id"
    private const val KEY_FIREBASE_TOKEN = "key_firebase_token"
    private const val KEY_NEW_LOGIN_RESULT = "key_new_login_result"
    private const val KEY_IS_NEW_LOGIN = "key_is_new_login"
    private const val KEY_HAS_PWD = "key_has_pwd"
    const val KEY_USER_DATA = "key_user_data"
    private const val KEY_LOGIN_TYPE = "key_login_type"
    const val KEY_LOGIN_RESULT = "key_login_result"
    private const val KEY_SERVER_LATEST_VERSION = "key_latest_version"
    private const val KEY_GROUP_DETAIL_INFO = "group_detail_"
    private const val KEY_BROADCAST_GROUP_NOTICE = "broadcast_notice_"
    const val KEY_CONTACT_ID_STAMP = "key_id_stamp_2_"
    const val KEY_FRIEND_REQUEST_STAMP = "key_request_stamp_2"
    const val KEY_DISCOVER_REFRESH_DEADLINE = "key_discover_refresh_"

    // 语音和视频
    const val IS_CALLING = "is_calling"

    /**
     * Three stored states let the code tell "never chosen" apart from an explicit choice.
     * isCertPinningOpen treats UNSET and OPEN alike.
     */
    private const val CERT_PINNING_UNSET = 0//默认是开启状态
    private const val CERT_PINNING_OPEN = 1
    private const val CERT_PINNING_CLOSE = 2
    private const val KEY_CERT_PINNING_SWITCH = "key_cert_pining_status"

    private const val ID_FOR_CHAT = "chat_ids_"

    const val KEY_L_PWD = "key_l_pwd"

    const val IS_CLEAR_LOG = "is_clear_log"
    /**
     * 上传出错的事件UUID
     */
    fun getFailMsgByUUID(uuid: String): Boolean {
        return kv.decodeBool(KEY_UPLOAD_FAIL + uuid)
    }

    fun putFailMsgByUUID(uuid: String) {
        kv.encode(KEY_UPLOAD_FAIL + uuid, true)
    }

    //上一次登录的帐号数据
    fun getRecentAcc(): String {
        // The non-null default passed to decodeString is what makes the !! hold when the key is
        // absent.
        return kv.decodeString(KEY_RECENT_ACC, "")!!
    }

    fun setRecentAcc(acc: String) {
        kv.encode(KEY_RECENT_ACC, acc)
    }

    //通讯录最近上传时间
    fun getUploadDate(): String {
        return kv.decodeString(KEY_RECENT_UPLOAD, "")!!
    }

    fun setUploadDate(date: String) {
        kv.encode(KEY_RECENT_UPLOAD, date)
    }

    //媒体文件路径的获取和设置
    fun setMediaPath(id: String, path: String) {
        kv.encode(KEY_MEDIA_PATH + id, path)
    }

    fun getMediaPath(id: String): String {
        return kv.decodeString(KEY_MEDIA_PATH + id, "")!!
    }

    fun getNotificationConfig(): LocalNotificationConfigModel {
        // When nothing is stored, a config with all four flags true is returned. That fallback is
        // built on each call and is not written back.
        return decodeParcelable(
            KEY_NOTIFICATION_DATA,
            LocalNotificationConfigModel::class.java
        ) ?: LocalNotificationConfigModel(true,true, true,true)
    }


    /**
     * Opens MMKV at the directory chosen by getKVStoragePath, which may first move an older store
     * there. Call this before touching kv or any named store.
     */
    fun initMMKV(context: Context) {
        MMKV.initialize(getKVStoragePath(context), MMKVLogLevel.LevelDebug)
    }

    /**
     * Only this overload passes on MMKV's success flag; the other encode overloads drop it.
     */
    fun encode(key: String, value: String): Boolean {
        return kv.encode(key, value)
    }

    fun encode(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun encode(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun encode(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun encode(key: String, value: Parcelable) {
        kv.encode(key, value)
    }

    fun decodeString(key: String): String? {
        return kv.decodeString(key)
    }

    /**
     * With no default argument, MMKV returns 0 for a missing Int or Long, false for a missing Bool
     * and null for a missing String. The counters and flags below rely on these values.
     */
    fun decodeInt(key: String): Int {
        return kv.decodeInt(key)
    }

    fun decodeBoolean(key: String): Boolean {
        return kv.decodeBool(key)
    }

    fun decodeLong(key: String): Long {
        return kv.decodeLong(key)
    }

    /**
     * Returns null when the key is absent or cannot be read back as the given class.
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return kv.decodeParcelable(key, tClass)
    }

    fun deleteValue(key: String) {
        kv.removeValueForKey(key)
    }

    fun getCircleInfo(): SaveCircleModel? {
        return decodeParcelable(KEY_CIRCLE_DATA, SaveCircleModel::class.java)
    }

    fun saveCircleInfo(saveCircleModel: SaveCircleModel) {
        encode(KEY_CIRCLE_DATA, saveCircleModel)
    }

    /**
     * When no user is stored, this returns a placeholder with blank strings and zero numbers. It
     * is rebuilt on every call and never saved, so keys built from its id use that blank id until
     * updateUserInfo runs.
     */
    fun getUserInfo(): UserInfoModel = decodeParcelable(KEY_USER_DATA, UserInfoModel::class.java)
        ?: UserInfoModel("", "", "", "", "", 0, "", 0, "", "", "", 0, null, "")

    fun saveCircleAccountInfo(accountInfo: PublicCircleUserModel) {
        // The key puts the login id in front of the suffix, e.g. id "u1" gives
        // "u1key_public_circle_data". This throws if no login result has been saved, because
        // getLoginResult uses !!.
        encode(getLoginResult().id + KEY_PUBLIC_CIRCLE_DATA, accountInfo)
    }

    /**
     * Per-account lookup under the same login-id key as saveCircleAccountInfo. When nothing is
     * stored, it falls back to a placeholder account that is not persisted.
     */
    fun getCircleAccountInfo(): PublicCircleUserModel =
        decodeParcelable(
            getLoginResult().id + KEY_PUBLIC_CIRCLE_DATA,
            PublicCircleUserModel::class.java
        )
            ?: PublicCircleUserModel(
                AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNLOCKED,
                AccountDetail.AccountStatusEnum.ACCOUNT_STATUS_ENUM_BLOCKED, "", "",
                "", PictureBean("", 0, 0), "",
                SchoolBean("", ""),
                0,
                GenderEnum.GENDER_ENUM_UNSPECIFIED, "", "")


    fun updateUserInfo(userInfoModel: UserInfoModel) {
        encode(KEY_USER_DATA, userInfoModel)
    }

    /**
     * 保存上传的数据的ID
     */
    fun saveImageId(id: String, url: String) {
        // Stores url, then ",,", then the save time in milliseconds, e.g. url "a/b.jpg" at time
        // 1000 becomes "a/b.jpg,,1000". Saving again for the same id overwrites the entry and
        // restarts its lifetime.
        imageIdKv.encode(id, url + ",," + System.currentTimeMillis())
    }

    /**
     * 删除上传的图片的ID
     */
    fun removeImageId(id: String) {
        imageIdKv.removeValueForKey(id)
    }

    /**
     * 获取id实力
     */
    fun queryImageId(id: String): String? {
        // A missing or empty entry yields null.
        var result = imageIdKv.decodeString(id)
        if (TextUtils.isEmpty(result)) {
            return null
        }
        // A value without the ",," separator has no timestamp, so it is returned as is and never
        // expires.
        if (!result!!.contains(",,")) {
            return result
        }
        // Part 0 is the URL and part 1 the save time written by saveImageId.
        var list = result.split(",,")
        var time = list[1].toLong()
        // Entries expire after IMAGE_ID_LIFETIME, 4 hours: saved at t, a read at t + 14,400,001 ms
        // returns null.
        return if (System.currentTimeMillis() - time > IMAGE_ID_LIFETIME) {
            null
        } else {
            list[0]
        }
    }

    /**
     * 保存视频的ID
     */
    fun saveVideoId(id: String, url: String) {
        // Saved as a plain URL, with no timestamp, so queryVideoId never expires an entry.
        videoIdKv.encode(id, url)
    }

    /**
     * 删除上传视频的ID
     */
    fun removeVideoId(id: String) {
        videoIdKv.removeValueForKey(id)
    }

    /**
     * 获取id实力
     */
    fun queryVideoId(id: String): String? {
        return videoIdKv.decodeString(id)
    }


    /**
     * 获取message中附件信息
     */
    fun getAttachInfo(key: String): String? {
        return attachKv.decodeString(key)
    }

    /**
     * 保存message中附件信息
     */
    fun saveAttachInfo(key: String, value: String) {
        attachKv.encode(key, value)
    }

    /**
     * 移除message中附件信息
     */
    fun removeAttachInfo(key: String) {
        attachKv.removeValueForKey(key)
    }

    /**
     * 保存上传的数据的ID
     */
    fun saveFileId(id: String, url: String) {
        // Uses the same "url,,timestamp" format as saveImageId, but queryFileId applies a one-day
        // lifetime instead of four hours.
        fileIdKv.encode(id, url + ",," + System.currentTimeMillis())
    }

    /**
     * 删除上传的文件的ID
     */
    fun removeFileId(id: String) {
        fileIdKv.removeValueForKey(id)
    }

    /**
     * 获取上传文件ID是否到期了
     */
    fun queryFileId(id: String): String? {
        var result = fileIdKv.decodeString(id)
        if (TextUtils.isEmpty(result)) {
            return null
        }
        // Unlike queryImageId, a value without a timestamp is treated as absent rather than
        // returned.
        if (!result!!.contains(",,")) {
            return null
        }
        var list = result.split(",,")
        var time = list[1].toLong()
        // One day is 86,400,000 ms. An entry saved at t is still returned at t + 86,400,000 and
        // gives null at t + 86,400,001.
        return if (System.currentTimeMillis() - time > TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)) {
            null
        } else {
            list[0]
        }
    }

    /**
     * 保存文件的大小
     */
    fun saveFileLength(url: String, fileSize: Long) {
        // Lengths share fileIdKv with file IDs, keyed by URL instead of id. queryFileLength
        // returns 0 for a URL never saved.
        fileIdKv.encode(url, fileSize)
    }

    fun queryFileLength(url: String): Long {
        return fileIdKv.decodeLong(url)
    }

    fun removeFileLength(url: String) {
        fileIdKv.remove(url)
    }

    /**
     *保存文件的路径
     */
    fun queryFilePath(id: String): String? {
        // Paths live in their own store keyed by id, with no timestamp or expiry.
        return filePathKv.decodeString(id)
    }

    fun saveFilePath(id: String, url: String) {
        filePathKv.encode(id, url)
    }

    fun removeFilePath(id: String) {
        filePathKv.removeValueForKey(id)
    }


    /**
     * 圈子通知数量
     */
    fun saveCircleNotifySum(count: Int) {
        // Both notification counters read back as 0 until first saved. removeTotalIDs clears them.
        encode(KEY_CIRCLE_NOTIFICATION, count)
    }

    fun getCircleNotifySum(): Int {
        return decodeInt(KEY_CIRCLE_NOTIFICATION)
    }

    /**
     * 更新圈子通知数量
     */
    fun saveCircleUpdateSum(count: Int) {
        encode(KEY_CIRCLE_UPDATE, count)
    }

    fun getCircleUpdateSum(): Int {
        return decodeInt(KEY_CIRCLE_UPDATE)
    }

    /**
     * 移除MMkV中所有的存储的ID
     */
    fun removeTotalIDs() {
        // The comment keys are read before anything is removed. KEY_COMMENT_KEY is itself in
        // totalKeys, so reading them after the removal would miss the recorded keys. Only the
        // default store is touched; the named stores keep their entries.
        var keys = totalKeys + getCommentKeys()
        kv.removeValuesForKeys(keys)
    }

    fun removeTotalImageId() {
        // clearAll drops every key in the image ID store at once, whether or not it has expired.
        imageIdKv.clearAll()
    }

    /**
     * Records keys in one comma-joined string so removeTotalIDs can delete them later. For
     * example, with "a,b" stored, saving "c" writes "a,b,c".
     */
    fun saveCommentKey(key: String){
        var keys = decodeString(KEY_COMMENT_KEY)
        var newKeys = key
        keys?.let {
            // A key already in the list ends the call without a write, so each key is recorded
            // once.
            if(keys.split(",").contains(key)) return
            newKeys = "${keys}," + key
        }
        encode(KEY_COMMENT_KEY, newKeys)
    }

    /**
     * Returns an empty list when no key has been recorded.
     */
    private fun getCommentKeys():List<String>{
        var keys = decodeString(KEY_COMMENT_KEY)
        return keys?.split(",") ?: arrayListOf()
    }

    fun getFirstTime():Boolean{
       // Reads as true until some caller stores false under KEY_FIRST_TIME. No method in this
       // object writes it.
       return kv.decodeBool(KEY_FIRST_TIME,true)
    }

    /**
     * The first call generates an id through DeviceUtils and stores it. Later calls return the
     * stored id, so the value stays fixed until the key is removed.
     */
    fun getDeviceId(): String {
        var id = kv.decodeString(KEY_DEVICE_ID)
        if(TextUtils.isEmpty(id)){
            id = DeviceUtils.getUniqueDeviceId()
            // The String event is posted before the id is written to the store.
            EventBus.getDefault().post("generateDeviceId")
            kv.encode(KEY_DEVICE_ID,id)
        }
        return id!!
    }

    fun isCertPinningOpen(): Boolean {
        // An absent key reads as CERT_PINNING_UNSET, which counts as open, so pinning stays on
        // until setCertPinningSwitch(false) stores CERT_PINNING_CLOSE.
        val pinningEnable = kv.decodeInt(KEY_CERT_PINNING_SWITCH, CERT_PINNING_UNSET)
        return (pinningEnable == CERT_PINNING_UNSET || pinningEnable == CERT_PINNING_OPEN)
    }

    /**
     * Writes only OPEN or CLOSE, never UNSET. The unset default comes back only when the key is
     * removed, which removeTotalIDs does.
     */
    fun setCertPinningSwitch(status: Boolean) {
        if (status) {
            kv.encode(KEY_CERT_PINNING_SWITCH, CERT_PINNING_OPEN)
        } else {
            kv.encode(KEY_CERT_PINNING_SWITCH, CERT_PINNING_CLOSE)
        }
    }

    /**
     * Moves the store from the external cache directory to the app's internal files directory,
     * then returns the internal path whether or not a move happened.
     */
    private fun getKVStoragePath(context: Context): String {
        val oldFile = File(
            Utils.getApp().externalCacheDir?.canonicalPath + System.getProperty("file.separator") + "mmkv_qh"
        )
        val newRootDir = context.filesDir.absolutePath + "/mmkv_qh"
        val newFile = File(newRootDir)
        // The old directory is deleted only after a successful copy. If the copy fails, it stays
        // and the move is tried again on the next initMMKV.
        if (oldFile.exists() && FileUtils.copy(oldFile, newFile)) {
            FileUtils.delete(oldFile)
        }
        return newFile.absolutePath
    }


    /**
     * Plain contacts and registered contacts are cached under separate keys. Each returns null
     * until its update method has run.
     */
    fun loadContactsFromCache(): PhoneContactLocalModel? {
        return decodeParcelable(KEY_CONTACT_INFO, PhoneContactLocalModel::class.java)
    }

    fun loadContactsRegistFromCache(): PhoneContactLocalModel? {
        return decodeParcelable(KEY_CONTACT_INFO_REGIST, PhoneContactLocalModel::class.java)
    }

    /**
     * Also stamps the current time, which shouldUploadContacts reads. updateContactsRegistCache
     * does not stamp it.
     */
    fun updateContactsCache(data: PhoneContactLocalModel) {
        encode(KEY_CONTACT_INFO, data)
        encode(KEY_LAST_UPLOAD_CONTACT_TIME,System.currentTimeMillis())
    }

    fun updateContactsRegistCache(data: PhoneContactLocalModel) {
        encode(KEY_CONTACT_INFO_REGIST, data)
    }

    /**
     * If nothing has been uploaded, the stamp reads as 0, so this returns true until
     * updateContactsCache first runs.
     */
    fun shouldUploadContacts(): Boolean {
        val lastUploadTime = decodeLong(KEY_LAST_UPLOAD_CONTACT_TIME)
        // 48 hours is 172,800,000 ms, which fits in an Int.
        return System.currentTimeMillis() - lastUploadTime > 1000*60*60*48
    }

    /**
     * Values written by setFriendRequestCount look like "userId:count". A value with no colon is
     * parsed as a plain number.
     */
    fun getFriendRequestCount(): Int {
        val countStr = kv.decodeString(KEY_FRIEND_APPLY_COUNT)
        return if (TextUtils.isEmpty(countStr)) 0 else {
            if (countStr!!.contains(":")) {
                // The count applies only to the user who saved it. For example, "u7:3" gives 3
                // while the current user is u7 and 0 for any other user.
                if (countStr.split(":")[0] == getUserInfo().id) countStr.split(":")[1].toInt()
                else 0
            } else countStr.toInt()
        }
    }

    fun setFriendRequestCount(count: Int) {
        // Tags the count with the current user's id, so getFriendRequestCount ignores it after a
        // switch to another user.
        encode(KEY_FRIEND_APPLY_COUNT, getUserInfo().id + ":" + count)
    }

    fun updateFirebaseToken(token: String) {
        encode(KEY_FIREBASE_TOKEN, token)
    }

    fun getFireBaseToken(): String = decodeString(KEY_FIREBASE_TOKEN) ?: ""

    fun getLoginStatusCode(): Int {
        return kv.decodeInt(KEY_LOGIN_STATUS)
    }

    fun isLogin(): Boolean {
        // An absent status reads as 0, so this is true only after setLoginStatus stored
        // AppConstants.LOGIN_TYPE_LOGIN_SUCCEED.
        return decodeInt(KEY_LOGIN_STATUS) == AppConstants.LOGIN_TYPE_LOGIN_SUCCEED
    }

    fun setLoginStatus(status: Int) {
        encode(KEY_LOGIN_STATUS, status)
    }

    /**
     * Sets the flag read by isUsingNewLogin along with the result itself. removeTotalIDs clears
     * that flag but leaves the stored result.
     */
    fun saveLoginResult(model: NewLoginResultModel) {
        kv.encode(KEY_IS_NEW_LOGIN, true)
        encode(KEY_NEW_LOGIN_RESULT, model)
    }

    /**
     * Throws NullPointerException when no result has been saved. Every method keyed by the login
     * id, including loginResult, needs saveLoginResult to have run first.
     */
    fun getLoginResult(): NewLoginResultModel =
        decodeParcelable(KEY_NEW_LOGIN_RESULT, NewLoginResultModel::class.java)!!

    fun getMsgSentCount():Int{
        // Each login id has its own count, stored under "<id>_msg_sent_count". The count reads as
        // 0 before the first message.
        return KVCacheManager.decodeInt("${KVCacheManager.getLoginResult().id}_msg_sent_count")
    }

    fun messageSentRecord(){
        // Reads the current count and writes it back plus one, e.g. 4 becomes 5.
        encode("${getLoginResult().id}_msg_sent_count",getMsgSentCount()+1)
    }

    fun isUsingNewLogin(): Boolean {
        return decodeBoolean(KEY_IS_NEW_LOGIN)
    }

    fun setPasswordStatus(status: Boolean) {
        encode(KEY_HAS_PWD, status)
    }

    fun hasSetPassword(): Boolean = decodeBoolean(KEY_HAS_PWD)

    fun ifNeedForceUpdate(): Boolean = decodeBoolean(KEY_IF_NEED_UPDATE)

    fun setIfNeedForceUpdate(isNeedUpdate: Boolean) {
        kv.encode(KEY_IF_NEED_UPDATE, isNeedUpdate)
    }

    fun saveLatestVersion(latestVersion: String) {
        kv.encode(KEY_SERVER_LATEST_VERSION, latestVersion)
    }

    fun getServerLatestVersion(): String? = kv.decodeString(KEY_SERVER_LATEST_VERSION)

    /**
     * Opened on first access, which must come after initMMKV has set the root directory.
     */
    private val kv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    private val imageIdKv: MMKV by lazy {
        MMKV.mmkvWithID(ID_FOR_IMAGE_ID)
    }

    private val videoIdKv: MMKV by lazy {
        MMKV.mmkvWithID(ID_FOR_IMAGE_ID)
    }

    /**
     * Holds both the timestamped file IDs and the URL-keyed file lengths.
     */
    private val fileIdKv: MMKV by lazy {
        MMKV.mmkvWithID(ID_FOR_FILE_ID)
    }

    private val filePathKv: MMKV by lazy {
        MMKV.mmkvWithID(ID_FOR_FILE_PATH)
    }

    private val attachKv: MMKV by lazy {
        MMKV.mmkvWithID(ID_FOR_IMAGE_ID)
    }

    /**
     * Keys wiped by removeTotalIDs. Keys not listed here survive that call, including
     * KEY_DEVICE_ID, KEY_FIREBASE_TOKEN, KEY_LOGIN_STATUS, KEY_NEW_LOGIN_RESULT and the per-item
     * prefixed keys.
     */
    private val totalKeys = arrayOf(
        KVCacheManager.KEY_SECOND_TIME,
        KVCacheManager.KEY_LOGIN_TYPE,
        KVCacheManager.KEY_LOGIN_RESULT,
        KVCacheManager.KEY_GENERAL_SETTING,
        KVCacheManager.KEY_QR_CODE_URL,
        KVCacheManager.KEY_FRIEND_REQUEST_STAMP,
        KVCacheManager.KEY_SCALE_WEB_PAGE_URL,
        KVCacheManager.KEY_CIRCLE_DATA,
        KVCacheManager.KEY_GROUP_LIST,
        KVCacheManager.KEY_NOTIFICATION_DATA,
        KVCacheManager.KEY_CIRCLE_NOTIFICATION,
        KVCacheManager.KEY_CIRCLE_UPDATE,
        KVCacheManager.KEY_FLOAT_WINDOW_URL_LIST,
        KVCacheManager.KEY_COMMENT_KEY,
        KVCacheManager.KEY_CANARY_MODE,
        KVCacheManager.KEY_OPEN_CANARY_MODE,
        KVCacheManager.KEY_LAST_UPLOAD_CONTACT_TIME,
        KVCacheManager.KEY_CONTACT_INFO,
        KVCacheManager.KEY_CERT_PINNING_SWITCH,
        KVCacheManager.KEY_IS_NEW_LOGIN,
        KVCacheManager.KEY_HAS_PWD,
        KVCacheManager.KEY_USER_DATA,
        KVCacheManager.KEY_IF_NEED_UPDATE
    )

    /**
     * Resolved on each use with the user id current at that moment, so a later change of user
     * within the same process uses the store named after the new id.
     */
    private val chatInfoKV: MMKV
        get() = MMKV.mmkvWithID(ID_FOR_CHAT +getUserInfo().id)

    /**
     * Group details live in the current user's chat store under the group-detail prefix plus
     * teamId.
     */
    fun saveGroupDetail(teamId: String, groupDetail: GroupDetailModel) {
        chatInfoKV.encode(KEY_GROUP_DETAIL_INFO + teamId, groupDetail)
    }

    fun getGroupDetail(teamId: String): GroupDetailModel? =
        chatInfoKV.decodeParcelable(KEY_GROUP_DETAIL_INFO + teamId, GroupDetailModel::class.java)

    /**
     * Reads false for a team never set, because of the explicit default.
     */
    fun hasBroadcastNotice(teamId: String): Boolean =
        chatInfoKV.decodeBool(KEY_BROADCAST_GROUP_NOTICE + teamId, false)


    fun setHasBroadcastNotice(teamId: String, hasNotice: Boolean) {
        chatInfoKV.encode(KEY_BROADCAST_GROUP_NOTICE + teamId, hasNotice)
    }

    /**
     * Returns the store for whichever user is current at the time of the call. A caller keeping
     * the handle keeps that user's store even after the user changes.
     */
    fun getChatKV(): MMKV = chatInfoKV

    /**
     * The key is the uuid followed by "count", e.g. "abc" becomes "abccount". The list is saved as
     * a JSON string array.
     */
    fun saveRepeatEmoji(repeatEmoji: List<String>, uuid: String) {
        val key = uuid + "count"
        val json: String = Gson().toJson(repeatEmoji)
        encode(key, json)
    }

    fun getRepeatEmoji(uuid: String): List<String>? {
        val emojiJson = decodeString(uuid + "count")
        return try {
            val gson = Gson()
            // Gson returns null for a missing key's null string, and toList on that null throws.
            // The catch therefore turns both a missing key and malformed JSON into a null result.
            val list = gson.fromJson(emojiJson, Array<String>::class.java)
            list.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads 0 until setSoftInputHeight has stored a height.
     */
    fun getSoftInputHeight(): Int = kv.decodeInt(KEY_SOFT_INPUT_HEIGHT)

    fun setSoftInputHeight(height: Int) {
        encode(KEY_SOFT_INPUT_HEIGHT, height)
    }

    fun setImLogined(logined: Boolean) {
        encode(KEY_IM_LOGINED, logined)
    }

    fun getImLogined(): Boolean {
        return decodeBoolean(KEY_IM_LOGINED)
    }

    /**
     * The crop URI, width and height are each keyed by the same real path, so the three values for
     * one image are saved and read separately.
     */
    fun setPreCrop(realPath: String, uri: String) {
        encode(KEY_PRE_CROP + realPath, uri)
    }

    fun getPreCrop(realPath: String): String? {
        return decodeString(KEY_PRE_CROP + realPath)
    }

    fun getPreWidth(realPath: String): Int {
        return decodeInt(KEY_PRE_WIDTH + realPath)
    }

    fun setPreWidth(realPath: String, width: Int) {
        encode(KEY_PRE_WIDTH + realPath, width)
    }

    fun getPreHeight(realPath: String): Int {
        return decodeInt(KEY_PRE_HEIGHT + realPath)
    }

    fun setPreHeight(realPath: String, height: Int) {
        encode(KEY_PRE_HEIGHT + realPath, height)
    }

    fun savePublishCircle(info: PublishCircleEntity?) {
        info?.let {
            // A null draft is ignored and leaves any saved draft in place. The key uses the circle
            // account's user id, so each account keeps its own draft.
            encode("draft_${getCircleAccountInfo().circle_user_id}", it)
        }
    }

    fun getPublishCircle(): PublishCircleEntity? =
        decodeParcelable(
            "draft_${getCircleAccountInfo().circle_user_id}",
            PublishCircleEntity::class.java
        )

    fun clearPublishCircle(){
        // Writes an empty string under a fixed key, then deletes the current account's draft key.
        encode("publish_circle_draft","")
        deleteValue("draft_${getCircleAccountInfo().circle_user_id}")
    }

    /**
     * Stored in the default store. It is not in totalKeys, so removeTotalIDs leaves it set.
     */
    fun setIsCalling(isTrue:Boolean){
        encode(IS_CALLING,isTrue)
    }

    fun getIsCalling():Boolean{
        return decodeBoolean(IS_CALLING)
    }

    /*
     * Property forms of the getters above, as most callers read them
     * (KVCacheManager.loginResult, KVCacheManager.isLogin, ...).
     */
    @get:JvmName("loginResultValue")
    val loginResult: NewLoginResultModel
        get() = getLoginResult()

    /**
     * The default JVM getter name would match the function of the same name, so JvmName renames
     * it. Each read runs the function again, and nothing is cached.
     */
    @get:JvmName("circleAccountInfoValue")
    val circleAccountInfo: PublicCircleUserModel
        get() = getCircleAccountInfo()

    @get:JvmName("userInfoValue")
    val userInfo: UserInfoModel
        get() = getUserInfo()

    @get:JvmName("friendRequestCountValue")
    val friendRequestCount: Int
        get() = getFriendRequestCount()

    @get:JvmName("circleUpdateSumValue")
    val circleUpdateSum: Int
        get() = getCircleUpdateSum()

    @get:JvmName("circleNotifySumValue")
    val circleNotifySum: Int
        get() = getCircleNotifySum()

    @get:JvmName("notificationConfigValue")
    val notificationConfig: LocalNotificationConfigModel
        get() = getNotificationConfig()

    /**
     * The property's default JVM getter would be isLogin(), which clashes with the function
     * isLogin(). The JvmName avoids that clash.
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = isLogin()

    @get:JvmName("isUsingNewLoginValue")
    val isUsingNewLogin: Boolean
        get() = isUsingNewLogin()
}
