/*
 * Callbacks through which a recommendation presenter reports loaded, deleted and friend-request
 * results back to its screen, plus a way to get a lifecycle owner.
 */
package com.obrino.fennelin.discover.presenter

import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel

interface IRecommendationView {
    // 获取lifecycle
    fun getLifecycleOwner(): LifecycleOwner
    // 返回结果
    fun onLoadRecommendUserSuccess(recommendResult: RecommendationResultModel)

    fun onLoadRecommendFromDB(recommendList: List<RecommendationModel>)

    /**
     * The error callback carries a deadLine value of type Long along with it.
     */
    fun onLoadRecommendUserError(deadLine: Long)

    fun onDeleteRecommendationSuccess(position: Int)

    fun onSendFriendRequestSuccess(position: Int)

    fun onSendFriendRequestError(error: String, position: Int)
}
