/*
 * Loads, deletes and stores friend recommendations for a discover screen and reports every outcome
 * to an IRecommendationView. getRecommendationUser can first emit rows cached in the database,
 * copying each user's nickname and profile picture into the NIM user info cache, and then fetches
 * fresh data from the network. The database read and the recommendation and delete requests are
 * bound to the view's lifecycle owner. The database helpers let the view persist or update rows
 * after it receives data.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.fennelin.App
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.utils.isNetworkAvailable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class RecommendationPresenter(private val view:IRecommendationView):IRecommendationPresenter {

    /**
     * Cleared only after a database read succeeds, so a failed read, or a skipped one, lets the
     * next call try the cache again.
     */
    private var mFirstLoad = true

    override fun getRecommendationUser() {
        // Keyed per logged-in user; zero or less skips the database path, and the same value goes
        // to onLoadRecommendUserError when the cache is empty.
        val deadline = KVCacheManager.decodeLong("key_discover_refresh_${NimUIKit.userId}")
        // On the first load, show cached recommendations from the database before the network result arrives
        if(mFirstLoad && deadline>0)
            DBHelper.getRecommend()?.map {
                for(model in it){
                    NimUserInfoCache.getInstance().setUserInfo(model.user.id, NimUserInfoImpl(model.user.id,model.user.nickname,"",model.user.profilePic))
                }
                // The map returns the list unchanged and runs, on the io scheduler, only to fill
                // the user info cache.
                it
            }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.`as`(bindToLifecycle(view.getLifecycleOwner()))
                ?.subscribe ({
                    Log.e("MARKLEE", "DB 读取个数==>${it.size}")
                    // An empty cache is reported as an error carrying the deadline rather than as
                    // an empty result.
                    if(it.isEmpty()) view.onLoadRecommendUserError(deadline) else view.onLoadRecommendFromDB(it)
                    mFirstLoad = false
                },{
                    LogUtils.e("读取数据库中推荐数据错误==>${it.message}")
                })
        // Runs regardless of the database path, so with a connection the view can receive two
        // results, cached first and fresh later.
        if(isNetworkAvailable(App.instance))
            ApiNetManager.getRecommendationUser()
                    .compose(RxHelper.singleModeThread())
                    .`as`(bindToLifecycle(view.getLifecycleOwner()))
                    .subscribe(NetObserver({
                        view.onLoadRecommendUserSuccess(it)
                    },{
                        LogUtils.e("获取推荐好友失败==>$it")
                        // A failed request is reported as success with an empty list and zero, so
                        // the view handles both outcomes in one callback.
                        view.onLoadRecommendUserSuccess(RecommendationResultModel(ArrayList(),0))
                    }))

    }

    override fun deleteRecommendationUser(id: String, keyId:Int,position: Int) {
        // The row is removed locally before the server replies, so it stays gone locally even when
        // the delete request fails.
        deleteSingleRecommend(id)
        ApiNetManager.deleteRecommendation(id)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(view.getLifecycleOwner()))
                .subscribe(NetObserver({
                    view.onDeleteRecommendationSuccess(position)
                    NimUserInfoCache.getInstance().removeUserInfo(id)
                },{
                    LogUtils.e("删除推荐好友失败==>$it")
                }))
    }

    override fun sendFriendRequest(targetId: String, isInContact: Boolean, position: Int, context: Context?) {
        // The origin code is "10" for a target already in contacts and "9" otherwise; the greeting
        // uses the cached nickname, and this call is not bound to the view's lifecycle.
        ApiNetManager.sendFriendRequest(targetId, SendFriendRequestModel("Hi, I am ${KVCacheManager.getUserInfo().nickName}", "", if(isInContact) "10" else "9", null))
                .compose(RxHelper.singleModeThread())
                .subscribe(LoadingNetObserver(context, false, false, {
                    view.onSendFriendRequestSuccess(position)
                }, {
                    LogUtils.e("Discover 发送好友请求失败==>$it")
                    view.onSendFriendRequestError(it, position)
                }))
    }

    override fun saveDataToDB(dataList: List<RecommendationModel>) {
        Log.e("falcon", "saveDataToDB------")
        DBHelper.refreshRecommendAll(dataList.toMutableList())
    }

    override fun deleteSingleRecommend(id: String) {
        Log.e("falcon", "deleteSingleRecommend------")
        DBHelper.deleteRecommend(id)
    }

    override fun updateSingleRecommend(model: RecommendationModel) {
        DBHelper.updateRecommendModel(model)
    }

}
