/*
 * Keeps an in-memory LRU map from friend id to FriendsModel, filled from the app database and
 * checked before any database lookup. asyncInit clears the map and reloads it on an io thread. The
 * callback lookups answer from memory on a hit; otherwise they query by id and store the result
 * through addFriend before calling back. The map is shared across threads, since asyncInit and
 * addFriendList write from io threads while getFriend reads on the caller's thread.
 */
package com.netease.nim.uikit.cache.contact

import androidx.collection.LruCache

import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.FriendsModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.blankj.utilcode.util.LogUtils

object ContactManager {

    /**
     * Holds at most 1000 entries, and a put beyond that evicts the least recently used one.
     */
    private var  mMemoryCache:LruCache<String, FriendsModel> = LruCache(1000)

    /**
     * Returns null for an uncached id and never falls back to the database.
     */
    fun getFriend(uid:String):FriendsModel?{
        return mMemoryCache[uid]
    }

    private var cacheSize = 1000;

    fun asyncInit(){
        // Because the map is cleared first, lookups made during the reload can miss ids that were
        // cached before.
        mMemoryCache.evictAll()
        AppDatabase.instance?.actionDao?.queryFriendsListSinge()
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                // With more friends than the cache holds, only the "revers" ones are kept
                val reverse = it.size > cacheSize
                // Counts the entries stored so far: with 1500 friends, 1200 of them marked revers,
                // the loop stops at the 1000th revers friend.
                var saveIndex = 0
                for (friend in it) {

                    if(reverse){
                        if(friend.revers){
                            mMemoryCache.put(friend.friendsId,friend)
                            saveIndex++
                        }
                    }else{
                        mMemoryCache.put(friend.friendsId,friend)
                        saveIndex++
                    }
                    // Ends the scan once the count reaches cacheSize, since further puts would only
                    // evict entries already stored.
                    if(saveIndex >= cacheSize){
                        break
                    }
                }
                LogUtils.d("读数据库好友数量:${it.size}  mMemoryCache:${mMemoryCache.size()}" )
            },{
                LogUtils.e("读数据库好友错误",it)
            })
    }

    /**
     * A cache hit calls result at once on the caller's thread, while a database result is
     * delivered on the main thread.
     */
    fun getFriendAsyn(uid:String,result:(FriendsModel?)->Unit){
        mMemoryCache[uid]?.apply {
            result.invoke(this)
        }?:AppDatabase.instance?.actionDao?.queryFriendById(uid)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                addFriend(it)
                result.invoke(it)
            },{
                result.invoke(null)
                LogUtils.e("查询结果错误",it)
            })

    }

    /**
     * Works like getFriendAsyn but sets no schedulers, so the query and the callback run on
     * whatever thread the source emits on.
     */
    fun getFriend(uid:String,result:(FriendsModel?)->Unit){
        mMemoryCache[uid]?.apply {
            result.invoke(this)
        }?:AppDatabase.instance?.actionDao?.queryFriendById(uid)?.subscribe({
            addFriend(it)
            result.invoke(it)
        },{
            result.invoke(null)
            LogUtils.e("查询结果错误",it)
        })
    }

    fun addFriend(model:FriendsModel){
        mMemoryCache.put(model.friendsId,model)
    }

    fun removeFriend(uid:String?){
        uid?.apply{mMemoryCache.remove(this)}
    }

    /**
     * Each item is put from an io thread, so the entries may not be present yet when this call
     * returns.
     */
    fun addFriendList(friends:List<FriendsModel>){
        Observable.fromIterable(friends)
            .subscribeOn(Schedulers.io())
            .subscribe({
            addFriend(it)
        },{
            LogUtils.e("更新好友内存数据错误",it)
        })
    }

}
