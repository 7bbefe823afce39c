/*
 * Declares what a recommendation presenter can do: load recommended users, store them locally,
 * delete or update single entries, and send friend requests.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context
import com.obrino.fennelin.database.model.contact.RecommendationModel

interface IRecommendationPresenter {
    // 获取推荐好友信息
    fun getRecommendationUser()

    // 保存引用到本地
    fun saveDataToDB(dataList: List<RecommendationModel>)

    // 删除
    fun deleteRecommendationUser(id: String, keyId: Int, position: Int)

    // delete single s user
    fun deleteSingleRecommend(userId: String)

    // 好友请求
    fun sendFriendRequest(targetId: String, isInContact: Boolean, position: Int, context: Context?)

    // 更新数据库
    fun updateSingleRecommend(model: RecommendationModel)
}
