/*
 * Stores the current user's chat folders as one JSON list under a key made of FOLDER_KEY plus the
 * login id. Each change reads the whole list, edits it in memory and writes all of it back. Lists
 * stored under other login ids are left untouched.
 */
package com.obrino.fennelin.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.localmodel.ChatFolderBean

object ChatFolderHelper {

    private const val FOLDER_KEY = "save_groups_folder_"

    /**
     * 保存创建的群聊folder
     */
    fun saveCreateGroupsFolder(data: ChatFolderBean) {
        val createdGroupsFolder = getCreatedGroupsFolder()
        createdGroupsFolder.add(data)
        KVCacheManager.encode(FOLDER_KEY + KVCacheManager.loginResult.id, Gson().toJson(createdGroupsFolder))
    }

    /**
     * 删除创建的群聊folder
     */
    fun deleteCreateGroupsFolder(data: ChatFolderBean) {
        val createdGroupsFolder = getCreatedGroupsFolder()
        // Only the first folder with an equal folderName is removed, and the break stops the loop
        // from indexing past the shrunk list. If none matches, the list is written back unchanged.
        for (index in createdGroupsFolder.indices) {
            if (createdGroupsFolder[index].folderName == data.folderName) {
                createdGroupsFolder.removeAt(index)
                break
            }
        }
        KVCacheManager.encode(FOLDER_KEY + KVCacheManager.loginResult.id, Gson().toJson(createdGroupsFolder))
    }

    fun getCreatedGroupsFolder(): ArrayList<ChatFolderBean> {
        val createdGroupsJson = KVCacheManager.decodeString(FOLDER_KEY + KVCacheManager.loginResult.id)
        return try {
            Gson().fromJson<ArrayList<ChatFolderBean>>(createdGroupsJson, object : TypeToken<ArrayList<ChatFolderBean>>() {}.type)
        } catch (e: Exception) {
            // Any exception while parsing yields an empty list instead of propagating.
            ArrayList()
        }
    }

    fun clearAll() {
        KVCacheManager.encode(FOLDER_KEY + KVCacheManager.loginResult.id, "")
    }

    fun saveAll(list: ArrayList<ChatFolderBean>) {
        KVCacheManager.encode(FOLDER_KEY + KVCacheManager.loginResult.id, Gson().toJson(list))
    }

}
