/*
 * Keeps per-user chat settings and small session-id lists in the key-value store from
 * KVCacheManager.getChatKV(). Booleans, ints and strings pass straight through to the store. Each
 * list (mark-as-unread, kicked) is held as one JSON string per key, and each change reads the
 * whole list with getStringDataList, edits it in memory and writes it all back with
 * setStringListData. Nothing is cached here, so every getter reads the store again.
 */
package com.netease.nim.uikit.business.preference

import android.text.TextUtils
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager

object UserPreferences {

    private const val KEY_EARPHONE_MODE = "KEY_EARPHONE_MODE"

    @JvmStatic
    val isEarPhoneModeEnable: Boolean
        get() = getBoolean(KEY_EARPHONE_MODE, true)

    @JvmStatic
    fun setEarPhoneModeEnable(on: Boolean) = saveBoolean(KEY_EARPHONE_MODE, on)

    private fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return KVCacheManager.getChatKV().decodeBool(key, defaultValue)
    }

    private fun saveBoolean(key: String?, value: Boolean) {
        KVCacheManager.getChatKV().encode(key, value)
    }

    @JvmStatic
    fun getString(key: String): String {
        // A missing key reads as the empty string, and saveString stores null as the empty string,
        // so callers cannot tell an absent value from an empty one.
        return KVCacheManager.getChatKV().decodeString(key) ?: ""
    }

    @JvmStatic
    fun saveString(key: String, value: String?) {
        KVCacheManager.getChatKV().encode(key, value ?: "")
    }

    fun getInt(key: String): Int {
        return KVCacheManager.getChatKV().decodeInt(key)
    }

    fun saveInt(key: String, value: Int) {
        KVCacheManager.getChatKV().encode(key, value)
    }

    fun saveToMarkAsUnReadList(sessionId: String) {
        // There is no duplicate check: adding the same id twice stores it twice, and
        // totalMarkAsUnRead counts both entries.
        val list = getStringDataList("mark_as_unread")
        list.add(sessionId)
        setStringListData("mark_as_unread", list)
    }

    @JvmStatic
    fun deleteFromMarkAsUnReadList(sessionId: String?) {
        val list = getStringDataList("mark_as_unread")
        // Removes only the first matching entry.
        list.remove(sessionId)
        setStringListData("mark_as_unread", list)
    }

    val totalMarkAsUnRead: Int
        get() = getStringDataList("mark_as_unread").size

    @JvmStatic
    fun isMarkAsUnRead(sessionId: String?): Boolean {
        return getStringDataList("mark_as_unread").contains(sessionId)
    }

    fun hasBeenKicked(sessionId: String): Boolean {
        return getStringDataList("has_been_kicked").contains(sessionId)
    }

    fun setKickedInfo(sessionId: String, hasBeenKicked: Boolean) {
        val list = getStringDataList("has_been_kicked")
        // Unlike the mark-as-unread list, this keeps at most one entry per session id.
        if (hasBeenKicked) {
            if (!list.contains(sessionId)) {
                list.add(sessionId)
            }
        } else {
            if (list.contains(sessionId)) {
                list.remove(sessionId)
            }
        }
        setStringListData("has_been_kicked", list)
    }

    val unReadMessageCount: Int
        get() = getInt("unread_message_count")

    fun setUnReadMessageCount(count: Int) {
        saveInt("unread_message_count", count)
    }

    private fun setStringListData(
        tag: String,
        dataList: List<String>?
    ) {
        if (dataList != null && dataList.size >= 0) {
            val json = JsonUtil.getStringFromObject(
                dataList, String::class.java
            )
            KVCacheManager.getChatKV().encode(tag, json)
        }
    }

    private fun getStringDataList(tag: String): MutableList<String> {
        val dataList: MutableList<String> = ArrayList()
        // An unset or empty key yields a new empty list, and a null result from JsonUtil also
        // falls back to an empty list. The caller always gets a mutable list it can edit before
        // writing back.
        val json = KVCacheManager.getChatKV().decodeString(tag)
        if (TextUtils.isEmpty(json)) {
            return dataList;
        }
        return JsonUtil.getMutableListFromJson(json!!, String::class.java) ?: ArrayList()
    }

    fun saveReeditAitList(sessionId: String, aitList: String) {
        // Each session has its own key: session id abc is stored under reedit_ait_list_abc, and
        // removeReeditAitList deletes that same key.
        saveString("reedit_ait_list_" + sessionId, aitList)
    }

    fun getReeditAitList(sessionId: String): String {
        return getString("reedit_ait_list_" + sessionId)
    }

    fun removeReeditAitList(sessionId: String) {
        KVCacheManager.getChatKV()
            .removeValueForKey("reedit_ait_list_" + sessionId)
    }
}
