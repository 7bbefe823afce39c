/*
 * Keeps the list of floating-window entries as one JSON array under a single KVCacheManager key,
 * with Gson encoding and decoding it. Each method reads the whole stored list again, changes it in
 * memory and writes all of it back, so no in-memory copy exists to keep in sync. An empty stored
 * string means there is no list, and clear writes that empty string rather than an empty array.
 */
package com.obrino.fennelin.utils.floating

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.fennelin.sdk.utils.KVCacheManager

object FloatUrlHelper {
    /**
     * HTML escaping is off so that characters such as = or & in URLs are stored as written rather
     * than as unicode escapes.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Only isMaxIndex compares against this cap; the add methods do not check it.
     */
    private const val MAX_DEFAULT = 5

    /**
     * 写入新的地址
     * @param urls List<FloatModel>
     */
    fun setNewUrl(urls: List<FloatModel>){
        KVCacheManager.encode("FLOAT_WINDOW_URL_LIST", gson.toJson(urls))
    }

    /**
     * 给地址集合添加一个新的地址,会自动判重
     * @param url FloatModel
     * @return Boolean 已存在返回true，否则false
     */
    fun addUrlExcludeExist(url: FloatModel): Boolean{
        val json = KVCacheManager.decodeString("FLOAT_WINDOW_URL_LIST")
        var exist = false
        if (TextUtils.isEmpty(json)){
            val urls = mutableListOf<FloatModel>()
            urls.add(url)
            KVCacheManager.encode("FLOAT_WINDOW_URL_LIST", gson.toJson(urls))
        }else{
            val type = object : TypeToken<List<FloatModel>>() {}.type
            val urls = gson.fromJson<MutableList<FloatModel>>(json, type)
            // contains uses data-class equality, so an entry that differs only in its title or
            // icon is added as a second entry.
            if (!urls.contains(url)){
                urls.add(url)
            }else
                exist = true
            KVCacheManager.encode("FLOAT_WINDOW_URL_LIST", gson.toJson(urls))
        }
        return exist
    }
    /**
     * 判断是否包含指定地址
     * @param url String
     * @return Boolean? true false
     */
    fun isContains(url: String): Boolean?{
        val urls = getUrls()
        return urls?.any { it.url == url }
    }

    /**
     * 获取缓存中的地址集合
     * @return MutableList<FloatModel>?
     */
    fun getUrls(): MutableList<FloatModel>?{
        val json = KVCacheManager.decodeString("FLOAT_WINDOW_URL_LIST")
        return if (!TextUtils.isEmpty(json)){
            val type = object : TypeToken<List<FloatModel>>() {}.type
            gson.fromJson<MutableList<FloatModel>>(json, type)
        }else{
            return mutableListOf<FloatModel>()
        }
    }

    /**
     * 获取指定下标的的URL，注意超过的下标会崩溃，不要过于放纵
     * @param index Int
     * @return FloatModel?
     */
    fun getUrl(index: Int): FloatModel?{
        val json = KVCacheManager.decodeString("FLOAT_WINDOW_URL_LIST")
        return if(!TextUtils.isEmpty(json)){
            val type = object : TypeToken<List<FloatModel>>() {}.type
            val list = gson.fromJson<List<FloatModel>>(json, type)
            // Example: with 3 stored entries, indexes 0 to 2 return an entry and index 3 throws.
            if (index >= list.size)
                throw NullPointerException("index 大于地址集合的长度")
            list[index]
        }else
            null
    }

    /**
     * 移除指定地址
     * @param url FloatModel
     * @param action: MutableList<FloatModel>?
     */
    fun removeUrl(url: FloatModel, action:(urls: MutableList<FloatModel>?)->Unit){
        val urls = getUrls()
        // Removes every entry equal on all fields, then saves the result and passes the same list
        // to action.
        urls?.removeAll { it == url }

        KVCacheManager.encode("FLOAT_WINDOW_URL_LIST", gson.toJson(urls))
        action(urls)
    }

    /**
     * 清除所有的url
     */
    fun clear(){
        KVCacheManager.encode("FLOAT_WINDOW_URL_LIST", "")
    }

    /**
     * 是否有缓存数据存在，存在为true,else false
     */
    fun hasUrlForPool(): Boolean {
        val urls = getUrls() ?: throw NullPointerException()
        return urls.size > 0
    }

    /**
     * 是否达到最大数量
     * @return Boolean true else false
     */
    fun isMaxIndex(): Boolean {
        val urls = getUrls() ?: throw NullPointerException()
        return urls.size >= MAX_DEFAULT
    }
}
